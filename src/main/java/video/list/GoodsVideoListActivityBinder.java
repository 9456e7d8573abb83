/*
 * Stores the given SearchNavigator in the activity's searchNavigator field; it must run before the
 * activity reads that field.
 */
package video.list;

import app.search5.SearchNavigator;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListActivity;

public abstract class GoodsVideoListActivityBinder {

    public static void bindVideoAdapter(GoodsVideoListActivity thiz, SearchNavigator navigator) {
        thiz.searchNavigator = navigator;
    }
}
