/*
 * Draws a short text label in bold, anti-aliased, centred white onto a bitmap copy of a background
 * drawable and returns the result as a BitmapDrawable. The constructor loads the background once
 * and sets up a shared Paint. Each createBadge call changes that Paint's text size, so calls share
 * paint state.
 */
package app.badge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class BadgeDrawer {
    public final Context context;
    public final Drawable flagDrawable;
    public final Paint paint = new Paint();

    public BadgeDrawer(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.flagDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_flag_bg);
        paint.setStyle(Paint.Style.FILL);
        // -1 is the colour int 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Returns null when the background resource failed to load. Text of 1 or 2 characters is drawn
     * at 17 and text of 3 characters at 13, both passed through ViewUtils.toPixels. Any other
     * length keeps the size the paint last had, for example from the previous badge. So "99" uses
     * 17 and "100" uses 13.
     */
    public final BitmapDrawable createBadge(String str) {
        Bitmap createBitmap;
        Intrinsics.checkNotNullParameter(str, "text");
        if (flagDrawable == null) {
            return null;
        }
        int length = str.length();
        if (length != 1 && length != 2) {
            if (length == 3) {
                paint.setTextSize(ViewUtils.toPixels(13.0f));
            }
        } else {
            paint.setTextSize(ViewUtils.toPixels(17.0f));
        }
        // The bitmap takes the background's intrinsic size, and ARGB_8888 keeps its transparent
        // areas.
        createBitmap = Bitmap.createBitmap(flagDrawable.getIntrinsicWidth(), flagDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(drawable.in… Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        Drawable drawable = flagDrawable;
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // With centre alignment, x is the horizontal middle. The baseline sits at half the height
        // moved down by the font's descent. For a height of 40 that is 20 plus the descent.
        canvas.drawText(str, createBitmap.getWidth() / 2, (createBitmap.getHeight() / 2) + paint.descent(), paint);
        return new BitmapDrawable(this.context.getResources(), createBitmap);
    }
}
