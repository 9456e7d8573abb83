/*
 * Shows a category-limited search page: a recycler list of recent keywords fed by the keywords
 * LiveData of SearchCategoryLimitMainViewModel, with clicks and swipes passed to a
 * SearchHistoryController. Page parameters come from the category view model, while
 * SearchViewModel is shared with the host activity. Tapping the full-site entry rebuilds the
 * parameters in a full-site mode, opens the search page through SearchNavigator and finishes the
 * activity. The delegate factory and navigator must be set on the public fields before the history
 * handler or navigator is first used. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import app.binding.SearchLimitMainBinding;
import app.intent.DeviceUtils;
import resources.FragmentResourceUtils;
import app.search5.MultiTypeAdapter;
import app.search5.SearchNavigator;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCategoryLimitMainViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.ui.ChangeToFullSiteAdapter;
import search.ui.ClassificationFragment;
import search.ui.FullSiteListener;
import search.ui.RecentSearchAdapter;
import search.ui.RecentSearchHeaderAdapter;
import search.ui.RecentSearchHeaderItem;
import search.ui.RecentSearchItem;
import search.ui.RecentSearchListener;
import search.ui.RecentSearchMoreAdapter;
import search.ui.RecentSearchMoreItem;

public final class SearchLimitFragment extends HiltBaseFragment implements RecentSearchListener, FullSiteListener {
    public static final int DEFAULT_VALUE = 8;
    /**
     * Created on the first getKeywordAdapter call; the same instance serves both the recycler view
     * and the keywords observer.
     */
    public final Lazy keywordAdapter;
    /**
     * Scoped to the store of the owner produced by ownerLazy, which resolves to this fragment, so
     * the view model lives in the fragment's own store.
     */
    public final Lazy categoryLimitViewModel;
    /**
     * Scoped to the host activity's store, so other fragments of that activity reach the same
     * SearchViewModel.
     */
    public final Lazy searchViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    public SearchLimitMainBinding binding;
    /**
     * Built on first access from the injected factory and the page's SearchMode, so it needs both
     * the factory field and the category view model at that point.
     */
    public final Lazy recentSearchEventHandler;
    /**
     * Assigned after construction through SearchFragmentSetter;
     * getRecentSearchEventDelegateFactory throws while it is still null.
     */
    public SearchEventDelegateFactory recentSearchEventDelegateFactory;
    public SearchNavigator searchNavigator;
    public static final SearchLimitFragment.SearchLimitFragmentCompanion Companion = new SearchLimitFragment.SearchLimitFragmentCompanion(null);

    public SearchLimitFragment() {
        keywordAdapter = LazyKt.lazy(new Function0() {
            @Override
            public MultiTypeAdapter invoke() {
                return keywordAdapterOf(SearchLimitFragment.this);
            }
            });

        // NONE mode does no locking; the Lazy resolves to this fragment and is shared by the
        // store, extras and factory lambdas below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        categoryLimitViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchCategoryLimitMainViewModel.class),
                new ViewModelStoreProviderFromLazy(ownerLazy),
                new CreationExtrasFromOwner(null, ownerLazy),
                new ViewModelFactoryFromOwner(this, ownerLazy));

        // All three lambdas go through requireActivity, so the first access to this view model
        // needs the fragment attached.
        searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new FragmentViewModelStoreProvider(this),
                new FragmentCreationExtrasProvider(null, this),
                new FragmentViewModelFactoryProvider(this));

        // Deferred because the factory field is filled only by injection, and the search mode is
        // read from the category view model.
        recentSearchEventHandler = LazyKt.lazy(new Function0() {
            @Override
            public SearchHistoryController invoke() {
                return getRecentSearchEventDelegateFactory().create(
                        SearchLimitFragment.pageParametersOf(SearchLimitFragment.this).getSearchMode()
                );
            }
        });
    }

    @Override
    public void onRecentSearchClicked(KeywordResult keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Flags the coming search as started from history before the controller navigates.
        getSearchViewModel().setFromRecentSearch(true);
        SearchParam.SearchDataParam dataParam = getPageParameters().getSearchParam().getData();
        SearchHistoryController controller = getRecentSearchEventHandler();
        // A null category code or category type is replaced with an empty string before being
        // passed to the controller.
        String category = dataParam.getOriginalCateCode();
        if (category == null) {
            category = "";
        }
        String cateType = dataParam.getCateType();
        if (cateType == null) {
            cateType = "";
        }
        // The second parameter (the history hour) is left empty
        controller.navigateToSearchResult(
                keyword,
                "",
                cateType,
                category,
                this.getPageParameters().getTrackParameters()
        );
    }

    @Override
    public void onClearAllClicked() {
        SearchHistoryController controller = getRecentSearchEventHandler();
        // The clear-all confirmation is keyed by the current search mode's key.
        String key = getPageParameters().getSearchMode().getKey();
        controller.confirmClearRecord(key);
    }

    /**
     * Maps each list item class to its adapter, and every adapter receives this fragment as its
     * callback target.
     */
    public final MultiTypeAdapter buildKeywordAdapter() {
        Map adapters = MapsKt.mapOf(
                TuplesKt.to(ClassificationFragment.class, new ChangeToFullSiteAdapter(this)),
                TuplesKt.to(RecentSearchHeaderItem.class, new RecentSearchHeaderAdapter(this)),
                TuplesKt.to(RecentSearchItem.class, new RecentSearchAdapter(this)),
                TuplesKt.to(RecentSearchMoreItem.class, new RecentSearchMoreAdapter(this))
        );
        return new MultiTypeAdapter(adapters);
    }

    /**
     * Builds full-site parameters from the current ones. The mask 1008 equals
     * 16+32+64+128+256+512, that is, bits 4 through 9, so the six placeholder arguments after the
     * hint are ignored. The first four arguments replace the onboarding type, the mode, the search
     * param (with a fresh SearchParam) and the hint.
     */
    public final SearchPageParameters buildSearchPageParameters() {
        SearchPageParameters params = getPageParameters();
        SearchOnboardingType.Main onboardingType = SearchOnboardingType.Main.INSTANCE;
        // Brand category pages switch to BrandCategoryFullSite, and every other page switches to
        // NormaCategoryFullSite.
        SearchMode searchMode = getPageParameters().getSearchMode().isBrandCategory()
                ? SearchMode.BrandCategoryFullSite.INSTANCE
                : SearchMode.NormaCategoryFullSite.INSTANCE;

        SearchHint searchHint = getPageParameters().getSearchHint();
        // The hint's suggestion keyword is carried over, while its text is replaced by the generic
        // keyword hint string.
        String hint = getString(R.string.search_keyword_hint);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.search_keyword_hint)");

        // Copies the current parameters, keeping the fields selected by mask 1008 unchanged
        return SearchPageParameters.copy$default(
                params,
                onboardingType,
                searchMode,
                new SearchParam(),
                searchHint.copy(searchHint.getSuggestionKeyword(), hint),
                null,
                false,
                null,
                null,
                false,
                null,
                1008,
                null
        );
    }

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) searchViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle saveInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the returned root view is added to the container by the
        // fragment manager.
        binding = SearchLimitMainBinding.inflate(inflater, viewGroup, false);
        KeyboardDismissRecyclerView keyboardDismissRecyclerView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(keyboardDismissRecyclerView, "binding.root");
        return keyboardDismissRecyclerView;
    }

    public final SearchLimitMainBinding getBinding() {
        SearchLimitMainBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Read from the category view model on every call rather than cached in the fragment.
     */
    public final SearchPageParameters getPageParameters() {
        return getCategoryLimitViewModel().getSearchParameters();
    }

    @Override
    public void onMoreClicked() {
        getCategoryLimitViewModel().refresh();
    }

    public final MultiTypeAdapter getKeywordAdapter() {
        return (MultiTypeAdapter) keywordAdapter.getValue();
    }

    @Override
    public void onFullSiteClicked() {
        // Order matters: the click is tracked and the keyboard hidden before navigation, and the
        // activity is finished last, while requireContext and requireActivity are still valid.
        trackLimitSearchPageEvent();
        DeviceUtils.instance.hideKeyboard(getBinding().getRoot());
        SearchNavigator navigator = getSearchNavigator();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        navigator.openSearchPage(requireContext, buildSearchPageParameters());
        requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the handler's jobs before the binding is cleared; this also creates the handler
        // if it was never used.
        getRecentSearchEventHandler().cancelJobs();
        binding = null;
    }

    public final SearchHistoryController getRecentSearchEventHandler() {
        return (SearchHistoryController)recentSearchEventHandler.getValue();
    }

    public final SearchEventDelegateFactory getRecentSearchEventDelegateFactory() {
        SearchEventDelegateFactory delegateFactory = recentSearchEventDelegateFactory;
        if (delegateFactory != null) return delegateFactory;
        // Throws for an unset field, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("recentSearchEventDelegateFactory");
        return null;
    }

    public final SearchNavigator getSearchNavigator() {
        SearchNavigator navigator = this.searchNavigator;
        if (navigator != null) return navigator;
        // Throws when no navigator was assigned; the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("searchNavigator");
        return null;
    }

    public final SearchCategoryLimitMainViewModel getCategoryLimitViewModel() {
        return (SearchCategoryLimitMainViewModel)categoryLimitViewModel.getValue();
    }

    public final void trackLimitSearchPageEvent() {
        // Logs a click on the full-site switch, using the page and action event names from string
        // resources.
        AnalyticsTracker.INSTANCE.trackCategoryClick(FragmentResourceUtils.getString(this, R.string.ev_limit_search_page),
                AnalyticsTracker2.ActionType.Click,
                FragmentResourceUtils.getString(this, R.string.ev_change_to_full_site));
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().vSearchLimitMainRecyclerView;
        recyclerView.setAdapter(getKeywordAdapter());
        // Fixed size tells RecyclerView that adapter content changes do not change the list's own
        // dimensions.
        recyclerView.setHasFixedSize(true);
        // A swiped row's keyword is looked up through its adapter position and passed to saveKeyword;
        // rows with no keyword are ignored.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new KeywordSwipeCallback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // getAbsoluteAdapterPosition may be NO_POSITION (-1) for a row being removed, and
                // keywordAt receives that value as is.
                KeywordResult result = categoryLimitViewModelOf(SearchLimitFragment.this).keywordAt(viewHolder.getAbsoluteAdapterPosition());
                if (result != null) {
                    recentSearchEventHandlerOf(SearchLimitFragment.this).saveKeyword(result);
                }
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on every resume, not only the first time the fragment is
        // displayed.
        AnalyticsTracker.trackScreen(getString(R.string.ga_view_searchinput));
    }

    @Override
    public void onRecentSearchDeleted(KeywordResult keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Deleting a recent entry goes through the same handler call that the swipe path uses.
        getRecentSearchEventHandler().saveKeyword(keyword);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before observing, so the first emitted list reaches an adapter
        // already on the recycler view.
        setupRecyclerView();
        LiveData keywordsLiveData = getCategoryLimitViewModel().getKeywords();
        LifecycleOwner viewLifecycle = getViewLifecycleOwner();

        // Observing with the view lifecycle owner stops updates at onDestroyView, so a recreated
        // view does not pile up observers.
        keywordsLiveData.observe(viewLifecycle,
                new ObserverWrapper(
                        new SubmitListFunction(getKeywordAdapter())
                )
        );
    }

    public static final class SearchLimitFragmentCompanion {
        public SearchLimitFragmentCompanion() {
        }

        public SearchLimitFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the params under the key search_limit_main_page_params; bundleOf throws if the
         * value's type is not one a Bundle can hold.
         */
        public final SearchLimitFragment newInstance(SearchPageParameters params) {
            Intrinsics.checkNotNullParameter(params, "params");
            SearchLimitFragment fragment = new SearchLimitFragment();
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("search_limit_main_page_params", params));
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Static accessors that let the lazy initializers and the swipe callback reach this instance's
     * members.
     */
    public static final SearchPageParameters pageParametersOf(SearchLimitFragment scope) {
        return scope.getPageParameters();
    }

    public static final SearchHistoryController recentSearchEventHandlerOf(SearchLimitFragment keywordAdapterOf) {
        return keywordAdapterOf.getRecentSearchEventHandler();
    }

    public static final MultiTypeAdapter keywordAdapterOf(SearchLimitFragment scope) {
        return scope.buildKeywordAdapter();
    }

    public static final SearchCategoryLimitMainViewModel categoryLimitViewModelOf(SearchLimitFragment fragment) {
        return fragment.getCategoryLimitViewModel();
    }
}
