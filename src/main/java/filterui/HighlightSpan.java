/*
 * ClickableSpan whose click does nothing; it only sets the paint color to color while highlighted
 * is true. Because updateDrawState does not call super, the default link color and underline of
 * ClickableSpan are not applied.
 */
package filterui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightSpan extends ClickableSpan {
    public final int color;
    public boolean highlighted;

    public HighlightSpan(int color, boolean highlighted) {
        this.color = color;
        this.highlighted = highlighted;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        if (this.highlighted) {
            ds.setColor(this.color);
        }
    }
}
