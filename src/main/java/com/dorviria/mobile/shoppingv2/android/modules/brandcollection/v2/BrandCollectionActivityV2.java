/*
 * Screen that loads brand collection data through BrandCollectionViewModel and shows it as a
 * toolbar title over tabs bound to a pager. onCreate sets up the views, subscribes to the view
 * model and asks for data. Each data emission sets the title, fills the pager adapter and links
 * tabs to pages, while the error flag either shows a retry view or hides it. The view model,
 * adapter and binding are all lazy, so none of them exists until first read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.mobile.domain.data.model.brandsetpage.CategoryInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.parking.MoBaseActionBarActivity;
import com.dorviria.module.base.ui.MoMoErrorView;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import dd.BrandCollectionPagerAdapter;

import fd.BrandCollectionData;
import fd.BrandCollectionViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tc.BrandCollectionActivityBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class BrandCollectionActivityV2 extends MoBaseActionBarActivity {

    /**
     * Resolved through the activity's ViewModelStore, so the factory runs only when the store has
     * no instance yet, and the same view model is returned after recreation.
     */
    public final Lazy viewModel;
    public final Lazy adapter;
    public final Lazy binding;


    public final BrandCollectionActivityBinding getBinding() {
        return (BrandCollectionActivityBinding) this.binding.getValue();
    }

    public final BrandCollectionPagerAdapter getAdapter() {
        return (BrandCollectionPagerAdapter) this.adapter.getValue();
    }

    public final BrandCollectionViewModel getViewModel() {
        return (BrandCollectionViewModel) this.viewModel.getValue();
    }

    /**
     * Static path by which RetryAction reaches the view model.
     */
    public static final BrandCollectionViewModel accessViewModel(BrandCollectionActivityV2 activity) {
        return activity.getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrandCollectionActivityV2 activity = this;
        // The first read of getBinding here inflates the layout; later reads reuse that binding.
        this.setContentView(getBinding().getRoot());
        this.setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener((view) -> {
            BrandCollectionActivityV2.onBackClick(activity, view);
        });
        getBinding().viewPager.setAdapter(this.getAdapter());
        // Observers are registered before fetchData is requested, and both are tied to this
        // activity's lifecycle.
        this.observeViewModel();
        this.getViewModel().fetchData();
    }

    public final void observeViewModel() {
        BrandCollectionActivityV2 activity = this;
        activity.getViewModel().getBrandData().observe(activity, (it) -> {
            BrandCollectionActivityV2.applyBrandData(activity, it);
        });
        activity.getViewModel().getErrorState().observe(activity, (it) -> {
            BrandCollectionActivityV2.onErrorStateChanged(activity, it);
        });
    }

    public static final void applyBrandData(BrandCollectionActivityV2 activity, BrandCollectionData brandData) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setActionBarTitle(brandData.getTitle());
        // The adapter gets the list before the mediator attaches, so the tabs are built from the
        // filled adapter.
        activity.getAdapter().setCategoryList(brandData.getCategoryList());
        // A new mediator is made and attached on every data emission.
        new TabLayoutMediator(activity.getBinding().tabLayout, activity.getBinding().viewPager, (tab, position) -> {
            setupTab(brandData, tab, position);
        }).attach();
    }

    public static final void onErrorStateChanged(BrandCollectionActivityV2 activity, Boolean isError) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MoMoErrorView binding = activity.getBinding().errorView;
        Intrinsics.checkNotNullExpressionValue(isError, "isError");

        // RetryAction calls fetchData again, so a new result or error flag flows back through the
        // same observers.
        if (isError) {
            binding.setError(
                    FragmentResourceUtils.getString(binding, R.string.goods_list_timeout_error_title), "", R.drawable.icon_timeout, 18.0F,
                    FragmentResourceUtils.getString(binding, R.string.goods_list_error_retry),
                    new RetryAction(activity)
            );
        } else {
            Intrinsics.checkNotNullExpressionValue(binding, "");
            ViewUtils.gone(binding);
        }
    }

    public static final void setupTab(BrandCollectionData brandData, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setCustomView(R.layout.brand_collection_tab_layout);
        View view = tab.getCustomView();
        View tabView = null;
        if (view != null) {
            tabView = view.findViewById(R.id.tvBrandCollectionTab);
        }

        // If the custom layout has no tvBrandCollectionTab view, the tab gets no text.
        TextView textView = (TextView) tabView;
        if (textView != null) {
            // getOrNull yields null for a position outside the list, e.g. position 5 of 3
            // categories, so the tab text is set to null instead of throwing.
            CategoryInfo title = CollectionsKt.getOrNull(brandData.getCategoryList(), position);
            textView.setText(title != null ? title.getCategoryName() : null);
        }

    }

    public static final void onBackClick(BrandCollectionActivityV2 activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public BrandCollectionActivityV2() {
        // Store and factory are supplied as functions, so ViewModelLazy reads them only at first
        // access; the factory builds the view model with BrandViewModelProvider.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BrandCollectionViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(BrandViewModelProvider.instance));
        this.adapter = LazyKt.lazy(() -> new BrandCollectionPagerAdapter(BrandCollectionActivityV2.this));
        // Inflation waits until getBinding is first read, which onCreate does when setting the
        // content view.
        binding = LazyKt.lazy(() -> {
                    BrandCollectionActivityBinding inflated = BrandCollectionActivityBinding.inflate(getLayoutInflater());

                    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");

                    return inflated;
                }
        );

    }
}
