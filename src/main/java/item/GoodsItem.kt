package item

import app.list.LimitProvider
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsData

/** A restock-notice list's goods row. */
class GoodsItem(val goods: CustAskGoodsData) : LimitProvider {
    val insertDate: String
        get() = goods.insertDate ?: ""

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 2147483645
    }
}
