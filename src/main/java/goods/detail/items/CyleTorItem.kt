package goods.detail.items

import adapter.GoodsDetailAdapter
import android.view.View
import app.binding.GoodsDetailRateBinding
import app.goods.comment.GoodsCommentSection
import app.search.text.BaseViewHolder
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import cyletor.CyleTorSection

/**
 * A list row that hosts the Compose rate section and reports events through actionListener as
 * (code, index). The code is 0 for the first bind, 1 for the "view all" button, 2 for the info
 * icon and 3 for the section's index callback (onLikeClick) with the comment's index, which
 * ItemActionHandler opens as that comment's detail. The index is -1 when it does not apply.
 */
class CyleTorItem(
    private val adapter: GoodsDetailAdapter,
    private val actionListener: (Int, Int) -> Unit
) : GoodsDetailAdapter.BaseItem(R.layout.goods_detail_item_rate_compose_view) {

    /**
     * Starts with a default section so the first bind has data. A new section notifies with the
     * "update-data" payload, so the bound row picks it up.
     */
    var commentData: GoodsCommentSection = GoodsCommentSection(false, false, null, null, null, 31, null)
        set(value) {
            field = value
            adapter.notifyItemChanged(this, "update-data")
        }

    /** Set on the first bind, so rebinding the item in another holder does not send code 0 again. */
    private var initialized = false

    /** Hands this item back to the adapter to redraw. */
    fun refresh() {
        adapter.refreshItem(this)
    }

    override fun createViewHolder(view: View): BaseViewHolder<*> = RateViewHolder(view)

    class RateViewHolder(view: View) : BaseViewHolder<Any?>(view) {
        private val binding = GoodsDetailRateBinding.bind(view)

        override fun bind(position: Int, item: Any?) {
            val t = item as CyleTorItem
            // The content is set again on every bind, so a recycled holder always composes the
            // item it was last bound to; commentData is read while composing.
            binding.vGoodsDetailRateComposeView.setContent {
                MomoTheme {
                    CyleTorSection(
                        section = t.commentData,
                        onLikeClick = { index -> t.actionListener(3, index) },
                        onViewAllClick = { t.actionListener(1, -1) },
                        onInfoClick = { t.actionListener(2, -1) }
                    )
                }
            }
            if (t.initialized) return
            // Set before the call, so a bind started from inside the listener stays silent.
            t.initialized = true
            t.actionListener(0, -1)
        }
    }
}
