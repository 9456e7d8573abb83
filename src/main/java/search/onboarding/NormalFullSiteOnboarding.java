/*
 * Supplies the normal-category, full-site variant of the shared onboarding presenter. Its
 * fragments match the brand full-site flow: the dedicated full-site search screen, the full-site
 * result list and a parameterless autocomplete. It differs only in taking its initial colour mode
 * from the app-wide mode rather than the fixed secondary source.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;

import app.search.presenter.FullSiteAutoCompleteFragment;
import app.search.presenter.SearchBaseFragment;
import app.search.ui.FullSiteSearchFragment;
import app.search5.SearchHost;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NormalFullSiteOnboarding extends SearchOnboardingPresenter {
  public final SearchPageParameters params;
  public final MutableState modeState;

  public NormalFullSiteOnboarding(
      SearchHost uiContainer,
      SearchPageParameters params
  ) {
    super(uiContainer, params);
    Intrinsics.checkNotNullParameter(uiContainer, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
    // Read once from the app singleton; the parent replaces the value when a non-null search
    // result is applied.
    this.modeState = SnapshotStateKt.mutableStateOf(App.Companion.getInstance().getAppMode(), SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public SearchBaseFragment createResultFragment() {
    // This autocomplete does not receive params. It is used only when the parent has neither a
    // cached fragment nor one carried by the search result.
    return new FullSiteAutoCompleteFragment();
  }

  @Override
  public Fragment createOnboardingFragment() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    // The onboarding type picks the screen. A type other than Main or Result throws rather than
    // returning null.
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      return FullSiteSearchFragment.Companion.newInstance(params);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      return SearchFullSiteResultFragment.FACTORY.newInstance(params);
    } else throw new NoWhenBranchMatchedException();
  }
}
