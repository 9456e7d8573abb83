package purchase

import app.list.LimitProvider
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult

/**
 * A recently bought goods row. Its sort order is its view type: Int.MAX_VALUE - 1 here, the goods
 * card of the home lists; subclasses that need another row type override [getSortOrder].
 */
open class RecentPurchaseItem(val item: PelvoFenGoodResult) : LimitProvider {

    open fun getSortOrder(): Int = Int.MAX_VALUE - 1

    override fun getViewType(): Int = getSortOrder()

    /** The goods code, "" when the server sent none; lists compare rows by it. */
    val goodsCodeOrEmpty: String
        get() = item.goodsCode.orEmpty()

    /** Whether the goods may still be bought, as the server sent it. */
    val canTipStock: String?
        get() = item.canTipStock
}
