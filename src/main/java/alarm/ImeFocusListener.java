package alarm;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class ImeFocusListener extends WindowInsetsAnimationCompat.Callback {
    public final View view;

    public ImeFocusListener(View view) {
        // The dispatch mode passed to the superclass defaults to 0.
        this(view, 0);
    }

    public ImeFocusListener(View view, int dispatchMode) {
        super(dispatchMode);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final void updateFocus() {
        boolean imeVisible;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.view);
        // imeVisible is true only when insets exist and the IME is visible.
        if (insets == null || !insets.isVisible(WindowInsetsCompat.Type.ime())) {
            imeVisible = false;
        } else {
            imeVisible = true;
        }
        // Focus is taken only if nothing in the window has it, and cleared only when this view
        // holds it. Other views' focus is left alone.
        if (imeVisible && this.view.getRootView().findFocus() == null) {
            this.view.requestFocus();
        } else if (!imeVisible && this.view.isFocused()) {
            this.view.clearFocus();
        }
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        // Insets pass through unchanged.
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Only animations whose type mask includes the IME trigger the check. post runs it
        // later from the view's message queue.
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            this.view.post(() -> runFocusCheck$lambda$0(this));
        }
    }

    public static final void runFocusCheck$lambda$0(ImeFocusListener imeFocusListener) {
        Intrinsics.checkNotNullParameter(imeFocusListener, "this$0");
        imeFocusListener.updateFocus();
    }
}
