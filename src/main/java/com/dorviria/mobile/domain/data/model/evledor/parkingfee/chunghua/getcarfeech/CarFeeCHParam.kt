/*
 * Request body for the parking-fee query. It holds a host value that defaults to "app" and a
 * nested Data holding the parking lot, fee type, plate and vehicle-type details. Every field has a
 * default, so `CarFeeCHParam()` builds without arguments.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech

/**
 * 停車場   納付照会API
 */
data class CarFeeCHParam (
        val data: Data = Data(),
        /**
         * 參數內容 : ”app”
         */
        val host: String? = "app"
) {
    /**
     * All fields are nullable strings with defaults, so callers can set only the fields a query
     * needs.
     */
    data class Data(
            /**
             * 參數內容 : 停車場編號
             */
            val custNo: String? = "",
            /**
             * 費用類型
             */
            val feeType:  String? = "",
            /**
             * 車牌編號
             */
            val carNum: String? = "",
            /**
             * 車號類別對應的中文描述
             */
            val carTypeName: String? = "",
            /**
             * 車號類別:動態參數，查詢車號返回
             */
            val carType: String? = "",
            /**
             * 動態參數，查詢車號返回辨識碼
             */
            val SEQ: String? = ""
    )
}
