/*
 * Binds one tracked-brand row by loading the brand icon with rounded corners, setting the name and
 * its typeface, and tying the track icon and label to the item's tracked flag. bindTrack does the
 * full bind. updateTrackState refreshes only the icon and label, so it relies on an earlier
 * bindTrack for the rest of the row.
 */
package app.goods.item

import app.binding.BrandTrackItemBinding
import app.search.text.BaseViewHolder
import app.text.EudcFont
import app.view.TrackedBrandFlagship
import search.goods.TrackedViewKt
import callbacks.ListScreenCallbacks
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import ui.transform.RoundedCornersTransformation
import util.DimensionUtil

class TrackItemViewHolder(
    private val binding :BrandTrackItemBinding,
    private val listener: ListScreenCallbacks,
    mCanScroll: Boolean
): BaseViewHolder<Any?>(binding.root){
    /**
     * This is captured once at construction, so a recycled row that last showed an isMoWord name
     * can be reset to the layout's own typeface.
     */
    private val defaultNameTypeface = binding.tvBrandName.typeface
    init {
        if (mCanScroll){
            // When mCanScroll is true, the row gets a fixed width of 280 dp converted to pixels.
            // Otherwise the layout's width stays as it is.
            binding.root.layoutParams.width = DimensionUtil.dpToPx(280)
        }
    }
    override fun bind(position: Int, item: Any?) {
        // This is an unchecked cast: any item that is not a TrackedBrandFlagship, including null,
        // throws ClassCastException here.
        bindTrack(position,item as TrackedBrandFlagship)
    }

    fun bindTrack(position: Int,item: TrackedBrandFlagship){
        Glide.with(itemView.context).load(item.brandIcon)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCornersTransformation(4))
            .into(binding.ivBrandImg)
        binding.tvBrandName.apply {
            text = item.brandName.toString()
            if (item.brandName.isMoWord){
                typeface = EudcFont.instance.loadTypeface(itemView.context)
            } else {
                // The typeface is set on both branches because rows are reused, and a leftover
                // EudcFont typeface would otherwise remain.
                typeface = defaultNameTypeface
            }
        }
        // The lambda given to setPicView forwards brandCode and the name string to
        // listener.onScroll.
        binding.ivTrack.setPicView(item.isTracked){
            listener.onScroll.invoke(item.brandCode,item.brandName.toString())
        }

        TrackedViewKt.updateTrackedState(binding.tvTrack, item.isTracked)
    }

    fun updateTrackState(isTracked:Boolean){
        binding.ivTrack.updatePicView(isTracked)

        TrackedViewKt.updateTrackedState(binding.tvTrack, isTracked)
    }
}
