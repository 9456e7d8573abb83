package com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5

import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData

/**
 * @param goodsCode 商品代碼
 * @param addressData 地址資訊
 */
data class RealTimeInfoParams(
    val goodsCode: String? = "",
    var hour: String? = "",
    var addressData: AddressSearchData? = AddressSearchData()
)
