/*
 * Shows the push reminder when reminderParams.isShow() is true. PushReminder builds a bitmask from
 * its arguments and fills in defaults. It then hands PushReminderAnimate a content object,
 * AnimatedContent, which lays out ReminderContentBody using an f3 measurer and scope kept in
 * composer slots. PushReminderAnimate passes visibility, two combined objects built from
 * 300-valued f0.j_2.m calls and the content to e0.i_2.g. Each function registers a restart object
 * with the scope returned by restarted.k(), so it can be re-run with the same arguments.
 */
package push.ui;

import app.ui.theme2.AppPalette;

import b1.d2_2;
import b1.g1_2;
import b1.v2_2;
import b1.w1_2;

import bb0.p_2;

import cb0.q_2;
import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState;

import f2.c0_2;
import f2.v_2;

import f3.w_2;

import pa0.s_2;

import s1.d1_2;
import s1.n1_2;

public abstract class PushReminderKt {

    /**
     * defaults flags omitted arguments: bit 0 modifier, bit 1 reminderParams, bit 2 onDismiss, bit
     * 3 onActionClick. changed and dirty give each parameter a 3-bit slot, at masks 14, 112, 896
     * and 7168 (14 shifted by 0, 3, 6 and 9).
     */
    public static final void PushReminder(androidx.compose.ui.e_2 modifier, PushViewState.ReminderParams reminderParams,
            bb0.a_2 onDismiss, bb0.a_2 onActionClick, b1.k_2 composer, int changed, int defaults) {
        q_2.h(reminderParams, "reminderParams");
        b1.k_2 restarted = composer.h(-1997420733);
        int modifierDefault = defaults & 1;
        int dirty;
        // Each slot gets 6 when the argument is defaulted, otherwise 4 or 2 from Q/C, unless the
        // caller already set that slot in changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restarted.Q(reminderParams) ? 32 : 16;
        }
        int onDismissDefault = defaults & 4;
        if (onDismissDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restarted.C(onDismiss) ? 256 : 128;
        }
        int onActionClickDefault = defaults & 8;
        if (onActionClickDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restarted.C(onActionClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and each slot's low and high bits; 1170 requires the low bit set and
        // the high bit clear in all four slots, so slot values 2 and 6 pass and 4 fails. With
        // changed 0, nothing defaulted and every Q/C false, dirty is 2|16|128|1024 = 1170, and if
        // i() is true J() runs instead of the body. If Q(modifier) were true, dirty 1172 masks to
        // 1168 and the body runs.
        if ((dirty & 5851) == 1170 && restarted.i()) {
            restarted.J();
        } else {
            // Defaults are substituted only after the skip test, so a skipped call leaves the
            // caller's values in place for the restart below.
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.e_2.a_7;
            }
            if (onDismissDefault != 0) {
                onDismiss = EmptyAction.INSTANCE;
            }
            if (onActionClickDefault != 0) {
                onActionClick = NoOpAction.INSTANCE;
            }
            // V(...) and U() are called as a pair around the body, and only when b1.m_2.K()
            // returns true.
            if (b1.m_2.K()) {
                b1.m_2.V(-1997420733, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushReminder (PushReminder.kt:29)");
            }
            // These copies are needed because modifier, onDismiss and onActionClick are reassigned
            // above, and a local class may capture only effectively final locals.
            final bb0.a_2 dismissAction = onDismiss;
            final int dirtyFlags = dirty;
            final bb0.a_2 actionCallback = onActionClick;
            // Three-argument content object given to PushReminderAnimate; it receives an e0.j_2
            // receiver and builds the whole reminder layout.
            final class AnimatedContent extends r_2 implements bb0.q_2 {
                public AnimatedContent() {
                    super(3);
                }

                public final void composeAnimatedContent(e0.j_2 animatedScope, b1.k_2 composer2, int changed2) {
                    q_2.h(animatedScope, "$this$PushReminderAnimate");
                    if (b1.m_2.K()) {
                        b1.m_2.V(-1470300148, changed2, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushReminder.<anonymous> (PushReminder.kt:38)");
                    }
                    // Built on androidx.compose.ui.e_2.a_7, with 90 passed to layout.f_2.i, and a
                    // d1_2 made from a two-colour list: n1_2.b.f() and AppPalette.getPalette38().
                    androidx.compose.ui.e_2 background = androidx.compose.foundation.c_2.b(
                            androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0f, 1, null), a3.g_2.g(90)),
                            d1_2.a_2.j(d1_2.b, s_2.n(new n1_2[]{n1_2.i(n1_2.b.f()), n1_2.i(AppPalette.getPalette38())}), 0.0f, 0.0f, 0, 14, null),
                            null, 0.0f, 6, null);
                    bb0.a_2 dismiss = dismissAction;
                    int flags = dirtyFlags;
                    PushViewState.ReminderParams params = reminderParams;
                    bb0.a_2 action = actionCallback;
                    // Three slots are read in turn. Each is created and handed to s() only when
                    // A() returns the b1.k_2.a.a() marker, so the measurer, the f3.l_2 scope and
                    // the v2_2.k(Boolean.FALSE) value are made once and reused on later passes.
                    composer2.z(-270267587);
                    composer2.z(-3687241);
                    Object measurerSlot = composer2.A();
                    b1.k_2.a_2 empty = b1.k_2.a;
                    if (measurerSlot == empty.a()) {
                        measurerSlot = new w_2();
                        composer2.s(measurerSlot);
                    }
                    composer2.P();
                    w_2 measurer = (w_2) measurerSlot;
                    composer2.z(-3687241);
                    Object scopeSlot = composer2.A();
                    if (scopeSlot == empty.a()) {
                        scopeSlot = new f3.l_2();
                        composer2.s(scopeSlot);
                    }
                    composer2.P();
                    f3.l_2 scope = (f3.l_2) scopeSlot;
                    composer2.z(-3687241);
                    Object remeasureSlot = composer2.A();
                    if (remeasureSlot == empty.a()) {
                        remeasureSlot = v2_2.k(Boolean.FALSE, null, 2, null);
                        composer2.s(remeasureSlot);
                    }
                    composer2.P();
                    // f3.j_2.f takes the scope, the flag value and the measurer and returns a
                    // pair. Its first part is the c0_2 passed as v_2.a's third argument; its
                    // second is the callback ReminderContentBody invokes when scope.b() changes.
                    oa0.j_2 measureResult = f3.j_2.f(257, scope, (g1_2) remeasureSlot, measurer, composer2, 4544);
                    c0_2 measurePolicy = (c0_2) measureResult.a();
                    bb0.a_2 onHelpersChanged = (bb0.a_2) measureResult.b();
                    // The modifier is the background extended with SemanticsModifier(measurer).
                    // ReminderContentBody receives 0 as flags, onHelpersChanged as
                    // onLayoutChanged, and dirty as changedFlags.
                    v_2.a(m2.m_2.c(background, false, new SemanticsModifier(measurer), 1, null),
                            i1.c_2.b(composer2, -819894182, true, new ReminderContentBody(scope, 0, onHelpersChanged, dismiss, flags, params, action)),
                            measurePolicy, composer2, 48, 0);
                    composer2.P();
                    if (b1.m_2.K()) {
                        b1.m_2.U();
                    }
                }

                /**
                 * Unboxes the third argument through Number, so a non-Number throws
                 * ClassCastException.
                 */
                @Override
                public Object x0(Object obj, Object obj2, Object obj3) {
                    composeAnimatedContent((e0.j_2) obj, (b1.k_2) obj2, ((Number) obj3).intValue());
                    return oa0.v_2.a;
                }
            }
            // Only the modifier slot (dirty & 14) is forwarded, and the content slot is set to 6
            // (384 = 6 << 6). The visibility slot stays 0, so PushReminderAnimate fills it from
            // a(visible).
            PushReminderAnimate(modifier, reminderParams.isShow(), i1.c_2.b(restarted, -1470300148, true, new AnimatedContent()), restarted, dirty & 14 | 384);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        // Captured after the if/else, so the restart reuses the substituted defaults if the body
        // ran and the caller's values if it was skipped.
        final androidx.compose.ui.e_2 finalModifier = modifier;
        final bb0.a_2 finalOnDismiss = onDismiss;
        final bb0.a_2 finalOnActionClick = onActionClick;
        // When k() returns null, no restart object is registered.
        d2_2 scopeUpdateScope = restarted.k();
        if (scopeUpdateScope != null) {
            final class RestartReminder extends r_2 implements p_2 {
                public RestartReminder() {
                    super(2);
                }

                public final void recompose(b1.k_2 composer2, int changed2) {
                    // Re-enters with the same reminderParams and defaults, passing changed with
                    // bit 0 set through w1_2.a.
                    PushReminderKt.PushReminder(finalModifier, reminderParams, finalOnDismiss, finalOnActionClick, composer2, w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((b1.k_2) obj, ((Number) obj2).intValue());
                    return oa0.v_2.a;
                }
            }
            scopeUpdateScope.a(new RestartReminder());
        }
    }

    /**
     * Same scheme with three slots: 14 for modifier, 112 for visible and 896 for content. There is
     * no defaults mask, so every argument must be supplied.
     */
    public static final void PushReminderAnimate(androidx.compose.ui.e_2 modifier, boolean visible, bb0.q_2 content, b1.k_2 composer, int changed) {
        b1.k_2 restarted = composer.h(-116941523);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (restarted.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.a(visible) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restarted.C(content) ? 256 : 128;
        }
        // 731 and 146 are the three-slot forms of 5851 and 1170. If every check gives the 2
        // pattern, dirty is 2|16|128 = 146 and the body is skipped when i() is true.
        if ((dirty & 731) == 146 && restarted.i()) {
            restarted.J();
        } else {
            if (b1.m_2.K()) {
                b1.m_2.V(-116941523, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.component.PushReminderAnimate (PushReminder.kt:146)");
            }
            // Both combined objects use f0.j_2.m(300, 0, null, 6, null) four times. The last int
            // repacks dirty for the callee: visible moves from slot 112 to 14 (>> 3), modifier
            // from 14 to 112 (<< 3), and content from 896 to 458752 (<< 9), matching their first,
            // second and sixth argument positions.
            e0.i_2.g(visible, modifier,
                    e0.r_2.M(f0.j_2.m(300, 0, null, 6, null), IdentityIntConverter.INSTANCE)
                    .c(e0.r_2.u(f0.j_2.m(300, 0, null, 6, null), 0.0f)),
                    e0.r_2.Q(f0.j_2.m(300, 0, null, 6, null), IdentityIntConverterExit.INSTANCE)
                    .c(e0.r_2.w(f0.j_2.m(300, 0, null, 6, null), 0.0f)), null, content, restarted,
                    dirty >> 3 & 14 | dirty << 3 & 112 | dirty << 9 & 458752, 16);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        d2_2 scopeUpdateScope = restarted.k();
        if (scopeUpdateScope != null) {
            final class RestartAnimate extends r_2 implements p_2 {
                public RestartAnimate() {
                    super(2);
                }

                public final void recompose(b1.k_2 composer2, int changed2) {
                    // Reuses the original modifier, visible and content, passing changed with bit
                    // 0 set through w1_2.a.
                    PushReminderKt.PushReminderAnimateDelegate(modifier, visible, content, composer2, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((b1.k_2) obj, ((Number) obj2).intValue());
                    return oa0.v_2.a;
                }
            }
            scopeUpdateScope.a(new RestartAnimate());
        }
    }

    // Entry point used when the animated reminder restarts its composition.
    public static final void PushReminderAnimateDelegate(androidx.compose.ui.e_2 modifier, boolean visible, bb0.q_2 content, b1.k_2 composer, int changed) {
        PushReminderAnimate(modifier, visible, content, composer, changed);
    }
}
