/*
 * Same identity mapping, passed by PushReminderAnimate to e0.r_2.Q. The generic invoke casts to
 * Number, so a non-Number argument throws ClassCastException.
 */
package push.ui;

import cb0.r_2;

public final class IdentityIntConverterExit extends r_2 implements bb0.l_2 {
    public static final IdentityIntConverterExit INSTANCE = new IdentityIntConverterExit();

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public IdentityIntConverterExit() {
        super(1);
    }

    public final Integer invoke(int value) {
        return Integer.valueOf(value);
    }
}
