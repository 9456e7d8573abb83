package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

/**
 * When omitted, custNo and usedType are empty and host is app.
 */
data class CommonlyInfoGetParam(
        val data:Data = Data(),
        val host:String? = "app"
){
        data class Data(
                val custNo :String? = "",
                val usedType : String? = "" // 水電燃 GAS,電信 TELECOM, ETAG eTag,交通費 TRAFFIC_FEE ,信用卡扣款 SRVICEFEE,銀行發動金融卡 BNKATMC
        )
}
