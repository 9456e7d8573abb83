package app.text;

import androidx.constraintlayout.widget.ConstraintLayout;

import bb0.l_2;

import cb0.q_2;

public abstract class ConstraintLayoutExt {
    /**
     * 批次更新約束
     */
    public static final void updateConstraints(ConstraintLayout constraintLayout, boolean animate, l_2 block) {
        q_2.h(constraintLayout, "<this>");
        q_2.h(block, "block");

        androidx.constraintlayout.widget.c_2 constraintSet = new androidx.constraintlayout.widget.c_2();
        // With animate false, the block edits a fresh set that the layout was never passed to.
        if (animate) {
            constraintSet.p(constraintLayout);
        }

        block.invoke(constraintSet);
        constraintSet.i(constraintLayout);
    }

}
