/*
 * Runs a drawing block between a canvas save and restore, so clips and transforms the block
 * applies do not carry over to later drawing on the same canvas.
 */
package app.text;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class CanvasExt {

    /**
     * 安全的繪製操作，自動保存狀態
     */
    public static final void drawWithSave(Canvas canvas, Function1 block) {
        Intrinsics.checkNotNullParameter(canvas, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        canvas.save();
        block.invoke(canvas);
        canvas.restore();
    }
}
