/*
 * Shared logic for the search onboarding presenters. It keeps one onboarding fragment and a cached
 * result fragment in the host's container and toggles between them by hiding and showing.
 * attachOnboarding must run first, because showOnboardingFragment does nothing while no onboarding
 * fragment is known. Non-empty text shows the result fragment, and empty text or back shows
 * onboarding again. Applying a non-null search result updates the title bar and mode states and
 * drops the cached result fragment, so the next search uses the one the result carries.
 */
package search.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.search5.SearchHost;
import app.search.presenter.SearchBaseFragment;
import app.ui.style.ExpandedSearchStyle;
import app.ui.style.SearchResultWithTitle;
import app.ui.style.ToggleSearchStyle;
import app.text.SafeExecutor;
import util.ViewUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import model.SearchResult2;

public abstract class SearchOnboardingPresenter implements SearchOnboarding {

  public static final Companion companion = new Companion();

  public static final int maxItemCount = 8;

  public final SearchPageParameters params;
  public final MutableState titleBarState;
  public final MutableState titleText;
  public final SearchHost uiContainer;
  /**
   * Set only by attachOnboarding. While it is null, showOnboardingFragment returns early and
   * showResultFragment has nothing to hide.
   */
  public Fragment onboardingFragment;
  /**
   * The result fragment kept across text changes, so typing reuses it instead of adding another.
   * applySearchResult sets it back to null.
   */
  public SearchBaseFragment resultFragment;

  /**
   * The last applied result. When a result fragment is built, the fragment this result carries is
   * preferred over createResultFragment.
   */
  public SearchResult2 searchResult;

  public SearchOnboardingPresenter(
      SearchHost uiContainer,
      SearchPageParameters params
  ) {
    Intrinsics.checkNotNullParameter(uiContainer, "uiContainer");
    Intrinsics.checkNotNullParameter(params, "params");
    this.uiContainer = uiContainer;
    this.params = params;
    // Starts in the toggle style; applyOnboardingMode and applySearchResult overwrite it later.
    this.titleBarState = SnapshotStateKt.mutableStateOf(ToggleSearchStyle.instance, SnapshotStateKt.structuralEqualityPolicy());
    this.titleText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
  }

  public abstract SearchBaseFragment createResultFragment();

  public abstract Fragment createOnboardingFragment();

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
    Intrinsics.checkNotNullParameter(text, "text");
    // Example: typing "a" shows results for "a", and deleting back to "" brings the onboarding
    // fragment back.
    if (text.length() == 0) {
      showOnboardingFragment();
    } else {
      showResultFragment(text);
    }
  }

  @Override
  public void applySearchResult(SearchResult2 searchResult) {
    if (searchResult != null) {
      // The title bar and mode come straight from the result, before the fragment cache is reset
      // below.
      getTitleBarState().setValue(searchResult.getTitleBarState());
      getModeState().setValue(searchResult.getModeState());

      // Clearing the cached fragment makes the next showResultFragment take the fragment carried
      // by this result instead of reusing the old one. The old one is taken out of the container
      // first so that only one result fragment stays added.
      SearchBaseFragment oldResultFragment = resultFragment;
      if (oldResultFragment != null && oldResultFragment.isAdded()) {
        // commitNow removes the old fragment before this method returns, so a later transaction
        // cannot add the new one while the old one is still attached.
        uiContainer.getFragmentManager().beginTransaction().remove(oldResultFragment).commitNow();
      }
      resultFragment = null;
    }
    // Stored even when null. A null result leaves the title bar, mode and cached fragment as they
    // were.
    this.searchResult = searchResult;
  }

  @Override
  public void attachOnboarding() {
    // Looking up by tag reuses a fragment already held by the manager instead of adding a second
    // copy. The tag string must match the one passed to replace below exactly.
    Fragment fragment = uiContainer.getFragmentManager().findFragmentByTag("SearchOnboradingFragment");
    if (fragment == null) {
      FragmentTransaction beginTransaction = uiContainer.getFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");

      Fragment fragment2 = createOnboardingFragment();
      // replace removes whatever else sits in the container before adding the new onboarding
      // fragment under the tag.
      beginTransaction.replace(uiContainer.getSpanCount(), fragment2, "SearchOnboradingFragment");
      onboardingFragment = fragment2;

      // commit runs later, but onboardingFragment is already set, so a following show or hide
      // transaction still has the fragment to work on.
      beginTransaction.commit();
    } else {
      onboardingFragment = fragment;
    }
    // Runs on both paths, so the title bar matches the onboarding type even when an existing
    // fragment was reused.
    applyOnboardingMode();
  }

  @Override
  public void onBack() {
    showOnboardingFragment();
  }

  public SearchResult2 getSearchResult() {
    return searchResult;
  }

  /**
   * Main always resets the title bar to the toggle style. Result picks a titled bar or the
   * expanded style from params, and any other type leaves the states alone.
   */
  public final void applyOnboardingMode() {
    SearchOnboardingType onboardingType = params.getOnboardingType();
    if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Main.INSTANCE)) {
      getTitleBarState().setValue(ToggleSearchStyle.instance);
    } else if (Intrinsics.areEqual(onboardingType, SearchOnboardingType.Result.INSTANCE)) {
      SearchParam.SearchDataParam data = params.getSearchParam().getData();

      String searchValue = data.getSearchValue();
      // A null search value becomes empty, so the title text state never holds null.
      if (searchValue == null) {
        searchValue = "";
      }

      // Checks run in order: a brand page whose isHotKeywords is exactly FALSE gets the search
      // value; then hot keywords show their title; book goods show the search value; barcode shows
      // the scanner result string with isVisible false; a brand series page shows the search
      // value; otherwise the expanded style, with the title left unchanged. Example: a brand page
      // with isHotKeywords null fails the first check, since null is not FALSE, and falls through
      // to the later ones.
      if (params.isBrandPage() && Intrinsics.areEqual(data.isHotKeywords(), Boolean.FALSE)) {
        showTitleBar(searchValue, true);
      } else {

        if (Intrinsics.areEqual(data.isHotKeywords(), Boolean.TRUE)) {
          String hotKeywordsTitle = data.getHotKeywordsTitle();
          if (hotKeywordsTitle == null) {
            hotKeywordsTitle = "";
          }
          showTitleBar(hotKeywordsTitle, true);
        } else if (params.getSpecialGoodsType() == SpecialGoodsType.BOOK) {
          showTitleBar(searchValue, true);
        } else if (params.getSpecialGoodsType() == SpecialGoodsType.BARCODE) {
          showTitleBar(ViewUtils.getString(uiContainer.getContext(), R.string.scanner_result), false);
        } else if (Intrinsics.areEqual(data.isBrandSeriesPage(), Boolean.TRUE)) {
          showTitleBar(searchValue, true);
        } else getTitleBarState().setValue(ExpandedSearchStyle.instance);
      }

    }
  }

  public final void showTitleBar(String title, boolean isVisible) {
    // isVisible goes into the style object, and the text is written either way, even when the
    // title is hidden.
    getTitleBarState().setValue(new SearchResultWithTitle(isVisible));
    getTitleText().setValue(title);
  }

  public final void showResultFragment(final String searchText) {
    // The factory prefers the fragment carried by the current search result and falls back to
    // createResultFragment. It wires the back-to-onboarding callback and stores the fragment in
    // resultFragment before returning it.
    SearchBaseFragment fragment = (SearchBaseFragment) SafeExecutor.orElse(resultFragment, new Function0<SearchBaseFragment>() {
      public SearchBaseFragment invoke() {
        SearchBaseFragment fragment;
        SearchResult2 searchResult = getSearchResult();
        if (searchResult == null || (fragment = searchResult.getResultFragment()) == null) {
          fragment = createResultFragment();
        }
        // Lets the result fragment send the user back to onboarding along the same path as onBack.
        fragment.setPendingCallback(new Function0<Unit>() {
          public Unit invoke() {
            SearchOnboardingPresenter.this.showOnboardingFragment();
            return Unit.INSTANCE;
          }
        });
        resultFragment = fragment;
        return fragment;
      }
    });
    FragmentTransaction beginTransaction =
        uiContainer.getFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
    Fragment fragment2 = this.onboardingFragment;
    if (fragment2 != null) {
      // Onboarding is hidden, not removed, so it keeps its state and showOnboardingFragment can
      // show it again.
      beginTransaction.hide(fragment2);
    }
    // There are three cases. A visible fragment gets the text at once. A hidden one gets it after
    // the commit that shows it. One not yet added gets it after the commit that adds it, so the
    // text always reaches an added fragment.
    if (fragment.isAdded()) {
      if (fragment.isHidden()) {
        beginTransaction.runOnCommit(() -> fragment.applySearchText(searchText));
        beginTransaction.show(fragment);
      } else {
        fragment.applySearchText(searchText);
      }
    } else {
      beginTransaction.runOnCommit(() -> fragment.applySearchText(searchText));
      beginTransaction.add(uiContainer.getSpanCount(), fragment);
    }
    // commitNow runs the transaction and its runOnCommit actions before returning, so the text has
    // been applied by the time this method ends.
    beginTransaction.commitNow();
  }

  public final void showOnboardingFragment() {
    Fragment fragment = this.onboardingFragment;
    if (fragment == null) {
      // Nothing to show until attachOnboarding has set the onboarding fragment.
      return;
    }
    FragmentTransaction beginTransaction =
        uiContainer.getFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
    final SearchBaseFragment searchBaseFragment = this.resultFragment;
    if (searchBaseFragment != null && searchBaseFragment.isAdded()) {
      // The result UI is reset and then hidden. A result fragment that was never added, or was
      // already removed, is left alone.
      searchBaseFragment.resetSearchUi();
      beginTransaction.hide(searchBaseFragment);
    }
    beginTransaction.show(fragment);
    // A plain commit, unlike the commitNow in showResultFragment, so the hide and show take effect
    // asynchronously after this method returns.
    beginTransaction.commit();
  }

  public static final class Companion {
  }

}
