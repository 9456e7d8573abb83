/*
 * Places the reminder's parts inside the shared f3.l_2 scope: a close area and close icon, a
 * filled background, the reminder image, the message text, an action area and the turn-on label.
 * Each part takes one of the seven references from scope.f() and a constraint object built from
 * another part's reference. Those objects and the click wrappers are kept in composer slots and
 * rebuilt only when their key's Q check is true. scope.b() is sampled before layout and compared
 * afterwards.
 */
package push.ui;

import a3.s_2;

import app.ui.theme2.AppPalette;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState;

import g0.d0_2;

import ui.layout.intrinsic.z0_2;

import oa0.v_2;

import s1.n1_2;

import app.sync2.e2_2;

import z2.q_2;

public final class ReminderContentBody extends r_2 implements p_2 {
    public final f3.l_2 constraintScope;
    public final int flags;
    public final bb0.a_2 onActionClick;
    public final int changedFlags;
    public final bb0.a_2 onLayoutChanged;
    public final PushViewState.ReminderParams reminderParams;
    public final bb0.a_2 onDismiss;

    public ReminderContentBody(f3.l_2 constraintScope, int flags, bb0.a_2 onLayoutChanged, bb0.a_2 onDismiss, int changedFlags, PushViewState.ReminderParams reminderParams, bb0.a_2 onActionClick) {
        super(2);
        this.constraintScope = constraintScope;
        this.onLayoutChanged = onLayoutChanged;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.reminderParams = reminderParams;
        this.onActionClick = onActionClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((b1.k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }

    /**
     * changed & 11 keeps bits 0, 1 and 3; XOR 2 gives 0 only when exactly bit 1 is set. For
     * changed 2 the result is 0 and, if i() is true, J() skips the body; for changed 0 it is 2 and
     * the body runs.
     */
    public final void invoke(b1.k_2 composer, int changed) {
        int skipCheck = (changed & 11) ^ 2;
        if (skipCheck == 0 && composer.i()) {
            composer.J();
            return;
        }
        // Sampled before c() and before any part is placed, so the final comparison sees any
        // change made during this pass.
        final int helpersHash = this.constraintScope.b();
        this.constraintScope.c();
        f3.l_2 scope = this.constraintScope;
        // The references are taken from scope.f() in the fixed order a() to g(); the names below
        // reflect how each is used in this method.
        f3.l_2.b_2 refs = scope.f();
        final f3.f_2 closeIconRef = refs.a();
        final f3.f_2 reminderIconRef = refs.b();
        f3.f_2 messageRef = refs.c();
        final f3.f_2 backgroundRef = refs.d();
        final f3.f_2 turnOnTextRef = refs.e();
        f3.f_2 closeAreaRef = refs.f();
        final f3.f_2 actionAreaRef = refs.g();
        androidx.compose.ui.e_2.a_2 base = androidx.compose.ui.e_2.a_7;
        androidx.compose.ui.e_2 closeAreaSize = androidx.compose.foundation.layout.f_2.p(base, a3.g_2.g(34));
        // Pattern repeated for each keyed object: z(1157296644), Q(key), A(). A new object is
        // built and given to s() when Q(key) is true or A() returned b1.k_2.a.a(); otherwise the
        // stored one is reused. P() closes the group.
        composer.z(1157296644);
        boolean closeIconChanged = composer.Q(closeIconRef);
        Object closeAreaConstraints = composer.A();
        if (closeIconChanged || closeAreaConstraints == b1.k_2.a.a()) {
            closeAreaConstraints = new TitleConstraints(closeIconRef);
            composer.s(closeAreaConstraints);
        }
        composer.P();
        androidx.compose.ui.e_2 closeArea = scope.d(closeAreaSize, closeAreaRef, (bb0.l_2) closeAreaConstraints);
        composer.z(1157296644);
        boolean dismissChanged = composer.Q(this.onDismiss);
        Object dismissClick = composer.A();
        if (dismissChanged || dismissClick == b1.k_2.a.a()) {
            dismissClick = new DismissClickAction(this.onDismiss);
            composer.s(dismissClick);
        }
        composer.P();
        // The close area is a z0_2.a element sized 34 and placed by TitleConstraints built from
        // closeIconRef; foundation.e_2.e gets the stored DismissClickAction as its fifth argument.
        z0_2.a(androidx.compose.foundation.e_2.e(closeArea, false, null, null, (bb0.a_2) dismissClick, 7, null), composer, 0);
        androidx.compose.ui.e_2 closeIconSize = androidx.compose.foundation.layout.f_2.p(base, a3.g_2.g(12));
        composer.z(1157296644);
        boolean backgroundChanged = composer.Q(backgroundRef);
        Object closeIconConstraints = composer.A();
        if (backgroundChanged || closeIconConstraints == b1.k_2.a.a()) {
            closeIconConstraints = new CloseButtonConstraints(backgroundRef);
            composer.s(closeIconConstraints);
        }
        composer.P();
        // The close icon comes from R.drawable.ic_close_footer at size 12 and is placed by
        // CloseButtonConstraints built from backgroundRef.
        androidx.compose.ui.e_2 closeIcon = androidx.compose.foundation.layout.d_2.c(scope.d(closeIconSize, closeIconRef, (bb0.l_2) closeIconConstraints), 0.0f, a3.g_2.g(2), 1, null);
        d0_2.a(l2.e_2.d(R.drawable.ic_close_footer, composer, 0), "", closeIcon, null, null, 0.0f, null, composer, 56, 120);
        // The background uses p1.a_2.a with 0.6f, colour n1_2.b.a() and q0.g_2.c(20). It is placed
        // by SubtitleConstraints built from messageRef, which also sets its j() and k() values.
        androidx.compose.ui.e_2 translucent = p1.a_2.a(base, 0.6f);
        n1_2.a_2 colors = n1_2.b;
        androidx.compose.ui.e_2 backgroundFill = androidx.compose.foundation.c_2.c(translucent, colors.a(), q0.g_2.c(a3.g_2.g(20)));
        composer.z(1157296644);
        boolean messageChanged = composer.Q(messageRef);
        Object backgroundConstraints = composer.A();
        if (messageChanged || backgroundConstraints == b1.k_2.a.a()) {
            backgroundConstraints = new SubtitleConstraints(messageRef);
            composer.s(backgroundConstraints);
        }
        composer.P();
        z0_2.a(scope.d(backgroundFill, backgroundRef, (bb0.l_2) backgroundConstraints), composer, 0);
        // The reminder image uses the singleton ReminderIconConstraints, so it needs no slot; it
        // is sized 91 by 60.
        androidx.compose.ui.e_2 reminderIcon = scope.d(androidx.compose.foundation.layout.f_2.q(base, a3.g_2.g(91), a3.g_2.g(60)), reminderIconRef, ReminderIconConstraints.INSTANCE);
        d0_2.a(l2.e_2.d(R.drawable.ic_push_reminder, composer, 0), "", reminderIcon, null, null, 0.0f, null, composer, 56, 120);
        // The message shows reminderParams.getMessage() at size 13 in colors.h(), with 8 at two
        // positions of e_2.m. It is placed by ImageConstraints keyed on turnOnTextRef.
        androidx.compose.ui.e_2 messagePadding = androidx.compose.foundation.layout.e_2.m(base, 0.0f, a3.g_2.g(8), 0.0f, a3.g_2.g(8), 5, null);
        composer.z(1157296644);
        boolean turnOnTextChanged = composer.Q(turnOnTextRef);
        Object messageConstraints = composer.A();
        if (turnOnTextChanged || messageConstraints == b1.k_2.a.a()) {
            messageConstraints = new ImageConstraints(turnOnTextRef);
            composer.s(messageConstraints);
        }
        composer.P();
        androidx.compose.ui.e_2 messageModifier = scope.d(messagePadding, messageRef, (bb0.l_2) messageConstraints);
        String message = this.reminderParams.getMessage();
        long messageSize = s_2.f(13);
        e2_2.b(message, messageModifier, colors.h(), messageSize, null, null, null, 0L, null, null, 0L, q_2.a.b(), false, 2, 0, null, null, composer, 3456, 3120, 120816);
        // The action area is sized 60 by 34 and placed by ActionButtonConstraints. That object is
        // also keyed on turnOnTextRef, so it and the message constraints are rebuilt together.
        androidx.compose.ui.e_2 actionAreaSize = androidx.compose.foundation.layout.f_2.q(base, a3.g_2.g(60), a3.g_2.g(34));
        composer.z(1157296644);
        boolean actionKeyChanged = composer.Q(turnOnTextRef);
        Object actionAreaConstraints = composer.A();
        if (actionKeyChanged || actionAreaConstraints == b1.k_2.a.a()) {
            actionAreaConstraints = new ActionButtonConstraints(turnOnTextRef);
            composer.s(actionAreaConstraints);
        }
        composer.P();
        androidx.compose.ui.e_2 actionArea = scope.d(actionAreaSize, actionAreaRef, (bb0.l_2) actionAreaConstraints);
        composer.z(1157296644);
        boolean actionChanged = composer.Q(this.onActionClick);
        Object actionClick = composer.A();
        // The stored ActionClickCallback becomes foundation.e_2.e's fifth argument and forwards to
        // onActionClick.
        if (actionChanged || actionClick == b1.k_2.a.a()) {
            actionClick = new ActionClickCallback(this.onActionClick);
            composer.s(actionClick);
        }
        composer.P();
        z0_2.a(androidx.compose.foundation.e_2.e(actionArea, false, null, null, (bb0.a_2) actionClick, 7, null), composer, 0);
        // The turn-on label comes from R.string.push_go_to_turn_on at size 13 in
        // AppPalette.getPalette36(). It is placed by GoToTurnOnConstraints keyed on backgroundRef.
        androidx.compose.ui.e_2 turnOnPadding = androidx.compose.foundation.layout.e_2.m(base, a3.g_2.g(5), 0.0f, a3.g_2.g(12), 0.0f, 10, null);
        composer.z(1157296644);
        boolean turnOnKeyChanged = composer.Q(backgroundRef);
        Object turnOnConstraints = composer.A();
        if (turnOnKeyChanged || turnOnConstraints == b1.k_2.a.a()) {
            turnOnConstraints = new GoToTurnOnConstraints(backgroundRef);
            composer.s(turnOnConstraints);
        }
        composer.P();
        androidx.compose.ui.e_2 turnOnText = scope.d(turnOnPadding, turnOnTextRef, (bb0.l_2) turnOnConstraints);
        String turnOnLabel = l2.g_2.a(R.string.push_go_to_turn_on, composer, 0);
        long turnOnSize = s_2.f(13);
        e2_2.b(turnOnLabel, turnOnText, AppPalette.getPalette36(), turnOnSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
        // Notify the layout when the constraint helpers changed during this composition.
        if (this.constraintScope.b() != helpersHash) {
            this.onLayoutChanged.invoke();
        }
    }
}
