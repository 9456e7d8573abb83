/*
 * Implements SearchNavigator by delegating page opens to Navigator.instance and action tracking to
 * PageType.Companion.handleAction. openFiveHoursSearch builds its own ActionResult and sends it
 * through trackAction, so both paths reach the same PageType handler.
 */
package app.search5;

import android.content.Context;

import app.action.PageType;
import navigation.Navigator;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNavigatorImpl implements SearchNavigator {

    @Override
    public void handleResult(Context context, ActionResult action, SearchPageParameters params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public void openSearchPage(Context context, SearchPageParameters params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // The third argument is false on every call made from here.
        Navigator.instance.openSearchPage(context, params, false);
    }

    @Override
    public void handleAction(Context context, ActionResult action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
    }

    @Override
    public void trackAction(Context context, ActionResult action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        // The fourth argument is the caller context's simple class name, so it changes with
        // whichever Context subclass is passed in.
        PageType.Companion.handleAction(
                context,
                action,
                false,
                context.getClass().getSimpleName(),
                null,
                null
        );
    }

    @Override
    public void openFiveHoursSearch(Context context, SearchPageParameters params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // getSearchParam() and getData() are dereferenced directly and must not be null. Only the
        // final search value may be null; in that case an empty string is sent.
        String searchValue = params.getSearchParam().getData().getSearchValue();
        // The page code comes from PageType.FiveHoursSearchResult. The remaining fields are fixed
        // values: true, an empty list, empty strings, 0L and nulls.
        ActionResult result = new ActionResult(
                Integer.valueOf(PageType.FiveHoursSearchResult.getCode()),
                searchValue == null ? "" : searchValue,
                true,
                new java.util.ArrayList<>(),
                null,
                "",
                0L,
                null
        );
        trackAction(context, result);
    }
}
