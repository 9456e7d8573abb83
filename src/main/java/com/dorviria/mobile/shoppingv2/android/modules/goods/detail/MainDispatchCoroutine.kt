/*
 * Loads goods detail data for the main tab by delegating to invokeFetchGoodsDetail.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailTab

internal suspend fun GoodsDetailViewModel.mainDispatchCoroutine() =
	invokeFetchGoodsDetail(GoodsDetailTab.MAIN)
