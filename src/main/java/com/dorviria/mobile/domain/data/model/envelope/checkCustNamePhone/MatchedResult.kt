/*
 * Describes one matched customer record, keeping masked and unmasked phone values side by side.
 */
package com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchedResult(
    val CUST_NAME: String = "",
    val CUST_NO: String = "",
    val MASKED_RESIDENT_NO: String = "",
    val PHONENUMBER: String = "",
    val MASKED_PHONENUMBER: String = "",
    val RECEIVE_MEMBER_NO: String = "",
    val USABLE_CUST_NO: String = ""
):Parcelable
