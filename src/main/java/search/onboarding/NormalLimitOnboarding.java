/*
 * Supplies the normal-category, category-limited variant of the shared onboarding presenter. Like
 * the brand limit flow, it builds all its fragments from params. The difference is that the result
 * list gets the normal-limit description resources and the colour mode starts from the app-wide
 * mode. The parent decides when each fragment is created, shown or hidden.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;

import app.search.presenter.SearchBaseFragment;
import app.search.presenter.SearchLimitAutoCompleteFragment;
import app.search.ui.SearchLimitFragment;
import app.search5.SearchHost;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.DescriptionResourceProvider;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NormalLimitOnboarding extends SearchOnboardingPresenter {
  public final SearchPageParameters params;
  public final MutableState modeState;

  public NormalLimitOnboarding(
      SearchHost uiContainer,
      SearchPageParameters params
  ) {
    super(uiContainer, params);
    Intrinsics.checkNotNullParameter(uiContainer, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.params = params;
    // The initial mode is taken from the app singleton at construction. It is replaced only when
    // applySearchResult receives a non-null result.
    this.modeState = SnapshotStateKt.mutableStateOf(App.Companion.getInstance().getAppMode(), SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public SearchBaseFragment createResultFragment() {
    // A limited autocomplete scoped by params. The parent calls this only when neither its cache
    // nor the current search result supplies a result fragment.
    return SearchLimitAutoCompleteFragment.companion.newInstance(params);
  }

  @Override
  public Fragment createOnboardingFragment() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    // Main gives the limited search screen, and Result gives the limited result list with
    // normal-limit descriptions. Any other type throws NoWhenBranchMatchedException.
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      return SearchLimitFragment.Companion.newInstance(params);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      return SearchLimitResultFragment.Companion.newInstance(params,
          DescriptionResourceProvider.NormalLimitResourceProvider.INSTANCE);
    } else throw new NoWhenBranchMatchedException();
  }

}
