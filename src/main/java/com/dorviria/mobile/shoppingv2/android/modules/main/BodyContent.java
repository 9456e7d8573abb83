/*
 * Composes the body slot of the scaffold as a box that holds either the member center list plus
 * the page content, or the page content alone, depending on the title state. ScaffoldContent
 * builds this class with the current entry state, the activity, the navigation mode and the
 * remembered PageContent. Compose then calls content with the padding value `it`. The method first
 * folds a change flag for `it` into changed, then either skips the whole group or builds the box
 * node. In the box it decides on the list from the title text and invokes innerContent last.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.runtime.State;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import ui.layout.intrinsic.n0_2;

import membercenter.MemberCenterAnalytics;
import membercenter.MemberCenterUiEvents;
import membercenter.MemberCenterUiPositionedEvents;

import app.member.list.MemberCenterListKt;

import app.layout.b_2;

import kotlin.Lazy;

public final class BodyContent extends Lambda implements Function3 {
    /**
     * Activity whose ViewModelStore, default factory and default creation extras back the
     * MainViewModel lookup below.
     */
    public final MainActivity $activity;
    /**
     * Page content invoked last inside the box with the same `it`. ScaffoldContent passes its
     * remembered PageContent here.
     */
    public final Function3 $innerContent;
    /**
     * Navigation mode chosen in NavHostContent, so 1 or 2; it is passed straight to
     * MemberCenterList.
     */
    public final int $navMode;
    /**
     * Read on every run of the body. A null or zero-length CharSequence value selects the member
     * center list.
     */
    public final State $titleState;

    public BodyContent(State d3_2Var, MainActivity mainActivity, int navMode, Function3 innerContent) {
        super(3);
        this.$titleState = d3_2Var;
        this.$activity = mainActivity;
        this.$navMode = navMode;
        this.$innerContent = innerContent;
    }

    /**
     * getValue on a ViewModelLazy fetches MainViewModel from the activity's ViewModelStore. A new
     * lazy built during a later recomposition therefore still returns the instance already kept in
     * that store.
     */
    public static final MainViewModel onCreate$lambda$0(Lazy lazy) {
        return (MainViewModel) lazy.getValue();
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        // Compose calls this entry with the padding, the composer and the changed bits boxed as a
        // Number; the result is Unit.
        content((n0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(n0_2 it, Composer composer, int changed) {
        int changedFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // When bits 1 to 3 carry nothing for `it`, the flag is set to 4 if composer.changed(it) returns
        // true and to 2 otherwise. For example, changed 0 becomes 2 or 4.
        if ((changed & 14) == 0) {
            if (composer.changed(it)) {
                changedFlag = 4;
            } else {
                changedFlag = 2;
            }
            changed |= changedFlag;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. The J branch needs exactly 18 there plus
        // composer.getSkipping() returning true; 18 is flag 16 with 2 for `it`.
        if ((changed & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(365200652, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:140)");
            }
            State titleState = this.$titleState;
            MainActivity mainActivity = this.$activity;
            int navMode = this.$navMode;
            Function3 innerContent = this.$innerContent;
            // Four replaceable groups open here and below (733328855, -1323940314, 2058660585,
            // 101367843) and close in reverse order. The reusable node opened after the second
            // start ends after the second close. Adding a start without its matching end corrupts
            // the composer's group structure.
            composer.startReplaceableGroup(733328855);
            Modifier.Companion modifier = Modifier.Companion;
            b_2 alignment = b_2.a.o();
            // Integer flag, 0 by default; it is set to 1 below only when the title is null or has
            // length 0.
            int titleEmpty = 0;
            MeasurePolicy measurePolicy = k0.f_2.h(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.a_2 companion = ComposeUiNode.k0;
            Function0 factory = companion.a();
            Function3 modifierMaterializerOf = LayoutKt.b(modifier);
            if (!(composer.getApplier() instanceof b1.e_2)) {
                ComposablesKt.c();
            }
            composer.startReusableNode();
            // On the first composition at this spot the composer is inserting, so a new node is
            // made from the factory. On later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, companion.e());
            Updater.c(updater, localMap, companion.g());
            Function2 setCompositeKeyHash = companion.b();
            if (updater.f() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.x0(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceableGroup(101367843);
            // Example: a null value, or one of length 0, gives titleEmpty 1 and the list is
            // composed. Any non-empty text leaves it at 0, and only innerContent runs inside the
            // box.
            CharSequence value = (CharSequence) titleState.getValue();
            if (value == null || value.length() == 0) {
                titleEmpty = 1;
            }
            // Without a title the member center list is shown under the page content
            if (titleEmpty != 0) {
                DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(mainActivity);
                // The ViewModelLazy is built from the activity's store and its default factory.
                // Because the extras producer is null, it also uses the activity's default
                // creation extras. getUiState of that MainViewModel feeds the list, and a new
                // RecyclerView is made from the composition's local context each time this branch
                // runs.
                MemberCenterListKt.MemberCenterList(null, new RecyclerView((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), navMode, onCreate$lambda$0(new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(mainActivity), defaultFactoryProvider, new CreationExtrasProvider(null, mainActivity))).getUiState(), new MemberCenterUiEvents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null), MemberCenterAnalytics.createDefault$default(null, 1, null), new MemberCenterUiPositionedEvents(null, null, null, 7, null), composer, 4160, 1);
            }
            composer.endReplaceableGroup();
            // Only the `it` bits of changed are forwarded, with 48 ORed in. Example: changed 20
            // gives 20 & 14 = 4, so the value passed is 52.
            innerContent.x0(it, composer, Integer.valueOf((changed & 14) | 48));
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the box and everything in it as last composed; the title is not
            // reread on this path.
            composer.skipToGroupEnd();
        }
    }
}
