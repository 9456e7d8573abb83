package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.callback2.ResultCallback;

/**
 * Joins the data, view and action callback groups into one interface for a list screen.
 */
public interface ListScreenCallbacks extends DataCallbacks, ViewCallbacks, ActionCallbacks {

    Function1 getOnEmpty();

    Function1 getOnImpress();

    Function1 getOnLoadMore();

    Function0 getOnRetry();

    Function2 getOnScroll();

    Function1 getOnRefresh();

    Function2 getOnAction();

    /** A goods card's tap: the goods and the transition from its picture (or null). */
    Function2 getOnGoodsClick();

    /** A goods card's long press: the goods and null. */
    Function2 getOnGoodsLongClick();

    /** A goods card's heart: the goods and whether it is to be tracked. */
    Function2 getOnFavClick();

    /** A goods card's cart button: the goods and null. */
    Function2 getOnBuyClick();

    /** A goods card's video icon: the video's URL, the goods' name, its action and its code. */
    Function4 getOnVodPlay();

    /** The filter bar's advance layout: the filter's result and the tab picked. */
    ResultCallback getFilterCallbacks();

    /** The filter bar's category tab picked: its index. */
    Function1 getOnCategorySelected();
}
