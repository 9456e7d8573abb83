package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import android.graphics.Rect;
import android.text.TextPaint;

import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;

public abstract class TextWidthUtils {
    // Left-aligns the string and pads it with trailing spaces up to the given length.
    public static final String padString(String str, int length) {
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format = String.format("%1$-" + length + "s", Arrays.copyOf(new Object[]{str}, 1));
        return format;
    }

    // Appends spaces until the text is at least as wide as the given width.
    public static final CharSequence padTextToWidth(CharSequence charSequence, TextPaint textPaint, int width) {
        Rect rect = new Rect();
        textPaint.getTextBounds(charSequence.toString(), 0, charSequence.length(), rect);
        if (rect.width() > width) {
            return charSequence;
        }
        // Example: width 100, text 82 and space 6 pixels give ceil(18 / 6) = 3 spaces. An exact
        // fit gives 0, and the text is returned unchanged.
        int spaceCount = (int) ((float) Math.ceil((double) (((float) (width - rect.width())) / textPaint.measureText(" "))));
        if (spaceCount <= 0) {
            return charSequence;
        }
        return padString(charSequence.toString(), spaceCount + charSequence.length());
    }
}
