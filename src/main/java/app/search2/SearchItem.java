/*
 * Marks a search-list entry and gathers the layout resource ids that entries return from
 * getViewType. The interface constant layouts points at the single LayoutIds instance.
 * Implementations therefore read ids as SearchItem.layouts.getX(). Every id is a static constant,
 * so getters called on any LayoutIds reference return the same values.
 */
package app.search2;

import app.list.LimitProvider;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Entry in the search result list. getViewType is inherited from LimitProvider and picks the view
 * layout for the entry.
 */
public interface SearchItem extends LimitProvider {

    /**
     * Interface fields are implicitly public static final, so this is one shared reference to
     * INSTANCE.
     */
    LayoutIds layouts = LayoutIds.INSTANCE;

    /**
     * Final and nested in the interface, so it is implicitly public and static. Its only instance
     * is INSTANCE, because the class declares no constructor of its own but callers outside have
     * no reason to create more.
     */
    final class LayoutIds {

        public static final LayoutIds INSTANCE = new LayoutIds();

        /**
         * Static constants copied from the generated R resource class. GoodsBannerItem refers to
         * the same resource directly instead of going through this getter.
         */
        public static final int baseSingleRowLayout = R.layout.base_single_row_item;
        public static final int goodsSingleEdmLayout = R.layout.goods_single_edm_item;
        public static final int searchBarcodeTitleLayout = R.layout.search_barcode_title;
        public static final int searchFuzzyLayout = R.layout.search_fuzzy_item;
        public static final int searchMarketingLayout = R.layout.search_marketing_item;
        public static final int searchMarketingFilterBarLayout = R.layout.search_marketing_filter_bar;
        public static final int goodsListEmptyLayout = R.layout.goods_list_empty_item;
        public static final int brandTrackListLayout = R.layout.item_brand_track_list;
        public static final int brandTrackFlagshipLayout = R.layout.item_brand_track_flagship;
        public static final int optionalDoubleRowLayout = R.layout.optional_double_row_item;
        public static final int searchDoubleDefaultLayout = R.layout.search_double_default_component_item;

        /**
         * Instance getters return the static constants, so they work through the layouts reference
         * without naming the class.
         */
        public final int getBarcodeTitleLayout() {
            return searchBarcodeTitleLayout;
        }

        public final int getBrandTrackListLayout() {
            return brandTrackListLayout;
        }

        public final int getBrandTrackFlagshipLayout() {
            return brandTrackFlagshipLayout;
        }

        public final int getGoodsSingleEdmLayout() {
            return goodsSingleEdmLayout;
        }

        public final int getGoodsListEmptyLayout() {
            return goodsListEmptyLayout;
        }

        public final int getMarketingFilterBarLayout() {
            return searchMarketingFilterBarLayout;
        }

        public final int getFuzzyLayout() {
            return searchFuzzyLayout;
        }

        public final int getBaseSingleRowLayout() {
            return baseSingleRowLayout;
        }

        public final int getOptionalDoubleRowLayout() {
            return optionalDoubleRowLayout;
        }

        public final int getSearchDoubleDefaultLayout() {
            return searchDoubleDefaultLayout;
        }

        public final int getMarketingLayout() {
            return searchMarketingLayout;
        }
    }
}
