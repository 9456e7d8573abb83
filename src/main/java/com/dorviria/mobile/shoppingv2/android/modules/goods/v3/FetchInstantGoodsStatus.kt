/*
 * Fetches live status (price, image and tag fields) for a set of goods codes and writes it into
 * the matching column of the view model's current list. The tableType selects both the status
 * types requested and how the column is found and patched. The current list is never edited in
 * place. A copied list with a copied item is assigned back to getCurListLive().value. Table types
 * not named in the when branches, failed calls and missing columns leave the list unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsType
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import common.indexOfColumn
import app.goods2.HomePageEverybodySearchWrapper
import app.goods2.HomePageItemWrapper
import kotlinx.coroutines.delay
import logging.Logger
import utils.isNotNullOrEmpty

/**
 * 獲取商品的即時狀況
 *
 * @param tableType 列表類型 [HomePageType]
 * @param goodsCodes 要獲取狀況的商品代號
 */
internal suspend fun ClassificationViewModel.fetchInstantGoodsStatus(
    tableType: String,
    goodsCodes: List<String>
) {
    // Without a table type or any codes there is nothing to request or patch, so no network call
    // is made.
    if (tableType.isEmpty() || goodsCodes.isEmpty()) return
    Logger.log("$tableType - goodsCodes: $goodsCodes")

    // BrandNewArrival and GoodsFirstLook ask only for TypePrice fields. Every other table type
    // asks for the TypePriceImgTag list.
    val type =
        if (
            tableType == HomePageType.BrandNewArrival.code ||
            tableType == HomePageType.GoodsFirstLook.code
        ) InstantGoodsType.TypePrice.typeList
        else InstantGoodsType.TypePriceImgTag.typeList
    val params = InstantGoodsStatusParam(
        typeCodes = type,
        goodsCodes = goodsCodes,
        moId = tableType
    )

    val result = getGoodsRepository().getInstantGoodsStatus(
        params = params
    )
    // Only ApiResult.Success changes anything. Any other result ends the function silently.
    if (result is ApiResult.Success) {
        val data = result.v
        when (tableType) {
            HomePageType.HotSaleRank.code,
            HomePageType.BrandNewArrival.code -> {
                val list = getCurListLive().value?.toMutableList() ?: return
                // Finds the column for this table type in the current list. A result of -1 means
                // the column is not shown, so nothing is patched.
                val idx = list.indexOfColumn(HomePageType.lookup(tableType))
                if (idx == -1) return

                val contentList = (list.getOrNull(idx) as? HomePageItemWrapper)
                    ?.contentInfoGroupList ?: return
                val goodsGroup = goodsCodes
                // Picks the group whose first goods code equals the first requested code. Example:
                // with goodsCodes ["A","B"] and groups starting with "X" and "A", subIdx is 1.
                // Empty or null codes never match.
                val subIdx = contentList.indexOfFirst { wrapper ->
                    val contentCode = wrapper.contentInfo?.getOrNull(0)?.goodsCode
                    val goodsCode = goodsGroup.getOrNull(0)
                    contentCode.isNotNullOrEmpty() && goodsCode.isNotNullOrEmpty() && contentCode == goodsCode
                }
                if (subIdx == -1) return

                // Takes a fresh copy to build the replacement list. The first copy was used only
                // to find idx.
                val newList = getCurListLive().value?.toMutableList() ?: return
                val item = newList.getOrNull(idx) as? HomePageItemWrapper ?: return
                val group = item.mainInfoResult.contentInfoGroup
                val contentInfo = group?.getOrNull(subIdx)?.contentInfo
                val newContentInfo = group?.let {
                    contentInfo?.map {
                        // This return leaves the whole fetch function, not just the map. If any
                        // goods in the group is missing from rtnGoods, the group is not updated at
                        // all.
                        val status = data.rtnGoods?.get(it.goodsCode) ?: return
                        // Overwrites the status fields, using empty strings where the status has
                        // null values. isSoldOut keeps its current value.
                        it.copy(
                            imageUrl = status.imgTagUrl.orEmpty(),
                            imageList = status.adPriceString.orEmpty(),
                            marketPrice = status.marketPrice.orEmpty(),
                            imgLongTagUrl = status.imgLongTagUrl.orEmpty(),
                            imgBottomTagUrl = status.imgBottomTagUrl.orEmpty(),
                            isSoldOut = it.isSoldOut
                        )
                    }
                }
                val newGroup = group?.getOrNull(subIdx)?.copy(
                    contentInfo = newContentInfo
                )?.let {
                    // Replaces only the group at subIdx inside a copy of the group list. The other
                    // groups keep their existing objects.
                    group.toMutableList().apply { this[subIdx] = it }
                } ?: return
                val newMainInfo = item.mainInfoResult.copy(contentInfoGroup = newGroup)
                newList[idx] = item.copy(mainInfoResult = newMainInfo)
                // Assigning a new list, rather than mutating the old one, is how observers of
                // getCurListLive() see the update.
                getCurListLive().value = newList
            }
            HomePageType.EverybodyBuy.code, //大家都在買
            HomePageType.PriceCutGoods.code,
            HomePageType.GoodsFirstLook.code -> {
                val list = getCurListLive().value?.toMutableList() ?: return
                val idx = list.indexOfColumn(HomePageType.lookup(tableType))
                if (idx == -1) return

                val newList = getCurListLive().value?.toMutableList() ?: return
                val target = newList.getOrNull(idx) as? HomePageItemWrapper ?: return
                val contentInfo = target.mainInfoResult.contentInfo ?: return
                // Unlike the ranking branch, goods without a status entry are kept unchanged
                // instead of stopping the update.
                val newContentInfo = contentInfo.map {
                    data.rtnGoods?.get(it.goodsCode)?.let { status ->
                        it.copy(
                            imageUrl = status.imgTagUrl.orEmpty(),
                            imageList = status.adPriceString.orEmpty(),
                            marketPrice = status.marketPrice.orEmpty(),
                            imgLongTagUrl = status.imgLongTagUrl.orEmpty(),
                            imgBottomTagUrl = status.imgBottomTagUrl.orEmpty(),
                            isSoldOut = it.isSoldOut
                        )
                    } ?: it
                }
                val newMainInfoResult = target.mainInfoResult.copy(
                    contentInfo = newContentInfo
                )
                newList[idx] = target.copy(mainInfoResult = newMainInfoResult)
                getCurListLive().value = newList
            }
            HomePageType.EverybodySearch.code -> {
                //在更新大家都在搜前，delay 300 毫秒
                delay(300)
                // The list is read only after the delay, so the patch applies to whatever list is
                // current when the delay ends.
                val list = getCurListLive().value?.toMutableList() ?: return
                val idx = list.indexOfColumn(HomePageType.EverybodySearch)
                if (idx == -1) return

                val newList = getCurListLive().value?.toMutableList() ?: return
                // This column uses a different wrapper type. If the item at idx is not a
                // HomePageEverybodySearchWrapper, nothing is updated.
                val target = newList.getOrNull(idx) as? HomePageEverybodySearchWrapper ?: return
                val contentInfo = target.mainInfoResult.contentInfo ?: return
                val newContentInfo = contentInfo.map {
                    data.rtnGoods?.get(it.goodsCode)?.let { status ->
                        it.copy(
                            imageUrl = status.imgTagUrl.orEmpty(),
                            imageList = status.adPriceString.orEmpty(),
                            marketPrice = status.marketPrice.orEmpty(),
                            imgLongTagUrl = status.imgLongTagUrl.orEmpty(),
                            imgBottomTagUrl = status.imgBottomTagUrl.orEmpty(),
                            isSoldOut = it.isSoldOut
                        )
                    } ?: it
                }
                val newMainInfoResult = target.mainInfoResult.copy(
                    contentInfo = newContentInfo
                )
                newList[idx] = target.copy(mainInfoResult = newMainInfoResult)
                getCurListLive().value = newList
            }
        }
    }
}
