/*
 * Prepares a window so chosen views follow animated insets. It passes false to
 * setDecorFitsSystemWindows and registers one FenneRoPreviewDefaults object on the root view as
 * both its animation callback and its apply-insets listener. It then gives each target view its
 * own TranslateCallback, built from the same two type masks and that target's dispatch mode.
 */
package app.insets;

import android.view.View;
import android.view.Window;

import f4.ViewCompat;
import f4.WindowCompat;
import f4.WindowInsetsCompat;

public abstract class InsetsTranslator {

    public static final void apply(Window window, View rootView, final TranslateView... targetViews) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        FenneRoPreviewDefaults callback =
                new FenneRoPreviewDefaults(WindowInsetsCompat.Type.h(), WindowInsetsCompat.Type.c());
        ViewCompat.setWindowInsetsAnimationCallback(rootView, callback);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, callback);

        for (TranslateView translateView : targetViews) {
            View view = translateView.getView();
            int dispatchMode = translateView.getDispatchMode();
            ViewCompat.setWindowInsetsAnimationCallback(view, new TranslateCallback(view, WindowInsetsCompat.Type.h(), WindowInsetsCompat.Type.c(), dispatchMode));
        }
    }

}
