package com.dorviria.mobile.domain.data.model.address

/**
 * 參數：
 * {"custNo":"..."}
 */
data class UserAddressDataParams(
    val custNo: String = ""
)
