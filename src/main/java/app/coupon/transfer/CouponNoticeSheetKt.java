/*
 * Shows a panel of coupon notices. couponNoticeSheet resolves its MyCouponViewModel, creating one
 * from the current store owner when the caller leaves it defaulted, then passes getNotices() with
 * the modifier and onCancelClick to couponNoticeContent. couponNoticeContent lays out a padded
 * column holding three parts: a 50-high title box, an annotated text built line by line from the
 * notices, and a 64-high box with a close button wired to onCancelClick. Both functions record per
 * argument whether it changed in an int called dirty, skip their body when every slot reads
 * unchanged, and register a callback that calls the same function again with the captured
 * arguments.
 */
package app.coupon.transfer;

import a3.s_2;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.z0_2;

import app.makeup.dialog.ConfirmButtonKt;

import app.ui.theme2.ColorPalette;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel;

import f2.c0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o2.z_2;

import oa0.v_2;

import t2.d0_2;

import app.sync2.e2_2;

public abstract class CouponNoticeSheetKt {
    public static final void couponNoticeSheet(androidx.compose.ui.e_2 modifier, MyCouponViewModel viewModel, bb0.a_2 onCancelClick, b1.k_2 composer, int changed, int defaults) {
        q_2.h(onCancelClick, "onCancelClick");
        b1.k_2 restartComposer = composer.h(820675580);
        // Bit 1 of defaults marks modifier as defaulted, bit 2 viewModel and bit 4 onCancelClick.
        // The dirty slots are bits 1-3 for modifier (mask 14), bits 4-6 for viewModel and bits 7-9
        // for onCancelClick (mask 896).
        int modifierDefault = defaults & 1;
        int dirty;
        // A defaulted modifier is marked 6. If the caller left the slot at 0, Q(modifier) picks 4
        // or 2. A slot the caller already filled is kept as it is.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int viewModelDefault = defaults & 2;
        // viewModel is never compared. Its slot only gets 16 when it is defaulted, and that is
        // what lets the skip test below pass.
        if (viewModelDefault != 0) {
            dirty |= 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.C(onCancelClick) ? 256 : 128;
        }
        // Skip test: 731 keeps bit 0 and the two lower bits of each three-bit slot, and 146 is 2 +
        // 16 + 128. Example: modifier unchanged (2), viewModel defaulted (16) and onCancelClick
        // unchanged (128) give 146 with bit 0 clear. Because viewModelDefault must equal 2, a
        // caller-supplied viewModel never lets the body be skipped.
        if (viewModelDefault == 2 && (dirty & 731) == 146 && restartComposer.i()) {
            restartComposer.J();
        } else {
            restartComposer.E();
            if ((changed & 1) != 0 && !restartComposer.L()) {
                restartComposer.J();
                if (viewModelDefault != 0) {
                    // -113 is the complement of 112. It clears bits 4-6, so the viewModel passed
                    // in no longer reads as defaulted.
                    dirty &= -113;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.e_2.a_7;
                }
                if (viewModelDefault != 0) {
                    // A defaulted viewModel is obtained through d5.c_2.d, keyed on
                    // MyCouponViewModel.class and the store owner. With no owner, an
                    // IllegalStateException is thrown rather than the code going on with null.
                    restartComposer.z(1729797275);
                    g1_2 storeOwner = d5.a_2.a_7.a(restartComposer, 6);
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // Owners that are an androidx.lifecycle.o_2 supply their own extras through
                    // f0(). Any other owner falls back to c5.a_2.a_3.b.
                    c5.a_2 creationExtras = storeOwner instanceof androidx.lifecycle.o_2 ? ((androidx.lifecycle.o_2) storeOwner).f0()
                            : c5.a_2.a_3.b;
                    z0_2 createdViewModel = d5.c_2.d(MyCouponViewModel.class, storeOwner, null, null, creationExtras, restartComposer, 36936, 0);
                    restartComposer.P();
                    viewModel = (MyCouponViewModel) createdViewModel;
                    dirty &= -113;
                }
            }
            restartComposer.v();
            if (b1.m_2.K()) {
                b1.m_2.V(820675580, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.CouponNoticeSheet (CouponNotice.kt:25)");
            }
            // Only the modifier slot (bits 1-3) and the onCancelClick slot (bits 7-9, the same
            // position in couponNoticeContent) are forwarded. The notices slot stays 0, so
            // couponNoticeContent compares the notice string itself.
            couponNoticeContent(modifier, viewModel.getNotices(), onCancelClick, restartComposer, (dirty & 14) | (dirty & 896), 0);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        // The callback captures the modifier and viewModel as resolved in this call. It re-enters
        // with the same defaults and with bit 0 of changed set.
        final androidx.compose.ui.e_2 finalModifier = modifier;
        final MyCouponViewModel finalViewModel = viewModel;
        // k() may return null, and then no callback is registered.
        d2_2 scope = restartComposer.k();
        if (scope != null) {
            final class RestartSheet extends r_2 implements p_2 {
                public RestartSheet() {
                    super(2);
                }

                public final void invoke(b1.k_2 composer2, int ignored) {
                    CouponNoticeSheetKt.couponNoticeSheet(finalModifier, finalViewModel, onCancelClick, composer2, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer2, Object ignored) {
                    invoke((b1.k_2) composer2, ((Number) ignored).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartSheet());
        }
    }

    public static final void couponNoticeContent(androidx.compose.ui.e_2 modifier, final String notices, final bb0.a_2 onCancelClick, b1.k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.ui.e_2 contentModifier;
        q_2.h(notices, "notices");
        q_2.h(onCancelClick, "onCancelClick");
        b1.k_2 restartComposer = composer.h(984944667);
        int modifierDefault = defaults & 1;
        // Slots here are bits 1-3 for modifier, 4-6 for notices (Q gives 32 or 16) and 7-9 for
        // onCancelClick (C gives 256 or 128). Defaulted arguments are marked 6, 48 and 384.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            contentModifier = modifier;
        } else if ((changed & 14) == 0) {
            contentModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            contentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(notices) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.C(onCancelClick) ? 256 : 128;
        }
        // Same 731/146 test as the sheet. The body is skipped only when bit 0 is clear and the
        // three slots read 2, 16 and 128.
        if ((dirty & 731) == 146 && restartComposer.i()) {
            restartComposer.J();
        } else {
            if (modifierDefault != 0) {
                contentModifier = androidx.compose.ui.e_2.a_7;
            }
            if (b1.m_2.K()) {
                b1.m_2.V(984944667, dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.CouponNoticeSheet (CouponNotice.kt:42)");
            }
            // horizontalPadding is passed in the first and third slots and 0 in the second. The
            // 0.0f together with mask 8 leaves the fourth value to its default.
            float horizontalPadding = 12;
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.e_2.m(contentModifier, a3.g_2.g(horizontalPadding), a3.g_2.g(0),
                    a3.g_2.g(horizontalPadding), 0.0f, 8, null);
            restartComposer.z(-483455358);
            k0.c_2.m_2 verticalArrangement = k0.c_2.a.h();
            n1.b_2.a_2 alignment = n1.b_2.a;
            // The outer column's policy comes from arrangement h() and alignment k(). The three z
            // calls opened for it are closed in reverse order at the very end of the body.
            c0_2 columnPolicy = k0.k_2.a(verticalArrangement, alignment.k(), restartComposer, 0);
            restartComposer.z(-1323940314);
            int columnHash = b1.i_2.a(restartComposer, 0);
            u_2 columnLocals = restartComposer.p();
            h2.g_2.a_2 node = h2.g_2.k0;
            bb0.a_2 columnFactory = node.a();
            bb0.q_2 columnContent = f2.v_2.b(paddedModifier);
            // If j() is not a b1.e_2, b1.i_2.c() is called before any node work.
            if (!(restartComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartComposer.G();
            // f() decides between D(columnFactory) and r(). In either case the policy, locals and
            // hash are then written through columnUpdater.
            if (restartComposer.f()) {
                restartComposer.D(columnFactory);
            } else {
                restartComposer.r();
            }
            b1.k_2 columnUpdater = i3_2.a(restartComposer);
            i3_2.c(columnUpdater, columnPolicy, node.e());
            i3_2.c(columnUpdater, columnLocals, node.g());
            p_2 columnSetHash = node.b();
            // The hash is written only when f() holds or the stored A() differs from columnHash,
            // so an unchanged hash causes no write.
            if (columnUpdater.f() || !q_2.c(columnUpdater.A(), columnHash)) {
                columnUpdater.s(columnHash);
                columnUpdater.e(columnHash, columnSetHash);
            }
            columnContent.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.m_2 columnScope = k0.m_2.a;
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_7;
            // The title box takes height 50 and repeats the node setup steps of the column. The
            // button box below does the same.
            androidx.compose.ui.e_2 titleBoxModifier = androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.h(companion,
                    0.0f, 1, null), a3.g_2.g(50));
            restartComposer.z(733328855);
            c0_2 titleBoxPolicy = k0.f_2.h(alignment.o(), false, restartComposer, 0);
            restartComposer.z(-1323940314);
            int titleBoxHash = b1.i_2.a(restartComposer, 0);
            u_2 titleBoxLocals = restartComposer.p();
            bb0.a_2 titleBoxFactory = node.a();
            bb0.q_2 titleBoxContent = f2.v_2.b(titleBoxModifier);
            if (!(restartComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.D(titleBoxFactory);
            } else {
                restartComposer.r();
            }
            b1.k_2 titleBoxUpdater = i3_2.a(restartComposer);
            i3_2.c(titleBoxUpdater, titleBoxPolicy, node.e());
            i3_2.c(titleBoxUpdater, titleBoxLocals, node.g());
            p_2 titleBoxSetHash = node.b();
            if (titleBoxUpdater.f() || !q_2.c(titleBoxUpdater.A(), titleBoxHash)) {
                titleBoxUpdater.s(titleBoxHash);
                titleBoxUpdater.e(titleBoxHash, titleBoxSetHash);
            }
            titleBoxContent.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.g_2 titleBoxScope = androidx.compose.foundation.layout.c_2.a;
            // The title uses the coupon_rule_descrption string at size 17 in palette color 11,
            // placed in the box with alignment e().
            String title = l2.g_2.a(R.string.coupon_rule_descrption, restartComposer, 0);
            long titleSize = s_2.f(17);
            long titleColor = ColorPalette.getPalette11();
            e2_2.b(title, titleBoxScope.c(companion, alignment.e()), titleColor, titleSize, null, d0_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restartComposer, 200064, 0, 131024);
            // These four calls close the title box's openings in reverse order, before the notice
            // text is built outside the box.
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            o2.d_2.a_2 builder = new o2.d_2.a_2(0, 1, null);
            // "\r\n" is the only delimiter given, so text separated by a bare "\n" stays in one
            // piece. Pieces of length 0 are dropped next, so blank lines between notices add no
            // paragraph.
            List lines = lb0.q_2.D0(notices, new String[]{"\r\n"}, false, 0, 6, null);
            ArrayList nonEmptyLines = new ArrayList<>();
            for (Object line : (Iterable) lines) {
                if (((String) line).length() > 0) {
                    nonEmptyLines.add(line);
                }
            }
            // index counts kept lines only. That is why the last-line test compares it with
            // nonEmptyLines.size() and not the raw piece count.
            Iterator iterator = nonEmptyLines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    pa0.s_2.t();
                }
                String line = (String) next;
                // Each line becomes its own paragraph with line height 20 and the z2.o_2 value
                // built from s_2.c(1), holding a span of size 15 in palette color 11.
                z2.o_2 indent = new z2.o_2(0L, s_2.c(1), 1, null);
                long lineHeight = s_2.f(20);
                int paragraph = builder.l(new o2.s_2(null, null, lineHeight, indent, null, null, null, null, null, 499, null));
                // Every index returned by l() or m() is passed back to k() in a finally block,
                // innermost first. This keeps the opened styles balanced even when appending
                // throws.
                try {
                    long textSize = s_2.f(15);
                    long textColor = ColorPalette.getPalette11();
                    int span = builder.m(new z_2(textColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            null, null, 65532, null));
                    try {
                        builder.g(line);
                        v_2 unit = v_2.a;
                    } finally {
                        builder.k(span);
                    }
                } finally {
                    builder.k(paragraph);
                }
                // Small spacer paragraph after every line but the last.
                if (index != nonEmptyLines.size() - 1) {
                    // The spacer paragraph has height 5 and holds a single space at size 5, which
                    // gives a small gap rather than a 20-high line. Example: three kept lines
                    // produce line, spacer, line, spacer, line.
                    int spacerParagraph = builder.l(new o2.s_2(null, null, s_2.f(5), null, null, null, null, null, null, 507, null));
                    try {
                        long spacerSize = s_2.f(5);
                        long spacerColor = ColorPalette.getPalette11();
                        int spacerSpan = builder.m(new z_2(spacerColor, spacerSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, null, 65532, null));
                        try {
                            builder.g(" ");
                        } finally {
                            builder.k(spacerSpan);
                        }
                    } finally {
                        builder.k(spacerParagraph);
                    }
                }
                index = nextIndex;
            }
            // The text finished by builder.n() sits in the column between the title box and the
            // button box.
            e2_2.c(builder.n(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer,
                    0, 0, 262142);
            androidx.compose.ui.e_2.a_2 buttonCompanion = androidx.compose.ui.e_2.a_7;
            // The button box takes height 64 and goes through the same node setup as the title
            // box.
            androidx.compose.ui.e_2 buttonBoxModifier = androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.h(buttonCompanion,
                    0.0f, 1, null), a3.g_2.g(64));
            restartComposer.z(733328855);
            n1.b_2.a_2 buttonAlignment = n1.b_2.a;
            c0_2 buttonBoxPolicy = k0.f_2.h(buttonAlignment.o(), false, restartComposer, 0);
            restartComposer.z(-1323940314);
            int buttonBoxHash = b1.i_2.a(restartComposer, 0);
            u_2 buttonBoxLocals = restartComposer.p();
            h2.g_2.a_2 buttonNode = h2.g_2.k0;
            bb0.a_2 buttonBoxFactory = buttonNode.a();
            bb0.q_2 buttonBoxContent = f2.v_2.b(buttonBoxModifier);
            if (!(restartComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.D(buttonBoxFactory);
            } else {
                restartComposer.r();
            }
            b1.k_2 buttonBoxUpdater = i3_2.a(restartComposer);
            i3_2.c(buttonBoxUpdater, buttonBoxPolicy, buttonNode.e());
            i3_2.c(buttonBoxUpdater, buttonBoxLocals, buttonNode.g());
            p_2 buttonBoxSetHash = buttonNode.b();
            if (buttonBoxUpdater.f() || !q_2.c(buttonBoxUpdater.A(), buttonBoxHash)) {
                buttonBoxUpdater.s(buttonBoxHash);
                buttonBoxUpdater.e(buttonBoxHash, buttonBoxSetHash);
            }
            buttonBoxContent.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.g_2 buttonBoxScope = androidx.compose.foundation.layout.c_2.a;
            // The close button gets the giftbox_sheet_close string and onCancelClick. Only the
            // onCancelClick slot of dirty (bits 7-9) is passed on.
            ConfirmButtonKt.confirmButton(l2.g_2.a(R.string.giftbox_sheet_close, restartComposer, 0),
                    buttonBoxScope.c(androidx.compose.foundation.layout.f_2.h(buttonCompanion, 0.0f, 1, null), buttonAlignment.e()), onCancelClick, restartComposer, dirty & 896);
            // The first four calls close the button box, and the next four close the outer column
            // opened before the title. Their order mirrors the openings, so none can be moved on
            // its own.
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        d2_2 scope = restartComposer.k();
        if (scope != null) {
            // The callback captures notices and onCancelClick as passed in, plus the modifier as
            // resolved in this call.
            final androidx.compose.ui.e_2 finalModifier = contentModifier;
            final class RestartContent extends r_2 implements p_2 {
                public RestartContent() {
                    super(2);
                }

                public final void invoke(b1.k_2 composer2, int ignored) {
                    CouponNoticeSheetKt.couponNoticeContent(finalModifier, notices, onCancelClick, composer2, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer2, Object ignored) {
                    invoke((b1.k_2) composer2, ((Number) ignored).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartContent());
        }
    }
}
