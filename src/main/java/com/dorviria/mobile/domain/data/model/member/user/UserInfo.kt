/*
 * Holds a user record with a result status (success flag, code, message, exception), optional
 * extra info and the user name. It also carries lists of count entries and restricted features,
 * which default to empty but are nullable, so callers must still handle null.
 */
package com.dorviria.mobile.domain.data.model.member.user

import com.dorviria.mobile.domain.data.model.system.ExtraInfo

data class UserInfo(
    val success: Boolean = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    var extraInfo: ExtraInfo? = null,
    var userName: String?= null,
    val countInfo: List<CountInfo>? = emptyList(),
    val prohibitFeatures: List<ProhibitFeatures>? = emptyList(),
){
    /**
     * Fifteen string keys for user-related entries; being const, they can serve in when branches
     * and annotation arguments.
     */
    companion object{
        const val UserName = "userName"
        const val MyMusic = "myMusic"
        const val Point = "point"
        const val Coupon = "coupon"
        const val RedEnvelope = "redenvelope"
        const val Eticket = "eticket"
        const val WishList = "wishlist"
        const val GiftCount = "giftCount"
        const val Deposit = "deposit"
        const val MO_POINTS = "moPoints"
        const val PushHistory = "pushHistory"
        const val ZenraRel = "zenrarel"
        const val MoCard = "moCard"
        const val RenreTro = "renreTro"
        const val Contact = "contact"
    }
}
