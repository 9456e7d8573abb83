package app.goods.filter

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.ActionCode
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType

/**
 * Wraps one register or gift activity of a marketing search card as goods data holding a single
 * item of that module, so GiftActivityDialog can show it at activity index 0.
 */
class GiftDataHelper {
    companion object {
        /** Goods data with one REGISTER item whose action carries the activity. */
        fun toRegisterData(activity: GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2?): GoodsInfoRtnGoodsData =
            wrap(
                GoodsModuleType.REGISTER,
                ActionCode.REGISTER,
                GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue(registerActivityV2 = listOfNotNull(activity))
            )

        /** Goods data with one gift ACTIVITY item whose action carries the activity. */
        fun toActivityData(activity: GoodsInfoGoodsAction.GoodsInfoGiftActivityV2?): GoodsInfoRtnGoodsData =
            wrap(
                GoodsModuleType.ACTIVITY,
                ActionCode.GIFT,
                GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue(giftActivityV2 = listOfNotNull(activity))
            )

        private fun wrap(
            moduleType: GoodsModuleType,
            actionCode: ActionCode,
            extraValue: GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue
        ): GoodsInfoRtnGoodsData = GoodsInfoRtnGoodsData(
            itemInfo = listOf(
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo(
                    itemType = moduleType.code,
                    goodsAction = GoodsInfoGoodsAction(type = actionCode.code, extraValue = extraValue)
                )
            )
        )
    }
}
