/*
 * Shows the track tabs as a horizontal ViewPager2 linked to a TabLayout, with one page per
 * TrackTab value, and shares the activity-scoped TrackActivityViewModel. Selecting a page pushes
 * its tab into the view model. Settled swipes and tab touches are reported to analytics. LiveData
 * for select-all and edit mode toggles the tab strip and swipe input. When the fragment is opened
 * from the bottom bar and not from goods detail, a new fragment jumps to a random tab, guarded by
 * pendingRandomSelect, which saved state turns off.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import ads.AnalyticsTracker;

import app.binding.TabPagerBinding;

import app.track2.TrackTab;
import app.track2.TrackTabsAdapter;

import app.ui2.ViewBindingBinder;

import alarm.ViewPagerKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.transition.MaterialSharedAxis;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.text.DimenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import argument.ArgumentDelegate;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import recycler.RecyclerDefaults;

public final class TrackPagerFragment extends Fragment {

    public static final int $stable = 8;

    /**
     * Property references handed to the delegates: index 0 for binding, 1 for fromBottom, 2 for
     * fromGoods. Each getter must pass the matching index.
     */
    public static final KProperty[] propertyRefs = {
            Reflection.property1(new PropertyReference1Impl(TrackPagerFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragTrackPagerBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(TrackPagerFragment.class, "fromBottom", "getFromBottom()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(TrackPagerFragment.class, "fromGoods", "getFromGoods()Z", 0))
    };

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Resolved by ViewBindingDelegate through FragmentBinderFunction, which binds TabPagerBinding
     * against this fragment.
     */
    public final ReadOnlyProperty<Fragment, TabPagerBinding> binding;
    /**
     * Built from the activity's store, extras and factory, so this is the same instance the
     * activity and its other fragments get for this class.
     */
    public final Lazy viewModel;

    /**
     * True while a random tab may still be chosen. The constructor sets it, onCreate replaces it
     * from saved state, and selectRandomTab clears it.
     */
    public boolean pendingRandomSelect;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Read from the fragment arguments under the keys fromBottomBar and fromGoodsDetail, with
     * false passed as the default.
     */
    public final ArgumentDelegate<Boolean> fromBottom;
    public final ArgumentDelegate<Boolean> fromGoods;

    public final TrackActivityViewModel getViewModel() {
        return (TrackActivityViewModel) viewModel.getValue();
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) binding.getValue(this, propertyRefs[0]);
    }

    public final boolean getFromBottom() {
        return (Boolean) fromBottom.getValue(this, propertyRefs[1]);
    }

    public final boolean getFromGoods() {
        return (Boolean) fromGoods.getValue(this, propertyRefs[2]);
    }

    public TrackPagerFragment() {
        super(R.layout.frag_track_pager);

        Function1 fragmentBinding = new FragmentBinderFunction(new ViewBindingBinder(TabPagerBinding.class));
        this.binding = new ViewBindingDelegate(fragmentBinding);
        // The extras provider gets a null producer, so it always falls back to the activity's
        // default extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrackActivityViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
        this.pendingRandomSelect = true;
        this.fromBottom = new ArgumentDelegate<>("fromBottomBar", false);
        this.fromGoods = new ArgumentDelegate<>("fromGoodsDetail", false);
    }

    // Jumps to a random tab, only once and not after the state was restored.
    public final void selectRandomTab() {
        TrackPagerFragment trackPagerFragment;
        TrackTab[] tabs;
        // The flag is cleared before the jump, so a later call, for example from a recreated view,
        // does nothing.
        if (pendingRandomSelect) {
            trackPagerFragment = this;
            trackPagerFragment.pendingRandomSelect = false;
            tabs = TrackTab.values();
            // Picks an index in 0..lastIndex inclusive; with three tabs this is 0, 1 or 2. false
            // switches pages without a smooth-scroll animation.
            trackPagerFragment.getBinding().viewPager.setCurrentItem(RangesKt.random(new IntRange(0, ArraysKt.getLastIndex(tabs)), Random.Default), false);
        }
    }

    /**
     * A swipe (isSlide true) logs a slide-categories event and a touch logs a category view. Both
     * send the trace-list label, the hot-tag location and one pair holding null and the tab label.
     */
    public final void trackTagClick(String label, boolean isSlide) {
        String traceListLabel;
        if (isSlide) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
            traceListLabel = getString(R.string.ga_label_tracelist);
            Intrinsics.checkNotNullExpressionValue(traceListLabel, "getString(R.string.ga_label_tracelist)");
            analyticsTracker.trackSlideCategories(traceListLabel, CollectionsKt.listOf(FragmentResourceUtils.getString(this, R.string.ev_loc_hot_tag)), CollectionsKt.listOf(new Pair(null, label)));
        }else {
            traceListLabel = getString(R.string.ga_label_tracelist);
            Intrinsics.checkNotNullExpressionValue(traceListLabel, "getString(R.string.ga_label_tracelist)");
            AnalyticsTracker.trackCategoryView(traceListLabel, CollectionsKt.listOf(FragmentResourceUtils.getString(this, R.string.ev_loc_hot_tag)), CollectionsKt.listOf(new Pair(null, label)));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh fragment may pick a random tab. A restored one reads "random", which is always
        // saved as false, and a missing key also gives false from Bundle.getBoolean.
        pendingRandomSelect = savedInstanceState == null ? true : savedInstanceState.getBoolean("random");
        // Entering slides forward on the X axis. Reenter and return use the backward axis, so
        // coming back slides the other way.
        MaterialSharedAxis forward = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        MaterialSharedAxis backward = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        setEnterTransition(forward);
        setReenterTransition(backward);
        setReturnTransition(backward);
    }

    // A restored fragment keeps its current tab instead of picking a random one.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putBoolean("random", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TrackTab[] tabs = TrackTab.values();
        // Labels are collected in enum order, so page position i always means
        // TrackTab.values()[i]. The page callbacks and the tab styler rely on this order.
        Collection labels = new ArrayList(tabs.length);
        for (TrackTab trackTab : tabs) {
            labels.add(trackTab.getLabel());
        }
        List tabNames = (List) labels;
        final ViewPager2 viewPager2 = getBinding().viewPager;
        RecyclerDefaults.applyDefaults(RecyclerDefaults.create(viewPager2));
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side of the current one created.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new TrackTabsAdapter(this, tabNames));
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Safe to index directly because the adapter was built from the same enum-ordered
                // list, so positions stay within the enum's range.
                TrackTab trackTab = TrackTab.values()[position];
                getViewModel().setTrackType(trackTab);
            }
        };
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        // Each position passed here is logged as a slide using that tab's label.
        ViewPagerKt.onPageSettled(viewPager2, new Function1() {
            public final void selectTag(int position) {
                String label = TrackTab.values()[position].getLabel();
                trackTagClick(label, true);
            }

            @Override
            public Object invoke(Object obj) {
                selectTag(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        });

        // autoRefresh is false. attach creates one tab per adapter page and styles each one
        // through styleTab.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, false, (tab, position) -> styleTab(tabNames, this, tab, position)).attach();

        LiveData selectAllData = getViewModel().getSelectAllFlag();
        selectAllData.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void updateUserInput(Boolean selectAll) {
                // Swiping is allowed only when select-all is true and editing is off. For example,
                // select-all true while editing gives false. The edit-mode observer also sets
                // this, so whichever emits last decides.
                getBinding().viewPager.setUserInputEnabled((selectAll).booleanValue() && getViewModel().isEditing() == false);
            }

            @Override
            public Object invoke(Object obj) {
                updateUserInput((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));


        LiveData editingData = getViewModel().getEditing();
        editingData.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public final void updateEditMode(Boolean isEditMode) {
                TabLayout tabLayout = getBinding().tabLayout;

                // A null emission throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(isEditMode, "isEditMode");
                if (isEditMode.booleanValue()) {
                    ViewUtils.show(tabLayout);
                } else {
                    ViewUtils.hide(tabLayout);
                }
                View underline = getBinding().viewUnderline;
                if (isEditMode.booleanValue()) {
                    ViewUtils.show(underline);
                } else {
                    ViewUtils.hide(underline);
                }
                // Editing shows the tab strip and underline and turns swiping off. Leaving edit
                // mode hides them and turns swiping back on.
                getBinding().viewPager.setUserInputEnabled(isEditMode.booleanValue() == false);
            }

            @Override
            public Object invoke(Object obj) {
                updateEditMode((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));


        // A random tab is chosen only for fromBottom true with fromGoods false. Opened from goods
        // detail, the pager stays on its default page.
        if (getFromBottom() && getFromGoods() != true) {
            selectRandomTab();
        }
    }

    /**
     * Static forwards that let code outside the instance reach the view model, the binding and tag
     * tracking.
     */
    public static final TrackActivityViewModel viewModelOf(TrackPagerFragment trackPagerFragment) {
        return trackPagerFragment.getViewModel();
    }

    public static final TabPagerBinding bindingOf(TrackPagerFragment trackPagerFragment) {
        return trackPagerFragment.getBinding();
    }

    public static final void applyTag(TrackPagerFragment trackPagerFragment, String label, boolean isSlide) {
        trackPagerFragment.trackTagClick(label, isSlide);
    }

    /**
     * Builds a bold, single-line, centred TextView as the tab's custom view. Its text colour comes
     * from a colour state list, so it follows the tab's state.
     */
    public static final void styleTab(List<String> tabNames, TrackPagerFragment trackPagerFragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tabNames, "$tabNames");
        Intrinsics.checkNotNullParameter(trackPagerFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");

        // A position past the label list gives an empty name instead of failing.
        String tabName = CollectionsKt.getOrNull(tabNames, position);
        if (tabName == null) {
            tabName = "";
        }
        TextView textView = new TextView(trackPagerFragment.requireContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4), 0);
        textView.setText(tabName);
        // setTextSize without a unit uses sp, so this is 17sp. The horizontal padding above is 4dp
        // on each side.
        textView.setTextSize(17.0f);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.home_custom_tab));

        tab.setCustomView(textView);
        String label = tabName;
        // The listener captures this tab's name, so each tab logs its own label.
        tab.view.setOnTouchListener((v, event) -> onTabTouch(trackPagerFragment, label, v, event));
    }

    /**
     * ACTION_DOWN logs a non-slide category view and ACTION_UP calls performClick. Returning false
     * leaves the touch unconsumed, so the tab still receives it and normal selection goes on.
     */
    public static final boolean onTabTouch(TrackPagerFragment trackPagerFragment, String label, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(trackPagerFragment, "this$0");
        Intrinsics.checkNotNullParameter(label, "$tabName");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            trackPagerFragment.trackTagClick(label, false);
        } else if (action == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    }

}
