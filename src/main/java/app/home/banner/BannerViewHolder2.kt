/*
 * Shows a home-page banner carousel whose pages are grids of up to six ad images. The constructor
 * registers a page renderer on the banner that fills each page from a sparse map of slot number to
 * ad. bindView then gives the banner the ad list cut into groups of six, sets the indicator
 * colours and auto-play, styles the container and reports an impression on every bind. Image
 * clicks go to onActionClick and impressions go to impressListener, both supplied by the caller.
 */
package app.home.banner

import android.util.SparseArray
import android.view.View
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.home.common.AdImageBinder
import app.binding.BannerBinding
import app.binding.ImageGridBinding2
import app.goods2.HomePageItemWrapper
import app.goods2.ListChunks
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder

/**
 * 輪播圖 ViewHolder
 * 使用 ImageGridBinding2 綁定自定義 Banner 項目佈局 (6張圖的宮格)
 */
class BannerViewHolder2(
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View
) : BaseViewHolder<Any>(containerView) {

    private val binding by lazy { BannerBinding.bind(containerView) }

    init {
        // Runs each time the banner renders a page, so the same grid view may be reused for a
        // different page. The visibility pass over all six slots runs first, so any slot with no
        // entry is hidden instead of keeping an image from an earlier page. INVISIBLE rather than
        // GONE keeps each slot's space, so the grid keeps its shape.
        binding.banner.setCustomItemView(R.layout.lay_v5_image_grid) { holder: View, _: Int, data: SparseArray<*>? ->
            val childBinding = ImageGridBinding2.bind(holder)
            listOf(childBinding.imageOne, childBinding.imageTwo, childBinding.imageThree,
                childBinding.imageFour, childBinding.imageFive, childBinding.imageSix).forEachIndexed { slot, view ->
                view.visibility = if (data?.get(slot) != null) View.VISIBLE else View.INVISIBLE
            }
            // 遍歷槽位數據，綁定到對應 ImageView
            for (position in 0 until (data?.size() ?: 0)) {
                // The key, not the loop position, picks the image, so a missing slot is skipped.
                // That image is hidden above, so it shows nothing from an earlier page.
                val index = data!!.keyAt(position)
                // Every value in the map must be an AdInfoResult, or this cast throws. Keys
                // outside 0 to 5 match no branch and are ignored.
                val result = data.valueAt(position) as AdInfoResult
                when (index) {
                    0 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageOne, result, false, onActionClick)
                    1 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageTwo, result, false, onActionClick)
                    2 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageThree, result, false, onActionClick)
                    3 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageFour, result, false, onActionClick)
                    4 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageFive, result, false, onActionClick)
                    5 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(childBinding.imageSix, result, false, onActionClick)
                }
            }
        }
    }

    override fun bind(position: Int, item: Any) {
        // Any item that is not a HomePageItemWrapper makes this cast throw.
        bindView(position, item as HomePageItemWrapper)
    }

    fun bindView(position: Int, adInfoResult: HomePageItemWrapper) {
        // getItemCount is read after setData, so auto-play follows the page count of the list just
        // set. A single page never rotates, and auto-play left on from an earlier bind is turned
        // off.
        with(binding.banner) {
            // 設置宮格資料：6個一組切割
            setData(ListChunks.chunked(adInfoResult.adInfoList, 6), startPositionNeedRandom = adInfoResult.isRandomDisplay)

            // 設定指示器顏色
            setIndicatorBackground(R.color.banner_indicator_select)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)

            // 多頁才開啟自動播放
            if (getItemCount() > 1) {
                enableAutoPlay()
            } else {
                disableAutoPlay()
            }
        }

        // 套用欄位背景色
        AdImageBinder.INSTANCE.applyBackgroundColor(containerView, adInfoResult.mainInfoResult.columnBgColor)

        // 控制底部分隔條顯示
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, adInfoResult.mainInfoResult.underSpace)

        // 設置無障礙說明
        ViewAccessibilityUtils.setAccessibleDescription(binding.banner, adInfoResult.mainInfoResult.columnType)

        // 發送曝光追蹤
        impressListener(adInfoResult.mainInfoResult.mdiv ?: "")
    }
}
