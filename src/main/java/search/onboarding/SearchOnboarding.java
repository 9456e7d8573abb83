/*
 * Defines the contract a search page uses to drive its onboarding area, plus a singleton factory
 * that picks the implementation from the page's search mode. Callers observe compose states for
 * mode, title bar style and title text. They push events in through text changes, applied search
 * results, attach and back. In every implementation shown, attachOnboarding is what puts the first
 * fragment into the host's container.
 */
package search.onboarding;

import androidx.compose.runtime.MutableState;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

import app.search5.SearchHost;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import model.SearchResult2;

public interface SearchOnboarding {

  public static final Factory factory = Factory.instance;

  public static final class Factory {
    public static final Factory instance = new Factory();

    private Factory() {
    }

    /**
     * Maps six search modes to one implementation each, and only FiveHour ignores params. Any
     * other mode throws NoWhenBranchMatchedException instead of returning null, so callers always
     * get a usable instance or an exception.
     */
    public final SearchOnboarding createOnboarding(SearchPageParameters params, SearchHost uiContainer) {
      Intrinsics.checkNotNullParameter(params, "params");
      Intrinsics.checkNotNullParameter(uiContainer, "uiContainer");
      SearchMode searchMode = params.getMode();
      if (Intrinsics.areEqual(searchMode, SearchMode.FullSite.INSTANCE)) {
        return new FullSiteOnboarding(uiContainer, params);
      } else if (Intrinsics.areEqual(searchMode, SearchMode.NormaCategoryFullSite.INSTANCE)) {
        return new NormalFullSiteOnboarding(uiContainer, params);
      } else if (Intrinsics.areEqual(searchMode, SearchMode.NormalCategoryLimit.INSTANCE)) {
        return new NormalLimitOnboarding(uiContainer, params);
      } else if (Intrinsics.areEqual(searchMode, SearchMode.BrandCategoryLimit.INSTANCE)) {
        return new BrandLimitOnboarding(uiContainer, params);
      } else if (Intrinsics.areEqual(searchMode, SearchMode.BrandCategoryFullSite.INSTANCE)) {
        return new BrandFullSiteOnboarding(uiContainer, params);
      } else if (Intrinsics.areEqual(searchMode, SearchMode.FiveHour.INSTANCE)) {
        return new FiveHourOnboarding(uiContainer);
      } else throw new NoWhenBranchMatchedException();
    }
  }

  MutableState getModeState();

  MutableState getTitleBarState();

  MutableState getTitleText();

  void onSearchTextChanged(String text);

  /**
   * The result may be null; the shared presenter then only clears its stored result and changes no
   * state.
   */
  void applySearchResult(SearchResult2 searchResult);

  void attachOnboarding();

  void onBack();
}
