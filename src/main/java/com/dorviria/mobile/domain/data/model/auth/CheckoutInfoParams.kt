/*
 * Bundles a member number, device Id and verification key, each nullable and defaulting to an
 * empty string.
 */
package com.dorviria.mobile.domain.data.model.auth

data class CheckoutInfoParams(
        val custNo: String? = "",                    //會員編號
        val deviceId: String? = "",                  //裝置Id
        val authenticationKey: String? = ""          //驗證碼
)
