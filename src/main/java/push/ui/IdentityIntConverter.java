/*
 * Shared function that returns its Int argument unchanged (37 gives 37). PushReminderAnimate
 * passes it to e0.r_2.M together with f0.j_2.m(300, ...).
 */
package push.ui;

import cb0.r_2;

public final class IdentityIntConverter extends r_2 implements bb0.l_2 {
    public static final IdentityIntConverter INSTANCE = new IdentityIntConverter();

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public IdentityIntConverter() {
        super(1);
    }

    public final Integer invoke(int value) {
        return Integer.valueOf(value);
    }
}
