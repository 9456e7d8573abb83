/*
 * Shows one brand-tracking row: the brand icon with rounded corners, the brand name, and a track
 * icon and label that reflect whether the brand is tracked. The adapter calls bind, which casts
 * the untyped item and hands it to bindItem to fill every view. Tapping the track icon passes the
 * brand code and name to the listener. updateTrackState redraws only the icon and label, so a
 * tracking change shows without rebinding the row.
 */
package app.goods3

import app.binding.BrandTrackItemBinding
import app.search.text.BaseViewHolder
import app.search2.BrandTrackItem
import app.text.EudcFont
import search.goods.TrackedViewKt
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon
import goodslist.ui.GoodsListCallback
import ui.transform.RoundedCornersTransformation

class GoodsTrackViewHolder(
    private val binding: BrandTrackItemBinding,
    private val listener: GoodsListCallback
) : BaseViewHolder<Any?>(binding.root) {

    override fun bind(
        position: Int,
        t: Any?
    ) {
        // Any item that is not a BrandTrackItem, null included, makes this cast throw
        // ClassCastException.
        val trackItem = t as BrandTrackItem
        bindItem(position, trackItem)
    }

    fun bindItem(
        position: Int,
        t: BrandTrackItem
    ) {
        // The placeholder shows until the icon loads; a radius of 4 is passed to the corner
        // transformation.
        Glide.with(itemView.context)
            .load(t.brandIcon)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCornersTransformation(4))
            .into(binding.ivBrandImg)

        binding.tvBrandName.apply {
            text = t.brandName.toString()

            // 動態判斷 MoWords 特殊字體
            if (t.brandName.isMoWord) {
                // The special typeface is set only when isMoWord is true.
                typeface = EudcFont.loadEudcTypeface(itemView.context)
            }
        }

        binding.ivTrack.apply {
            // setPicView gets the current state and the tap action; the action sends the brand
            // code and the name's text to onUrlAction.
            setPicView(t.isTracked) {
                listener.onUrlAction(t.brandCode, t.brandName.toString())
            }
        }

        binding.tvTrack.apply {
            TrackedViewKt.updateTrackedState(this, t.isTracked)
        }

    }

    /**
     * Touches the same two views that bindItem sets from isTracked, so both stay consistent after
     * a toggle.
     */
    fun updateTrackState(isTracked: Boolean) {
        // 重新顯示收藏按鈕狀態
        binding.ivTrack.updatePicView(isTracked)

        // 同步更新文字
        TrackedViewKt.updateTrackedState(binding.tvTrack, isTracked)
    }

}
