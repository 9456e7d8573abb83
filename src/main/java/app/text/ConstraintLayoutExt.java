/*
 * Edits a ConstraintLayout's constraints in one batch. It copies the current constraints, lets the
 * caller change the copy, and then applies the copy, with an optional animation.
 */
package app.text;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintLayoutExt {
    /**
     * 批次更新約束
     */
    public static final void updateConstraints(ConstraintLayout constraintLayout, boolean animate, Function1 block) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // The block edits a set that starts from the layout's current constraints.
        constraintSet.clone(constraintLayout);

        block.invoke(constraintSet);
        if (animate) {
            // Must run before applyTo so the transition records the current positions as its start
            // state and animates to the new ones.
            android.transition.TransitionManager.beginDelayedTransition(constraintLayout);
        }
        constraintSet.applyTo(constraintLayout);
    }

}
