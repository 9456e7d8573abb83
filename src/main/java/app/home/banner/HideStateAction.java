/*
 * Zero-argument callback that writes false into its flag state through EdmWebContent.applyFlag. It
 * clears the placeholder flag when DismissAction runs it.
 */
package app.home.banner;

import b1.g1_2;

public final class HideStateAction extends cb0.r_2 implements bb0.a_2 {
    public final g1_2 flag;

    public final void hide() {
        EdmWebContent.applyFlag(this.flag, false);
    }

    @Override
    public Object invoke() {
        hide();
        return oa0.v_2.a;
    }

    public HideStateAction(g1_2 state) {
        super(0);
        this.flag = state;
    }
}
