/*
 * Static helpers that act on an Activity: one builds a dialog and three set up the window's system
 * bars. createDialog gives a new ConfirmDialogBuilder to the caller's block and returns the built
 * dialog without showing it. Each system-bar method builds a WindowInsetsControllerCompat over the
 * window. They differ in whether content is drawn edge to edge and whether the bars are hidden or
 * shown.
 */
package app.text;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class ActivityExt {

    /**
     * 建立對話框
     */
    public static final AlertDialog createDialog(android.app.Activity activity, Function1 block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");

        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        // The block configures the builder in place, so everything it sets is in the created
        // dialog. The caller still has to call show().
        block.invoke(builder);
        return builder.create();
    }

    /**
     * 設定系統列樣式
     */
    public static final void applyDefaultSystemBars(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Only the status bars are hidden here. The navigation bar stays, and the window's
        // fit-system-windows setting is left unchanged.
        WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        windowController.hide(WindowInsetsCompat.Type.statusBars());
        // Hidden bars come back briefly when the user swipes from the screen edge, then hide
        // again.
        windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * 設定系統列樣式 for View
     */
    public static final void applySystemBarsForView(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        // False lets content draw behind the system bars, so the view has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(activity.getWindow(), view);
        windowController.hide(WindowInsetsCompat.Type.systemBars());
        windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static final void applyLightSystemBarsForView(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        // The light variant passes true here, shows the bars instead of hiding them, and skips the
        // behaviour call that the other two make.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
        WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(activity.getWindow(), view);
        windowController.show(WindowInsetsCompat.Type.systemBars());
    }
}
