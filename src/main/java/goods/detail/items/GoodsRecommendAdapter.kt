/*
 * Builds a goods-detail section that shows recommended goods in a horizontally scrolling row
 * inside the parent detail list. The outer item keeps a list of GoodsData rows. showLoading fills
 * it with placeholders, and setResults replaces them with real goods and asks the parent adapter
 * to refresh this item. When the parent binds the item, RecommendViewHolder copies the rows into
 * an inner RecyclerView adapter and reports the first bind after each showLoading. After layout it
 * decides whether the scrollbar is needed, and clicks on a goods cell return through per-row
 * lambdas that carry the result index.
 */
package goods.detail.items

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType as RecommendationType
import app.binding.GoodsImageItemBinding
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import app.text.EudcFont
import adapter.GoodsDetailAdapter
import app.view.hide
import app.view.show
import goods.detail.items.GoodsRecommendAdapter.RecommendViewHolder.Companion.TYPE_DIVIDER
import goods.detail.items.GoodsRecommendAdapter.RecommendViewHolder.Companion.TYPE_ITEM
import goods.detail.items.GoodsRecommendAdapter.RecommendViewHolder.Companion.TYPE_PLACEHOLDER
import util.ViewUtils

class GoodsRecommendAdapter(private val parentAdapter: GoodsDetailAdapter, val recommendType: RecommendationType) : GoodsDetailAdapter.BaseItem(R.layout.goods_detail_item_recommend) {
    companion object {
        /**
         * Value in dp; the edge dividers use DEFAULT_MARGIN + 1, which is 9 dp.
         */
        private const val DEFAULT_MARGIN = 8
    }

    /**
     * showLoading clears this flag, and the first bind afterwards sets it, so the loading listener
     * fires once per showLoading; setResults leaves it unchanged.
     */
    private var loaded = false
    /**
     * Starts as a no-op, so a bind before any showLoading call invokes nothing.
     */
    private var actionListener: (Int, RecommendationType) -> Unit = { _, _ -> }
    private var items: MutableList<GoodsData> = mutableListOf()

    override fun createViewHolder(view: View): BaseViewHolder<*> = RecommendViewHolder(view)

    /**
     * Produces six rows: a 9 dp edge divider, then three placeholders with 0 dp dividers between
     * them. Unlike setResults, it does not call refreshItem, so the rows appear only on the next
     * bind of this item.
     */
    fun showLoading(actionListener: (parentIndex: Int, type: RecommendationType) -> Unit) {
        items.clear()
        items.add(GoodsData(viewType = TYPE_DIVIDER, widthInDp = DEFAULT_MARGIN + 1))
        items.add(GoodsData(viewType = TYPE_PLACEHOLDER))
        items.add(GoodsData(viewType = TYPE_DIVIDER))
        items.add(GoodsData(viewType = TYPE_PLACEHOLDER))
        items.add(GoodsData(viewType = TYPE_DIVIDER))
        items.add(GoodsData(viewType = TYPE_PLACEHOLDER))
        loaded = false
        this.actionListener = actionListener
    }

    /**
     * For three results the rows become [edge, item0, divider, item1, divider, item2, edge], which
     * is seven rows. An empty result leaves only the two edge dividers. The index passed back to
     * the listener is the position in result, not in items.
     */
    fun setResults(result: List<GoodsInfoList>, actionListener: (adapter: GoodsRecommendAdapter, viewId: Int, index: Int) -> Unit) {
        items.clear()
        result.forEachIndexed { parentIndex, it ->
            if (parentIndex != 0) items.add(GoodsData(viewType = TYPE_DIVIDER))
            var price = ViewUtils.formatPrice(it.goodsPrice)
            // Ensures a leading dollar sign; for example, "1,200" becomes "$1,200", while "$1,200"
            // stays unchanged.
            if (!price.startsWith("$")) price = "$$price"

            // The row is sold out only when the stock string is exactly "0". Its lambda captures
            // parentIndex, so each cell reports its own result position with the clicked view id.
            items.add(GoodsData(
                    viewType = TYPE_ITEM,
                    name = it.goodsName ?: MoString(),
                    imgUrl = it.imgUrl ?: "",
                    price = price,
                    originalPrice = it.marketPrice ?: "",
                    showPlay = !it.vodUrl.isNullOrEmpty(),
                    soldOut = it.goodsStock == "0",
                    connorImgUrl = it.imgTagUrl ?: "",
                    imgLongTagUrl = it.getImgLongTagUrl,
                    imgBottomTagUrl = it.getImgBottomTagUrl,
                    actionListener = { viewId -> actionListener.invoke(this@GoodsRecommendAdapter, viewId, parentIndex) }
            ))
        }

        // The edge dividers are added after the loop, so inserting at index 0 shifts every goods
        // row and inner divider by one.
        items.add(0, GoodsData(viewType = TYPE_DIVIDER, widthInDp = DEFAULT_MARGIN + 1))
        items.add(GoodsData(viewType = TYPE_DIVIDER, widthInDp = DEFAULT_MARGIN + 1))
        // Triggers a rebind, which pushes the new rows into the inner list.
        parentAdapter.refreshItem(this@GoodsRecommendAdapter)
    }

    class RecommendViewHolder(view: View) : BaseViewHolder<Any?>(view) {
        private val recommendLayout: View = view.findViewById(R.id.recommendLayout)
        private val rvList: RecyclerView = view.findViewById(R.id.rvList)
        private val scrollbar: RecyclerViewScrollbar = view.findViewById(R.id.scrollbar)

        /**
         * Each holder owns its inner adapter and horizontal layout manager, and these are reused
         * across binds.
         */
        private val adapter: RecommendListAdapter = RecommendListAdapter()
        private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        init {
            rvList.layoutManager = layoutManager
            rvList.adapter = adapter

        }

        override fun bind(position: Int, item: Any?) {
            bindRecommend(position, item as GoodsRecommendAdapter)
        }

        private fun bindRecommend(position: Int, item: GoodsRecommendAdapter) {
            // The inner adapter copies the rows, so a later clear of the outer list in showLoading
            // or setResults does not change what is shown until the next bind.
            adapter.setItems(item.items)
            // Resets the row to its start, because a recycled holder would otherwise keep the
            // previous item's scroll offset.
            rvList.scrollToPosition(0)

            // Report the first bind after each loading state only once
            if (!item.loaded) {
                // The flag is set before the listener runs, so a rebind triggered from inside the
                // listener does not report again.
                item.loaded = true
                // Passes the inner list's view id and this section's recommendType to the listener
                // from showLoading.
                item.actionListener.invoke(rvList.id, item.recommendType)
            }

            // Every bind adds a new listener, and each one removes itself after its first layout
            // with a non-zero size.
            recommendLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Before measurement the listener stays attached and retries on the next
                    // layout pass.
                    if (recommendLayout.measuredWidth <= 0 || recommendLayout.measuredHeight <= 0) return

                    recommendLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Show the scrollbar only when the list extends past the last visible position
                    if (item.items.lastIndex > layoutManager.findLastVisibleItemPosition()) {
                        scrollbar.show()
                        scrollbar.attachTo(rvList)
                    } else {
                        scrollbar.hide()
                    }
                }
            })
        }

        private class RecommendListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private var items: MutableList<GoodsData> = mutableListOf()

            /**
             * An unknown view type gets an empty, unbound View.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
                TYPE_DIVIDER -> DividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.goods_detail_item_divider_v, parent, false))
                TYPE_ITEM -> RecommendItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.goods_detail_item_recommend_item, parent, false))
                TYPE_PLACEHOLDER -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.goods_detail_item_recommend_empty, parent, false))
                else -> PlaceholderViewHolder(View(parent.context))
            }

            /**
             * Placeholder and empty holders need no data, so only goods cells and dividers are
             * bound.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (holder) {
                    is RecommendItemViewHolder -> holder.bind(items[position])
                    is DividerViewHolder -> holder.bindWidth(items[position])
                }
            }

            fun setItems(data: MutableList<GoodsData>) {
                items.clear()
                items.addAll(data)
                // Redraws every row, because the whole list is replaced.
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int = items.size

            override fun getItemViewType(position: Int): Int = items[position].viewType

            private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
            private class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

            private class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                private val divider: View = view.findViewById(R.id.vDivider)

                /**
                 * Reassigning the layout params makes the divider request a new layout at the
                 * width from widthPx.
                 */
                fun bindWidth(data: GoodsData) {
                    val layoutParams = divider.layoutParams
                    layoutParams.width = data.widthPx
                    divider.layoutParams = layoutParams
                    divider.setBackgroundColor(Color.WHITE)
                }
            }

            private class RecommendItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                private val binding: GoodsImageItemBinding = GoodsImageItemBinding.bind(view)
                private val image: ImageView = view.findViewById(R.id.ivImage)
                private val nameView: TextView = view.findViewById(R.id.tvName)
                private val defaultTypeface = nameView.typeface
                private val priceView: TextView = view.findViewById(R.id.tvPrice)

                private val soldOutView: TextView = view.findViewById(R.id.tvSoldOut)
                private val playIcon: ImageView = view.findViewById(R.id.ivPlay)

                private val tagLayer:ResizeTagImageLayer = view.findViewById(R.id.frame_tag)

                fun bind(data: GoodsData) {
                    Glide.with(image)
                            .load(data.imgUrl)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenUtils.dpToPxByXdpi(image.context, 4))))
                            .into(image)

                    nameView.text = data.name.toString()
                    priceView.text = data.price

                    binding.originalPriceText.text = data.originalPrice
                    // The flag is OR'd in, so a reused view keeps a single strike-through.
                    binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    // INVISIBLE keeps the label's space in the layout, while a hidden play icon is
                    // GONE and frees its space.
                    soldOutView.visibility = if (data.soldOut) View.VISIBLE else View.INVISIBLE
                    playIcon.visibility = if (data.showPlay) View.VISIBLE else View.GONE

                    // Both clicks pass the tapped view's id, so the listener can tell a card tap
                    // from a play tap.
                    itemView.setOnClickListener { data.actionListener.invoke(it.id) }
                    playIcon.setOnClickListener { data.actionListener.invoke(it.id) }
                    // The typeface is set in both branches, because recycled holders could
                    // otherwise keep the special font from an earlier row.
                    if (data.name.isMoWord) {
                        nameView.typeface = EudcFont.loadEudcTypeface(itemView.context)
                    } else {
                        nameView.typeface = defaultTypeface
                    }

                    // Passes the long, bottom and corner tag URLs that getTagImages bundles.
                    tagLayer.setTagImage(
                            data.getTagImages
                    )

                }
            }
        }

        /**
         * These values are stored in GoodsData.viewType and returned by getItemViewType to choose
         * the layout to inflate.
         */
        companion object {
            const val TYPE_ITEM = 1
            const val TYPE_DIVIDER = 2
            const val TYPE_PLACEHOLDER = 3
        }
    }

    /**
     * A single row of the inner list: a goods cell, a divider or a placeholder, depending on
     * viewType.
     */
    data class GoodsData (
            val viewType: Int = RecommendViewHolder.TYPE_ITEM,
            val name: MoString = MoString(),
            val imgUrl: String = "",
            val price: String = "",
            val originalPrice: String = "",
            val showPlay: Boolean = false,
            val soldOut: Boolean = false,
            val connorImgUrl: String = "",
            val widthInDp: Int = 0,
            val imgLongTagUrl:String = "",
            val imgBottomTagUrl:String = "",
            val actionListener: (Int) -> Unit = {},
    ) {
        // Computed once when the row is created, using the app context; 9 dp becomes 9 times the
        // density in pixels, and 0 dp stays 0.
        val widthPx: Int = DimenUtils.dpToPxForContext(App.appContext, widthInDp)

        // Builds a new GoodsTagImages on each access, with connorImgUrl passed as the round tag.
        val getTagImages: GoodsTagImages
            get() = GoodsTagImages(
                    longTagUrl = this.imgLongTagUrl,
                    bottomTagUrl = this.imgBottomTagUrl,
                    roundTagUrl = this.connorImgUrl
            )
    }
}
