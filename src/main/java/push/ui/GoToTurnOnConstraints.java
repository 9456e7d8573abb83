/*
 * Callback that ReminderContentBody stores for turnOnTextRef. It is built from backgroundRef and
 * rebuilt only when Q(backgroundRef) is true.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.u_2;
import f3.z_2;

import oa0.v_2;

public final class GoToTurnOnConstraints extends r_2 implements bb0.l_2 {
    public final f3.f_2 refs;

    public GoToTurnOnConstraints(f3.f_2 refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((f3.e_2) obj);
        return v_2.a;
    }

    /**
     * Unlike the sibling classes, the first pairing uses c() rather than f(); then b() goes to
     * refs.a() and g() to refs.e(), all with zero float arguments.
     */
    public final void invoke(f3.e_2 constrainAs) {
        q_2.h(constrainAs, "$this$constrainAs");
        z_2.a_2.a(constrainAs.c(), this.refs.b(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.b(), this.refs.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.g(), this.refs.e(), 0.0f, 0.0f, 6, null);
    }
}
