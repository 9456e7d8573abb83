package callbacks;

import bb0.Function2;
import bb0.r_2;

/**
 * Getters for refresh, sort, tap and paging handlers.
 */
public interface DataCallbacks {
    Function2 getOnSwipeRefresh();

    Function2 getOnSortChange();

    Function2 getOnGoodsTap();

    Function2 getOnPageEnd();

    r_2 getOnPageChange();

}
