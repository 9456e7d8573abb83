/*
 * Shared do-nothing callback that PushReminder substitutes for onDismiss when bit 2 (value 4) of
 * defaults is set.
 */
package push.ui;

import cb0.r_2;

import oa0.v_2;

public final class EmptyAction extends r_2 implements bb0.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return v_2.a;
    }
}
