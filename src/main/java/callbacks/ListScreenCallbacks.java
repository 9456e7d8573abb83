package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
}
