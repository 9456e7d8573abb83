package history

import app.model2.GoodsHistory
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

/**
 * The goods-browsing history: each goods page the user opens is stored (newest replaces an older
 * entry with the same goods code) in the local goods-history table.
 */
object BrowseHistory {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The promo price comes from the form whose type is specialPriceType and the original price
     * from the one whose type is originalPriceType; a missing form or a price without digits
     * stores 0.
     */
    @JvmStatic
    fun save(goodsCode: String?, goodsInfo: GoodsInfoRtnGoodsData, specialPriceType: Int, originalPriceType: Int) {
        val code = goodsCode.orEmpty()
        if (code.isEmpty()) {
            return
        }
        val entry = GoodsHistory(
            null,
            code,
            goodsInfo.goodsName?.toString().orEmpty(),
            goodsInfo.goodsOriginalName.orEmpty(),
            goodsInfo.imgTypeUrlArray?.firstOrNull().orEmpty(),
            priceOf(goodsInfo, originalPriceType),
            priceOf(goodsInfo, specialPriceType),
            Date()
        )
        val dao = AppDatabase.getInstance()?.goodsHistoryDao ?: return
        scope.launch {
            try {
                dao.updateEntry(entry)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun priceOf(goodsInfo: GoodsInfoRtnGoodsData, formType: Int): Int {
        val form = goodsInfo.formData?.firstOrNull { it.formType == formType } ?: return 0
        val text = form.formContentArray?.firstOrNull()?.content ?: form.formContent.orEmpty()
        return text.substringBefore("元").filter { it.isDigit() }.toIntOrNull() ?: 0
    }
}
