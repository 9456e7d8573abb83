/*
 * Draws one push-notification card and its image banner as composable functions driven by b1
 * composer calls. PushCard passes PushCardClick and the content lambda to u0.m_2.b; the click
 * forwards the MsgList to onClick unless its type is Unknown. PushCardContent lays out an icon
 * beside a column of title, message, optional banner, optional goods images and push time, and
 * replaces each null model field with an empty string or a default object. Both functions open a
 * restart group. When the composer hands back a scope, they register a lambda that calls the same
 * function again with the captured arguments.
 */
package push.ui;

import a3.s_2;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import com.dorviria.mobile.domain.data.model.member.push.GoodsImageInfo;
import com.dorviria.mobile.domain.data.model.member.push.MsgList;
import com.dorviria.mobile.domain.data.model.member.push.NotificationType;
import com.dorviria.mobile.shoppingv2.android.R;

import app.ui.theme2.AppPalette;

import ui.layout.intrinsic.a0_2;
import ui.layout.intrinsic.c0_2;
import ui.layout.intrinsic.u0_2;
import ui.layout.intrinsic.w0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s1.n1_2;

import t2.d0_2;

import app.sync2.e2_2;

public abstract class PushCardKt {
    /**
     * defaultFlags bit 4 marks onClick as omitted; changed carries the caller's change bits and is
     * passed on untouched to tracing and to the recompose lambda.
     */
    public static final void PushCard(final MsgList notification, final boolean isLoading, bb0.l_2 onClick, b1.k_2 composer, final int changed, final int defaultFlags) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // Opens a restart group under key -33202906; it is paired with the k() call at the end of
        // the method.
        b1.k_2 restartGroupComposer = composer.h(-33202906);
        // With bit 4 set, the passed onClick is ignored and EmptyMsgHandler.INSTANCE is used, so a
        // card built without a handler clicks into a no-op.
        if ((defaultFlags & 4) != 0) {
            onClick = EmptyMsgHandler.INSTANCE;
        }
        final bb0.l_2 clickHandler = onClick;
        if (b1.m_2.K()) {
            b1.m_2.V(-33202906, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushCard (PushCard.kt:36)");
        }

        final class PushCardClick extends Lambda implements bb0.a_2 {
            public PushCardClick() {
                super(0);
            }

            public final void handleClick() {
                // Messages of an unknown type are not clickable
                if (!Intrinsics.areEqual(notification.getMsgType(), NotificationType.Unknown.INSTANCE)) {
                    clickHandler.invoke(notification);
                }
            }

            @Override
            public Object invoke() {
                handleClick();
                return Unit.INSTANCE;
            }
        }

        final class PushCardContent extends Lambda implements p_2 {
            public PushCardContent() {
                super(2);
            }

            public final void render(b1.k_2 $composer, int flags) {
                // flags & 11 equals 2 only when no change bit is set apart from bit 1, and the
                // body is then skipped via J() only if i() returns true. For example, flags 2 with
                // i() true skips, while flags 3 always draws.
                if ((flags & 11) != 2 || !$composer.i()) {
                    if (b1.m_2.K()) {
                        b1.m_2.V(-648606208, flags, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushCard.<anonymous> (PushCard.kt:51)");
                    }
                    // The row's background is n1_2.b.h() only when isCheck() is exactly
                    // Boolean.TRUE; false or null both get palette 36.
                    androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_7, 0.0F, 1, null), Intrinsics.areEqual(notification.isCheck(), Boolean.TRUE) ? n1_2.b.h() : AppPalette.getPalette36(), null, 2, null);
                    boolean loading = isLoading;
                    MsgList msgList = notification;
                    int $dirty = changed;
                    // Each z(...) opens a group that the P() and t() calls at the end of render
                    // close in reverse order; adding or removing one without its partner breaks
                    // the group nesting.
                    $composer.z(693286680);
                    f2.c0_2 rowMeasurePolicy = u0_2.a(k0.c_2.a.g(), n1.b_2.a.l(), $composer, 0);
                    $composer.z(-1323940314);
                    int compoundKeyHash = b1.i_2.a($composer, 0);
                    u_2 currentCompositionLocalMap = $composer.p();
                    h2.g_2.a_2 companion = h2.g_2.k0;
                    bb0.a_2 constructor = companion.a();
                    bb0.q_2 materializerOf = f2.v_2.b(rowModifier);
                    // b1.i_2.c() is called when j() is not a b1.e_2; the node is then created with
                    // D() when f() is true, or reused with r() otherwise.
                    if (!($composer.j() instanceof b1.e_2)) {
                        b1.i_2.c();
                    }
                    $composer.G();
                    if ($composer.f()) {
                        $composer.D(constructor);
                    } else {
                        $composer.r();
                    }
                    b1.k_2 constructor2 = i3_2.a($composer);
                    i3_2.c(constructor2, rowMeasurePolicy, companion.e());
                    i3_2.c(constructor2, currentCompositionLocalMap, companion.g());
                    p_2 setCompositeKeyHash = companion.b();
                    // The key hash is stored and applied again only when f() is true or the stored
                    // value differs, so an unchanged node skips that update.
                    if (constructor2.f() || !Intrinsics.areEqual(constructor2.A(), compoundKeyHash)) {
                        constructor2.s(compoundKeyHash);
                        constructor2.e(compoundKeyHash, setCompositeKeyHash);
                    }
                    materializerOf.x0(f2_2.a(f2_2.b($composer)), $composer, 0);
                    $composer.z(2058660585);
                    w0_2 rowScope = w0_2.a;
                    // The icon gets padding 15 and 12 and an empty string for a null icon text;
                    // ($dirty & 112) | 6 forwards the isLoading change bits from changed into the
                    // icon's second slot.
                    PushIconKt.pushIcon(androidx.compose.foundation.layout.e_2.m(androidx.compose.ui.e_2.a_7, a3.g_2.g(15), a3.g_2.g(12), 0.0F, 0.0F, 12, null), loading, msgList.getIconText() == null ? "" : msgList.getIconText(), msgList.getIconTextColor(), msgList.getIconColor(), $composer, ($dirty & 112) | 6, 0);
                    // The text column is padded with 10, 12, 15 and 12 on its four sides.
                    androidx.compose.ui.e_2 padding = androidx.compose.foundation.layout.e_2.l(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null), a3.g_2.g(10), a3.g_2.g(12), a3.g_2.g(15), a3.g_2.g(12));
                    $composer.z(-483455358);
                    f2.c0_2 columnMeasurePolicy = k0.k_2.a(k0.c_2.a.h(), n1.b_2.a.k(), $composer, 0);
                    $composer.z(-1323940314);
                    int compoundKeyHash2 = b1.i_2.a($composer, 0);
                    u_2 currentCompositionLocalMap2 = $composer.p();
                    bb0.a_2 constructor3 = companion.a();
                    bb0.q_2 materializerOf2 = f2.v_2.b(padding);
                    if (!($composer.j() instanceof b1.e_2)) {
                        b1.i_2.c();
                    }
                    $composer.G();
                    if ($composer.f()) {
                        $composer.D(constructor3);
                    } else {
                        $composer.r();
                    }
                    b1.k_2 constructor4 = i3_2.a($composer);
                    i3_2.c(constructor4, columnMeasurePolicy, companion.e());
                    i3_2.c(constructor4, currentCompositionLocalMap2, companion.g());
                    p_2 setCompositeKeyHash2 = companion.b();
                    if (constructor4.f() || !Intrinsics.areEqual(constructor4.A(), compoundKeyHash2)) {
                        constructor4.s(compoundKeyHash2);
                        constructor4.e(compoundKeyHash2, setCompositeKeyHash2);
                    }
                    materializerOf2.x0(f2_2.a(f2_2.b($composer)), $composer, 0);
                    $composer.z(2058660585);
                    k0.m_2 columnScopeFactory = k0.m_2.a;
                    androidx.compose.ui.e_2 fullWidth = androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null);
                    ha.b_2.a_2 shimmerTheme = ha.b_2.a;
                    // The title uses palette 11, size 15 and the d0_2.b.a() weight. Every text
                    // here passes loading to ia.b_2.c, so one modifier chain handles the loading
                    // state.
                    e2_2.b(msgList.getTitle() == null ? "" : msgList.getTitle(), ia.b_2.c(fullWidth, loading, 0L, null, ia.a_2.a(shimmerTheme, null, 0.0F, $composer, 8, 3), null, null, 54, null), AppPalette.getPalette11(), s_2.f(15), null, d0_2.b.a(), null, 0L, null, null, 0L, z2.q_2.a.b(), false, 1, 0, null, null, $composer, 200064, 3120, 120784);
                    // The message sits 4 below the title at size 13, without the title's weight
                    // and line arguments.
                    e2_2.b(msgList.getMessage() == null ? "" : msgList.getMessage(), ia.b_2.c(androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null), 0.0F, a3.g_2.g(4), 0.0F, 0.0F, 13, null), loading, 0L, null, ia.a_2.a(shimmerTheme, null, 0.0F, $composer, 8, 3), null, null, 54, null), AppPalette.getPalette11(), s_2.f(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 131056);
                    // The conditional banner has its own fixed-key group, so the groups after it
                    // keep their positions whether or not hasBanner is true.
                    $composer.z(254529342);
                    if (msgList.getHasBanner()) {
                        PushNotificationBanner(androidx.compose.foundation.layout.e_2.m(androidx.compose.ui.e_2.a_7, 0.0F, a3.g_2.g(4), 0.0F, 0.0F, 13, null), msgList.getImgUrl() == null ? "" : msgList.getImgUrl(), $composer, 6, 0);
                    }
                    $composer.P();
                    $composer.z(254529602);
                    if (msgList.getHasGoodsImages()) {
                        // A null goods info becomes a GoodsImageInfo built with mask 7, so all
                        // three fields take their defaults and pushGoodsImage always receives an
                        // object.
                        PushGoodsImageKt.pushGoodsImage(androidx.compose.foundation.layout.e_2.m(androidx.compose.ui.e_2.a_7, 0.0F, a3.g_2.g(4), 0.0F, 0.0F, 13, null), msgList.getGoodsImgInfo() == null ? new GoodsImageInfo(null, null, null, 7, null) : msgList.getGoodsImgInfo(), $composer, 70, 0);
                    }
                    $composer.P();
                    e2_2.b(msgList.getPushTime() == null ? "" : msgList.getPushTime(), ia.b_2.c(androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null), 0.0F, a3.g_2.g(4), 0.0F, 0.0F, 13, null), loading, 0L, null, ia.a_2.a(shimmerTheme, null, 0.0F, $composer, 8, 3), null, null, 54, null), AppPalette.getPalette13(), s_2.f(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 131056);
                    // Closes the column's groups and node first, then the row's, in reverse order
                    // of opening.
                    $composer.P();
                    $composer.t();
                    $composer.P();
                    $composer.P();
                    $composer.P();
                    $composer.t();
                    $composer.P();
                    $composer.P();
                    if (b1.m_2.K()) {
                        b1.m_2.U();
                    }
                } else {
                    $composer.J();
                }
            }

            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                render((b1.k_2) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }
        }

        // Content is remembered under key -648606208 and shown with full width, a0_2.a applied
        // with c0_2.Min, and corner radius 8.
        u0.m_2.b(new PushCardClick(), a0_2.a(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null), c0_2.Min), false, q0.g_2.c(a3.g_2.g(8)), 0L, 0L, null, 0.0F, null, i1.c_2.b(restartGroupComposer, -648606208, true, new PushCardContent()), restartGroupComposer, 805306416, 500);
        if (b1.m_2.K()) {
            b1.m_2.U();
        }

        final class PushCardRecompose extends Lambda implements p_2 {
            public PushCardRecompose() {
                super(2);
            }

            public final void render(b1.k_2 $composer, int flags) {
                // changed | 1 goes through w1_2.a; defaultFlags is passed unchanged, so bit 4
                // still resolves onClick to the no-op handler.
                PushCard(notification, isLoading, clickHandler, $composer, w1_2.a(changed | 1), defaultFlags);
            }

            @Override
            public Object invoke(Object composerArg, Object flagsArg) {
                render((b1.k_2) composerArg, ((Number) flagsArg).intValue());
                return Unit.INSTANCE;
            }
        }

        // k() closes the group opened by h(); when it returns null, no recompose lambda is
        // registered.
        d2_2 endRestartGroup = restartGroupComposer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a(new PushCardRecompose());
        }
    }

    /**
     * defaultFlags bit 1 marks modifier as omitted and bit 2 marks imageUrl; imageUrl is still
     * null-checked first.
     */
    public static final void PushNotificationBanner(androidx.compose.ui.e_2 modifier, final String imageUrl, b1.k_2 composer, final int changed, final int defaultFlags) {
        int $dirty;
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        b1.k_2 restartGroupComposer = composer.h(-1199040693);
        androidx.compose.ui.e_2 currentModifier = modifier;
        // $dirty has a 3-bit slot per parameter: mask 14 for modifier and mask 112 for imageUrl.
        // An omitted parameter gets 6 or 48. Otherwise, unless changed already fills the slot,
        // Q(...) picks 4 or 32 when true and 2 or 16 when false.
        if ((defaultFlags & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = changed | (restartGroupComposer.Q(modifier) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= restartGroupComposer.Q(imageUrl) ? 32 : 16;
        }
        // 91 keeps bit 0 and the low two bits of each slot, and the result equals 18 only when the
        // slots hold 2 and 16. With changed 0 and both Q calls false, $dirty is 18, and the body
        // is skipped when i() returns true.
        if (($dirty & 91) != 18 || !restartGroupComposer.i()) {
            if ((defaultFlags & 1) != 0) {
                currentModifier = androidx.compose.ui.e_2.a_7;
            }
            if (b1.m_2.K()) {
                b1.m_2.V(-1199040693, $dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushNotificationBanner (PushCard.kt:130)");
            }
            // The image is sized with 232 and 121, clipped with corner radius 4, and given
            // R.drawable.main_page_load_default as a painter. $dirty >> 3 & 14 moves imageUrl's
            // slot into the callee's first slot.
            p6.i_2.b(imageUrl, "", p1.f_2.a(androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.s(currentModifier, a3.g_2.g(232)), a3.g_2.g(121)), q0.g_2.c(a3.g_2.g(4))), l2.e_2.d(R.drawable.main_page_load_default, restartGroupComposer, 0), null, null, null, null, null, null, f2.f_2.a.a(), 0.0F, null, 0, restartGroupComposer, $dirty >> 3 & 14 | 4144, 6, 15344);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            restartGroupComposer.J();
        }
        d2_2 endRestartGroup = restartGroupComposer.k();
        if (endRestartGroup != null) {
            // Captures the resolved modifier, so a recomposition passes the value used in this
            // pass rather than the original argument.
            final androidx.compose.ui.e_2 recomposeModifier = currentModifier;
            final class PushNotificationBannerRecompose extends Lambda implements p_2 {
                public PushNotificationBannerRecompose() {
                    super(2);
                }

                public final void render(b1.k_2 $composer, int flags) {
                    PushNotificationBanner(recomposeModifier, imageUrl, $composer, w1_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    render((b1.k_2) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.a(new PushNotificationBannerRecompose());
        }
    }
}
