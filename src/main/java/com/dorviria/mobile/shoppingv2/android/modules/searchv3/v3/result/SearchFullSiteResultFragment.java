/*
 * Shows full-site search results by hosting a SearchResultFragment in a child container, and shows
 * a no-match message with a bold part when the view model emits a fuzzy event. The factory stores
 * SearchPageParameters in the arguments, and PageParamsProvider reads them lazily, falling back to
 * SearchPageDefaults. The view model's store, factory and extras all come from the host activity
 * through the three getter classes. In onViewCreated the child fragment is committed first; then
 * the fuzzy LiveData is observed with the view lifecycle.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import search.result.ui.ResultFragmentHiltA;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import databinding.FragmentSearchFullSiteResultBinding;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import alarm.FragmentUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.text.SpannableExtKt;

import app.ui2.ViewBindingBinder;

public final class SearchFullSiteResultFragment extends ResultFragmentHiltA {

    public static final int STABILITY = 8;

    /**
     * Holds the only property reference, for binding; getBinding passes entry 0 to the delegate's
     * getValue.
     */
    public static final KProperty[] BINDING_PROPERTIES;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(SearchFullSiteResultFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragmentSearchFullSiteResultBinding;", 0));
        BINDING_PROPERTIES = kPropertyArr;
    }

    /**
     * Building the fragment through newInstance puts the parameters in the arguments bundle, which
     * the system keeps when it recreates the fragment; constructor arguments are not kept.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SearchFullSiteResultFragment newInstance(SearchPageParameters pageParameters) {
            Intrinsics.checkNotNullParameter(pageParameters, "params");
            SearchFullSiteResultFragment fragment = new SearchFullSiteResultFragment();
            // This key must match the one PageParamsProvider reads; a mismatch silently yields the
            // default parameters.
            Bundle valueBy = BundleKt.bundleOf(
                    TuplesKt.to("search_full_site_result_page_params", pageParameters)
            );
            fragment.setArguments(valueBy);
            return fragment;
        }

    }

    /**
     * Delegate built from a binder for FragmentSearchFullSiteResultBinding, wrapped as a function
     * by BindingFunction.
     */
    public final ReadOnlyProperty binding = new ViewBindingDelegate(new BindingFunction(new ViewBindingBinder(FragmentSearchFullSiteResultBinding.class)));

    /**
     * Computed once, on first access. If it is read before setArguments has run, the default
     * parameters are cached for good.
     */
    public final Lazy pageParams = LazyKt.lazy(new PageParamsProvider());

    /**
     * Scoped to the activity. The null producer makes CreationExtrasGetter use the activity's
     * extras. Reading this before the fragment is attached throws from requireActivity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchResultViewModel.class), new ViewModelStoreGetter(this), new CreationExtrasGetter((Function0) null, this), new ViewModelFactoryGetter(this));

    public SearchFullSiteResultFragment() {
        super(R.layout.fragment_search_full_site_result);
    }

    public final FragmentSearchFullSiteResultBinding getBinding() {
        return (FragmentSearchFullSiteResultBinding) binding.getValue(this, BINDING_PROPERTIES[0]);
    }

    public final SearchPageParameters getPageParameters() {
        return (SearchPageParameters) pageParams.getValue();
    }

    public final SearchResultViewModel getViewModel() {
        return (SearchResultViewModel) viewModel.getValue();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child is registered under SearchResultFragment.Companion's tag, and CommitBlock
        // builds the transaction from the current page parameters.
        FragmentUtils.commitFragmentOnce(childFragmentManager, true, SearchResultFragment.Companion.getTag(), new CommitBlock());
        LiveData data = getViewModel().getFuzzyEventLiveData();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        NoMatchCallback noMatchCallback = new NoMatchCallback();
        // Observing with the view lifecycle owner means the callback runs only while the view
        // exists. The observer is dropped when the view is destroyed, so it never touches a stale
        // binding.
        data.observe(lifecycleOwner, new FunctionObserver(noMatchCallback));
    }

    public final void showNoMatchDescription() {
        Group group = getBinding().descriptionGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.descriptionGroup");
        // The description group is made visible before its text is filled in.
        ViewUtils.show(group);
        TextView textView = getBinding().description;
        SpannableStringBuilder $this$buildit = new SpannableStringBuilder();
        $this$buildit.append(FragmentResourceUtils.getString(this, R.string.search_no_matching_and_suggest_1));
        // The first suggestion string is appended. setSpanForText then receives the builder, a
        // bold StyleSpan and the second suggestion string.
        SpannableExtKt.setSpanForText($this$buildit, new StyleSpan(Typeface.BOLD), FragmentResourceUtils.getString(this, R.string.search_no_matching_and_suggest_2));
        // The builder is copied into an immutable SpannedString before it is shown.
        textView.setText(new SpannedString($this$buildit));
    }

    private final class PageParamsProvider extends Lambda<SearchPageParameters> implements Function0<SearchPageParameters> {
        public PageParamsProvider() {
            super(0);
        }

        @Override
        public final SearchPageParameters invoke() {
            Bundle bundle = SearchFullSiteResultFragment.this.getArguments();
            // If the arguments or the key are missing, SearchPageDefaults.getDEFAULT() is used, so
            // getPageParameters never returns null from this path.
            SearchPageParameters parcelable = bundle != null ? (SearchPageParameters) bundle.getParcelable("search_full_site_result_page_params") : null;
            return parcelable == null ? SearchPageDefaults.getDEFAULT() : parcelable;
        }
    }

    private final class CommitBlock extends Lambda<Unit> implements Function1<FragmentTransaction, Unit> {
        public CommitBlock() {
            super(1);
        }

        public final void accept(FragmentTransaction $this$commit) {
            Intrinsics.checkNotNullParameter($this$commit, "$this$commit");
            int resultContainer = R.id.result_container;
            SearchResultFragment.Companion companion = SearchResultFragment.Companion;
            // replace removes whatever result_container holds and inserts a new
            // SearchResultFragment built from this fragment's parameters. It is tagged with the
            // companion tag so it can be found again.
            $this$commit.replace(resultContainer, companion.newInstance(SearchFullSiteResultFragment.this.getPageParameters()), companion.getTag());
        }

        @Override
        public Unit invoke(FragmentTransaction transaction) {
            accept(transaction);
            return Unit.INSTANCE;
        }
    }

    private final class NoMatchCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
        public NoMatchCallback() {
            super(1);
        }

        /**
         * The Unit value carries no data; each emission simply shows the no-match description.
         */
        public final void accept(Unit unit) {
            SearchFullSiteResultFragment.this.showNoMatchDescription();
        }

        @Override
        public Unit invoke(Unit unit) {
            accept(unit);
            return Unit.INSTANCE;
        }
    }
}
