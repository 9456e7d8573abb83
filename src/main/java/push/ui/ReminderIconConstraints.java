/*
 * Stateless singleton used for reminderIconRef in ReminderContentBody. Because it holds no
 * reference, INSTANCE is passed directly instead of being stored in a slot per key.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.u_2;
import f3.z_2;

import oa0.v_2;

public final class ReminderIconConstraints extends r_2 implements bb0.l_2 {
    public static final ReminderIconConstraints INSTANCE = new ReminderIconConstraints();

    public ReminderIconConstraints() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((f3.e_2) obj);
        return v_2.a;
    }

    /**
     * Both pairings use the same margin, a3.g_2.g(10): f() with e().d(), and b() with e().a().
     */
    public final void invoke(f3.e_2 constrainAs) {
        q_2.h(constrainAs, "$this$constrainAs");
        z_2 top = constrainAs.f();
        f3.i_2.c_2 parentTop = constrainAs.e().d();
        float margin = a3.g_2.g(10);
        z_2.a_2.a(top, parentTop, margin, 0.0f, 4, null);
        u_2.a_2.a(constrainAs.b(), constrainAs.e().a(), margin, 0.0f, 4, null);
    }
}
