/*
 * Keeps a Rect's four edges as a data class with value equality. toRect builds a new Rect from
 * them.
 */
package repository;

import android.graphics.Rect;

data class LiveSourceRectHint(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int
) {
  fun toRect(): Rect = Rect(left, top, right, bottom)
}
