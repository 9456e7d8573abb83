package com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype

/**
 * The parking fee types (one per city) that the app can show, with the city name for each.
 */
enum class ParkingFeeItemType(val type: String, val cityName: String) {
    // The codes are those the parking-fee home routes on (ParkingFeeHomeGroupFragment.openFeeCategory):
    // "1", "5", "6" car-park auto-pay, "2", "7", "8", "9" the Changhua-style search, "3", "4" KGI.
    CHIAYI("1", "嘉義市"),
    CHANGHUA("2", "彰化縣"),
    TAICHUNG("3", "台中市"),
    KAOHSIUNG("4", "高雄市"),
    TAIPEI("5", "台北市"),
    NEW_TAIPEI("6", "新北市"),
    TAOYUAN("7", "桃園市"),
    TAINAN("8", "台南市"),
    KEELUNG("9", "基隆市");

    companion object {
        /** True when the type is one the app shows. */
        fun showParkingFeeItem(type: String): Boolean = entries.any { it.type == type }

        /** The city name of the type; "" for an unknown or missing type. */
        fun getParkingCityStr(type: String?): String =
            entries.firstOrNull { it.type == type }?.cityName ?: ""
    }
}
