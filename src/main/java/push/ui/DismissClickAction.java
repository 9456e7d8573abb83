/*
 * Wraps onDismiss and forwards each invoke to it. ReminderContentBody builds a new one only when
 * Q(onDismiss) is true or no stored value exists.
 */
package push.ui;

import cb0.r_2;

import oa0.v_2;

public final class DismissClickAction extends r_2 implements bb0.a_2 {
    @Override
    public Object invoke() {
        performClick();
        return v_2.a;
    }

    public final bb0.a_2 onClick;

    public DismissClickAction(bb0.a_2 onClick) {
        super(0);
        this.onClick = onClick;
    }

    public final void performClick() {
        this.onClick.invoke();
    }
}
