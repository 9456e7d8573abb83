/*
 * Handles clicks in the recommended-outfit section of the goods detail list, branching on the
 * clicked view id: recommended item, video play button or banner page change. A click on an item
 * that opens a goods page first caches and preloads its code, image and title and sends two
 * tracking events. Every item click is then forwarded to the fragment's action handler. A page
 * change asks the view model for the status of that page's goods, with items taken in groups of
 * six.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.RecommendDressResult
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import com.dorviria.mobile.shoppingv2.android.R
import ads.AnalyticsTracker2
import app.action.PageType
import adapter.GoodsDetailAdapter
import goods2.GoodsDataCache
import util.isNotNullOrEmpty
import extensions.stringOf

/**
 * 商品詳情頁推薦搭配區塊的點擊處理：
 * 1. 推薦商品點擊
 * 2. 影片播放
 * 3. 換頁時依頁碼（每頁 6 個）載入商品
 */
class RecommendItemClickHandler(
    private val list: List<RecommendDressResult.ContentInfoResult>,
    private val fragment: GoodsDetailFragment
) : (GoodsDetailAdapter.AdapterItem, Int, Int) -> Unit {
    override fun invoke(adapterItem: GoodsDetailAdapter.AdapterItem, id: Int, position: Int) {
        // A null or empty list ignores every click.
        if (list.isNotNullOrEmpty()) {
            when (id) {
                R.id.itemRecommend -> {
                    // Unlike the other branches, this one indexes the list directly, so position
                    // must lie within the list.
                    list[position].let { contentInfoResult ->
                        if (contentInfoResult.getAction.type == PageType.GoodsInfo.code) {
                            GoodsDataCache.putData(
                                contentInfoResult.getGoodsCode,
                                contentInfoResult.getContentImage,
                                contentInfoResult.getTitle
                            )
                            GoodsDataCache.preloadImage(fragment.context, contentInfoResult.getContentImage)
                            // 事件追蹤
                            val pageIndex = position / 6
                            val itemIndex = position % 6
                            fragment.trackEvent(
                                labels = listOf(fragment.stringOf(R.string.ev_goods_recommend_collocation)),
                                actions = listOf(
                                    null to "${pageIndex + 1}-${itemIndex + 1}"
                                ),
                                ext = contentInfoResult.getGoodsCode
                            )

                            // The second tracking call is skipped when the fragment has no
                            // context; its label includes the current recommendDressType label.
                            fragment.context?.let { context ->
                                AnalyticsTracker2.trackClick(
                                    actCategory = context.getString(R.string.ab_test_recommend_dress_click_category),
                                    actLabel = context.getString(
                                        R.string.ab_test_recommend_dress_click_cut_label,
                                        fragment.viewModel.recommendDressType.label
                                    )
                                )
                            }
                        }

                        // This runs for every recommended item, whether or not it opens a goods
                        // page; only the caching and tracking depend on the action type.
                        fragment.handleActionResult(contentInfoResult.getAction, true)
                    }
                }

                R.id.ivPlay -> {
                    // 播放影片
                    list.getOrNull(position).apply {
                        fragment.playVideo(
                            GoodsInfoList(
                                vodUrl = this?.getVodUrl,
                                goodsName = this?.title,
                                action = this?.getAction
                            )
                        )
                    }
                }

                R.id.dressBanner -> {
                    // 換頁時載入該頁商品
                    if (position > 0) {
                        // With 14 items the chunks have sizes 6, 6 and 2, so position 2 loads the
                        // last two goods codes; a page past the end loads an empty list.
                        list.chunked(6).getOrNull(position).apply {
                            fragment.viewModel.loadInstantGoodsStatus(
                                this?.map { item -> item.getGoodsCode }
                                    ?: emptyList()
                            )
                        }
                    }
                }
            }
        }
    }
}
