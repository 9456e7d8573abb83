/*
 * Zero-argument callback that reads the action currently held in the given state each time it
 * runs, invokes that action, and returns oa0.v_2.a.
 */
package app.home.banner;

import b1.d3_2;

public final class DismissAction extends cb0.r_2 implements bb0.a_2 {
    public final d3_2 action;

    public final void dismiss() {
        EdmWebContent.resolveAction(this.action).invoke();
    }

    @Override
    public Object invoke() {
        dismiss();
        return oa0.v_2.a;
    }

    public DismissAction(d3_2 state) {
        super(0);
        this.action = state;
    }
}
