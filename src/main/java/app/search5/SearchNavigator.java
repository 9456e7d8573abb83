/*
 * Navigation contract for search screens: open a search page, open the five-hours search, and
 * handle or track an ActionResult, each using the given Context.
 */
package app.search5;

import android.content.Context;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;

public interface SearchNavigator {
    void handleResult(Context context, ActionResult action, SearchPageParameters params);

    void openSearchPage(Context context, SearchPageParameters params);

    void handleAction(Context context, ActionResult action);

    void trackAction(Context context, ActionResult action);

    void openFiveHoursSearch(Context context, SearchPageParameters params);
}
