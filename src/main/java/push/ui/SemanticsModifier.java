/*
 * Holds the measurer that PushReminder keeps in a slot. When invoked on an m2.w_2 receiver it
 * passes that receiver and the measurer to y_2.a; PushReminder attaches it through m2.m_2.c.
 */
package push.ui;

import cb0.q_2;
import cb0.r_2;

import f3.w_2;
import f3.y_2;

import oa0.v_2;

public final class SemanticsModifier extends r_2 implements bb0.l_2 {
    public final w_2 state;

    public SemanticsModifier(w_2 state) {
        super(1);
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((m2.w_2) obj);
        return v_2.a;
    }

    public final void invoke(m2.w_2 semantics) {
        q_2.h(semantics, "$this$semantics");
        y_2.a(semantics, this.state);
    }
}
