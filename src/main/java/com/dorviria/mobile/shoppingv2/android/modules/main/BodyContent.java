package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import b1.d3_2;
import b1.f2_2;
import b1.i3_2;
import b1.i_2;
import b1.k_2;
import b1.m_2;
import b1.u_2;

import bb0.a_2;
import bb0.p_2;
import bb0.q_2;

import cb0.i0_2;
import cb0.r_2;

import f2.c0_2;
import f2.v_2;

import h2.g_2;

import ui.layout.intrinsic.n0_2;

import membercenter.MemberCenterAnalytics;
import membercenter.MemberCenterUiEvents;
import membercenter.MemberCenterUiPositionedEvents;

import app.member.list.MemberCenterListKt;

import app.layout.b_2;

import oa0.f_2;

/**
 * Scaffold body. It draws the member center list when the route string is null or empty, then the
 * page content from $innerContent, both inside one box.
 */
public final class BodyContent extends r_2 implements q_2 {
    public final MainActivity $activity;
    public final q_2 $innerContent;
    public final int $navMode;
    public final d3_2 $titleState;

    public BodyContent(d3_2 d3_2Var, MainActivity mainActivity, int navMode, q_2 innerContent) {
        super(3);
        this.$titleState = d3_2Var;
        this.$activity = mainActivity;
        this.$navMode = navMode;
        this.$innerContent = innerContent;
    }

    public static final MainViewModel onCreate$lambda$0(f_2 lazy) {
        return (MainViewModel) lazy.getValue();
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        content((n0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return oa0.v_2.a;
    }

    public final void content(n0_2 it, k_2 composer, int changed) {
        int changedFlag;
        cb0.q_2.h(it, "it");
        // When bits 1 to 3 carry nothing for `it`, the flag is set to 4 if composer.Q(it) returns
        // true and to 2 otherwise. For example, changed 0 becomes 2 or 4.
        if ((changed & 14) == 0) {
            if (composer.Q(it)) {
                changedFlag = 4;
            } else {
                changedFlag = 2;
            }
            changed |= changedFlag;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. The J branch needs exactly 18 there plus
        // composer.i() returning true; 18 is flag 16 with 2 for `it`.
        if ((changed & 91) != 18 || !composer.i()) {
            if (m_2.K()) {
                m_2.V(365200652, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:140)");
            }
            d3_2 titleState = this.$titleState;
            MainActivity mainActivity = this.$activity;
            int navMode = this.$navMode;
            q_2 innerContent = this.$innerContent;
            composer.z(733328855);
            Modifier.Companion modifier = Modifier.Companion;
            b_2 alignment = b_2.a.o();
            int titleEmpty = 0;
            c0_2 measurePolicy = k0.f_2.h(alignment, false, composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash = i_2.a(composer, 0);
            u_2 localMap = composer.p();
            g_2.a_2 companion = g_2.k0;
            a_2 factory = companion.a();
            q_2 modifierMaterializerOf = v_2.b(modifier);
            if (!(composer.j() instanceof b1.e_2)) {
                i_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(factory);
            } else {
                composer.r();
            }
            k_2 updater = i3_2.a(composer);
            i3_2.c(updater, measurePolicy, companion.e());
            i3_2.c(updater, localMap, companion.g());
            p_2 setCompositeKeyHash = companion.b();
            if (updater.f() || !cb0.q_2.c(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            modifierMaterializerOf.x0(f2_2.a(f2_2.b(composer)), composer, 0);
            composer.z(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.z(101367843);
            // titleState holds the route string from CurrentRouteProvider, not a screen title. It
            // is null when there is no entry or no destination.
            CharSequence value = (CharSequence) titleState.getValue();
            if (value == null || value.length() == 0) {
                titleEmpty = 1;
            }
            // Without a title the member center list is shown under the page content
            if (titleEmpty != 0) {
                DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(mainActivity);
                // A new ViewModelLazy on each pass still yields the MainViewModel already held in
                // the activity store. Mask 262143 (2^18 - 1) defaults all 18 null event arguments;
                // masks 7 and 1 do the same for three arguments and one argument.
                MemberCenterListKt.MemberCenterList(null, new RecyclerView((Context) composer.u(AndroidCompositionLocals_androidKt.getLocalContext())), navMode, onCreate$lambda$0(new ViewModelLazy(i0_2.b(MainViewModel.class), new ViewModelStoreProvider(mainActivity), defaultFactoryProvider, new CreationExtrasProvider(null, mainActivity))).getUiState(), new MemberCenterUiEvents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null), MemberCenterAnalytics.createDefault$default(null, 1, null), new MemberCenterUiPositionedEvents(null, null, null, 7, null), composer, 4160, 1);
            }
            composer.P();
            // Keeps the `it` bits (mask 14) and adds 48. For example, changed 4 gives 52.
            innerContent.x0(it, composer, Integer.valueOf((changed & 14) | 48));
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (m_2.K()) {
                m_2.U();
            }
        } else {
            composer.J();
        }
    }
}
