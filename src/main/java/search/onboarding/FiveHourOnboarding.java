package search.onboarding;

import androidx.fragment.app.FragmentTransaction;

import app.search.ui.SearchCommonMainFragment;
import app.search5.SearchHost;
import app.ui.style.DefaultSearchStyle;

import state.MutableValue;
import state.MutableValues;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

import kotlin.jvm.internal.Intrinsics;

import model.SearchResult2;

/**
 * Implements the interface directly rather than extending the presenter. There is one fixed main
 * fragment and no result fragment, so text changes and back cause no switch.
 */
public final class FiveHourOnboarding implements SearchOnboarding {

  public final SearchHost uiContainer;
  public final MutableValue titleBarState;
  public final MutableValue modeState;
  public final MutableValue titleText;

  public SearchResult2 searchResult;

  public FiveHourOnboarding(SearchHost host) {
    Intrinsics.h(host, "uiContainer");
    this.uiContainer = host;
    // The mode is seeded from the app mode read once, here at construction.
    this.modeState = MutableValues.mutableValueOf(App.Companion.getInstance().getAppMode(), null, 2, null);
    this.titleBarState = MutableValues.mutableValueOf(DefaultSearchStyle.instance, null, 2, null);
    this.titleText = MutableValues.mutableValueOf("", null, 2, null);
  }

  @Override
  public MutableValue getModeState() {
    return this.modeState;
  }

  @Override
  public MutableValue getTitleBarState() {
    return this.titleBarState;
  }

  @Override
  public MutableValue getTitleText() {
    return this.titleText;
  }

  @Override
  public void onSearchTextChanged(String text) {
    // Text is only null-checked, and this mode never swaps fragments.
    Intrinsics.h(text, "text");
  }

  @Override
  public void applySearchResult(SearchResult2 searchResult) {
    // The result is only stored. Unlike the presenter, the title bar and mode state are left
    // unchanged.
    this.searchResult = searchResult;
  }

  @Override
  public void attachOnboarding() {
    FragmentTransaction beginTransaction =
        uiContainer.getFragmentManager().q();
    Intrinsics.g(beginTransaction, "beginTransaction()");
    beginTransaction.b(uiContainer.getSpanCount(), SearchCommonMainFragment.Companion.newInstance(
        SearchMode.FiveHour.INSTANCE,
        SearchCommonMainType.FiveHour.INSTANCE));
    beginTransaction.j();
  }

  @Override
  public void onBack() {
  }
}
