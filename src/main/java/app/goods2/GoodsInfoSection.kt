/*
 * Wraps a nullable goods payload and a header as a home-page item of a fixed view type.
 * getTripleRows stamps the section's recomd_id onto each goods entry's action extra value, then
 * groups the entries in threes and drops a short final group.
 */
package app.goods2

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult

class GoodsInfoSection(
    val goodsInfo: GoodsInfoRtnData?,
    var headerInfo: MainInfoResult,
    private val viewType: Int
) : HomePageWrapper {
    override fun getViewType(): Int = viewType

    /** 將商品 list 轉為三欄資料（僅完整整組） */
    fun getTripleRows(): List<List<GoodsInfoList>> {
        // With 7 entries, chunked gives groups of 3, 3 and 1, so the filter keeps two rows and the
        // seventh entry is not shown.
        return buildGoodsInfoList()
            .chunked(3)
            .filter { it.size == 3 } // 僅完整
    }

    /** 後端資料注入 recomdId */
    private fun buildGoodsInfoList(): List<GoodsInfoList> {
        // A null payload or null list yields no rows.
        val list = goodsInfo?.goodsInfoList ?: return emptyList()
        return list.map {
            it.copy(action = it.action?.copy(extraValue = it.action?.extraValue?.copy(recommendId = getRecomdId())))
        }
    }

    fun getRecomdId(): String = goodsInfo?.recomd_id ?: ""
}
