/*
 * Callback that ReminderContentBody stores for backgroundRef, built from messageRef and rebuilt
 * only when Q(messageRef) is true.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.s_2;
import f3.u_2;
import f3.z_2;

import oa0.v_2;

public final class SubtitleConstraints extends r_2 implements bb0.l_2 {
    public final f3.f_2 refs;

    public SubtitleConstraints(f3.f_2 refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((f3.e_2) obj);
        return v_2.a;
    }

    /**
     * Three pairings go to the receiver's e() values with one shared margin of 10: f() to e().d(),
     * c() to e().b() and b() to e().a(). The fourth pairs g() with refs.e() at zero. Both j() and
     * k() receive the same s_2.a_7.a() value.
     */
    public final void invoke(f3.e_2 constrainAs) {
        q_2.h(constrainAs, "$this$constrainAs");
        z_2 top = constrainAs.f();
        f3.i_2.c_2 parentTop = constrainAs.e().d();
        float margin = a3.g_2.g(10);
        z_2.a_2.a(top, parentTop, margin, 0.0f, 4, null);
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), margin, 0.0f, 4, null);
        u_2.a_2.a(constrainAs.b(), constrainAs.e().a(), margin, 0.0f, 4, null);
        u_2.a_2.a(constrainAs.g(), this.refs.e(), 0.0f, 0.0f, 6, null);
        s_2.b_2 dimension = s_2.a_7;
        constrainAs.j(dimension.a());
        constrainAs.k(dimension.a());
    }
}
