package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Gallery look: the centred page is full size, its neighbours are scaled down and faded, so they
 * peek in at the sides.
 */
class GalleryPageTransformer(
    private val minScale: Float = 0.85f,
    private val minAlpha: Float = 0.6f
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = 1f - (1f - minScale) * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - (1f - minAlpha) * offset
    }
}
