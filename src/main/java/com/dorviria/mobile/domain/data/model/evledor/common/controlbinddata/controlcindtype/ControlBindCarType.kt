/*
 * Lists the car types offered, defaulting to C and M named from CAR_NAME, and converts letter
 * codes to the numeric codes "1" and "2" or numeric codes to display names.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype

data class ControlBindCarType(
    val carTypes: MutableList<CarType> = mutableListOf(
        CarType(carType = CAR_C, carTypeName = CAR_NAME[CAR_C]),
        CarType(carType = CAR_M, carTypeName = CAR_NAME[CAR_M])
    )
) {
    companion object {
        private const val CAR_B = "B"
        private const val CAR_C = "C"
        private const val CAR_M = "M"

        private const val CAR_1 = "1"
        private const val CAR_2 = "2"

        val CAR_NAME = mapOf(
            CAR_B to "拖車",
            CAR_C to "汽車",
            CAR_M to "機車"
        )

        /**
         * Takes a numeric code: "1" yields the C name and "2" the M name; null or any other value
         * yields an empty string.
         */
        fun carTypeNameTransferToKG(carType: String?): String {
            return when (carType ?: "") {
                CAR_1 -> CAR_NAME[CAR_C] ?: ""
                CAR_2 -> CAR_NAME[CAR_M] ?: ""
                else -> {
                    ""
                }
            }
        }

        /**
         * Maps letter codes to numeric ones, e.g. "C" to "1" and "M" to "2"; null or anything
         * else, including "B", gives an empty string.
         */
        fun carTypeTransferToKG(carType: String?): String {
            return when (carType ?: "") {
                CAR_C -> CAR_1
                CAR_M -> CAR_2
                else -> {
                    ""
                }
            }
        }
    }

    data class CarType(
        val carType: String? = "",
        val carTypeName: String? = ""
    )
}
