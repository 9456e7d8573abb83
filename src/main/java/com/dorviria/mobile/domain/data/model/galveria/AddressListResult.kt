/*
 * Holds a Gson-parsed response carrying a list of receiver address entries, plus the shared
 * success and result fields it overrides from CommonResult; the JSON key "data" fills
 * commonAddresses.
 */
package com.dorviria.mobile.domain.data.model.galveria

import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson can
 * build through it, and keys absent from the JSON keep these defaults.
 */
data class AddressListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",

    @SerializedName("data")
    var commonAddresses: List<Data>? = emptyList()
) : CommonResult() {
    /**
     * isChecked is the only var and the only non-nullable field, so it can be changed after
     * parsing and starts false when the JSON lacks it.
     */
    data class Data(
        val receiverName: String? = "",
        val receiverPost: String? = "",
        val receiverHp1: String? = "",
        val receiverHp2: String? = "",
        val receiverHp3: String? = "",
        val receiverCity2: String? = "",
        val receiverCity: String? = "",
        val receiverAddr: String? = "",
        val receiverDDD: String? = "",
        val receiverTel1: String? = "",
        val receiverTel2: String? = "",
        val receiverTel3: String? = "",
        val receiverSeq: String? = "",
        val receiver_post_seq: String? = "",
        val receiver_default_yn: String? = "",
        val receiver_gb: String? = "",
        val bolRemovable: Boolean? = false,
        val delyCountry: String? = "",
        val receiverResidentNo2: String? = "",

        var isChecked: Boolean = false
    )
}
