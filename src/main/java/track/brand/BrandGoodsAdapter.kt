/*
 * Shows a brand's goods strip, where each TrackBrandGoodsState picks a layout resource id in
 * getItemViewType. onCreateViewHolder switches on the same ids to inflate the matching binding and
 * holder. Only goods and see-more rows receive the callbacks and get bound to their state, while
 * the empty, load-more and shimmer rows show fixed layouts.
 */
package track.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.EmptyBrandGoodsBinding
import app.binding.TrackBrandGoodsImgBinding
import app.binding.TrackBrandGoodsImgShimmerBinding
import app.binding.TrackBrandLoadMoreBinding
import app.binding.TrackBrandSeeMoreBinding
import app.search.text.BaseViewHolder
import app.search.text.BindingViewHolder
import app.track3.BrandActionViewHolder
import app.track3.BrandViewHolder
import app.track3.EmptyViewHolder
import app.track3.NoSaleItemViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R

class BrandGoodsAdapter : ListAdapter<TrackBrandGoodsState, BaseViewHolder<*>>(object :
    DiffUtil.ItemCallback<TrackBrandGoodsState>() {

    /**
     * Both checks return false for every pair, so each submitted list matches no old row and all
     * rows are replaced rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: TrackBrandGoodsState, newItem: TrackBrandGoodsState): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: TrackBrandGoodsState, newItem: TrackBrandGoodsState): Boolean {
        return false
    }
}) {

    // Read only when a holder is created: the current lambda is handed to the holder, so
    // reassigning this or onSeeMore later does not reach holders that already exist.
    var onActionResult: (ActionResult, Boolean) -> Unit = { _, _ -> }

    var onSeeMore: () -> Unit = {}

    // Only Goods and SeeMore rows carry per-position data. The NoSaleItemViewHolder,
    // EmptyViewHolder and BindingViewHolder rows are left as inflated.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
         when(holder) {
            is BrandViewHolder -> holder.bindView(position, getItem(position) as TrackBrandGoodsState.Goods)
            is BrandActionViewHolder -> holder.bindData(position, getItem(position) as TrackBrandGoodsState.SeeMore)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_track_brand_goods_img -> {
                val binding = TrackBrandGoodsImgBinding.inflate(inflater, parent, false)
                BrandViewHolder(binding, onActionResult, onSeeMore)
            }

            R.layout.item_track_brand_goods_img_empty -> {
                val binding = EmptyBrandGoodsBinding.inflate(inflater, parent, false)
                NoSaleItemViewHolder(binding)
            }

            R.layout.item_track_brand_goods_img_see_more -> {
                val binding = TrackBrandSeeMoreBinding.inflate(inflater, parent, false)
                BrandActionViewHolder(binding, onActionResult, onSeeMore)
            }

            R.layout.item_track_brand_goods_img_load_more -> {
                val binding = TrackBrandLoadMoreBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }

            else -> { // Hidden view
                // Reached for the shimmer id returned for Hidden and unmatched states, since no
                // case above lists that id.
                val binding = TrackBrandGoodsImgShimmerBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
        }
    }

    // Returns a layout id so onCreateViewHolder can switch on the same constants. Empty maps to
    // the load-more layout, and Hidden or any other state maps to the shimmer layout.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is TrackBrandGoodsState.Hidden -> R.layout.item_track_brand_goods_img_shimmer
            is TrackBrandGoodsState.NotForSale -> R.layout.item_track_brand_goods_img_empty
            is TrackBrandGoodsState.SeeMore -> R.layout.item_track_brand_goods_img_see_more
            is TrackBrandGoodsState.Goods -> R.layout.item_track_brand_goods_img
            is TrackBrandGoodsState.Empty -> R.layout.item_track_brand_goods_img_load_more
            else -> R.layout.item_track_brand_goods_img_shimmer
        }
    }
}
