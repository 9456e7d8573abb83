package com.dorviria.mobile.shoppingv2.android.modules.home.v3

import alarm.ApiResult
import alarm.TimerFlows
import app.goods2.HomePageEverybodySearchWrapper
import app.goods2.HomePageItemWrapper
import app.home.common.ColumnTypeUtils
import app.net.NoOpObserver
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsType
import logging.Logger
import kotlinx.coroutines.delay

class HomePageViewModel : HomePageBaseViewModel() {
    // 更新即時商品資訊
    suspend fun updateInstantGoodsStatus(
            pageCode: String,
            goodsCodes: List<String>,
    ) {
        // An empty page code or goods list sends no request.
        if (pageCode.isEmpty()) return
        if (goodsCodes.isEmpty()) return

        Logger.log("$pageCode - goodsCodes: $goodsCodes")
        val apiService = getShopApi()
        // GoodsFirstLook and BrandNewArrival request price types only; every other page also asks
        // for image tags.
        val instantGoodsTypes = when (pageCode) {
            HomePageType.GoodsFirstLook.code,
            HomePageType.BrandNewArrival.code,
            -> {
                InstantGoodsType.TypePrice.typeList
            }
            else -> InstantGoodsType.TypePriceImgTag.typeList
        }
        val param = InstantGoodsStatusParam(
                pageCode = pageCode,
                types = instantGoodsTypes,
                goodsNoList = goodsCodes,
        )

        val result = apiService.getInstantGoodsStatus(param)
        // Any non-success result ends the update silently and leaves the current list untouched.
        val newInstantGoodsResult = result as? ApiResult.Success<InstantGoodsStatusResult> ?: return


        //　針對5HR欄位特殊處理，其他欄位一般處理
        when (pageCode) {
            HomePageType.HotSaleRank.code,
            HomePageType.BrandNewArrival.code,
            -> {
                // Each step works on a fresh copy of the live data. Publishing a new list instance
                // rather than mutating the current one lets observers see a changed value.
                val newList: MutableList<Any?> = _mainPageLiveData.value?.toMutableList() ?: return
                val targetIndex = ColumnTypeUtils.indexOfColumn(newList, HomePageType.getPageType(pageCode))
                if (targetIndex == -1) return

                val targetWrapper =
                        (newList.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

                // A group is matched only by its first goods code equalling the first requested
                // code. Null or empty codes never match, so goodsCodes must start with the first
                // goods of the group being refreshed.
                val targetContentInfoGroupIndex = targetWrapper.contentInfoGroupList
                        .indexOfFirst {
                            val targetGoodsCode = it.contentInfo?.getOrNull(0)?.goodsCode
                            val newGoodsCode = goodsCodes.getOrNull(0)
                            !targetGoodsCode.isNullOrEmpty() &&
                            !newGoodsCode.isNullOrEmpty() &&
                                targetGoodsCode == newGoodsCode
                        }
                if (targetContentInfoGroupIndex == -1) return

                val newList2: MutableList<Any?> = _mainPageLiveData.value?.toMutableList() ?: return
                val targetWrapper2 =
                        (newList2.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

                val oldContentInfoGroupList: List<ContentInfoGroupObject>? =
                        targetWrapper2.mainInfoResult?.contentInfoGroup
                val oldContentInfoGroup = oldContentInfoGroupList?.getOrNull(targetContentInfoGroupIndex)
                val oldContentInfoGroupContentInfo = oldContentInfoGroup?.contentInfo
                val newContentInfoGroupContentInfo: List<ContentInfoResult>? =
                        if (oldContentInfoGroupList != null &&
                                oldContentInfoGroup != null &&
                                oldContentInfoGroupContentInfo!= null
                        ) {
                            oldContentInfoGroupContentInfo.map { contentInfoResult ->
                                val newData = newInstantGoodsResult.value
                                        .rtnGoods
                                        ?.get(contentInfoResult.goodsCode)
                                        ?: return
                                // Image tag fields keep the old value when the new one is null or
                                // empty. Prices are always overwritten, with null becoming "".
                                contentInfoResult.copy(
                                        imgTagUrl = if (!newData.imgTagUrl.isNullOrEmpty())
                                            newData.imgTagUrl.orEmpty()
                                        else contentInfoResult.imgTagUrl,
                                        adPriceString = newData.adPriceString.orEmpty(),
                                        marketPrice = newData.marketPrice.orEmpty(),
                                        imgLongTagUrl = if (!newData.imgLongTagUrl.isNullOrEmpty())
                                            newData.imgLongTagUrl.orEmpty()
                                        else
                                            contentInfoResult.getImgLongTagUrl,
                                        imgBottomTagUrl = if (!newData.imgBottomTagUrl.isNullOrEmpty())
                                            newData.imgBottomTagUrl.orEmpty()
                                        else
                                            contentInfoResult.getImgBottomTagUrl,
                                        isGalveRia = true,
                                )
                            }
                        } else {
                            null
                        }

                val newItemWrapper = oldContentInfoGroupList
                        ?.getOrNull(targetContentInfoGroupIndex)
                        ?.copy(contentInfo = newContentInfoGroupContentInfo)
                        ?: return
                val newContentInfogroup = oldContentInfoGroupList?.toMutableList()
                        ?.also {
                            it[targetContentInfoGroupIndex] = newItemWrapper
                        }

                newList2[targetIndex] = targetWrapper2.copy(
                                mainInfoResult = targetWrapper.mainInfoResult.copy(
                                        contentInfoGroup = newContentInfogroup
                                ),
                        )
                _mainPageLiveData.value = newList2
            }
            HomePageType.EverybodySearch.code -> {
                //增加等待時間
                delay(300)


                val tempNewList: MutableList<Any?> = _mainPageLiveData.value?.toMutableList() ?: return
                val targetIndex = ColumnTypeUtils.indexOfColumn(tempNewList, HomePageType.EverybodySearch)

                if (targetIndex == -1) return

                val tempNewList2: MutableList<Any?> = _mainPageLiveData.value?.toMutableList() ?: return

                val targetWrapper =
                    (tempNewList2.getOrNull(targetIndex) as? HomePageEverybodySearchWrapper) ?: return

                val oldMainInfoResult = targetWrapper.mainInfoResult
                val oldContentInfo = oldMainInfoResult.contentInfo ?: return


                // Goods missing from the response keep their old entry. Unlike the other branches,
                // a null or empty image tag here overwrites the old one with "".
                val newContentInfo = oldContentInfo.map { oldContentInfo ->
                    val newContentData = newInstantGoodsResult.value.rtnGoods?.get(
                            oldContentInfo.goodsCode
                    ) ?: return@map oldContentInfo

                    oldContentInfo.copy(
                        imgTagUrl = newContentData.imgTagUrl.orEmpty(),
                         adPriceString = newContentData.adPriceString.orEmpty(),
                            marketPrice = newContentData.marketPrice.orEmpty(),
                            isGalveRia = true,
                            imgLongTagUrl = newContentData.imgLongTagUrl.orEmpty(),
                            imgBottomTagUrl = newContentData.imgBottomTagUrl.orEmpty(),
                    )
                }


                tempNewList2[targetIndex] = targetWrapper.copy(
                        mainInfoResult = oldMainInfoResult.copy(
                                contentInfo = newContentInfo
                        )
                )

                _mainPageLiveData.value = tempNewList2
            }
            HomePageType.EverybodyBuy.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }

            HomePageType.PriceCutGoods.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }
            HomePageType.GoodsFirstLook.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }
        }
    }

    private fun instantGoodsStatus(
            pageCode: String,
            instantGoodsStatusResult: InstantGoodsStatusResult,
    ) {
        val newList: MutableList<Any?> = _mainPageLiveData.value?.toMutableList() ?: return
        val targetIndex = ColumnTypeUtils.indexOfColumn(newList, HomePageType.getPageType(pageCode))

        if (targetIndex == -1) return

        val tempNewList = _mainPageLiveData.value?.toMutableList() ?: return
        val targetWrapper =
                (tempNewList.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

        val oldMainInfoResult = targetWrapper.mainInfoResult
        val oldContentInfo = oldMainInfoResult.contentInfo ?: return


        // Goods without new data keep their old entry. Every updated entry is flagged isGalveRia
        // regardless of page.
        val newContentInfo = oldContentInfo.map { oldContentInfo ->
            val newContentData = instantGoodsStatusResult.rtnGoods?.get(
                    oldContentInfo.goodsCode
            ) ?: return@map oldContentInfo

            oldContentInfo.copy(
                    imgTagUrl = if (!newContentData.imgTagUrl.isNullOrEmpty())
                        newContentData.imgTagUrl.orEmpty()
                    else oldContentInfo.imgTagUrl,
                    adPriceString = newContentData.adPriceString.orEmpty(),
                    marketPrice = newContentData.marketPrice.orEmpty(),
                    isGalveRia = true,
                    imgLongTagUrl = if (!newContentData.imgLongTagUrl.isNullOrEmpty())
                        newContentData.imgLongTagUrl
                    else oldContentInfo.getImgLongTagUrl,
                    imgBottomTagUrl = if (!newContentData.imgBottomTagUrl.isNullOrEmpty())
                        newContentData.imgBottomTagUrl
                    else oldContentInfo.getImgBottomTagUrl,
            )
        }


        tempNewList[targetIndex] = targetWrapper.copy(
                mainInfoResult = oldMainInfoResult.copy(
                        contentInfo = newContentInfo
                ),
        )

        _mainPageLiveData.value = tempNewList
    }

    private suspend fun periodicRefresh(start: Long) {
        TimerFlows.elapsedTicker(600000 - start).collect {
            // Only a tick equal to 0 triggers loadStreamingCards.
            if (it == 0L) loadStreamingCards()
        }
    }

    class PelvoFenCallback(
            private val page: Int,
            private val model: HomePageViewModel,
            private val isLoadMore: Boolean,
    ) : NoOpObserver<PelvoFenResult>() {
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // On error the flag is set before publishing, so observers see it already raised.
            model.trackListState.setFlag(true)
            model.jaldaLiaLiveData.value = model.trackListState to isLoadMore
            HomePageFragment.setPelvoFenUpdated(true)
        }
        override fun onNext(t: PelvoFenResult) {
            onPelvoFenLoaded(t)
        }

        private fun onPelvoFenLoaded(t: PelvoFenResult) {
            // A null data or goods list counts as an empty page.
            val goodsList = t.data?.goods ?: listOf()
            for (d in goodsList) {
                // Load-more results append at the end. First-load results go before the last
                // entry, so a trailing default entry stays last.
                if (isLoadMore) {
                    model.trackListState.addItem(d)
                } else {
                    model.trackListState.insertBeforeLast(d)
                }
            }
            // A missing totalPage is treated as a single page, so neither the default entry nor
            // its removal happens.
            val totalCount = t.data?.totalPage ?: 1
            // Page 1 of a multi-page result adds a default entry. Example: totalPage 3 on page 1
            // adds it, and jaldaLiaPage goes from 1 to 2.
            if (this.page == 1 && totalCount > 1) {
                model.trackListState.addDefault()
            }
            // This compares the page counter before it is incremented. When it equals totalPage on
            // a multi-page result, the trailing entry is dropped.
            if (model.jaldaLiaPage == t.data?.totalPage && totalCount != 1) {
                model.trackListState.removeLast()
            }
            // The counter advances only when goods arrived, so an empty page leaves the next
            // request on the same page.
            if (goodsList.size > 0) {
                ++model.jaldaLiaPage
            }
            // index holds the total page count, and count holds the next page to request.
            model.trackListState.index = t.data?.totalPage ?: 1
            model.trackListState.count = model.jaldaLiaPage
            model.jaldaLiaLiveData.value = model.trackListState to isLoadMore
            // The flag is cleared only after the new state has been published.
            model.trackListState.setFlag(false)
            HomePageFragment.setPelvoFenUpdated(true)
        }

    }
}
