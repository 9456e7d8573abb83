/*
 * Supplies the brand-page, category-limited variant of the shared onboarding presenter. The parent
 * swaps fragments and sets the title bar, while this class chooses the limited search fragments
 * and starts the colour mode at the secondary source. Unlike the full-site variants, the result
 * fragment and both onboarding fragments are built from params, so the page's search scope travels
 * with each of them.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;

import app.search.presenter.SearchBaseFragment;
import app.search.presenter.SearchLimitAutoCompleteFragment;
import app.search5.SearchHost;
import app.search.ui.SearchLimitFragment;
import app.ui.theme2.ColorSource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.DescriptionResourceProvider;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BrandLimitOnboarding extends SearchOnboardingPresenter {
  public final SearchPageParameters params;
  public final MutableState modeState;

  public BrandLimitOnboarding(SearchHost host, SearchPageParameters params) {
    super(host, params);
    Intrinsics.checkNotNullParameter(host, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
    this.modeState = SnapshotStateKt.mutableStateOf(ColorSource.Secondary.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public SearchBaseFragment createResultFragment() {
    // Built from params, so the autocomplete is scoped like the page. The parent calls this only
    // when neither its cache nor the applied search result supplies a result fragment.
    return SearchLimitAutoCompleteFragment.companion.newInstance(params);
  }

  @Override
  public Fragment createOnboardingFragment() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    // Main gives the limited search screen, and Result gives the limited result list with the
    // brand description resources. That resource provider is the only difference from the normal
    // limit flow. Any other type throws NoWhenBranchMatchedException.
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      return SearchLimitFragment.Companion.newInstance(params);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      return SearchLimitResultFragment.Companion.newInstance(params,
          DescriptionResourceProvider.BrandLimitResourceProvider.INSTANCE);
    } else throw new NoWhenBranchMatchedException();
  }
}
