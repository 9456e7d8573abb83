/*
 * Copies a Rect's four edges into a LiveSourceRectHint. toRect reverses this.
 */
package repository;

import android.graphics.Rect;

fun Rect.toLiveSourceRectHint(): LiveSourceRectHint = LiveSourceRectHint(
  left = left,
  top = top,
  right = right,
  bottom = bottom
)
