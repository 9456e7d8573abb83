/*
 * Turns the current search parameters and filter state into the ordered list of rows that the
 * filter dialog shows. buildFilterItems reads the prices and the special goods type from the
 * params, asks SearchFilterState for filter groups, brand lists and dynamic title entries, and
 * wraps each result in a SearchDialogItem. It also stores the keep-search map it receives, and
 * isItemSelected reads that stored field, so button selection follows the map from the latest
 * build call.
 */
package app.search.filter;

import android.content.Context;

import app.search.share.DisplayMode;
import app.search2.TitledItem;
import kotlin.jvm.internal.Intrinsics;
import com.dorviria.mobile.domain.data.model.search.FilterListItem;
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem;
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import search.filter.SearchFilterState;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchDialogItemBuilder {
    public final Context context;
    /**
     * Replaced on each buildFilterItems call; while it is empty, each item's own selected flag
     * decides whether it is selected.
     */
    public Map<String, String> keepSearchParams = new LinkedHashMap<>();

    public SearchDialogItemBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Rows come in this order: filter groups, price range, brand (left out when hideBrand is true), brand
     * series, then dynamic index groups that have content.
     */
    public final List<SearchDialogItem> buildFilterItems(BaseSearchParam params, Map<String, String> keepSearchParams, SearchFilterState helper, boolean hideBrand, List<GroupFilterItem> filterListV2) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(keepSearchParams, "keepSearchParams");
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(filterListV2, "filterListV2");
        // Must be stored before the group loop, because isItemSelected reads this field, not the
        // method parameter.
        this.keepSearchParams = keepSearchParams;
        ArrayList arrayList = new ArrayList();
        String specialGoodsType = params.getData().getSpecialGoodsType();
        String priceS = params.getData().getPriceS();
        String priceE = params.getData().getPriceE();
        List<? extends TitledItem> dynamicInfoTitleIndexItems = helper.getTitleEntries(DisplayMode.DYNAMIC);
        // A non-empty filterListV2 replaces the helper's filter groups entirely; the helper's
        // groups are used only when that list is empty.
        for (GroupFilterItem filterPageItem : (filterListV2.isEmpty() ? helper.getFilterGroups() : filterListV2)) {

            String title = filterPageItem.getTitle();
            if (title == null) {
                title = "";
            }
            ArrayList groupItems = new ArrayList<>();

            List<FilterListItem> filterItems = filterPageItem.getContent();
            if (filterItems != null) {
                for (FilterListItem filterItem : filterItems) {
                    groupItems.add(new SearchDialogButtonWrapper(filterItem.getTitle() == null ? "" : filterItem.getTitle(), isItemSelected(filterItem), filterItem.getKey() == null ? "" : filterItem.getKey()));
                }
            }
            // Groups are always added unselected, even when some of their buttons are selected,
            // and a group whose content is null still yields a row with an empty button list.
            arrayList.add(new SearchDialogGroupButtonWrapper(title, false, groupItems));
        }
        // Missing prices become empty strings, because the price row rejects null and
        // hasPriceRange treats an empty string as an unset bound.
        priceS = priceS == null ? "" : priceS;
        priceE = priceE == null ? "" : priceE;
        // The price row is always present; it is marked selected only when both bounds are set, so
        // "100" with "" gives false.
        arrayList.add(new SearchDialogPriceRangeWrapper(getString(R.string.search_result_advanced_price_range), hasPriceRange(priceS, priceE), priceS, priceE));
        // A special goods type of exactly "1" switches the brand lookup, and the row title below,
        // to the book brand key; any other value, null included, uses the general brand key.
        List brandList = Intrinsics.areEqual(specialGoodsType, "1") ? helper.getItemsByKey(getString(R.string.search_advance_book_brand_title)) : helper.getItemsByKey(getString(R.string.search_advance_branding_title));
        List brandSeriesList = helper.getItemsByKey(getString(R.string.search_advance_brand_series_title));
        if (!hideBrand && !brandList.isEmpty()) {
            // The row counts as selected when the second part of the helper's selected brand
            // names-and-codes pair is non-empty.
            arrayList.add(new SearchDialogBrandWrapper(getString(Intrinsics.areEqual(specialGoodsType, "1") ? R.string.search_advance_book_brand_title : R.string.search_advance_branding_title), !((Collection) helper.getSelectedBrandNamesAndCodes().getSecond()).isEmpty(), brandList, Integer.MAX_VALUE - 2));
        }
        // Brand series are checked on their own and still appear when hideBrand is true.
        if (!brandSeriesList.isEmpty()) {
            arrayList.add(new SearchDialogBrandWrapper(getString(R.string.search_advance_brand_series_title), !((Collection) helper.getSelectedBrandSeries()).isEmpty(), brandSeriesList, Integer.MAX_VALUE - 5));
        }
        // Each dynamic entry's title is used as the key to fetch its content, and entries with no
        // content are skipped.
        for (TitledItem titledItem : dynamicInfoTitleIndexItems) {
            List contentItemList = helper.getItemsByKey(titledItem.getTitle());
            if (!contentItemList.isEmpty()) {
                arrayList.add(new SearchDialogIndexInfoWrapper(titledItem.getTitle(), titledItem.isSelected(), contentItemList));
            }
        }
        return arrayList;
    }

    public final String getString(int id) {
        return ViewUtils.getString(this.context, id);
    }

    public final boolean isItemSelected(FilterListItem item) {
        if (item != null) {
            // With an empty keep map, the item's own flag decides and a null flag counts as false;
            // otherwise only the value "Y" under the item's key selects it, so with map {k=Y} key
            // k is selected while key j, being absent, is not.
            return keepSearchParams.isEmpty() ? Intrinsics.areEqual(item.isSelected(), true) : Intrinsics.areEqual(keepSearchParams.get(item.getKey()), "Y");
        }
        return false;
    }

    public final boolean hasPriceRange(String lowPrice, String highPrice) {
        // Both bounds must be non-empty, and neither may be null; the builder makes sure of this
        // by replacing null prices with empty strings first.
        return (lowPrice.length() > 0) && (highPrice.length() > 0);
    }
}
