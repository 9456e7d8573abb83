/*
 * Shows a looping, gallery-style carousel of goods inside a list row, built on MoMoBanner.
 * bindItems and updateItems repeat the content list loopMultiplier times so the pager can scroll a
 * long way in either direction. For the PriceCutGoods type, a page-change callback jumps back into
 * the middle copies at either end and asks for extra info on goods near the page being dragged
 * toward. Taps reach the banner through handleTouch, which records where the finger was released
 * so the page click listener can shift the reported index. exposedGoodsCodes is cleared by
 * updateItems and filled by the page callback.
 */
package app.home.banner

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.GoodsItemBinding
import app.binding.PriceCutGoodsBinding
import goods.video.items.ContentInfoItem
import app.goods2.HomePageItemWrapper
import app.home.common.AdImageBinder
import app.intent.DeviceIdProvider
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import app.text.EudcFont
import util.ViewUtils
import app.view.hide
import app.view.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import com.dorviria.momobannerlibrary.MoMoBanner
import java.util.Random

abstract class PriceCutBannerHolder(
    private val binding: PriceCutGoodsBinding,
    private val onPriceCutItemClick: (Int, Int) -> Unit,
    private val getInstantInfoListener: (String, List<String>) -> Unit = { _, _ -> },
    private val impressListener: (String) -> Unit = {},
    private val itemType: HomePageType
) : BaseViewHolder<Any?>(binding.root) {

    // Adapter position of this row, saved in bindItems and passed as the first argument to
    // onPriceCutItemClick.
    private var currentPagePosition: Int = 0
    // While this is -1, bindItems starts non-PriceCutGoods banners at a random index.
    private var selectIndex: Int = -1

    // Goods codes already sent to getInstantInfoListener. A dragged-toward page whose code is
    // already here starts no new request. updateItems clears the set.
    private val exposedGoodsCodes = HashSet<String>()

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    // Number of copies of the content list placed in the pager. For 6 goods the pager holds 900
    // pages, and dividing the size by this value gives back 6.
    private val loopMultiplier = 150

    private val screenWidth by lazy {
        DeviceIdProvider.instance.getScreenWidth(binding.root.context)
    }

    // Horizontal touch regions used to map a tap to the adjusted item index
    private val fullItemWidth by lazy { ViewUtils.dpToPx(142F) }

    // Taps released left of this x are counted as the previous item. With a 1080 px screen this is
    // 179.28 px.
    private val rightRegionRatio by lazy { screenWidth * 0.166 }

    private val centerRegionWidth by lazy { fullItemWidth + rightRegionRatio }

    // With fullItemWidth 426 px and a 1080 px screen, the region starts at 605.28 + 213 + 30 =
    // 848.28 px and ends 213 px later, at 1061.28 px.
    private val leftRegionStart by lazy { centerRegionWidth + (fullItemWidth / 2) + ViewUtils.dpToPx(10F) }

    private val leftRegionEnd by lazy { leftRegionStart + (fullItemWidth / 2) }

    init {
        binding.banner.apply {
            setIndicatorStyle("custom")
            setPageTransformer("twin_gallery")
            setOffscreenPageLimit(2)
            disableClipChildren()

            // Only HotSaleBigBrand auto-advances, with interval 5000. PriceCutGoods pages move
            // only when the user drags them.
            if (itemType == HomePageType.HotSaleBigBrand) {
                enableAutoPlay()
                setAutoPlayInterval(5000)
                setOffscreenPageLimit(2)
            }

            setCustomItemView(
                R.layout.item_price_cut_goods,
                { pageHolder: View, position: Int, pageData: ContentInfoItem? ->
                    val itemBinding = GoodsItemBinding.bind(pageHolder)
                    // Throws if the banner hands over a null page.
                    val info = pageData!!.contentInfoResult

                    Glide.with(itemBinding.image)
                        .load(info.contentImage.orEmpty())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.main_page_load_default)
                        .transform(RoundedCorners(ViewUtils.dpToPx(4F).toInt()))
                        .into(itemBinding.image)

                    Glide.with(itemBinding.priceBackground)
                        .load(info.adPriceImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(RoundedCorners(ViewUtils.dpToPx(4F).toInt()))
                        .into(itemBinding.priceBackground)

                    itemBinding.title.text = info.title?.toString().orEmpty()

                    // The EUDC typeface is only set when the title is flagged with isMoWord.
                    info.title?.let {
                        if (it.isMoWord) {
                            itemBinding.title.typeface = EudcFont.loadEudcTypeface(itemBinding.root.context)
                        }
                    }

                    bindPriceCutItemDetails(itemBinding, info, itemType)

                    if (info.vodUrl.isNullOrEmpty()) itemBinding.vodPlay.hide() else itemBinding.vodPlay.show()

                    // Created again each time a page is bound, so the 700 ms double-tap guard
                    // applies per bound page view.
                    var lastClickTime = 0L
                    itemBinding.root.setOnClickListener {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 700) {
                            var actualIndex = position

                            // A tap released in these regions belongs to the previous item
                            if (isTouchLocked) {
                                // Example: a release at x = 100 px (below 179.28) or at x = 900 px
                                // (inside 848.28..1061.28) turns position 10 into 9.
                                if (touchX < rightRegionRatio || (touchX in leftRegionStart..leftRegionEnd))
                                    actualIndex -= 1

                                isTouchLocked = false
                            }

                            onPriceCutItemClick(currentPagePosition, actualIndex)
                            lastClickTime = currentTime
                        }
                    }
                }
            )

            // Any exception from getting the RecyclerView or adding the decoration is swallowed,
            // so the 5 dp gap on each side of a page is then simply missing.
            runCatching {
                getRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val itemOffset = ViewUtils.dpToPx(5F).toInt()
                        outRect.set(itemOffset, 0, itemOffset, 0)
                    }
                })
            }

            // Caps the fling velocity
            getRecyclerView().setOnFlingListener(object : RecyclerView.OnFlingListener() {
                // A fling faster than 4000 is replaced by one of exactly 4000 in the same
                // direction, and returning true stops the default fling. Slower flings return
                // false and are handled normally. Example: -9000 becomes -4000.
                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    if (Math.abs(velocityX) > 4000) {
                        getRecyclerView().fling(Math.signum(velocityX.toDouble()).toInt() * 4000, velocityY)
                        return true
                    }
                    return false
                }
            })
        }

        // Every touch on the row is forwarded to the banner after handleTouch records any release.
        binding.root.setOnTouchListener { _, event ->
            handleTouch(event)
        }
    }

    private var touchX = 0F
    private var isTouchLocked = false

    // Any value that is not a HomePageItemWrapper, including null, makes the cast throw.
    override fun bind(position: Int, value: Any?) {
        bindItems(position, value as HomePageItemWrapper)
    }

    open fun bindItems(position: Int, value: HomePageItemWrapper) {
        currentPagePosition = position

        // An empty content list gives an empty repeatedList, so the banner is left untouched. The
        // background and impression steps below still run.
        val repeatedList = List(value.contentInfoList.size * loopMultiplier) {
            value.contentInfoList[it % value.contentInfoList.size]
        }.map { ContentInfoItem(it, 98539350) }

        if (repeatedList.isNotEmpty()) {
            val banner = binding.banner

            if (itemType == HomePageType.PriceCutGoods) {
                attachPageCallback(banner, repeatedList)
                // The start value passed is the original count plus 4. For 6 goods that is 10,
                // which lies in the second copy, so the user can swipe backward at once.
                banner.setData(repeatedList, repeatedList.size / loopMultiplier + 4)
            } else {
                // Example: with 900 pages and selectIndex -1, a random draw of 37 passes 41.
                val startIndex = if (selectIndex == -1 && repeatedList.isNotEmpty())
                    Random().nextInt(repeatedList.size)
                else
                    selectIndex
                banner.setData(repeatedList, startIndex + 4)
            }
        }

        value.mainInfoResult.let { mainResult ->
            val hasBackground = AdImageBinder.INSTANCE.applyBackgroundColor(binding.rootLayout, mainResult.columnBgColor)
            if (!hasBackground) {
                binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            AdImageBinder.INSTANCE.setVisibilityByFlag(binding.viewUnderSpace, mainResult.underSpace)

            ViewAccessibilityUtils.setAccessibleDescription(binding.root, mainResult.columnType)

            // Fires on every bind, with an empty string when mdiv is null.
            impressListener(mainResult.mdiv.orEmpty())
        }
    }

    // For remainders 1 to 9, returns the block of ten starting at the multiple of ten below the
    // position. For example, 23 gives 20..29. A multiple of ten gives only itself, and the else
    // branch covers negative remainders.
    private fun getForwardPageRange(currentPosition: Int): IntRange = when (currentPosition % 10) {
        9 -> (currentPosition - 9)..currentPosition
        8 -> (currentPosition - 8)..(currentPosition + 1)
        7 -> (currentPosition - 7)..(currentPosition + 2)
        6 -> (currentPosition - 6)..(currentPosition + 3)
        5 -> (currentPosition - 5)..(currentPosition + 4)
        4 -> (currentPosition - 4)..(currentPosition + 5)
        3 -> (currentPosition - 3)..(currentPosition + 6)
        2 -> (currentPosition - 2)..(currentPosition + 7)
        1 -> (currentPosition - 1)..(currentPosition + 8)
        0 -> currentPosition..currentPosition
        else -> (currentPosition - 9)..currentPosition
    }

    // Remainders 1 to 3 snap down to their block of ten, so 23 gives 20..29. Any other remainder
    // gives the next ten pages from the position, so 25 gives 25..34.
    private fun getBackwardPageRange(currentPosition: Int): IntRange = when (currentPosition % 10) {
        1 -> (currentPosition - 1)..(currentPosition + 8)
        2 -> (currentPosition - 2)..(currentPosition + 7)
        3 -> (currentPosition - 3)..(currentPosition + 6)
        else -> currentPosition..(currentPosition + 9)
    }

    private fun attachPageCallback(banner: MoMoBanner, originalList: List<ContentInfoItem>) {
        // The old callback is removed first, so repeated binds or updates never leave two
        // callbacks running against different lists.
        pageChangeCallback?.let { banner.unregisterOnPageChangeCallback(it) }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            private val scrollOffsetThreshold = 0.5F
            private var isDragging = false
            private var pendingPreload = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when {
                    // A new drag arms one preload. pendingPreload stays set until a request is
                    // actually sent.
                    state == ViewPager2.SCROLL_STATE_DRAGGING && !isDragging -> {
                        isDragging = true
                        pendingPreload = true
                    }

                    state == ViewPager2.SCROLL_STATE_IDLE -> {
                        // Jump back into the middle copies when an end of the looped list is reached
                        val currentItem = binding.banner.getCurrentItem()
                        when (currentItem) {
                            // With 6 goods (900 pages), stopping on page 0 jumps to 6 and stopping
                            // on 899 jumps to 11. Both keep the same goods, without animation.
                            0 -> binding.banner.setCurrentItem(originalList.size / loopMultiplier, false)
                            originalList.lastIndex -> binding.banner.setCurrentItem(originalList.size / loopMultiplier * 2 - 1, false)
                        }
                        isDragging = false
                    }

                    else -> isDragging = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (!pendingPreload) return

                // An offset below 0.5 counts as forward, and the page two ahead is checked.
                // Otherwise the current position is checked.
                val isForward = scrollOffsetThreshold > positionOffset
                val preloadPage = if (isForward) position + 2 else position

                val contentItem = originalList.getOrNull(preloadPage) ?: return
                // Instant goods, and goods with no code, never start a request.
                val isInstantContent = contentItem.contentInfoResult.isInstantGoodsStatus == true

                contentItem.contentInfoResult.goodsCode?.let { goodsCode ->
                    if (!isInstantContent && !exposedGoodsCodes.contains(goodsCode)) {
                        exposedGoodsCodes.add(goodsCode)

                        // This local list shadows the field, hence the this@ qualifier below.
                        // Example: 6 goods with preloadPage 9 gives currentPage 3. Going forward,
                        // getBackwardPageRange(3) = 0..9, so codes from pages 0 through 9 are
                        // sent, and goods repeat after page 5.
                        val exposedGoodsCodes = originalList.filterIndexed { index, _ ->
                            val currentPage = preloadPage % (originalList.size / loopMultiplier)
                            index in if (isForward) getBackwardPageRange(currentPage) else getForwardPageRange(currentPage)
                        }.map { content ->
                            content.contentInfoResult.goodsCode.orEmpty()
                        }.toList()

                        pendingPreload = false
                        this@PriceCutBannerHolder.exposedGoodsCodes.addAll(exposedGoodsCodes)
                        getInstantInfoListener(HomePageType.PriceCutGoods.code, exposedGoodsCodes)
                    }
                }
            }
        }

        banner.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    // Clears the exposed set so the new goods can be requested again. The callback is rebuilt
    // around the new repeated list.
    fun updateItems(newList: List<ContentInfoResult>) {
        exposedGoodsCodes.clear()

        val banner = binding.banner
        val repeatedList = List(newList.size * loopMultiplier) {
            newList[it % newList.size]
        }.map { ContentInfoItem(it, 98539350) }.toMutableList()

        attachPageCallback(banner, repeatedList)
        banner.updateData(repeatedList)
    }

    private fun bindPriceCutItemDetails(binding: GoodsItemBinding, item: ContentInfoResult, itemType: HomePageType) {
        // The shimmer runs only for PriceCutGoods items whose ad price string is still null or
        // empty.
        if (item.adPriceString.isNullOrEmpty() && itemType == HomePageType.PriceCutGoods) {
            binding.shimmer.showShimmer(true)
        } else {
            binding.shimmer.hideShimmer()
        }

        AdImageBinder.INSTANCE.bindPriceViews(
            binding.dollarSign,
            binding.price,
            binding.saleMessage,
            item.adPriceString
        )

        binding.originalPrice.text = item.marketPrice.orEmpty()
        // The strike-through flag is combined with the existing flags, so other paint flags are
        // kept.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.frameTag.setTagImage(item.getGoodsTagImages)
    }

    // On release, stores x and locks for 100 ms so the click listener, which fires after the up
    // event, can read the position. The return value is whatever the banner's dispatchTouchEvent
    // reports.
    private fun handleTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            isTouchLocked = true
            touchX = event.x
            binding.banner.postDelayed({ releaseTouchLock() }, 100)
        }

        return binding.banner.dispatchTouchEvent(event)
    }

    private fun releaseTouchLock() {
        isTouchLocked = false
    }
}
