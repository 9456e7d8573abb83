/*
 * Handles clicks inside a recommendation list by view id. A tap on the item card caches and
 * preloads the item when its action targets the goods-info page. It then tracks the click by list
 * type and 1-based position, and tracks it again under the clothing label when dress
 * recommendations apply and the view model has enough of them. Last, it stamps the recommend id on
 * the item's action and runs it. A tap on the play button plays that item's video.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import adapter.GoodsDetailAdapter
import analytics3.AnalyticsTracker
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import com.dorviria.mobile.shoppingv2.android.R
import app.action.PageType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType as RecommendationType
import extensions.stringOf
import goods2.GoodsDataCache
import util.ViewUtils

class RecommendItemClickListener(
    private val items: List<GoodsInfoList>,
    private val fragment: GoodsDetailFragment,
    private val recommendType: RecommendationType,
    private val recommendId: String,
) : Function3<GoodsDetailAdapter.AdapterItem, Int, Int, Unit> {

    override fun invoke(item: GoodsDetailAdapter.AdapterItem, viewId: Int, position: Int) {
        // Nothing happens unless ViewUtils.hasItems(items) passes. After that, position indexes
        // items directly in both branches, and other view ids are ignored.
        if (ViewUtils.hasItems(items)) {
            when (viewId) {
                R.id.itemRecommend -> {
                    val recommendItem = items[position]

                    if (recommendItem.action?.type == PageType.GoodsInfo.code) {
                        // goodsName is converted with toString before caching, and the same imgUrl
                        // is then preloaded with the fragment's context.
                        GoodsDataCache.putData(recommendItem.goodsCode, recommendItem.imgUrl, recommendItem.goodsName?.toString())
                        GoodsDataCache.preloadImage(fragment.context, recommendItem.imgUrl)

                        // A recommendType outside these three yields an empty event name, which is
                        // still passed to trackClick.
                        val titleEventName = when (recommendType) {
                            RecommendationType.GUESS_YOU_LIKE -> fragment.stringOf(R.string.ev_goods_guess_you_like)
                            RecommendationType.OTHERS_ALSO_BUY -> fragment.stringOf(R.string.ev_goods_others_also_buy)
                            RecommendationType.HOT_SALE -> fragment.stringOf(R.string.ev_goods_hot_sale_sort)
                            else -> ""
                        }

                        // Position is 0-based, so the item at index 2 is tracked as "3".
                        GoodsDetailFragment.trackClick(
                            fragment,
                            listOf(
                                titleEventName,
                            ),
                            listOf(
                                null to (position + 1).toString(),
                            ),
                            goodsId = recommendItem.goodsCode,
                        )

                        val isRecommendDress = fragment.purchaseData?.goodsInfo?.isRecommendDress == true
                        // Both checks must pass for the second event. A null purchaseData or
                        // goodsInfo makes isRecommendDress false.
                        if (isRecommendDress && fragment.getViewModel().hasEnoughRecommendDress()) {
                            GoodsDetailFragment.trackClick(
                                fragment,
                                listOf(
                                    titleEventName,
                                    fragment.stringOf(R.string.ev_goods_recommend_clothes),
                                ),
                                listOf(
                                    null to (position + 1).toString(),
                                ),
                                goodsId = recommendItem.goodsCode,
                            )
                        }
                    }

                    // This runs for every card tap whose action is non-null, including actions
                    // that skipped the caching and tracking above. recommendId is written into the
                    // action's own extraValue, so it travels with the action into
                    // handleActionResult.
                    recommendItem.action?.let {
                        it.extraValue?.recommendId = recommendId
                        // A null extraValue or mdiv is sent as an empty string.
                        AnalyticsTracker.trackButtonClick(fragment.requireContext(), "", "", it.extraValue?.mdiv ?: "")
                        fragment.handleActionResult(it, true)
                    }
                }
                R.id.ivPlay -> {
                    // Plays the tapped item's video through the fragment.
                    fragment.playVideo(items[position])
                }
            }
        }
    }
}
