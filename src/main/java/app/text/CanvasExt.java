package app.text;

import android.graphics.Canvas;

import bb0.l_2;

import cb0.q_2;

public abstract class CanvasExt {

    /**
     * 安全的繪製操作，自動保存狀態
     */
    public static final void drawWithSave(Canvas canvas, l_2 block) {
        q_2.h(canvas, "<this>");
        q_2.h(block, "block");
        // Bracketing the block keeps its transforms and clips out of later drawing.
        canvas.save();
        block.invoke(canvas);
        canvas.restore();
    }
}
