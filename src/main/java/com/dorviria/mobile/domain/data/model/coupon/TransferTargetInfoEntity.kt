/*
 * Holds nullable transfer target fields, each defaulting to an empty string, and converts them
 * into the non-null TransferTargetInfo model.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class TransferTargetInfoEntity(
        val id: String? = "",
        val name: String? = "",
        val residenId: String? = "",
        val phoneNo: String? = "",
        val phoneNoHide: String? = ""
) {

    fun toTransferTargetInfo(): TransferTargetInfo {
        // Any null field becomes an empty string, so a null phoneNo gives phoneNo = "".
        return TransferTargetInfo(id = this.id ?: "",
                name = this.name ?: "",
                phoneNo = this.phoneNo ?: "",
                residenId = this.residenId ?: "",
                phoneNoHide = this.phoneNoHide ?: "")
    }
}
