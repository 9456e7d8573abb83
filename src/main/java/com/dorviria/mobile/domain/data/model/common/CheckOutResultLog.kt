/*
 * Holds a checkout's payment type and order number, both defaulting to empty strings.
 */
package com.dorviria.mobile.domain.data.model.common

data class CheckOutResultLog(var paymentType: String? = "", var orderNo: String? = "")
