/*
 * Supplies the plain full-site variant of the shared onboarding presenter, created for the
 * FullSite search mode. The parent handles showing, hiding and title updates; this class chooses
 * the fragments and seeds the colour mode from the app-wide mode. For the main screen it uses the
 * common main fragment with full-site mode and type. The brand and normal full-site variants use
 * the dedicated full-site search screen instead.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;

import app.search.presenter.FullSiteAutoCompleteFragment;
import app.search.presenter.SearchBaseFragment;
import app.search.ui.SearchCommonMainFragment;
import app.search5.SearchHost;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FullSiteOnboarding extends SearchOnboardingPresenter {
  public final SearchPageParameters params;
  public final MutableState modeState;

  public FullSiteOnboarding(
      SearchHost uiContainer,
      SearchPageParameters params
  ) {
    super(uiContainer, params);
    Intrinsics.checkNotNullParameter(uiContainer, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
    // The initial mode comes from the app singleton at construction. applySearchResult in the
    // parent may later overwrite it with a result's mode.
    this.modeState = SnapshotStateKt.mutableStateOf(App.Companion.getInstance().getAppMode(), SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public SearchBaseFragment createResultFragment() {
    // Returns a fresh, parameterless autocomplete fragment. The parent caches whatever fragment it
    // ends up using in resultFragment.
    return new FullSiteAutoCompleteFragment();
  }

  @Override
  public Fragment createOnboardingFragment() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    // Main gives the common main screen in full-site mode; Result gives the full-site result list
    // built from params. Any other type throws NoWhenBranchMatchedException out of
    // attachOnboarding, where this is first called.
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      return SearchCommonMainFragment.Companion.newInstance(
          SearchMode.FullSite.INSTANCE,
          SearchCommonMainType.FullSite.INSTANCE);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      return SearchFullSiteResultFragment.FACTORY.newInstance(params);
    } else throw new NoWhenBranchMatchedException();
  }
}
