/*
 * Supplies list data event handlers: four two-argument functions and a four-argument page-change
 * function.
 */
package callbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public interface DataCallbacks {
    Function2 getOnSwipeRefresh();

    Function2 getOnSortChange();

    Function2 getOnGoodsTap();

    Function2 getOnPageEnd();

    Function4 getOnPageChange();

}
