/*
 * Shows the add-on purchase section of the goods detail screen as one row of the outer
 * GoodsDetailAdapter, with a title, a count and a horizontal list of goods tiles. updateHeader
 * sets the header text, empties the goods and wraps the caller's listener. The first bind of that
 * empty section calls the listener with the list's view id, and buildItems then fills the goods
 * from PurchaseData and asks the outer adapter to rebind this row. Each bind copies the section's
 * entries into an inner ItemsAdapter, which picks item, more or divider holders by viewType and
 * sends taps to the same listener.
 */
package goods.detail.items

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.applyDollarSizeSpan
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.findExtraBuyItem
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.formatPriceWithDollar
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.setOnSafeClickListener
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.stripNonNumeric
import adapter.GoodsDetailAdapter
import adapter.GoodsDetailAdapter.AdapterItem
import adapter.GoodsDetailAdapter.LayoutItem
import kotlin.math.round

/** 加購 區塊 */
class ExtraBuySection(private val adapter: GoodsDetailAdapter) : LayoutItem(R.layout.goods_detail_item_option_extra_buy) {
    private var title: String = ""
    private var countText: String = ""
    /**
     * Stops repeat load requests: set on the first bind of an empty list, and cleared only by
     * updateHeader.
     */
    private var isLoadingMore = false
    private val items: MutableList<GoodsData> = ArrayList()
    private var actionListener: (Int) -> Unit = {}

    override fun createViewHolder(itemView: View): BaseViewHolder<*> {
        return ExtraBuyViewHolder(itemView)
    }

    fun updateHeader(purchaseData: PurchaseData, actionListener: (AdapterItem, Int, Int) -> Unit) {
        // When goodsInfo has no add-on data this returns with every field left as it was.
        val extraBuyData = findExtraBuyItem(purchaseData.goodsInfo) ?: return
        title = "優惠加價購"
        // A null additionalGoodsCount gives the text "()".
        countText = "(${extraBuyData.additionalGoodsCount?.let { stripNonNumeric(it) }.orEmpty()})"
        items.clear()
        isLoadingMore = false
        // The wrapper always passes this section and 0 as the last two arguments, so inner taps
        // differ only by the view id they give.
        this.actionListener = { itemView ->
            actionListener(this@ExtraBuySection, itemView, 0)
        }
    }

    fun buildItems(purchaseData: PurchaseData) {
        items.clear()
        // Indexes 0 to 5 become goods tiles, index 6 becomes a single more tile, and later goods
        // are dropped. Example: 10 goods give divider, 6 tiles, more, divider, 9 entries; 3 goods
        // give 5; none gives only the 2 dividers.
        purchaseData.extraBuyGoodsList.forEachIndexed { index, goods ->
            if (index < 6) {
                // A goods counts as sold out only when its stock string is exactly "0"; a null
                // price is passed on as null to applyDollarSizeSpan.
                items.add(
                    GoodsData(
                        viewType = GoodsData.VIEW_TYPE_ITEM,
                        imgUrl = goods.imgUrl.orEmpty(),
                        imgTagUrl = goods.imgTagUrl.orEmpty(),
                        price = applyDollarSizeSpan(goods.goodsPrice?.let { formatPriceWithDollar(it) }, DOLLAR_SIZE_RATIO),
                        soldOut = goods.goodsStock == "0",
                        imgLongTagUrl = goods.imgLongTagUrl.orEmpty(),
                        imgBottomTagUrl = goods.imgBottomTagUrl.orEmpty(),
                        actionListener = actionListener,
                    )
                )
            } else if (index == 6) {
                items.add(GoodsData(viewType = GoodsData.VIEW_TYPE_MORE, actionListener = actionListener))
            }
        }

        // Dividers are added after the loop so the leading one sits at index 0 ahead of the tiles;
        // they keep the default no-op listener, so taps on them do nothing.
        items.add(0, GoodsData(viewType = GoodsData.VIEW_TYPE_DIVIDER, divWidthInDp = DIVIDER_WIDTH_IN_DP))
        items.add(GoodsData(viewType = GoodsData.VIEW_TYPE_DIVIDER, divWidthInDp = DIVIDER_WIDTH_IN_DP))
        // This rebind sees a non-empty items list, so it does not send another load request.
        adapter.notifyItemChanged(this, "update-data")
    }

    /**
     * One entry of the inner list; viewType decides which fields are used: image, tags, price and
     * sold-out for tiles, divWidthInDp for dividers, and only the listener for the more tile.
     */
    data class GoodsData(
        val viewType: Int,
        val imgUrl: String = "",
        val imgTagUrl: String = "",
        val price: CharSequence = "",
        val soldOut: Boolean = false,
        val divWidthInDp: Int = 0,
        val actionListener: (Int) -> Unit = {},
        val imgLongTagUrl: String = "",
        val imgBottomTagUrl: String = "",
    ) {
        // Computed once at construction from divWidthInDp, so it is 0 px for every entry built
        // without a divider width.
        val itemWidth = DimenUtils.dpToPxForContext(App.appContext, divWidthInDp)

        fun toTagImages(): GoodsTagImages {
            return GoodsTagImages(longTagUrl = imgLongTagUrl, bottomTagUrl = imgBottomTagUrl, roundTagUrl = imgTagUrl)
        }

        companion object {
            const val VIEW_TYPE_ITEM = 1
            const val VIEW_TYPE_MORE = 2
            const val VIEW_TYPE_DIVIDER = 3
        }
    }

    private class ExtraBuyViewHolder(itemView: View) : BaseViewHolder<ExtraBuySection>(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        private val countView: TextView = itemView.findViewById(R.id.tvCount)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvList)
        private val extraBuyAdapter = ItemsAdapter()


        init {
            val dm = itemView.resources.displayMetrics
            // Sizes the list height from the screen width so about 3.5 tiles fit across. Example:
            // 1080 px at density 3 is 360 dp; minus 7 is 353; divided by 3.5 is about 100.9; minus
            // 10 is 90.9; plus 5, 20 and 15 is 130.9 dp, which times 3 rounds to 393 px.
            val rvWidthDp = (dm.widthPixels / dm.density) - ITEM_OFFSET_IN_DP
            val itemWidth = (rvWidthDp.div(VISIBLE_ITEMS_IN_WIDTH)).minus(10) + ITEM_PADDING_IN_DP + ITEM_EXTRA_HEIGHT + ITEM_PRICE_HEIGHT
            recyclerView.layoutParams.height = round(itemWidth * dm.density).toInt()

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = extraBuyAdapter
        }

        override fun bind(position: Int, data: ExtraBuySection) {
            titleView.text = data.title
            countView.text = data.countText
            extraBuyAdapter.setItems(data.items)

            // The flag is set before the call so later rebinds of the still-empty row do not send
            // the request again.
            if (data.items.isEmpty() && !data.isLoadingMore) {
                data.isLoadingMore = true
                data.actionListener.invoke(recyclerView.id)
            }

            // Taps on the row and on the list both report R.id.viewItem, the same id the inner
            // tiles send.
            setOnSafeClickListener(itemView) {
                data.actionListener.invoke(R.id.viewItem)
            }

            setOnSafeClickListener(recyclerView) {
                data.actionListener.invoke(R.id.viewItem)
            }
        }

        private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.ivImage)
            private val priceView: TextView = itemView.findViewById(R.id.tvPrice)
            private val soldOutView: TextView = itemView.findViewById(R.id.tvSoldOut)
            private val tagImageLayer: ResizeTagImageLayer = itemView.findViewById(R.id.frame_tag)

            fun bindItem(item: GoodsData) {
                Glide
                    .with(imageView)
                    .load(item.imgUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(DimenUtils.dpToPxByXdpi(imageView.context, 4).toInt())
                        )
                    )
                    .into(imageView)

                priceView.text = item.price
                // INVISIBLE keeps the label's space, so the tile layout does not shift between
                // sold-out and available goods.
                soldOutView.visibility = if (item.soldOut) View.VISIBLE else View.INVISIBLE
                tagImageLayer.setTagImage(item.toTagImages())
            }
        }

        private class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val divider: View = itemView.findViewById(R.id.vDivider)

            fun bindDivider(item: GoodsData) {
                val layoutParams = divider.layoutParams.apply {
                    width = item.itemWidth
                }
                // Assigning the params back is what makes the view lay out again with the new
                // width.
                divider.layoutParams = layoutParams
            }
        }

        private class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * 商品 adapter
         */
        private class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private var items: MutableList<GoodsData> = ArrayList()

            override fun getItemViewType(position: Int) = items[position].viewType

            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Unknown view types get a bare empty View rather than an error.
                return when (viewType) {
                    GoodsData.VIEW_TYPE_ITEM -> {
                        ItemViewHolder(layoutInflater.inflate(R.layout.goods_detail_item_extra_buy_item, parent, false))
                    }
                    GoodsData.VIEW_TYPE_MORE -> {
                        MoreViewHolder(layoutInflater.inflate(R.layout.goods_detail_item_extra_buy_more, parent, false))
                    }

                    GoodsData.VIEW_TYPE_DIVIDER -> {
                        DividerViewHolder(layoutInflater.inflate(R.layout.goods_detail_item_divider_v, parent, false))
                    }

                    else -> EmptyViewHolder(View(parent.context))
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is ItemViewHolder) {
                    holder.bindItem(items[position])
                } else if (holder is DividerViewHolder) {
                    holder.bindDivider(items[position])
                }

                // Every holder, dividers included, gets a tap handler; the entry is looked up by
                // the bound position when the tap happens.
                setOnSafeClickListener(holder.itemView) {
                    items[position].actionListener(R.id.viewItem)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            fun setItems(data: List<GoodsData>) {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }

            internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        }

        companion object {
            /**
             * Used only with the offset, padding and heights below to derive the list height in
             * init.
             */
            private const val VISIBLE_ITEMS_IN_WIDTH = 3.5f
            private const val ITEM_OFFSET_IN_DP = 7
            private const val ITEM_PADDING_IN_DP = 5
            private const val ITEM_PRICE_HEIGHT = 15
            private const val ITEM_EXTRA_HEIGHT = 20
        }
    }

    private companion object {
        const val DIVIDER_WIDTH_IN_DP = 7
        /**
         * Ratio passed to applyDollarSizeSpan with each formatted price.
         */
        const val DOLLAR_SIZE_RATIO = 0.6f
    }
}
