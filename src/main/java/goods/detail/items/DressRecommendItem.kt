package goods.detail.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemGridBinding
import app.binding.TagImageItemBinding
import app.home.common.applyPriceSpans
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
import dimens.dpToPx
import g8.e0_2
import recycler.GoodsDetailAdapter
import views.hide
import views.invisible
import views.show

class DressRecommendItem(private val adapter: GoodsDetailAdapter) :
    GoodsDetailAdapter.AbstractItem(R.layout.goods_detail_item_dress) {

    private val goodsList = mutableListOf<GoodsData>()

    private var group: GroupType = GroupType.A

    //viewId是ViewIds.itemRecommend或ViewIds.ivPlay時，column是商品在列表中的索引；是ViewIds.dressBanner時是當前頁碼
    private var actionListener: (GoodsDetailAdapter.AdapterItem, /*viewId*/Int, /*column*/Int) -> Unit = { _, _, _ -> }

    override fun createViewHolder(view: View) = DressViewHolder(view)

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>,
        adapter: GoodsDetailAdapter
    ) {
        val payload = payloads.getOrNull(0)
        // The "update-data" payload from updateData only swaps the banner's pages, with no full
        // rebind and no new page callback.
        if (payload == "update-data") {
            (viewHolder as? DressViewHolder)?.refreshBanner()
        } else {
            super.bindViewHolder(viewHolder, position, payloads, adapter)
        }
    }

    fun fillPlaceholders() {
        // Seven empty results have empty prices, so every slot shows the price shimmer until real
        // data arrives.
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
        fillItems(result)
        adapter.notifyItem(this)
    }

    private fun fillItems(list: List<RecommendDressResult.ContentInfoResult>) {
        goodsList.clear()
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

    fun updateData(result: List<RecommendDressResult.ContentInfoResult>) {
        fillItems(result)
        adapter.notifyItemWithPayload(this, "update-data")
    }

    class DressViewHolder(view: View) : BaseViewHolder<DressRecommendItem>(view) {
        private val banner: MoMoBanner = view.findViewById(ViewIds.dressBanner)
        private lateinit var data: DressRecommendItem
        private var actionListener: (GoodsDetailAdapter.AdapterItem, Int, Int) -> Unit = { _, _, _ -> }
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            banner.setIndicatorStyle("dynamic")
            banner.setIndicatorBackground(R.color.momo_color)
            banner.setIndicatorUnSelectBackground(R.color.grey_ededed)
            banner.setCustomItemView(R.layout.goods_detail_recommand_dress_page) { viewHolder, _, dataList ->
                val holderBinding = ItemGridBinding.bind(viewHolder.itemView)

                // Page views are reused. A page with fewer than six goods would otherwise still
                // show goods from a previous page in its unused slots.
                holderBinding.item0.root.invisible()
                holderBinding.item1.root.invisible()
                holderBinding.item2.root.invisible()
                holderBinding.item3.root.invisible()
                holderBinding.item4.root.invisible()
                holderBinding.item5.root.invisible()

                dataList.forEachIndexed { index, item ->
                    item as GoodsData
                    when (index) {
                        0 -> holderBinding.item0.bindItemView(item)
                        1 -> holderBinding.item1.bindItemView(item)
                        2 -> holderBinding.item2.bindItemView(item)
                        3 -> holderBinding.item3.bindItemView(item)
                        4 -> holderBinding.item4.bindItemView(item)
                        5 -> holderBinding.item5.bindItemView(item)
                    }
                }
            }
        }

        override fun bindView(position: Int, t: DressRecommendItem) {
            this.actionListener = t.actionListener
            this.data = t
            // Six goods per page, matching item0 to item5 in the page layout. Seven goods give two
            // pages, of six and one. The banner is always reset to page 0 here.
            banner.setData(t.goodsList.chunked(6), 0)
            registerPageCallback(banner, t.goodsList.chunked(6)) { actionListener(t, ViewIds.dressBanner, it) }
        }

        private fun TagImageItemBinding.bindItemView(item: GoodsData) {
            root.show()

            Glide.with(image)
                .load(item.imgUrl)
                .d0(R.drawable.main_page_load_default)
                .s0(e0_2(dpToPx(4f).toInt()))
                .into(image)
            name.text = item.name.toString()

            if (item.soldOut.isNullOrEmpty()) {
                tvSoldOut.hide()
            } else {
                SearchTextStyler.helper.setTextWithSize(tvSoldOut, item.soldOut)
                tvSoldOut.show()
            }

            if (item.showPlay) {
                ivPlay.show()
            } else {
                ivPlay.hide()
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
            ivPlay.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastPlayClick > 700) {
                    item.playListener.invoke()
                    lastPlayClick = now
                }
            }
        }

        private fun registerPageCallback(banner: MoMoBanner, dataList: List<List<GoodsData>>, onPageChanged: (Int) -> Unit) {
            // bindView can run many times on one holder. Without this, every earlier callback
            // would stay registered and fire on each page change.
            pageCallback?.let { banner.unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                var currentPage = 0
                override fun c(page: Int) {
                    super.c(page)
                    // A page index beyond the chunked list is ignored.
                    val data = dataList.getOrNull(page) ?: return
                    val firstItem = data.getOrNull(0)
                    // A page whose first good has an empty price still holds placeholders. Only
                    // then is the listener asked for that page's data, with the page index as
                    // column.
                    if (firstItem?.price?.isEmpty() == true) {
                        onPageChanged(page)
                    }

                    banner.context?.let {
                        // currentPage starts at 0, so the first report of page 0 is not tracked.
                        // Returning to a page after visiting another is tracked again.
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
         * Needs bindView to have run first, since data is lateinit.
         */
        fun refreshBanner() {
            banner.updateData(data.goodsList.chunked(6))
        }

        /**
         * 因為GoodsData.price在資料還沒回來時會是空字串，所以只需要檢查price是否為empty
         */
        private fun bindPriceViews(binding: TagImageItemBinding, goodsData: GoodsData) {
            if (goodsData.price.isEmpty()) {
                binding.shimmerPrice.show()
                binding.shimmerMarketPrice.show()
                // A reused view would otherwise keep the last real price beside the shimmer.
                binding.tvPrice.text = ""
                binding.tvMarketPrice.text = ""
            } else {
                binding.shimmerPrice.hide()
                binding.shimmerMarketPrice.hide()

                // The first character is passed apart from the rest, e.g. "$250" gives "$" and
                // "250". An empty price never reaches this line because it is checked above.
                val price = listOf(goodsData.price.substring(0, 1), goodsData.price.substring(1))
                binding.tvPrice.applyPriceSpans(price)

                SearchTextStyler.helper.setStrikeThroughText(binding.tvMarketPrice, goodsData.marketPrice)
            }

            // Tags are set whether the price is loaded or not.
            binding.frameTag.setTagImage(goodsData.tagImages)
        }
    }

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
        // Built anew on each access, in the order long tag, bottom tag, corner image.
        val tagImages: GoodsTagImages
            get() = GoodsTagImages(imgLongTagUrl, imgBottomTagUrl, connorImgUrl)
    }
}
