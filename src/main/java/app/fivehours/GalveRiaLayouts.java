/*
 * Exposes the layout resource ids used by the five hour list items through a shared
 * GalveRiaLayoutIds instance. The ids are static constants, and the getters return the same values
 * for callers that hold the instance.
 */
package app.fivehours;

import app.list.LimitProvider;

import com.dorviria.mobile.shoppingv2.android.R;

public interface GalveRiaLayouts extends LimitProvider {
    /**
     * Each implementer gets this single shared instance as a constant. Static fields are read
     * through it or through the class.
     */
    GalveRiaLayoutIds layoutIds = GalveRiaLayoutIds.instance;

    final class GalveRiaLayoutIds {
        public final static GalveRiaLayoutIds instance = new GalveRiaLayoutIds();

        public final static int headerLayout = R.layout.item_five_hr_header;
        public final static int goodsTitleLayout = R.layout.item_five_hr_goods_title;
        public final static int bannerLayout = R.layout.item_five_hr_banner;
        public final static int doubleRowLayout = R.layout.base_double_row_item;

        public int getHeaderLayout() {
            return headerLayout;
        }

        public int getBannerLayout() {
            return bannerLayout;
        }

        public int getGoodsTitleLayout() {
            return goodsTitleLayout;
        }

        public int getDoubleRowLayout() {
            return doubleRowLayout;
        }
    }
}
