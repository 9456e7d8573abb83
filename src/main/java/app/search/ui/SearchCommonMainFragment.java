/*
 * Shows hot keywords in a four-column grid together with recent search rows, backed by a
 * fragment-scoped SearchCommonMainViewModel and an activity-scoped SearchViewModel. The search
 * mode and main type come from the arguments bundle set by Factory.newInstance, and both default
 * to FullSite. onViewCreated builds the list, then sends keyword lists to the adapter, selected
 * keywords to analytics and actions to navigation. Recent search work goes to a
 * SearchHistoryController created lazily from an injected factory, and its jobs are cancelled when
 * the view is destroyed.
 */
package app.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ads.AnalyticsTracker;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.search.KeywordResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCommonMainViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import com.dorviria.mobile.shoppingv2.android.databinding.FragmentSearchCommonMainBinding;

import java.util.Map;

import search.ui.HotKeywordAdapter;
import search.ui.KeywordItem;
import search.ui.KeywordListener;
import search.ui.RecentSearchAdapter;
import search.ui.RecentSearchHeaderAdapter;
import search.ui.RecentSearchHeaderItem;
import search.ui.RecentSearchItem;
import search.ui.RecentSearchListener;
import search.ui.RecentSearchMoreAdapter;
import search.ui.RecentSearchMoreItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.search.inject.SearchModule;

import kotlin.collections.MapsKt;

import app.search5.MultiTypeAdapter;
import app.search5.SearchAdapterUtilsKt;
import app.search5.SearchNavigator;

import app.ui2.ViewBindingBinder;

public final class SearchCommonMainFragment extends HiltBaseFragmentWithLayout implements KeywordListener, RecentSearchListener {

    /**
     * Property metadata for the binding delegate; getBinding passes entry 0 to getValue.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(SearchCommonMainFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentSearchCommonMainBinding;", 0))};
    public static final Factory Companion = new Factory();
    /**
     * Set by SearchCommonMainInjectorHelper.injectFactory; reading it before that throws in
     * getRecentSearchEventDelegateFactory.
     */
    public SearchEventDelegateFactory recentSearchEventDelegateFactory;
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Each Lazy resolves on its first getValue, so construction never touches the arguments,
     * context or activity.
     */
    public final Lazy commonMainViewModel;
    public final Lazy searchViewModel;
    public final Lazy keywordAdapter;
    public final Lazy actionResultHandler;
    public final Lazy recentSearchEventDelegate;

    public static final class Factory {
        public Factory() {}

        /**
         * Stores both values under the keys that getSearchMode and getCommonMainType read back.
         */
        public final SearchCommonMainFragment newInstance(SearchMode searchMode, SearchCommonMainType commonMainType) {
            SearchCommonMainFragment fragment = new SearchCommonMainFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("search_mode", searchMode), TuplesKt.to("common_main_type", commonMainType)));
            return fragment;
        }
    }

    public SearchCommonMainFragment() {
        super(R.layout.fragment_search_common_main);
        // The binding is made from the fragment through ViewBindingBinder.bind for
        // FragmentSearchCommonMainBinding.
        Function1 binder = new BindingFunction(new ViewBindingBinder(FragmentSearchCommonMainBinding.class));
        this.bindingDelegate = new ViewBindingDelegate(binder);

        // fragment-scoped view model, its owner resolved lazily
        Function0 owner = new FragmentOwnerLambda(this);
        // NONE skips locking. The owner is this fragment, resolved the first time the store,
        // extras or factory is needed.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(owner));
        Function0 extrasProducer = null;
        Function0 storeProducer = new ViewModelStoreOwnerLambda(ownerLazy);
        // With a null producer the extras fall back to the owner's defaults, and here the owner is
        // this fragment.
        ViewModelExtrasLambda extrasLambda = new ViewModelExtrasLambda(null, ownerLazy);
        Function0 factoryProducer = new ViewModelFactoryFallbackLambda(this, ownerLazy);
        // Nothing is created yet; the view model is fetched or created in the fragment's store on
        // the first getCommonMainViewModel call.
        this.commonMainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchCommonMainViewModel.class), storeProducer, extrasLambda, factoryProducer);

        // view model shared with the hosting activity
        Function0 viewModelStoreProducer = new FragmentViewModelStoreLambda(this);
        Function0 fragmentCreationExtras = new FragmentCreationExtrasLambda(extrasProducer, this);
        Function0 fragmentFactory = new FragmentViewModelFactoryLambda(this);
        // Store, extras and factory all come from the activity, so this view model is scoped to
        // the activity rather than this fragment.
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStoreProducer, fragmentCreationExtras, fragmentFactory);
        this.keywordAdapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
            @Override
            public MultiTypeAdapter invoke() {
                return buildKeywordAdapter();
            }
        });
        // The navigator is chosen by search mode and needs a context, so its first use must come
        // after attach.
        this.actionResultHandler = LazyKt.lazy(new Function0<SearchNavigator>() {
            @Override
            public SearchNavigator invoke() {
                Context context = requireContext();
                return SearchModule.locator.getSourceForMode(context, getSearchMode());
            }
        });
        // Built on first use from the injected factory, so injection must happen before any recent
        // search callback or onDestroyView.
        this.recentSearchEventDelegate = LazyKt.lazy(new Function0<SearchHistoryController>() {
            @Override
            public SearchHistoryController invoke() {
                return getRecentSearchEventDelegateFactory().create(getSearchMode());
            }
        });
    }

    /**
     * Maps each item class to the adapter that renders it, and each keyword adapter receives this
     * fragment. The first entry comes from the main type: its marker's class maps to its behavior.
     * mapOf keeps the last value for a repeated key, so a marker class equal to one of the four
     * item classes would be replaced.
     */
    public final MultiTypeAdapter buildKeywordAdapter() {
        Pair[] pairArr = new Pair[5];
        Class markerClass = getCommonMainType().getMarker().getClass();
        Object behavior = getCommonMainType().getBehavior();
        HotKeywordAdapter hotKeywordAdapter = new HotKeywordAdapter(this);
        RecentSearchHeaderAdapter headerAdapter = new RecentSearchHeaderAdapter(this);
        RecentSearchAdapter adapter = new RecentSearchAdapter(this);
        RecentSearchMoreAdapter moreAdapter = new RecentSearchMoreAdapter(this);
        pairArr[0] = TuplesKt.to(markerClass, behavior);
        pairArr[1] = TuplesKt.to(KeywordItem.class, hotKeywordAdapter);
        pairArr[2] = TuplesKt.to(RecentSearchHeaderItem.class, headerAdapter);
        pairArr[3] = TuplesKt.to(RecentSearchItem.class, adapter);
        pairArr[4] = TuplesKt.to(RecentSearchMoreItem.class, moreAdapter);
        Map adapters = MapsKt.mapOf(pairArr);
        return new MultiTypeAdapter(adapters);
    }

    public final FragmentSearchCommonMainBinding getBinding() {
        return (FragmentSearchCommonMainBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final SearchCommonMainType getCommonMainType() {
        // Null arguments and a missing common_main_type entry both fall back to FullSite, as for a
        // fragment built with the no-arg constructor.
        Bundle arguments = getArguments();
        SearchCommonMainType parcelable = arguments != null ? (SearchCommonMainType) arguments.getParcelable("common_main_type") : null;
        return parcelable == null ? SearchCommonMainType.FullSite.INSTANCE : parcelable;
    }

    public final SearchHistoryController getRecentSearchDelegate() {
        return (SearchHistoryController) this.recentSearchEventDelegate.getValue();
    }

    public final SearchEventDelegateFactory getRecentSearchEventDelegateFactory() {
        SearchEventDelegateFactory factory = this.recentSearchEventDelegateFactory;
        if (factory != null) {
            return factory;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("recentSearchEventDelegateFactory");
        return null;
    }

    public final SearchMode getSearchMode() {
        Bundle arguments = getArguments();
        // Same fallback as getCommonMainType, with FullSite as the default mode.
        SearchMode parcelable = arguments != null ? (SearchMode) arguments.getParcelable("search_mode") : null;
        return parcelable == null ? SearchMode.FullSite.INSTANCE : parcelable;
    }

    public final SearchNavigator getActionResultHandler() {
        return (SearchNavigator) this.actionResultHandler.getValue();
    }

    public final MultiTypeAdapter getKeywordAdapter() {
        return (MultiTypeAdapter) this.keywordAdapter.getValue();
    }

    public final SearchCommonMainViewModel getCommonMainViewModel() {
        return (SearchCommonMainViewModel) this.commonMainViewModel.getValue();
    }

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) this.searchViewModel.getValue();
    }

    public final void navigateToSearchResult(ActionResult result) {
        SearchNavigator searchNavigator = getActionResultHandler();
        Context context = requireContext();
        ExtraValueResult extras = result.getExtraValue();
        // Marks the result as a hot-keyword search before tracking; results without an extra value
        // pass through unmarked.
        if (extras != null) {
            extras.setSearchByHotKeyword(true);
        }
        searchNavigator.trackAction(context, result);
    }

    public final void sendHotKeywordClickedEvent(Pair<String, String> keywordPair) {
        // Both strings go unchanged into the analytics pair, under the search location and the
        // keyword label.
        String first = (String) keywordPair.component1();
        String second = (String) keywordPair.component2();
        String location = getString(R.string.ev_loc_search);
        String label = getString(R.string.search_keyword);
        AnalyticsTracker.trackSubLocation$default(location, null, label, new Pair(first, second), null, null, null, 114, null);
    }

    public final void setupRecyclerView() {
        RecyclerView rcylvKeywords = getBinding().listView;
        rcylvKeywords.setAdapter(getKeywordAdapter());
        // Four spans per row; the span lookup below and GridSpacingDecoration both rely on this
        // count.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // hot keywords share a row four to a line, every other row spans the full width
                return SearchAdapterUtilsKt.isHotSingleHolder(getKeywordAdapter(), position) ? 1 : 4;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        rcylvKeywords.setLayoutManager(layoutManager);
        rcylvKeywords.addItemDecoration(new GridSpacingDecoration());
        KeywordSwipeCallback swipeCallback = new KeywordSwipeCallback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The view model picks the keyword by the swiped row's absolute adapter position;
                // a null result does nothing.
                KeywordResult keywordResult = getCommonMainViewModel().keywordAt(viewHolder.getAbsoluteAdapterPosition());
                if (keywordResult != null) {
                    getRecentSearchDelegate().saveKeyword(keywordResult);
                }
            }
        };
        ItemTouchHelper swipeHelper = new ItemTouchHelper(swipeCallback);
        swipeHelper.attachToRecyclerView(rcylvKeywords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Creates the controller if it was never used, so the injected factory must already be set
        // when the view is destroyed.
        getRecentSearchDelegate().cancelJobs();
    }

    @Override
    public void onKeywordClicked(KeywordResult keyword) {
        // Flags the shared search view model before the fragment view model handles the chosen
        // keyword.
        getSearchViewModel().setKeywordSelected(true);
        getCommonMainViewModel().selectKeyword(keyword);
    }

    @Override
    public void onMoreClicked() {
        getCommonMainViewModel().refresh();
    }

    @Override
    public void onRecentSearchClicked(KeywordResult keyword) {
        getSearchViewModel().setKeywordSelected(true);
        // Passes the mode key, two empty strings and null as the remaining navigation arguments.
        getRecentSearchDelegate().navigateToSearchResult(keyword, getSearchMode().getKey(), "", "", null);
    }

    @Override
    public void onRecentSearchDeleted(KeywordResult keyword) {
        getRecentSearchDelegate().saveKeyword(keyword);
    }

    @Override
    public void onClearAllClicked() {
        // Passes the current mode's key, so the controller asks to clear the history of that mode.
        getRecentSearchDelegate().confirmClearRecord(getSearchMode().getKey());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Observers are tied to the view lifecycle, so they stop with the view and are added again
        // for each new view. Keyword lists go to the same lazy adapter that setupRecyclerView
        // placed on the list.
        getCommonMainViewModel().getKeywords().observe(getViewLifecycleOwner(), new ObserverFunctionWrapper(new SubmitListFunction(getKeywordAdapter())));
        getCommonMainViewModel().getSelectedKeyword().observe(getViewLifecycleOwner(), new ObserverFunctionWrapper(new HotKeywordClickFunction(this)));
        getCommonMainViewModel().getAction().observe(getViewLifecycleOwner(), new ObserverFunctionWrapper(new NavigateToResultFunction(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // FiveHour mode reports its own screen name, and every other mode, including the FullSite
        // default, reports the general search input screen.
        if (Intrinsics.areEqual(getSearchMode(), SearchMode.FiveHour.INSTANCE)) {
            AnalyticsTracker.trackScreen(getString(R.string.ga_view_galveria_searchinput));
        } else {
            AnalyticsTracker.trackScreen(getString(R.string.ga_view_searchinput));
        }
    }
}
