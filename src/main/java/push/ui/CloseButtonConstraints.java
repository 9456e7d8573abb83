/*
 * Callback that ReminderContentBody stores for closeIconRef, built from backgroundRef; invoke
 * pairs the receiver's f() with refs.d() and b() with refs.e(), both with zero float arguments.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.u_2;
import f3.z_2;

import oa0.v_2;

public final class CloseButtonConstraints extends r_2 implements bb0.l_2 {
    public final f3.f_2 refs;

    public CloseButtonConstraints(f3.f_2 refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((f3.e_2) obj);
        return v_2.a;
    }

    public final void invoke(f3.e_2 constrainAs) {
        q_2.h(constrainAs, "$this$constrainAs");
        z_2.a_2.a(constrainAs.f(), this.refs.d(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.b(), this.refs.e(), 0.0f, 0.0f, 6, null);
    }
}
