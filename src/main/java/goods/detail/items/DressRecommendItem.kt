/*
 * Shows recommended goods from the detail page as a paged banner inside the goods-detail list, six
 * goods per page. Results from bindData, updateData or fillPlaceholders are turned by fillItems
 * into goodsList, and each entry carries click callbacks that report a view id and the goods index
 * to the shared actionListener. DressViewHolder chunks goodsList into pages, fills each page's six
 * slots, and registers a page callback. That callback asks the caller to load pages whose first
 * price is still empty and logs a slide event on page changes. A full bind must happen before an
 * "update-data" payload, because refreshBanner reads the lateinit data set in bind.
 */
package goods.detail.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemGridBinding
import app.binding.TagImageItemBinding
import app.home.common.PriceTextFormatter
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import ads.AnalyticsTracker2
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.RecommendDressResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.R.id as ViewIds
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GroupType
import com.dorviria.momobannerlibrary.MoMoBanner
import app.util.dpToPx
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import adapter.GoodsDetailAdapter
import app.view.hide
import app.view.show

/**
 * Holds the list, group and listener that DressViewHolder reads on every bind or refresh, so all
 * state changes go through this item and then notify the adapter.
 */
class DressRecommendItem(private val adapter: GoodsDetailAdapter) :
    GoodsDetailAdapter.AbstractItem(R.layout.goods_detail_item_dress) {

    /**
     * Rebuilt wholesale by fillItems. The holder splits it with chunked(6), so 14 entries give
     * pages of 6, 6 and 2.
     */
    private val goodsList = mutableListOf<GoodsData>()

    private var group: GroupType = GroupType.A

    //viewId是ViewIds.itemRecommend或ViewIds.ivPlay時，column是商品在列表中的索引；是ViewIds.dressBanner時是當前頁碼
    private var actionListener: (GoodsDetailAdapter.AdapterItem, /*viewId*/Int, /*column*/Int) -> Unit = { _, _, _ -> }

    override fun createViewHolder(view: View) = DressViewHolder(view)

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
        adapter: GoodsDetailAdapter
    ) {
        // Only the first payload is checked, and any other or missing payload falls back to a full
        // bind.
        val payload = payloads.getOrNull(0)
        // The "update-data" payload from updateData only swaps the banner's pages and renews the
        // page callback, with no full rebind.
        if (payload == "update-data") {
            (viewHolder as? DressViewHolder)?.refreshBanner()
        } else {
            super.bindViewHolder(viewHolder, position, payloads, adapter)
        }
    }

    fun fillPlaceholders() {
        // Seven default results have empty prices, so every slot shows price shimmers. Seven
        // entries also give two pages (6 + 1), which lets the page callback fire for the second
        // page. No adapter notification is sent here.
        val placeholders = MutableList(7) { RecommendDressResult.ContentInfoResult() }
        fillItems(placeholders)
    }

    fun bindData(
        group: GroupType,
        result: List<RecommendDressResult.ContentInfoResult>,
        actionListener: (GoodsDetailAdapter.AdapterItem, Int, Int) -> Unit
    ) {
        this.group = group
        this.actionListener = actionListener
        // The list is refilled before notifyItem so the rebind reads the new goods rather than the
        // previous ones.
        fillItems(result)
        adapter.notifyItem(this)
    }

    private fun fillItems(list: List<RecommendDressResult.ContentInfoResult>) {
        goodsList.clear()
        // The index is captured per entry and becomes the column passed to actionListener. The
        // closures read this item's actionListener property when clicked, so a later bindData that
        // replaces the listener also affects entries already built.
        list.forEachIndexed { index, data ->
            goodsList.add(
                GoodsData(
                    goodsCode = data.getGoodsCode,
                    name = data.title ?: MoString(),  // 找不到title時，預設為空字串
                    imgUrl = data.getContentImage,
                    price = data.getGoodsPrice,
                    marketPrice = data.getMarketPrice,
                    soldOut = data.getOnSaleDescription,
                    connorImgUrl = data.getImgTagUrl,
                    imgLongTagUrl = data.getImgLongTagUrl,
                    imgBottomTagUrl = data.getImgBottomTagUrl,
                    showPlay = data.getVodUrl.isNotEmpty(),
                    itemListener = { actionListener(this, ViewIds.itemRecommend, index) },
                    playListener = { actionListener(this, ViewIds.ivPlay, index) }
                )
            )
        }
    }

    /**
     * Group and listener are kept from the last bindData, and only the goods are replaced. The
     * payload routes the rebind to refreshBanner.
     */
    fun updateData(result: List<RecommendDressResult.ContentInfoResult>) {
        fillItems(result)
        adapter.notifyItemWithPayload(this, "update-data")
    }

    class DressViewHolder(view: View) : BaseViewHolder<DressRecommendItem>(view) {
        private val banner: MoMoBanner = view.findViewById(ViewIds.dressBanner)
        private lateinit var data: DressRecommendItem
        private var actionListener: (GoodsDetailAdapter.AdapterItem, Int, Int) -> Unit = { _, _, _ -> }
        /**
         * Kept so the previous callback can be unregistered before a new one is added. Otherwise
         * every bind would stack another callback and fire tracking and loading several times.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            banner.setIndicatorStyle("dynamic")
            banner.setIndicatorBackground(R.color.momo_color)
            banner.setIndicatorUnSelectBackground(R.color.grey_ededed)
            // Every page layout has six fixed slots. All are made INVISIBLE first so that a short
            // last page leaves its unused slots blank while still keeping their space, and no slot
            // shows goods from a recycled page.
            banner.setCustomItemView<List<*>>(R.layout.goods_detail_recommand_dress_page) { itemView, _, dataList ->
                val holderBinding = ItemGridBinding.bind(itemView)

                holderBinding.firstItem.root.visibility = View.INVISIBLE
                holderBinding.secondItem.root.visibility = View.INVISIBLE
                holderBinding.thirdItem.root.visibility = View.INVISIBLE
                holderBinding.fourthItem.root.visibility = View.INVISIBLE
                holderBinding.fifthItem.root.visibility = View.INVISIBLE
                holderBinding.sixthItem.root.visibility = View.INVISIBLE

                dataList.orEmpty().forEachIndexed { index, item ->
                    item as GoodsData
                    when (index) {
                        0 -> holderBinding.firstItem.bindItemView(item)
                        1 -> holderBinding.secondItem.bindItemView(item)
                        2 -> holderBinding.thirdItem.bindItemView(item)
                        3 -> holderBinding.fourthItem.bindItemView(item)
                        4 -> holderBinding.fifthItem.bindItemView(item)
                        5 -> holderBinding.sixthItem.bindItemView(item)
                    }
                }
            }
        }

        override fun bind(position: Int, t: DressRecommendItem) {
            this.actionListener = t.actionListener
            this.data = t
            // Passes 0 as the start page together with the freshly chunked list.
            banner.setData(t.goodsList.chunked(6), 0)
            // The page index becomes the column for the dressBanner view id.
            registerPageCallback(banner, t.goodsList.chunked(6)) { actionListener(t, ViewIds.dressBanner, it) }
        }

        private fun TagImageItemBinding.bindItemView(item: GoodsData) {
            root.show()

            Glide.with(image)
                .load(item.imgUrl)
                .placeholder(R.drawable.main_page_load_default)
                .transform(RoundedCorners(4f.dpToPx().toInt()))
                .into(image)
            name.text = item.name.toString()

            if (item.soldOut.isNullOrEmpty()) {
                soldOut.hide()
            } else {
                SearchTextStyler.helper.setTextWithSize(soldOut, item.soldOut, false)
                soldOut.show()
            }

            if (item.showPlay) {
                playIcon.show()
            } else {
                playIcon.hide()
            }

            bindPriceViews(this, item)

            //防止快速多次點擊
            var lastItemClick = 0L
            container.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastItemClick > 700) {
                    item.itemListener.invoke()
                    lastItemClick = now
                }
            }

            //防止快速多次點擊
            var lastPlayClick = 0L
            playIcon.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastPlayClick > 700) {
                    item.playListener.invoke()
                    lastPlayClick = now
                }
            }
        }

        private fun registerPageCallback(banner: MoMoBanner, dataList: List<List<GoodsData>>, onPageChanged: (Int) -> Unit) {
            // Removing the old callback keeps one active callback per holder across bind and
            // refreshBanner.
            pageCallback?.let { banner.unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                // Starts at 0, so the first slide event is logged only when a page other than 0 is
                // selected.
                var currentPage = 0
                override fun onPageSelected(page: Int) {
                    super.onPageSelected(page)
                    val data = dataList.getOrNull(page) ?: return
                    val firstItem = data.getOrNull(0)
                    // An empty first price marks a page whose goods are not loaded yet, and the
                    // caller is asked again each time such a page is selected until prices arrive.
                    if (firstItem?.price?.isEmpty() == true) {
                        onPageChanged(page)
                    }

                    // The analytics label includes the current group's label, read from data at
                    // selection time.
                    banner.context?.let {
                        if (currentPage != page) {
                            AnalyticsTracker2.trackSlide(
                                it.getString(R.string.ab_test_recommend_dress_change_cut_category),
                                it.getString(R.string.ab_test_recommend_dress_change_cut_label, this@DressViewHolder.data.group.label)
                            )
                            currentPage = page
                        }
                    }
                }
            }
            banner.registerOnPageChangeCallback(pageCallback!!)
        }

        /**
         * Re-chunks the updated goodsList and re-registers the callback, so it checks the new
         * pages instead of the list captured at the last bind.
         */
        fun refreshBanner() {
            banner.updateData(data.goodsList.chunked(6))
            registerPageCallback(banner, data.goodsList.chunked(6)) { actionListener(data, ViewIds.dressBanner, it) }
        }

        /**
         * 因為GoodsData.price在資料還沒回來時會是空字串，所以只需要檢查price是否為empty
         */
        private fun bindPriceViews(binding: TagImageItemBinding, goodsData: GoodsData) {
            // An empty price shows shimmers and clears both texts, which stops a recycled slot
            // from keeping an older price.
            if (goodsData.price.isEmpty()) {
                binding.priceShimmer.show()
                binding.marketPriceShimmer.show()
                binding.price.text = ""
                binding.marketPrice.text = ""
            } else {
                binding.priceShimmer.hide()
                binding.marketPriceShimmer.hide()

                // Splits the price into its first character and the rest, for example "x1290" into
                // "x" and "1290", before styling. The empty case is excluded above, so
                // substring(0, 1) cannot fail here.
                val price = listOf(goodsData.price.substring(0, 1), goodsData.price.substring(1))
                PriceTextFormatter.applyPriceSpansDefault(binding.price, price, 0, 0, 0, 14, null)

                SearchTextStyler.helper.setStrikeThroughText(binding.marketPrice, goodsData.marketPrice)
            }

            // Runs in both branches, so tag images appear even while prices are loading.
            binding.frameTag.setTagImage(goodsData.tagImages)
        }
    }

    /**
     * price and marketPrice are var. fillItems sets every field except widthInDp.
     */
    data class GoodsData(
        val goodsCode: String = "",
        val name: MoString = MoString(),
        val imgUrl: String = "",
        var price: String = "",
        var marketPrice: String = "",
        val showPlay: Boolean = false,
        val soldOut: String = "",
        val connorImgUrl: String = "",
        val widthInDp: Int = 0,
        val itemListener: () -> Unit = {},
        val playListener: () -> Unit = {},
        val imgLongTagUrl: String = "",
        val imgBottomTagUrl: String = ""
    ) {
        // Builds a new GoodsTagImages on each read, passing the long tag, bottom tag and corner
        // URLs in that order.
        val tagImages: GoodsTagImages
            get() = GoodsTagImages(imgLongTagUrl, imgBottomTagUrl, connorImgUrl)
    }
}
