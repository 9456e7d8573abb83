/*
 * Binds a HeaderItem to a title bar. It applies the item's ratio to the title text, then either
 * loads the header image into the container background through a reusable Glide target or paints
 * the container with titleColor. Title text and the underSpace flag are applied last. underSpace
 * is shown or hidden inside the image branch before setVisibilityByFlag runs on it.
 */
package app.home.holder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleBarBinding
import app.home.common.AdImageBinder
import app.home.common.ColumnTypeUtils
import app.home.items.HeaderItem
import app.search.text.BaseViewHolder
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import util.ViewUtils
import com.bumptech.glide.request.target.CustomTarget
import app.view.hide
import app.view.show
import com.bumptech.glide.request.transition.Transition

class TitleViewHolder(val containerView: View) : BaseViewHolder<HeaderItem>(containerView) {

    private val binding: TitleBarBinding by lazy { TitleBarBinding.bind(containerView) }

    /**
     * One target per holder, reused across binds so that clear can cancel the earlier request.
     */
    private val imageTarget: TitleImageTarget by lazy { TitleImageTarget(binding) }

    override fun bind(position: Int, item: HeaderItem) {
        with(binding.titleText) {
            // The cast requires the title text's parent to be a ConstraintLayout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = item.ratio
            }
        }

        // Clearing first stops a slow load from the previous item from landing on this one after
        // rebinding.
        Glide.with(binding.container).clear(imageTarget)
        if (ViewUtils.hasImageUrl(item.headerImage)) {
            Glide.with(binding.container)
                .load(item.headerImage)
                .placeholder(R.drawable.main_page_load_default)
                .into(imageTarget)
            binding.underSpace.hide()
        } else {
            // Without an image the container gets the solid color, and underSpace is shown only
            // for a classification divider header and is otherwise left as it was.
            binding.container.setBackgroundColor(item.titleColor)

            if (ColumnTypeUtils.getColumnCode(HomePageType.ClassificationDividerHeader) == item.viewType) {
                binding.underSpace.show()
            }
        }
        binding.titleText.text = item.columnTitle
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, item.mainInfo.underSpace)
    }

    // uses the loaded header image as the container background
    private class TitleImageTarget(private val binding: TitleBarBinding) : CustomTarget<Drawable>() {
        /**
         * The loaded drawable becomes the container's background, behind the title text.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.container.background = resource
        }

        /**
         * The cleared image may be recycled, so the container shows the placeholder instead.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            binding.container.background = placeholder
        }
    }
}
