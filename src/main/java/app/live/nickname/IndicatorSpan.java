/*
 * Reserves extraWidth extra pixels after the drawable without changing how it is drawn. For
 * example, a drawable 24 wide with extraWidth 8 takes 32.
 */
package app.live.nickname;

import android.content.Context;
import android.graphics.Paint;

public final class IndicatorSpan extends LazyDrawableSpan {

  public final int extraWidth;

  public IndicatorSpan(final Context context, final int resId, final int extraWidth) {

    super(context, resId);
    this.extraWidth = extraWidth;
  }

  @Override
  public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {

    final int size = super.getSize(paint, text, start, end, fm);
    return size + extraWidth;
  }
}
