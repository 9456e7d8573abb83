package com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype

/**
 * The parking fee types (one per city) that the app can show, with the city name for each.
 */
enum class ParkingFeeItemType(val type: String, val cityName: String) {
    TAIPEI("TPE", "台北市"),
    NEW_TAIPEI("NTPC", "新北市"),
    TAOYUAN("TYC", "桃園市"),
    TAICHUNG("TXG", "台中市"),
    TAINAN("TNN", "台南市"),
    KAOHSIUNG("KHH", "高雄市"),
    KEELUNG("KEL", "基隆市"),
    HSINCHU("HSZ", "新竹市");

    companion object {
        /** True when the type is one the app shows. */
        fun showParkingFeeItem(type: String): Boolean = entries.any { it.type == type }

        /** The city name of the type; "" for an unknown or missing type. */
        fun getParkingCityStr(type: String?): String =
            entries.firstOrNull { it.type == type }?.cityName ?: ""
    }
}
