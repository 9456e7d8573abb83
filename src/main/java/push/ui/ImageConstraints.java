/*
 * Callback that ReminderContentBody stores for messageRef, built from turnOnTextRef.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.s_2;
import f3.u_2;

import oa0.v_2;

public final class ImageConstraints extends r_2 implements bb0.l_2 {
    public final f3.f_2 refs;

    public ImageConstraints(f3.f_2 refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((f3.e_2) obj);
        return v_2.a;
    }

    /**
     * Unlike most siblings this mixes receiver and reference anchors: f3.e_2.i links e().d() to
     * refs.d() with 70 as the first float, b() is paired with e().a() at 10, then k() receives
     * s_2.a_7.b().
     */
    public final void invoke(f3.e_2 constrainAs) {
        q_2.h(constrainAs, "$this$constrainAs");
        f3.i_2.c_2 parentTop = constrainAs.e().d();
        f3.e_2.i(constrainAs, parentTop, this.refs.d(), a3.g_2.g(70), 0.0f, 0.0f, 0.0f, 0.0f, 56, null);
        u_2.a_2.a(constrainAs.b(), constrainAs.e().a(), a3.g_2.g(10), 0.0f, 4, null);
        constrainAs.k(s_2.a_7.b());
    }
}
