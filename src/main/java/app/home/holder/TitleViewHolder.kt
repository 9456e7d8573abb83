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
import k00.ViewUtils
import p8.c_2
import q00.hide
import q00.show
import q8.d_2

/**
 * Binds a HeaderItem title bar with either a header image or a plain background color.
 */
class TitleViewHolder(override val containerView: View) : BaseViewHolder<HeaderItem>(containerView) {

    private val binding: TitleBarBinding by lazy { TitleBarBinding.bind(containerView) }

    override fun bindView(position: Int, item: HeaderItem) {
        with(binding.titleTextView) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                I = item.ratio
            }
        }

        // The underSpace flag check at the end runs after both branches, so that call decides
        // underSpace's final state.
        if (ViewUtils.hasImageUrl(item.headerImage)) {
            Glide.with(binding.container)
                .load(item.headerImage)
                .d0(R.drawable.main_page_load_default)
                .into(TitleImageTarget(binding))
            binding.underSpace.hide()
        } else {
            binding.container.setBackgroundColor(item.titleColor)

            // Only the classification divider header shows underSpace when there is no image.
            if (ColumnTypeUtils.getColumnCode(HomePageType.ClassificationDividerHeader) == item.viewType) {
                binding.underSpace.show()
            }
        }
        binding.titleTextView.text = item.columnTitle
        AdImageBinder.setVisibilityByFlag(binding.underSpace, item.mainInfo.underSpace)
    }

    // uses the loaded header image as the container background
    private class TitleImageTarget(private val binding: TitleBarBinding) : c_2<Drawable>() {
        override fun k(resource: Drawable, transition: d_2<in Drawable>?) {
            binding.container.background = resource
        }

        /**
         * The placeholder is ignored, so the container background is left as it is.
         */
        override fun i(placeholder: Drawable?) {
            // do nothing
        }
    }
}
