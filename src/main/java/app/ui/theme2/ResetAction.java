package app.ui.theme2;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

import s1.n1_2;

/**
 * AppTheme remembers this per controller and builds a new one whenever the controller instance
 * changes.
 */
public final class ResetAction extends Lambda implements Function0 {
    public final ja.c_2 controller;

    public ResetAction(ja.c_2 controller) {
        super(0);
        this.controller = controller;
    }

    public final void applyColors() {
        ja.c_2.f(this.controller, n1_2.b.f(), true, false, null, 12, null);
    }

    @Override
    public Object invoke() {
        applyColors();
        return Unit.a;
    }
}
