/*
 * Turns a home-page brand block into a paged MoMoBanner carousel. bindView splits the ad list into
 * pages and sets the indicator colours and auto-play. It then sets the bottom spacing, background
 * colour and accessibility description, and reports an impression. The init block registers the
 * page layout once per holder; its callback fills up to eight image slots per page from a
 * SparseArray and adjusts bottom padding by the banner's item count. bind casts the generic data
 * and delegates to bindView.
 */
package app.home.banner

import android.view.View
import app.binding.BannerGuideBinding
import app.binding.ImageGridBinding
import app.goods2.HomePageItemWrapper
import app.goods2.ListChunks
import app.home.common.AdImageBinder
import app.home.common.ColumnTypeUtils
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import com.dorviria.momobannerlibrary.MoMoBanner

/**
 * BrandBannerViewHolder
 *
 * 這是一個用於顯示品牌組商品的 ViewHolder。
 */
class BrandBannerViewHolder(
    private val editionType: Int, // ColumnType
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (type: String) -> Unit,
    val containerView: View,
) : BaseViewHolder<Any>(containerView) {
    /**
     * Created on first access; the init block's call to setCustomItemView already touches it, so
     * the view is bound during construction.
     */
    private val binding: BannerGuideBinding by lazy { BannerGuideBinding.bind(containerView) }

    fun bindView(position: Int, item: HomePageItemWrapper) {
        // 每 8 筆廣告組成一頁
        val chunked2 = ListChunks.chunked(item.adInfoList, 8)
        binding.banner.apply {
            setData(chunked2, startPositionNeedRandom = item.isRandomDisplay)
            setIndicatorBackground(R.color.banner_indicator_select)
            setIndicatorUnSelectBackground(R.color.banner_indicator_default)
            // Auto-play is switched only for the brand edition column type, on when there are
            // several pages and off for a single page; any other editionType leaves the banner's
            // auto-play setting as it was.
            if (editionType == ColumnTypeUtils.getColumnCode(HomePageType.BrandEdition)) {
                if (chunked2.size > 1) {
                    enableAutoPlay()
                } else {
                    disableAutoPlay()
                }
            }
        }

        /**
         * 設置版尾間距間距
         */
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.underSpace, item.mainInfoResult.underSpace)

        /**
         * 背景色
         */
        AdImageBinder.INSTANCE.applyBackgroundColor(
            binding.banner,
            item.mainInfoResult.columnBgColor ?: "#FFFFFF"
        )


        // The banner's accessibility description is derived from the column type.
        ViewAccessibilityUtils.setAccessibleDescription(
            binding.banner,
            item.mainInfoResult.columnType
        )
        // Fires on every bind, sending an empty string when mdiv is null.
        impressListener(item.mainInfoResult.mdiv ?: "")
    }

    override fun bind(position: Int, data: Any) {
        // Throws ClassCastException if data is not a HomePageItemWrapper.
        data.apply { bindView(position, this as HomePageItemWrapper) }
    }

    init {
        // Runs for each page view the banner creates; the SparseArray keys are slot positions
        // within the page and the values are the ads for those slots.
        binding.banner.setCustomItemView(R.layout.goods_list_recommendbrand_photo_item) { holder: View, pos: Int, mData: android.util.SparseArray<*>? ->
                val b = ImageGridBinding.bind(holder)
                // A null mData gives zero iterations, so the !! below is reached only when mData
                // is non-null.
                for (i in 0 until (mData?.size() ?: 0)) {
                    val key: Int = mData!!.keyAt(i)
                    val nb = mData.valueAt(i) as AdInfoResult
                    // Keys 0 to 7 map in order to imageView1 through imageView8, with no click
                    // handling beyond onActionClick; other keys bind nothing.
                    when (key) {
                        0 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView1,
                            nb,
                            false,
                            onActionClick
                        )

                        1 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView2,
                            nb,
                            false,
                            onActionClick
                        )

                        2 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView3,
                            nb,
                            false,
                            onActionClick
                        )

                        3 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView4,
                            nb,
                            false,
                            onActionClick
                        )

                        4 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView5,
                            nb,
                            false,
                            onActionClick
                        )

                        5 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView6,
                            nb,
                            false,
                            onActionClick
                        )

                        6 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView7,
                            nb,
                            false,
                            onActionClick
                        )

                        7 -> AdImageBinder.INSTANCE.bindAdImageWithTransform(
                            b.imageView8,
                            nb,
                            false,
                            onActionClick
                        )
                    }
                }

                // With more than one item, 15 dp of bottom padding is added; otherwise it is reset
                // to zero so a reused page view does not keep the earlier padding.
                if (binding.banner.getItemCount() > 1) {
                    b.contentLayout.setPadding(
                        0,
                        0,
                        0,
                        DimenUtils.dpToPxByXdpi(containerView.context, 15)
                    )
                } else {
                    b.contentLayout.setPadding(0, 0, 0, 0)
                }
            }
    }
}
