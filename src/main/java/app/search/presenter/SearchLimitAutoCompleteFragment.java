/*
 * Shows limited-search autocomplete suggestions in a RecyclerView and reacts when one is picked.
 * The view model is created lazily and scoped to an owner resolved through a lazy provider chain;
 * its suggestion LiveData feeds a multi-type adapter whose four sub-adapters report picks back to
 * this fragment. Each pick handler follows the same pattern. It records an analytics event when
 * the page's track parameters are valid. It may save the keyword and notify listeners. Then it
 * hands off to the presenter or the SearchNavigator. The navigator and the presenter factory are
 * injected fields that must be set before any pick or presenter use.
 */
package app.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.KeyboardRecyclerBinding2;
import app.search.suggestion.BrandSuggestion;
import app.search.suggestion.BrandSuggestionAdapter;
import app.search.suggestion.FullSiteSuggestion;
import app.search.suggestion.FullSiteSuggestionAdapter;
import app.search.suggestion.LimitSuggestion;
import app.search.suggestion.LimitSuggestionAdapter;
import app.search.suggestion.NormalSuggestion;
import app.search.suggestion.NormalSuggestionAdapter;
import app.search5.MultiTypeAdapter;
import app.search5.SearchNavigator;
import app.ui2.ViewBindingBinder;
import resources.FragmentResourceUtils;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchLimitAutoCompleteViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SearchLimitAutoCompleteFragment extends SearchInjectFragmentV2 implements ActionResultHandler, ResultHandler, SearchEventHandler
{
    /**
     * Index 0 describes the binding property; getBinding passes it to the delegate's getValue.
     */
    public static final KProperty[] bindingDelegates = { Reflection.property1(new PropertyReference1Impl(SearchLimitAutoCompleteFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentLimitAutoCompleteBinding;", 0)) };
    /**
     * Produces the view binding from the fragment's current view.
     */
    public final ReadOnlyProperty bindingProperty;
    /**
     * Resolved on first getViewModel call, not in the constructor.
     */
    public final Lazy viewModel4;
    public final Lazy adapter;
    /**
     * Built on first access from the injected factory, so touching it before injection throws.
     */
    public final Lazy presenter;
    public static final Companion companion = new Companion();
    public static final int $stable = 8;
    /**
     * Set through SearchLimitBinder; the getter throws while it is still null.
     */
    public SuggestionDelegateFactory suggestionEventDelegateFactory;
    public SearchNavigator searchNavigator;
    
    public SearchLimitAutoCompleteFragment() {
        // The layout passed here is inflated by the base class and bound later by bindingProperty.
        super(R.layout.fragment_limit_auto_complete);
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.bindingProperty = new ViewBindingDelegate(new BindingFunction(new ViewBindingBinder(KeyboardRecyclerBinding2.class)));
        // NONE skips synchronization, so the owner must be first read on a single thread; the same
        // lazy instance is shared by the store, extras and factory providers.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // Extras get a null producer, so they come from the owner's defaults or are empty.
        this.viewModel4 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchLimitAutoCompleteViewModel.class), new ViewModelStoreProvider(owner), new DefaultCreationExtrasProvider(null, owner), new DefaultViewModelFactoryProvider(this, owner));
        final class AdapterProvider extends Lambda implements Function0 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final MultiTypeAdapter invoke() {
                return createAdapter();
            }
        }
        // The default lazy mode is synchronized, so only one adapter is created for the fragment's
        // lifetime, and views created again reuse it.
        this.adapter = LazyKt.lazy(new AdapterProvider());
        final class PresenterProvider extends Lambda implements Function0 {
            public PresenterProvider() {
                super(0);
            }

            @Override
            public final SearchPresenter invoke() {
                // Reading the search mode forces the view model, so the first presenter access
                // also creates the view model when it does not yet exist.
                return getSuggestionEventDelegateFactory().create(getViewModel().getPageParameters().getSearchMode());
            }
        }
        this.presenter = LazyKt.lazy(new PresenterProvider());
    }
    
    /**
     * Valid only while a view exists; the delegate reads the fragment's current view.
     */
    public final KeyboardRecyclerBinding2 getBinding() {
        return (KeyboardRecyclerBinding2)this.bindingProperty.getValue(this, SearchLimitAutoCompleteFragment.bindingDelegates[0]);
    }
    
    public final SearchLimitAutoCompleteViewModel getViewModel() {
        return (SearchLimitAutoCompleteViewModel)this.viewModel4.getValue();
    }
    
    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter)this.adapter.getValue();
    }
    
    public final SearchPresenter getPresenter() {
        return (SearchPresenter)this.presenter.getValue();
    }
    
    public final SearchNavigator getSearchNavigator() {
        final SearchNavigator searchNavigator = this.searchNavigator;
        if (searchNavigator != null) {
            return searchNavigator;
        }
        // Always throws, so the following return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("searchNavigator");
        return null;
    }
    
    public final SuggestionDelegateFactory getSuggestionEventDelegateFactory() {
        final SuggestionDelegateFactory suggestionEventDelegateFactory = this.suggestionEventDelegateFactory;
        if (suggestionEventDelegateFactory != null) {
            return suggestionEventDelegateFactory;
        }
        // Always throws; the null return is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("suggestionEventDelegateFactory");
        return null;
    }
    
    @Override
    public void onDestroyView() {
        // Bound afresh from the view: the delegate dropped its binding when the view's lifecycle ended.
        KeyboardRecyclerBinding2.bind(this.requireView()).recyclerView.setAdapter(null);
        // The adapter is detached first, while the view still exists; the adapter outlives the
        // view, and leaving it attached would keep the old RecyclerView reachable through its
        // observer.
        super.onDestroyView();
        // Presenter work is cancelled after the base teardown, so no job keeps running against a
        // view that no longer exists.
        this.getPresenter().cancelJobs();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is attached before observation starts, so the first emitted list lands in a
        // ready RecyclerView.
        this.setupRecyclerView();
        // Scoped to the view lifecycle, so observation stops when the view is destroyed and a
        // fresh observer is added for each new view.
        this.getViewModel().getSuggestions().observe(this.getViewLifecycleOwner(), new LiveDataObserver(new SubmitListFunction(this.getAdapter())));
    }
    
    public final MultiTypeAdapter createAdapter() {
        // Maps each suggestion class to its sub-adapter, each given this fragment as its event
        // handler; items of any other class have no entry in this map.
        return new MultiTypeAdapter((java.util.Map) MapsKt.mapOf(TuplesKt.to(LimitSuggestion.class, new LimitSuggestionAdapter(this)), TuplesKt.to(FullSiteSuggestion.class, new FullSiteSuggestionAdapter(this)), TuplesKt.to(BrandSuggestion.class, new BrandSuggestionAdapter(this)), TuplesKt.to(NormalSuggestion.class, new NormalSuggestionAdapter(this))));
    }
    
    /**
     * The name function runs only for valid parameters, so invalid track data sends no event and
     * costs no string building.
     */
    public final void trackSearchEvent(final Function1 eventNameProvider) {
        final SearchTrackParameters parameters = this.getViewModel().getPageParameters().getTrackParameters();
        if (parameters.isValid()) {
            AnalyticsTracker.INSTANCE.trackCategoryClick(FragmentResourceUtils.getString(this, R.string.ev_limit_search_page), AnalyticsTracker2.ActionType.Click, (String)eventNameProvider.invoke(parameters));
        }
    }
    
    public final void setupRecyclerView() {
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setAdapter(this.getAdapter());
        // Item changes are declared not to resize the RecyclerView, so it can skip re-measuring
        // itself.
        recyclerView.setHasFixedSize(true);
        // Removing the animator makes list updates appear instantly, without change animations.
        recyclerView.setItemAnimator(null);
    }
    
    /**
     * A brand-category action is tracked, then the inherited search-changed notification and
     * pending callback run before the presenter navigates.
     */
    @Override
    public void handleActionResult(final ActionResult actionResult) {
        Intrinsics.checkNotNullParameter(actionResult, "action");
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_brand_category);
            }
        });
        this.notifySearchChanged();
        this.invokePendingCallback();
        this.getPresenter().navigateToAction(actionResult);
    }
    
    @Override
    public void handleResult(final LimitSuggestion limitSuggestion) {
        Intrinsics.checkNotNullParameter(limitSuggestion, "suggestion");
        // The keyword is saved before the event is tracked and navigation starts.
        this.getViewModel().saveKeyword(limitSuggestion.getKeyword());
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                // With location label L, limit-search label S and category C, the event name is
                // "L_S_C".
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, searchTrackParameters.getLocationLabelResId()) + '_' + FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_limit_search) + '_' + searchTrackParameters.getCategoryName();
            }
        });
        this.notifySearchChanged();
        this.invokePendingCallback();
        final SearchNavigator searchNavigator = this.getSearchNavigator();
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Opens results in the current search mode with the keyword, the limit category code,
        // the page's cate type and track parameters. All other search fields keep their defaults.
        SearchParam.SearchDataParam limitData = new SearchParam.SearchDataParam();
        limitData.setSearchValue(limitSuggestion.getKeyword());
        limitData.setOriginalCateCode(limitSuggestion.getLimitCategoryCode());
        limitData.setCateType(this.getViewModel().getPageParameters().getCateType());
        // Mask 952 sets bits 3, 4, 5, 7, 8 and 9, so those arguments take their defaults;
        // positions 0, 1, 2 and 6 apply the Result onboarding type, the current mode, the search
        // data and the track parameters.
        searchNavigator.openFiveHoursSearch(context, SearchPageParameters.copy$default(SearchPageDefaults.DEFAULT, SearchOnboardingType.Result.INSTANCE, this.getViewModel().getPageParameters().getSearchMode(), new SearchParam(limitData), null, null, false, this.getViewModel().getPageParameters().getTrackParameters(), null, false, null, 952, null));
    }
    
    @Override
    public void applySearchText(final String query) {
        Intrinsics.checkNotNullParameter(query, "text");
        // Query changes go to the view model, which drives the suggestions LiveData observed in
        // onViewCreated.
        this.getViewModel().setQuery(query);
    }
    
    @Override
    public void resetSearchUi() {
        // The visible list is cleared right away, before the empty query reaches the view model.
        this.getAdapter().submitList(null);
        this.getViewModel().setQuery("");
    }
    
    @Override
    public void handleAction(final ActionResult action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The base handling runs first; tracking and opening the result page follow it.
        super.handleAction(action);
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_limit_search_tag);
            }
        });
        // The keyword comes from the view model, which is not necessarily the text of the action.
        this.getPresenter().openSearchResultPage(action, this.getViewModel().getSearchKeyword(), this.getViewModel().getPageParameters().getTrackParameters(), this.getViewModel().getPageParameters().getCateType());
    }
    
    @Override
    public void openCategorySearch(final String text, final String categoryCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        // Base handling first, then the auto-complete event, then a category search scoped by the
        // category code.
        super.openCategorySearch(text, categoryCode);
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_limit_search_auto_complete);
            }
        });
        // Passes the user's text, the category code and the page's keyword, track parameters and
        // cate type.
        this.getPresenter().searchByCategory(text, categoryCode, this.getViewModel().getSearchKeyword(), this.getViewModel().getPageParameters().getTrackParameters(), this.getViewModel().getPageParameters().getCateType());
    }
    
    @Override
    public void showKeyword(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Tracked under the same auto-complete event name as category search, but searched by
        // keyword without a category.
        super.showKeyword(text);
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_limit_search_auto_complete);
            }
        });
        this.getPresenter().searchByKeyword(text, this.getViewModel().getSearchKeyword(), this.getViewModel().getPageParameters().getTrackParameters(), this.getViewModel().getPageParameters().getCateType());
    }
    
    @Override
    public void handleSearchEvent(final FullSiteSuggestion fullSiteSuggestion) {
        Intrinsics.checkNotNullParameter(fullSiteSuggestion, "suggestion");
        // Unlike limit picks, full-site picks switch to FullSite mode whatever the current mode
        // is.
        this.getViewModel().saveKeyword(fullSiteSuggestion.getKeyword());
        this.trackSearchEvent(new Function1<SearchTrackParameters, String>() {
            @Override
            public final String invoke(final SearchTrackParameters searchTrackParameters) {
                Intrinsics.checkNotNullParameter(searchTrackParameters, "it");
                // Same layout as the limit name ("L_S_C"), with the full-site label in the middle.
                return FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, searchTrackParameters.getLocationLabelResId()) + '_' + FragmentResourceUtils.getString(SearchLimitAutoCompleteFragment.this, R.string.ev_full_site_search) + '_' + searchTrackParameters.getCategoryName();
            }
        });
        this.notifySearchChanged();
        this.invokePendingCallback();
        final SearchNavigator searchNavigator = this.getSearchNavigator();
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SearchParam.SearchDataParam fullSiteData = new SearchParam.SearchDataParam();
        fullSiteData.setSearchValue(fullSiteSuggestion.getKeyword());
        // Mask 1016 sets bits 3 through 9, so only the onboarding type, the FullSite mode and the
        // keyword-only search data are applied; the track parameters keep their default.
        searchNavigator.openFiveHoursSearch(context, SearchPageParameters.copy$default(SearchPageDefaults.DEFAULT, SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE, new SearchParam(fullSiteData), null, null, false, null, null, false, null, 1016, null));
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        /**
         * Use this instead of the constructor so the page parameters travel in the fragment's
         * arguments.
         */
        public final SearchLimitAutoCompleteFragment newInstance(final SearchPageParameters searchPageParameters) {
            Intrinsics.checkNotNullParameter(searchPageParameters, "params");
            final SearchLimitAutoCompleteFragment searchLimitAutoCompleteFragment = new SearchLimitAutoCompleteFragment();
            // Stored under one fixed key; arguments must be set before the fragment is attached.
            searchLimitAutoCompleteFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("search_limit_auto_complete_page_params", searchPageParameters)));
            return searchLimitAutoCompleteFragment;
        }
    }
}
