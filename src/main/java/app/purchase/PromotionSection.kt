package app.purchase

/**
 * The rows of the promotion list in the purchase sheet: a section title, a divider, and the
 * register, gift and insurance activities of the goods.
 */
sealed class PromotionSection {

    data class Title(val title: String, val paddingTop: Int = 0, val paddingBottom: Int = 0) : PromotionSection()

    data class Divider(val height: Int) : PromotionSection()

    data class RegisterItem(
        val itemTitle: String,
        val registerTitles: List<String>,
        val textColor: String,
        val bgColor: String,
        val itemIndex: Int
    ) : PromotionSection()

    data class GiftItem(
        val giftActivityTag: String,
        val thresholdTitles: List<String>,
        val itemIndex: Int,
        val itemInfo: ThresholdInfo
    ) : PromotionSection()

    data class InsuranceItem(
        val insuranceTag: String,
        val insuranceNames: List<String>,
        val itemIndex: Int
    ) : PromotionSection()

    /** The thresholds of a gift activity. */
    data class ThresholdInfo(val getThresholds: List<com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction.Threshold>)
}
