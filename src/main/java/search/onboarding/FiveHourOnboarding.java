/*
 * Implements the onboarding contract directly, without the shared presenter, for the five-hour
 * search mode. Attaching adds one common main fragment to the host's container, and the class
 * never switches to a result fragment. Text changes and back presses do nothing, and an applied
 * search result is only stored. The title bar keeps the default style and the title text stays
 * empty unless a caller writes to the exposed states.
 */
package search.onboarding;

import androidx.fragment.app.FragmentTransaction;

import app.search.ui.SearchCommonMainFragment;
import app.search5.SearchHost;
import app.ui.style.DefaultSearchStyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

import kotlin.jvm.internal.Intrinsics;

import model.SearchResult2;

public final class FiveHourOnboarding implements SearchOnboarding {

  public final SearchHost uiContainer;
  public final MutableState titleBarState;
  public final MutableState modeState;
  public final MutableState titleText;

  public SearchResult2 searchResult;

  public FiveHourOnboarding(SearchHost host) {
    Intrinsics.checkNotNullParameter(host, "uiContainer");
    this.uiContainer = host;
    // The app-wide mode is read once, at construction, and held as the initial value.
    this.modeState = SnapshotStateKt.mutableStateOf(App.Companion.getInstance().getAppMode(), SnapshotStateKt.structuralEqualityPolicy());
    this.titleBarState = SnapshotStateKt.mutableStateOf(DefaultSearchStyle.instance, SnapshotStateKt.structuralEqualityPolicy());
    this.titleText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public MutableState getModeState() {
    return this.modeState;
  }

  @Override
  public MutableState getTitleBarState() {
    return this.titleBarState;
  }

  @Override
  public MutableState getTitleText() {
    return this.titleText;
  }

  @Override
  public void onSearchTextChanged(String text) {
    // Only checks the argument; typing does not change what this mode shows.
    Intrinsics.checkNotNullParameter(text, "text");
  }

  @Override
  public void applySearchResult(SearchResult2 searchResult) {
    // Only stores the result; unlike the shared presenter, no title bar or mode value is taken
    // from it.
    this.searchResult = searchResult;
  }

  @Override
  public void attachOnboarding() {
    FragmentTransaction beginTransaction =
        uiContainer.getFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
    // getSpanCount() is passed as the container id. It uses add with no tag and no lookup first,
    // so each call adds a new fragment rather than reusing one as the presenter does.
    beginTransaction.add(uiContainer.getSpanCount(), SearchCommonMainFragment.Companion.newInstance(
        SearchMode.FiveHour.INSTANCE,
        SearchCommonMainType.FiveHour.INSTANCE));
    beginTransaction.commit();
  }

  /**
   * Empty: with no result fragment in this mode, there is nothing to hide or show here.
   */
  @Override
  public void onBack() {
  }
}
