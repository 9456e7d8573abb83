package app.text;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.b_2;

import bb0.l_2;

import cb0.q_2;

import f4.l1_2;
import f4.n2_2;
import f4.x0_2;

public abstract class ActivityExt {

    /**
     * 建立對話框
     */
    public static final b_2 createDialog(android.app.Activity activity, l_2 block) {
        q_2.h(activity, "<this>");
        q_2.h(block, "block");

        // The block configures the builder before create is called, so only settings made inside
        // it reach the returned dialog.
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        block.invoke(builder);
        return builder.create();
    }

    /**
     * 設定系統列樣式
     */
    public static final void applyDefaultSystemBars(Activity activity) {
        q_2.h(activity, "<this>");
        n2_2 windowController = new n2_2(activity.getWindow(), activity.getWindow().getDecorView());
        windowController.a(l1_2.m_2.g());
        windowController.f(2);
    }

    /**
     * 設定系統列樣式 for View
     */
    public static final void applySystemBarsForView(Activity activity, View view) {
        q_2.h(activity, "<this>");
        q_2.h(view, "view");
        // This variant passes false here and builds the controller on the given view rather than
        // on the decor view.
        x0_2.b(activity.getWindow(), false);
        n2_2 windowController = new n2_2(activity.getWindow(), view);
        windowController.a(l1_2.m_2.h());
        windowController.f(2);
    }

    public static final void applyLightSystemBarsForView(Activity activity, View view) {
        q_2.h(activity, "<this>");
        q_2.h(view, "view");
        // The light variant passes true here, calls g instead of a, and skips the f(2) call that
        // the other two make.
        x0_2.b(activity.getWindow(), true);
        n2_2 windowController = new n2_2(activity.getWindow(), view);
        windowController.g(l1_2.m_2.h());
    }
}
