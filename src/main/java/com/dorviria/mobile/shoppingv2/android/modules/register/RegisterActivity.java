/*
 * Shows a two-tab promotion screen: compose content fills the title bar and bottom bar hosts in
 * the inflated layout, and a ViewPager2 with its TabLayout lists promotions by status. onCreate
 * reads the promotion number and the starting page from the intent, trims the number for the
 * Registered page, and hands it to the pager adapter along with the tab titles. The same tabTitles
 * list feeds the adapter, the custom tab labels built in configureTab and the label that
 * onTabTouch logs, so its order decides which title each position shows and reports. Taps on the
 * title bar back action, on a bottom bar item and on a tab are each logged through
 * AnalyticsTracker.
 */
package com.dorviria.mobile.shoppingv2.android.modules.register;

import app.base.BaseDrawerActivity;
import app.binding.RegistActivityBinding;
import app.promo.model.DefaultPageState;
import app.promo.model.PromoStatus;
import app.promo.tabs.PromoTabAdapter;
import app.ui.theme2.MomoThemeKt;

import ads.AnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import jvm.DefaultConstructorMarker;
import jvm.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import internal.ComposableLambdaKt;

import res.StringResources_androidKt;

import text.StringsKt;

import stdlib.Pair;
import stdlib.Unit;

import collections.CollectionsJvmKt;
import kotlin.collections.CollectionsKt;

import resources.FragmentResourceUtils;

import content.ColorCompat;

import views.RecyclerDefaults;

public final class RegisterActivity extends BaseDrawerActivity {
    public static final Companion Companion = new Companion(null);
    // Compose stability flags
    public static final int $stable = 8;
    /**
     * Assigned in onCreate. Each later read copies it into a local and throws an
     * uninitialized-property error if it is still null.
     */
    public RegistActivityBinding binding;
    /**
     * Position 0 holds the Promoting label and position 1 the Registered label. configureTab and
     * onTabTouch index this list by pager position, so a position past its two entries would
     * throw.
     */
    public final java.util.List<java.lang.String> tabTitles = CollectionsKt.listOf(new java.lang.String[] { PromoStatus.Promoting.getLabel(), PromoStatus.Registered.getLabel() });

    /**
     * The TabLayoutMediator calls this once per position. It replaces the default tab content with
     * a wrap-content TextView of 17sp text whose colors come from the home_custom_tab state list,
     * so selected and unselected tabs can look different. It then installs onTabTouch on the tab's
     * view.
     */
    public static final void configureTab(RegisterActivity activity, TabLayout.Tab tab, int pos) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        android.widget.TextView textView = new android.widget.TextView((android.content.Context)activity);
        textView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -2));
        textView.setTextSize(17.0f);
        textView.setGravity(17);
        textView.setTextColor(ColorCompat.getColorStateList(textView.getContext(), com.dorviria.mobile.shoppingv2.android.R.color.home_custom_tab));
        textView.setText(activity.tabTitles.get(pos));
        tab.setCustomView((android.view.View)textView);
        TabLayout.TabView tabView = tab.view;
        tabView.setOnTouchListener((v, event) -> onTabTouch(activity, pos, v, event));
    }

    // Logs the tab tap on release; the touch event is always consumed
    public static final boolean onTabTouch(RegisterActivity activity, int pos, android.view.View v, android.view.MotionEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Action 1 is MotionEvent.ACTION_UP, so the event is logged once per completed tap.
        // Because the listener returns true, the view's own touch handling never runs, so
        // performClick is called here to keep the tab's click behaviour.
        if (event.getAction() == 1) {
            v.performClick();
            java.lang.String string = activity.getString(com.dorviria.mobile.shoppingv2.android.R.string.ev_loc_register);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ev_loc_register)");
            // Sends the register location event with the tapped tab's title as its label; for
            // example, position 1 logs the Registered label.
            AnalyticsTracker.trackEvent$default(string, null, CollectionsJvmKt.listOf(new Pair<>(null, activity.tabTitles.get(pos))), 2, null);
        }
        return true;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and set as the content view before the compose hosts, the
        // pager or the tabs below are used.
        this.binding = RegistActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(layoutInflater)");
        RegistActivityBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }
        this.setContentView(rootBinding.getRoot());
        RegistActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // The title bar is composed inside MomoTheme. When the change flags report no change and
        // the composer allows skipping, the whole group is skipped instead of being recomposed.
        binding2.cymeTor.setContent(ComposableLambdaKt.composableLambdaInstance(173082657, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(173082657, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.register.RegisterActivity.onCreate.<anonymous> (RegisterActivity.kt:45)");
                    }
                    MomoThemeKt.MomoTheme(null, false, ComposableLambdaKt.composableLambda(composer, 1318184489, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer changed) {
                            if ((changed & 11) != 2 || !composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1318184489, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.register.RegisterActivity.onCreate.<anonymous>.<anonymous> (RegisterActivity.kt:46)");
                                }
                                DefaultPageState pageState = DefaultPageState.DEFAULT;
                                java.lang.String title = StringResources_androidKt.stringResource(R.string.register_activity, composer, 0);
                                // The title text comes from the register_activity string. The back
                                // action first logs a formatted register event and then navigates
                                // back through the navigation controller.
                                CymeTorCompactKt.CymeTorCompact(pageState, null, null, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        java.lang.String string = RegisterActivity.this.getString(R.string.ev_loc_register_format, new java.lang.Object[] { "\u5929" });
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ev_loc_register_format, \"天\")");
                                        AnalyticsTracker.trackEvent$default(string, null, CollectionsJvmKt.listOf(new Pair<>(null, "\u8fd4\u56de")), 2, null);
                                        RegisterActivity.this.getNavigationController().goBack();
                                        return Unit.INSTANCE;
                                    }
                                }, null, null, null, null, null, null, null, null, null, null, title, false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer, 6, 0, 0, 536854518);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return Unit.INSTANCE;
                        }
                    }), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }));
        RegistActivityBinding bottomBarBinding = this.binding;
        if (bottomBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bottomBarBinding = null;
        }
        bottomBarBinding.momoBottomBar.setContent(ComposableLambdaKt.composableLambdaInstance(379814026, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(379814026, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.register.RegisterActivity.onCreate.<anonymous> (RegisterActivity.kt:61)");
                    }
                    // EmptyNavItem is passed as the current item, so no bar entry is marked as
                    // this screen. Tapping any item only logs the register location, the footer
                    // location and that item's label text.
                    BottomNavItem navItem = BottomNavItem.EmptyNavItem.INSTANCE;
                    MomoBottomBarKt.materialMomoBottomBarCompact(navItem, null, null, null, null, null, null, null, new Function1<BottomNavItem, Unit>() {
                        @Override
                        public Unit invoke(BottomNavItem bottomNavItem) {
                            Intrinsics.checkNotNullParameter(bottomNavItem, "it");
                            java.lang.String string = RegisterActivity.this.getString(R.string.ev_loc_register);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ev_loc_register)");
                            java.lang.String string2 = RegisterActivity.this.getString(R.string.ev_loc_footer);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ev_loc_footer)");
                            AnalyticsTracker.trackEventWithFooter$default(string, null, string2, new Pair<>(null, FragmentResourceUtils.getString(RegisterActivity.this, bottomNavItem.getLabelRes())), null, null, null, 114, null);
                            return Unit.INSTANCE;
                        }
                    }, composer, 6, 254);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }));
        // A missing promotion number becomes an empty string, so neither the contains check nor
        // the adapter receives null.
        java.lang.String promoNo = this.getIntent().getStringExtra("bundle_register_promo_number");
        if (promoNo == null) {
            promoNo = "";
        }
        // The page defaults to 0. It is used both as the first pager item shown and as the value
        // compared with the Registered ordinal.
        int page = this.getIntent().getIntExtra("bundle_register_promo_page", 0);
        // Only for the Registered page, a value containing promoNo= is cut to the text after its
        // first occurrence; for example, "a?promoNo=123" becomes "123". Any other value passes
        // through unchanged.
        if (page == PromoStatus.Registered.ordinal() && StringsKt.contains$default(promoNo, "promoNo=", false, 2, null)) {
            promoNo = StringsKt.substringAfter$default(promoNo, "promoNo=", null, 2, null);
        }
        RegistActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        androidx.viewpager2.widget.ViewPager2 viewPager = pagerBinding.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "onCreate$lambda$0");
        // Default settings are applied to the RecyclerView inside the pager before the adapter is
        // set.
        RecyclerDefaults.applyDefaults(RecyclerDefaults.findRecycler(viewPager));
        viewPager.setAdapter(new PromoTabAdapter(this, this.tabTitles, promoNo));
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(page, false);
        RegistActivityBinding tabBinding = this.binding;
        if (tabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabBinding = null;
        }
        TabLayout tabLayout = tabBinding.tabLayout;
        RegistActivityBinding mediatorBinding = this.binding;
        if (mediatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mediatorBinding = null;
        }
        // Because autoRefresh is false, the tabs are built from the adapter when attach runs and
        // are not rebuilt if the adapter's data changes later. attach has to come after
        // setAdapter, because TabLayoutMediator requires the pager to already have an adapter.
        new TabLayoutMediator(tabLayout, mediatorBinding.viewPager, false, (tab, pos) -> configureTab(this, tab, pos)).attach();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
