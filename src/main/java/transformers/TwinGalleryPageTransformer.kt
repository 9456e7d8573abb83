package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Two pages side by side: each page is pulled toward the centre by a quarter of its width, so the
 * current page and its right neighbour share the view, the neighbour slightly scaled down.
 */
class TwinGalleryPageTransformer(
    private val minScale: Float = 0.9f
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width / 4f
        val scale = 1f - (1f - minScale) * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }
}
