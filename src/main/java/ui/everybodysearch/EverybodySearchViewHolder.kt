/*
 * Shows a paged banner of goods, up to three per page, as one row of the home page. The init block
 * gives the banner a page layout whose callback fills up to three goods slots. bindView passes the
 * page list to the banner, registers a page-change callback, and applies the background, spacing
 * and impression. The callback asks for instant info on the goods of pages after the second.
 * updateNewChunkList swaps in new pages and re-registers the callback so that it reads the new
 * list.
 */
package ui.everybodysearch

import androidx.viewpager2.widget.ViewPager2
import app.action.PageType
import app.binding.GoodsShimmerBinding
import app.binding.HomeBannerBinding
import app.binding.ThreeItemBinding
import app.goods2.HomePageEverybodySearchWrapper
import app.home.common.AdImageBinder
import app.home.common.PriceTextFormatter
import ui.transform.RoundedCornersTransformation
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.util.dpToPx
import app.view.hide
import app.view.show
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import com.dorviria.momobannerlibrary.MoMoBanner
import goods2.GoodsDataCache

/**
 * actionClick receives a tapped item's action, getInstantInfoListener receives a page type code
 * with goods codes, and impressListener receives the row's mdiv.
 */
class EverybodySearchViewHolder(private val binding: HomeBannerBinding, private val actionClick:(ActionResult)->Unit, private val getInstantInfoListener: (String, List<String>) -> Unit,private val impressListener: (String) -> Unit ):BaseViewHolder<Any?>(binding.root) {
    init {
        binding.banner.apply {
            setIndicatorStyle("dynamic")
            setIndicatorBackground(R.color.momo_color)
            setIndicatorUnSelectBackground(R.color.grey_ededed)
            setCustomItemView(R.layout.lay_page_everybody_search) { holder: android.view.View, position: Int, data: List<*>? ->
               val b =  ThreeItemBinding.bind(holder)
                // All slots are hidden first and bindItemContent shows each filled one, so a
                // two-item page leaves item2 hidden; items past index 2 are ignored.
                b.item0.root.hide()
                b.item1.root.hide()
                b.item2.root.hide()
                data?.forEachIndexed { index, any ->
                    val item = any as ContentInfoResult
                    when(index){
                        0 ->{b.item0.bindItemContent(item)}
                        1 ->{b.item1.bindItemContent(item)}
                        2 ->{b.item2.bindItemContent(item)}
                    }

                }
            }
        }
    }
    override fun bind(position: Int, item: Any?) {
        bindView(position, item as HomePageEverybodySearchWrapper)
    }

    private fun GoodsShimmerBinding.bindItemContent(
        data: ContentInfoResult,
    ) {
        this.root.show()
        // A null image becomes an empty string, and the same value is later written to
        // GoodsDataCache.
        val imageUrl = data.contentImage ?: ""
        val goodsNameText = data.title.toString()
        Glide.with(this.ivGoodsPic)
            .load(imageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCornersTransformation(4f.dpToPx().toInt()))
            .into(this.ivGoodsPic)
        this.tvGoodsName.text = goodsNameText
        bindPriceInfo(data)

        // The throttle is per bind: taps less than 700 ms apart after an accepted tap are dropped.
        var lastClickTime = 0L
        this.root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700) {
                // With a null action a tap does nothing, but it still starts the 700 ms throttle
                // window.
                data.action?.let { action ->
                    when (action.type) {
                        PageType.GoodsInfo.code -> {
                            // For GoodsInfo actions, the image URL and name are cached under the
                            // action value and the image is preloaded before actionClick runs;
                            // other action types go straight to actionClick.
                            GoodsDataCache.putData(action.value, imageUrl, goodsNameText)
                            GoodsDataCache.preloadImage(it.context, imageUrl)
                        }
                    }
                    actionClick(action)
                }
                lastClickTime = currentTimeMillis
            }
        }
    }

    private fun GoodsShimmerBinding.bindPriceInfo(data: ContentInfoResult) {
        this.frameTag.setTagImage(data.getGoodsTagImages)
        // Without ad price strings, the slot shows the shimmer and clears both price texts.
        if (data.adPriceString.isNullOrEmpty()) {
            this.shimmer.show()
            this.tvPrice.text = ""
            this.tvOriginalPrice.text = ""
        } else {
            this.shimmer.hide()
            PriceTextFormatter.applyPriceSpansDefault(this.tvPrice, data.adPriceString ?: emptyList<String>(), 0, 0, 0, 14, null)
            SearchTextStyler.helper.setStrikeThroughText(this.tvOriginalPrice, data.marketPrice ?: "")
        }
    }

    fun bindView(position: Int, t: HomePageEverybodySearchWrapper) {
        binding.banner.apply {
            setData(t.contentInfoList, indicateStartPosition = 0)
            // Unchecked cast: contentInfoList is expected to hold pages of ContentInfoResult.
            registerPageCallback(this, t.contentInfoList as List<List<ContentInfoResult>>)
        }
        AdImageBinder.INSTANCE.applyBackgroundColor(binding.containerLayout,t.mainInfoResult.columnBgColor)
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.viewUnderSpace,t.mainInfoResult.underSpace)
        // Fires on every bind, with an empty string when mdiv is null.
        impressListener(t.mainInfoResult.mdiv ?:"")
    }
    /**
     * Holds the one registered callback so it can be removed before a replacement is added.
     */
    var pageCallback : ViewPager2.OnPageChangeCallback?=null
    private fun registerPageCallback(banner: MoMoBanner, list:List<List<ContentInfoResult>> ){
        // Without this, each bind would add another callback, and one page change would fire
        // several requests.
        pageCallback?.let {
            banner.unregisterOnPageChangeCallback(it)
        }
        pageCallback =object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A position with no page in the list ends the callback.
                val item = list.getOrNull(position) ?: return
                val firstItem = item.getOrNull(0)
                // Instant info is requested only for pages after the first two whose goods lack instant status
                if (firstItem?.isInstantGoodsStatus == true){
                    return
                }
                when (position) {
                    // Pages 0 and 1 never request; for example, selecting page 2 whose first item
                    // lacks instant status sends all that page's goods codes, with null codes as
                    // empty strings.
                    0, 1 ->{
                        return
                    }
                    else -> {
                    }
                }
                getInstantInfoListener(
                    HomePageType.EverybodySearch.code,
                    item.map {info->info.goodsCode ?: "" }
                )

            }
        }.also {
            banner.registerOnPageChangeCallback(it)
        }
    }
    /**
     * Replaces the banner pages and rebinds the callback to newList; otherwise the callback would
     * keep reading the old list.
     */
    fun updateNewChunkList(newList: List<List<ContentInfoResult>>) {
        binding.banner.updateData(newList)
        registerPageCallback(binding.banner, newList)
    }
}
