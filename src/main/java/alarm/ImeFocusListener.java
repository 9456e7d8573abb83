package alarm;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import f4.l0_2;
import f4.l1_2;
import f4.y0_2;

import java.util.List;

public final class ImeFocusListener extends y0_2.b_2 {
    public final View view;

    public ImeFocusListener(View view2, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask defaults the value passed to the superclass to 0.
        this(view2, (mask & 2) != 0 ? 0 : i);
    }

    public ImeFocusListener(View view2, int i) {
        super(i);
        Intrinsics.checkNotNullParameter(view2, "view");
        this.view = view2;
    }

    public final void updateFocus() {
        boolean z;
        l1_2 insets = l0_2.I(this.view);
        // z is true only when insets exist and insets.r(l1_2.m_2.c()) holds.
        if (insets == null || !insets.r(l1_2.m_2.c())) {
            z = false;
        } else {
            z = true;
        }
        // Focus is taken only if nothing in the window has it, and cleared only when this view
        // holds it. Other views' focus is left alone.
        if (z && this.view.getRootView().findFocus() == null) {
            this.view.requestFocus();
        } else if (!z && this.view.isFocused()) {
            this.view.clearFocus();
        }
    }

    @Override
    public l1_2 e(l1_2 insets, List runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        // Insets pass through unchanged.
        return insets;
    }

    @Override
    public void c(y0_2 animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Only animations whose c() bits include l1_2.m_2.c() trigger the check. post runs it
        // later from the view's message queue.
        if ((animation.c() & l1_2.m_2.c()) != 0) {
            this.view.post(() -> runFocusCheck$lambda$0(this));
        }
    }

    public static final void runFocusCheck$lambda$0(ImeFocusListener imeFocusListener) {
        Intrinsics.checkNotNullParameter(imeFocusListener, "this$0");
        imeFocusListener.updateFocus();
    }
}
