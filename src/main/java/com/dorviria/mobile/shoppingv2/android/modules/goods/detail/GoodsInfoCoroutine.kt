/*
 * Fetches recommended goods for the goods shown in the detail screen. A category code is picked
 * from the loaded detail's crumbs and sent with the stored user's session data and the fragment
 * arguments. Only a successful response is posted, paired with its recommendation type, to
 * recommendCountLiveData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendationType
import alarm.ApiResult

internal suspend fun GoodsDetailViewModel.goodsInfoCoroutine(recommendType: RecommendationType) {

	// True only for HOT_SALE when the first crumb's code starts with "40"; that case switches the
	// category code from the last crumb to the third.
	val isHotSale40 = recommendType == RecommendationType.HOT_SALE &&
		goodsDetailLiveData.value?.categoryCrumbs.orEmpty()
			.getOrNull(0)?.categoryCode?.startsWith("40") == true

	val crumbCode = if (isHotSale40) {
		// With crumbs [c0, c1, c2, c3] this takes c2's code; with fewer than three crumbs it
		// becomes an empty string.
		goodsDetailLiveData.value?.categoryCrumbs.orEmpty().getOrNull(2)?.categoryCode.orEmpty()
	} else {
		goodsDetailLiveData.value?.categoryCrumbs?.lastOrNull()?.categoryCode.orEmpty()
	}
	val localuser = userDao.getUser()

	val recommendGoodsResponse =
		moecAppApiService.getRecommendGoods(
			GoodsInfoParameter(
				GoodsInfoData(
					custNo = localuser.userCustNo,
					jsessionid = localuser.jSessionId,
					goodsCode = fragmentArgument.goodsCode,
					categoryCode = crumbCode,
					simOrderYn = fragmentArgument.simOrderYn,
					pageType = "1",
					recommendType = recommendType.code,
					goodsSortedCode = goodsDetailLiveData.value?.goodsSortedCode
				)
			)
		)

	// Any non-success result returns early, so observers get no update for that recommendation
	// type.
	if (recommendGoodsResponse !is ApiResult.Success) return
	recommendGoodsResponse.data.let { commonResult ->
		commonResult.rtnData?.let { rtnData ->
			val needDropList = rtnData.goodsInfoList.orEmpty().size < 3
			if (needDropList) rtnData.goodsInfoList = emptyList()
		}
		recommendCountLiveData.postValue(Pair(recommendType, commonResult))
	}
}
