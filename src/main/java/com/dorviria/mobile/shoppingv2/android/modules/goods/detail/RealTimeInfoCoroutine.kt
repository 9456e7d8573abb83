/*
 * Requests real-time goods info for the fragment's goods code and returns the service result
 * directly.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoParams

internal suspend fun GoodsDetailViewModel.realTimeInfoCoroutine() =
	moecAppApiService.getGoodsRealTimeInfo(
		RealTimeInfoParams(goodsCode = fragmentArgument.goodsCode).apply {
            // Only a five-hour address search adds hour "five" and the address data; otherwise
            // those fields keep their defaults.
            if (addressSearchData.isFrom5HrSearch) {
                hour = "five"
                addressData = addressSearchData
            }
        }
	)
