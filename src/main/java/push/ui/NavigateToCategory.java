/*
 * Navigation options callback that onCategoryOption passes to e0 on the captured q_2; invoke calls
 * c with an id taken from that q_2 and PopUpToInclusive, then g(true) and d(true).
 */
package push.ui;

import androidx.navigation.p_2;

import cb0.Lambda;

import h5.q_2;

import bb0.Function1;

import oa0.Unit;

public final class NavigateToCategory extends Lambda implements Function1 {
    public final q_2 $navController;

    public NavigateToCategory(q_2 qVar) {
        super(1);
        // The q_2 is only stored here; its I() is read each time invoke runs.
        this.$navController = qVar;
    }

    public final void invoke(p_2 navigate) {
        // Pop back to the graph's start destination before opening the category
        navigate.c(androidx.navigation.l_2.p.a($navController.I()).o(), PopUpToInclusive.INSTANCE);
        navigate.g(true);
        navigate.d(true);
    }

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        invoke((p_2) obj);
        return Unit.a;
    }
}
