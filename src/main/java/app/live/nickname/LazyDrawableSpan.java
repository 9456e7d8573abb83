/*
 * Draws an image span whose drawable is fetched on demand and held only weakly, so it can be
 * garbage-collected and is reloaded through getDrawable when next needed. Both getSize and draw go
 * through resolveDrawable. The span takes the line's font metrics and shifts the drawable
 * vertically against the text.
 */
package app.live.nickname;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public abstract class LazyDrawableSpan extends ImageSpan {

  public WeakReference cachedDrawable;

  public LazyDrawableSpan(final Context context, final int resId) {

    super(context, resId);
  }

  public final Drawable resolveDrawable() {

    final WeakReference cached = cachedDrawable;
    Drawable drawable = cached != null ? (Drawable) cached.get() : null;

    if (drawable == null) {

      drawable = getDrawable();
      // A null from getDrawable is wrapped too; because get then returns null, the next call tries
      // again.
      cachedDrawable = new WeakReference(drawable);
    }

    return drawable;
  }

  @Override
  public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {

    final Drawable d = resolveDrawable();

    if (d == null) {

      return;
    }

    canvas.save();

    final int intrinsicHeight = d.getIntrinsicHeight();
    final int ascent = paint.getFontMetricsInt().ascent;
    final int descent = paint.getFontMetricsInt().descent;
    // vertical offset from the drawable height and the font metrics
    canvas.translate(x, bottom - d.getBounds().bottom + (intrinsicHeight - descent + ascent) / 2);
    d.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {

    final Drawable d = resolveDrawable();

    if (d == null) {

      return 0;
    }

    final Rect bounds = d.getBounds();

    if (fm != null) {
      final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
      // Copying the paint's own metrics keeps the drawable's height from changing the line height.
      fm.ascent = fontMetricsInt.ascent;
      fm.descent = fontMetricsInt.descent;
      fm.top = fontMetricsInt.top;
      fm.bottom = fontMetricsInt.bottom;
    }

    // The width reported is bounds.right, which equals the drawable width only when the bounds
    // start at left 0.
    return bounds.right;
  }
}
