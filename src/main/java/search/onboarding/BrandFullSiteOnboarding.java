/*
 * Supplies the brand-page, full-site variant of the shared onboarding presenter. The parent class
 * shows and hides the fragments and sets the title bar; this class only picks the fragments to
 * build and seeds the colour mode. The mode state starts at the fixed secondary colour source
 * rather than the app-wide mode. That value stays until a non-null search result applied through
 * the parent overwrites it.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;

import app.search.presenter.FullSiteAutoCompleteFragment;
import app.search.presenter.SearchBaseFragment;
import app.search5.SearchHost;
import app.search.ui.FullSiteSearchFragment;
import app.ui.theme2.ColorSource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BrandFullSiteOnboarding extends SearchOnboardingPresenter {
  public final SearchPageParameters params;
  public final MutableState modeState;

  public BrandFullSiteOnboarding(SearchHost host, SearchPageParameters params) {
    super(host, params);
    Intrinsics.checkNotNullParameter(host, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
    // Structural equality means setting an equal colour source again does not notify observers of
    // the state.
    this.modeState = SnapshotStateKt.mutableStateOf(ColorSource.Secondary.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public SearchBaseFragment createResultFragment() {
    // Returns a new, parameterless autocomplete fragment. The parent uses it only when it has no
    // cached result fragment and the current search result carries none.
    return new FullSiteAutoCompleteFragment();
  }

  @Override
  public Fragment createOnboardingFragment() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    // Main gives the dedicated full-site search screen, and Result gives the full-site result
    // list. Any other onboarding type throws NoWhenBranchMatchedException instead of returning
    // null.
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      return FullSiteSearchFragment.Companion.newInstance(params);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      return SearchFullSiteResultFragment.FACTORY.newInstance(params);
    } else throw new NoWhenBranchMatchedException();
  }
}
