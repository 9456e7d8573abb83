/*
 * Draws one category tab: an outer box using the caller's modifier, holding a rounded, bordered,
 * clickable inner box with the title and an optional count badge. The inner box's background,
 * border, text colour and font weight all switch on isSelected, and clicks run onClick through a
 * remembered interaction source. A badge is added only when badgeCount is above zero, placed with
 * BadgeOffsetProvider. A recompose lambda calls the function again with the resolved badgeCount
 * and isSelected.
 */
package push.ui;

import a3.s_2;

import b1.d2_2;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;
import b1.w1_2;

import bb0.p_2;

import app.ui.theme2.AppPalette;

import com.dorviria.mobile.shoppingv2.android.compose.BadgeKt;

import f2.c0_2;
import f2.v_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s1.n1_2;

import t2.d0_2;

import app.sync2.e2_2;

public abstract class PushCategoryTabKt {
    /**
     * defaultFlags bits 1, 2, 4, 8 and 16 mark title, modifier, onClick, badgeCount and isSelected
     * as omitted; only the last two get replacement values, 0 and false.
     */
    public static final void PushCategoryTab(final String title, final androidx.compose.ui.e_2 modifier, final bb0.a_2 onClick, int badgeCount, boolean isSelected, b1.k_2 composer, final int changed, final int defaultFlags) {
        int $dirty;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        b1.k_2 restartGroupComposer = composer.h(679107861);
        // $dirty holds five 3-bit slots, masks 14, 112, 896, 7168 and 57344 for the five
        // parameters in order. Omitted ones get 6, 48, 384, 3072 or 24576; others are checked with
        // the composer unless changed already fills the slot.
        if ((defaultFlags & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = changed | (restartGroupComposer.Q(title) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= restartGroupComposer.Q(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 896) == 0) {
            $dirty |= restartGroupComposer.C(onClick) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            $dirty |= restartGroupComposer.c(badgeCount) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            $dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            $dirty |= restartGroupComposer.a(isSelected) ? 16384 : 8192;
        }
        // 46811 keeps bit 0 and the low two bits of all five slots. 9362 is 2+16+128+1024+8192,
        // the value written when every check returns false, so only then, with i() true, is the
        // body skipped.
        if (($dirty & 46811) != 9362 || !restartGroupComposer.i()) {
            if ((defaultFlags & 8) != 0) {
                badgeCount = 0;
            }
            if ((defaultFlags & 16) != 0) {
                isSelected = false;
            }
            if (b1.m_2.K()) {
                b1.m_2.V(679107861, $dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushCategoryTab (PushCategoryTab.kt:26)");
            }
            // Moves the modifier slot (mask 112) down to mask 14 for the outer box.
            int boxChanged = $dirty >> 3 & 14;
            restartGroupComposer.z(733328855);
            n1.b_2.a_2 alignment = n1.b_2.a;
            n1.b_2 topStart = alignment.o();
            int policyChanged = boxChanged >> 3;
            c0_2 measurePolicy = k0.f_2.h(topStart, false, restartGroupComposer, policyChanged & 112 | policyChanged & 14);
            restartGroupComposer.z(-1323940314);
            int compoundKeyHash = b1.i_2.a(restartGroupComposer, 0);
            u_2 currentCompositionLocalMap = restartGroupComposer.p();
            h2.g_2.a_2 companion = h2.g_2.k0;
            bb0.a_2 constructor = companion.a();
            bb0.q_2 materializerOf = v_2.b(modifier);
            // Since boxChanged fits in bits 1-3, the shifted bits land at bits 13-15, which mask
            // 7168 clears. materializerChanged is therefore always 6, and the flags passed to
            // materializerOf.x0 are 6 >> 3 & 112 = 0.
            int materializerChanged = (boxChanged << 3 & 112) << 9 & 7168 | 6;
            if (!(restartGroupComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartGroupComposer.G();
            if (restartGroupComposer.f()) {
                restartGroupComposer.D(constructor);
            } else {
                restartGroupComposer.r();
            }
            b1.k_2 updater = i3_2.a(restartGroupComposer);
            i3_2.c(updater, measurePolicy, companion.e());
            i3_2.c(updater, currentCompositionLocalMap, companion.g());
            p_2 setCompositeKeyHash = companion.b();
            if (updater.f() || !Intrinsics.areEqual(updater.A(), compoundKeyHash)) {
                updater.s(compoundKeyHash);
                updater.e(compoundKeyHash, setCompositeKeyHash);
            }
            materializerOf.x0(f2_2.a(f2_2.b(restartGroupComposer)), restartGroupComposer, materializerChanged >> 3 & 112);
            restartGroupComposer.z(2058660585);
            k0.g_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            // Always 6, because >> 6 clears every bit boxChanged can hold.
            int badgeChanged = boxChanged >> 6 & 112 | 6;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
            // cornerRadius 15 is reused for the clip, background and border shapes of the inner
            // tab.
            androidx.compose.ui.e_2 tabSize = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.i(modifierCompanion, a3.g_2.g(30)), 0.0F, 1, null);
            float cornerRadius = 15;
            // A selected tab gets the selected background and a border of width 1 in the accent
            // colour; an unselected one gets n1_2.b.h() and the plain tab border.
            androidx.compose.ui.e_2 tabModifier = g0.f_2.f(androidx.compose.foundation.c_2.c(p1.f_2.a(tabSize, q0.g_2.c(a3.g_2.g(cornerRadius))), isSelected ? AppPalette.getSelectedTabBackground() : n1_2.b.h(), q0.g_2.c(a3.g_2.g(cornerRadius))), a3.g_2.g(1), isSelected ? AppPalette.getSelectedTabAccent() : AppPalette.getTabBorder(), q0.g_2.c(a3.g_2.g(cornerRadius)));
            restartGroupComposer.z(-492369756);
            // A() reads the stored slot. Only when it equals b1.k_2.a.a() is a new j0.l_2.a()
            // result created and stored with s(), so later passes reuse the same interaction
            // source.
            Object interactionSource = restartGroupComposer.A();
            if (interactionSource == b1.k_2.a.a()) {
                interactionSource = j0.l_2.a();
                restartGroupComposer.s(interactionSource);
            }
            restartGroupComposer.P();
            // onClick is attached to the inner tab modifier together with the stored interaction
            // source and the z0.l_2.e result.
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.e_2.c(tabModifier, (j0.m_2) interactionSource, z0.l_2.e(false, 0.0F, 0L, restartGroupComposer, 0, 7), false, null, null, onClick, 28, null);
            restartGroupComposer.z(733328855);
            c0_2 innerMeasurePolicy = k0.f_2.h(alignment.o(), false, restartGroupComposer, 0);
            restartGroupComposer.z(-1323940314);
            int compoundKeyHash2 = b1.i_2.a(restartGroupComposer, 0);
            u_2 currentCompositionLocalMap2 = restartGroupComposer.p();
            bb0.a_2 constructor2 = companion.a();
            bb0.q_2 materializerOf2 = v_2.b(clickableModifier);
            if (!(restartGroupComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartGroupComposer.G();
            if (restartGroupComposer.f()) {
                restartGroupComposer.D(constructor2);
            } else {
                restartGroupComposer.r();
            }
            b1.k_2 updater2 = i3_2.a(restartGroupComposer);
            i3_2.c(updater2, innerMeasurePolicy, companion.e());
            i3_2.c(updater2, currentCompositionLocalMap2, companion.g());
            p_2 setCompositeKeyHash2 = companion.b();
            if (updater2.f() || !Intrinsics.areEqual(updater2.A(), compoundKeyHash2)) {
                updater2.s(compoundKeyHash2);
                updater2.e(compoundKeyHash2, setCompositeKeyHash2);
            }
            materializerOf2.x0(f2_2.a(f2_2.b(restartGroupComposer)), restartGroupComposer, 0);
            restartGroupComposer.z(2058660585);
            androidx.compose.ui.e_2 textModifier = boxScope.c(modifierCompanion, alignment.e());
            int overflow = z2.q_2.a.b();
            // Selection also switches the text colour (accent or palette 11) and the weight
            // (d0_2.b.a() or d0_2.b.d()); $dirty & 14 forwards the title's change bits.
            long textColor = isSelected ? AppPalette.getSelectedTabAccent() : AppPalette.getPalette11();
            long fontSize = s_2.f(15);
            d0_2.a_2 fontWeights = d0_2.b;
            e2_2.b(title, textModifier, textColor, fontSize, null, isSelected ? fontWeights.a() : fontWeights.d(), null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, restartGroupComposer, $dirty & 14 | 3072, 3120, 120784);
            restartGroupComposer.P();
            restartGroupComposer.t();
            restartGroupComposer.P();
            restartGroupComposer.P();
            // The badge sits in its own fixed-key group, closed right after the if, so its
            // presence does not shift the groups that follow.
            restartGroupComposer.z(96524633);
            // The badge is only shown when there is something to count
            if (badgeCount > 0) {
                // 0xe000000 & $dirty << 15 moves badgeCount's slot from bits 10-12 to bits 25-27,
                // the slot of the badge call's count argument; badgeChanged & 14 adds 6.
                BadgeKt.Badge(boxScope, alignment.n(), a3.g_2.g(16), s_2.f(11), BadgeOffsetProvider.INSTANCE, AppPalette.getBadgeBackground(), AppPalette.getBadgeBorder(), n1_2.b.h(), badgeCount, restartGroupComposer, 0xdb6db0 | badgeChanged & 14 | 0xe000000 & $dirty << 15, 0);
            }
            restartGroupComposer.P();
            restartGroupComposer.P();
            restartGroupComposer.t();
            restartGroupComposer.P();
            restartGroupComposer.P();
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            restartGroupComposer.J();
        }
        d2_2 endRestartGroup = restartGroupComposer.k();
        if (endRestartGroup != null) {
            // These copies hold the values after defaulting, so the recompose lambda passes the
            // resolved badgeCount and isSelected along with the unchanged defaultFlags.
            final int recomposeBadgeCount = badgeCount;
            final boolean recomposeSelected = isSelected;

            final class PushCategoryTabRecompose extends Lambda implements p_2 {
                public PushCategoryTabRecompose() {
                    super(2);
                }

                public final void render(b1.k_2 $composer, int flags) {
                    PushCategoryTab(title, modifier, onClick, recomposeBadgeCount, recomposeSelected, $composer, w1_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    render((b1.k_2) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            endRestartGroup.a(new PushCategoryTabRecompose());
        }
    }
}
