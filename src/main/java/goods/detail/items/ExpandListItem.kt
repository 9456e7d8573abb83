/*
 * Shows a nested list inside one row of a GoodsDetailAdapter and opens or closes it by animating
 * the row's height. Setting expanded notifies the parent adapter with the "update-data" payload,
 * and bindViewHolder sends that payload to animateExpand. Any other bind runs the full bind, which
 * sets the height at once with no animation. Both paths get the target height from
 * measureContentHeight, and the holder keeps at most one running height animator.
 */
package goods.detail.items

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GoodsDetailAdapter
import adapter.GoodsDetailAdapter.Item
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R

/**
 * 以展開形式展示 List 資料
 */
class ExpandListItem(
    private val parentAdapter: GoodsDetailAdapter,
    val expandList: List<Any>,
    expanded: Boolean
) :
    Item(R.layout.expand_list_view) {

    /**
     * Each assignment, even of the same value, posts a partial change to the parent adapter. The
     * row then animates from its current height to the height for the new state instead of being
     * fully rebound.
     */
    var expanded = expanded
        set(value) {
            field = value
            parentAdapter.notifyItemChanged(this, "update-data")
        }

    /**
     * One nested adapter per item, filled once from expandList. The holder reattaches it on every
     * full bind, so a recycled holder shows this item's rows.
     */
    private val expandAdapter: GoodsDetailAdapter = GoodsDetailAdapter().also {
        it.setItems(expandList)
    }

    override fun createViewHolder(view: View): BaseViewHolder<*> {
        return ExpandListViewHolder(view)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
        adapter: GoodsDetailAdapter,
    ) {
        when (payloads.getOrNull(0)) {
            "update-data" -> {
                (viewHolder as ExpandListViewHolder).animateExpand(this)
            }

            else -> {
                super.bindViewHolder(viewHolder, position, payloads, adapter)
            }
        }
    }

    class ExpandListViewHolder(view: View) : BaseViewHolder<ExpandListItem>(view) {

        private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvList)

        private var heightAnimator: ValueAnimator? = null

        init {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )
        }

        /**
         * A running animation is cancelled first so its update listener cannot overwrite the
         * height set here.
         */
        override fun bind(position: Int, item: ExpandListItem) {
            heightAnimator?.cancel()
            heightAnimator = null
            recyclerView.adapter = item.expandAdapter

            itemView.layoutParams.height = measureContentHeight(item)
        }

        /**
         * Collapsed gives 0. Expanded measures the list at the row's current width with no height
         * limit, so the result is the full content height. Before the row is laid out,
         * itemView.width is 0.
         */
        fun measureContentHeight(it: ExpandListItem): Int {
            return if (it.expanded) {
                recyclerView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        itemView.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                recyclerView.measuredHeight
            } else {
                0
            }
        }

        /**
         * Animates over 300 ms from the height last applied to the target height, for example from
         * 0 to 480 when expanding a list measured at 480 px. Any previous animator is cancelled
         * first so two never write the height at once.
         */
        fun animateExpand(it: ExpandListItem) {
            val start: Int = itemView.layoutParams.height
            val end: Int = measureContentHeight(it)

            heightAnimator?.cancel()
            val animator = ValueAnimator.ofInt(start, end)
            heightAnimator = animator
            animator.duration = 300
            animator.addUpdateListener {
                applyAnimatedHeight(this, it)
            }
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }

        /**
         * Writes each frame's value into the layout params and requests layout so the new height
         * shows immediately.
         */
        private fun applyAnimatedHeight(
            holder: ExpandListViewHolder,
            animator: ValueAnimator,
        ) {
            val animatedValue = animator.animatedValue as Int
            holder.itemView.layoutParams.height = animatedValue
            holder.itemView.requestLayout()
        }
    }
}
