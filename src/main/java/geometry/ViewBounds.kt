package geometry

import android.graphics.RectF
import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Bounds helpers for views placed next to each other. */
object ViewBounds {

    /** True when the two rectangles share some area. */
    fun overlaps(first: RectF, second: RectF): Boolean = RectF.intersects(first, second)

    /** Suspends until every view has been laid out (at once for views already laid out). */
    suspend fun awaitLayout(views: Array<View>) {
        for (view in views) {
            suspendCancellableCoroutine { continuation ->
                view.doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
            }
        }
    }
}
