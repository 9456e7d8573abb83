/*
 * Shows up to three tag images (long, bottom and round) over the content of a frame layout, and
 * hides each slot whose URL is empty. Each image that has a URL is loaded by Glide with one of
 * three corner transformations. The caller's top and bottom flags pick the transformation. The
 * long and round tags share the top choice, and the bottom tag has its own.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.tagImage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ResizedTagImageBinding
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import ui.transform.RoundedCornersTransformation
import app.view.hide
import app.view.show

class ResizeTagImageLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated and attached to this FrameLayout only on the first call to
     * setTagImage.
     */
    private val binding: ResizedTagImageBinding by lazy {
        ResizedTagImageBinding.inflate(LayoutInflater.from(context), this, true)
    }
    val plainInsets = RoundedCornersTransformation(0)
    val topInsets = RoundedCornersTransformation(4, 0, 0, 0)
    val bottomInsets = RoundedCornersTransformation(0, 0, 4, 4)

    /**
     * Makes the view visible before the load starts, so a view hidden by an earlier call with an
     * empty URL comes back.
     */
    private fun loadTagImage(
        view: ImageView,
        url: String,
        insets: RoundedCornersTransformation
    ) {
        view.show()
        val target = view.context
        Glide.with(target).load(url).transform(insets).into(view)
    }

    /**
     * Each slot is decided on its own. For example, with only bottomTagUrl set and bottom false,
     * the long and round views are hidden and the bottom tag loads with plainInsets.
     */
    fun setTagImage(
        tagImages: GoodsTagImages,
        top: Boolean = true,
        bottom: Boolean = true
    ) {
        binding.imgLongTag.run {
            if (tagImages.longTagUrl.isNotEmpty()) {
                loadTagImage(this, tagImages.longTagUrl, if (top) topInsets else plainInsets)
            } else {
                hide()
            }
        }

        binding.imgBottomTag.run {
            if (tagImages.bottomTagUrl.isNotEmpty()) {
                loadTagImage(this, tagImages.bottomTagUrl, if (bottom) bottomInsets else plainInsets)
            } else {
                hide()
            }
        }

        binding.imgRoundTag.run {
            if (tagImages.roundTagUrl.isNotEmpty()) {
                loadTagImage(this, tagImages.roundTagUrl, if (top) topInsets else plainInsets)
            } else {
                hide()
            }
        }
    }

}
