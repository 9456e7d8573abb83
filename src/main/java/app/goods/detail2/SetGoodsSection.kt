package app.goods.detail2

import androidx.annotation.DrawableRes
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData

/**
 * One row of the set goods list that SetGoodsSectionAdapter shows: the list title, a set goods
 * entry or a divider.
 */
sealed class SetGoodsSection {

    /** The title row of the list; it carries no data. */
    object Placeholder : SetGoodsSection()

    /**
     * One set goods entry. selectedDetail is the option chosen for it, or null while none is
     * chosen; the two resource ids style the option field.
     */
    data class Item(
        val setGoods2: GoodsInfoRtnGoodsData.GoodsInfoSetGoods,
        val setGoodsIconUrl: String,
        val title: MoString,
        val contentText: String,
        val installmentText: String,
        val selectedDetail: GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail?,
        @DrawableRes val specBackgroundRes: Int,
        @DrawableRes val arrowIconRes: Int
    ) : SetGoodsSection()

    /** A blank divider row, heightDp high. */
    data class Divider(val heightDp: Int) : SetGoodsSection()
}
