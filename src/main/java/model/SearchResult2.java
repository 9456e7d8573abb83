package model;

import app.search.presenter.SearchBaseFragment;
import app.ui.theme2.ColorSource;

import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * A search result that a search page's onboarding takes on (SearchOnboarding.applySearchResult): the title bar and
 * colour mode it shows with, and the result fragment it carries, which the onboarding shows instead of creating one.
 */
public final class SearchResult2 {
    private final TopBarSettings titleBarState;
    private final ColorSource modeState;
    private final SearchBaseFragment resultFragment;

    public SearchResult2(TopBarSettings titleBarState, ColorSource modeState, SearchBaseFragment resultFragment) {
        this.titleBarState = titleBarState;
        this.modeState = modeState;
        this.resultFragment = resultFragment;
    }

    public TopBarSettings getTitleBarState() {
        return titleBarState;
    }

    public ColorSource getModeState() {
        return modeState;
    }

    public SearchBaseFragment getResultFragment() {
        return resultFragment;
    }
}
