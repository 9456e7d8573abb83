/*
 * Holds a paged response of registration promotions, each carrying a list of gift thresholds.
 * Every field is nullable with an empty default, and Gson fills them by property name except where
 * SerializedName maps ord_amt, m_promo_no and dt_promo_no.
 */
package com.dorviria.mobile.domain.data.model.register

import com.google.gson.annotations.SerializedName
data class RegisterPromoInfoResult(
	val msg: String? = "",
	val resultCode: String? = "",
	val pageinfo: PageInfo? = PageInfo(),
	val result: List<RegisterActivity>? = emptyList(),
	val registerNotice:String? = "",
	val delayTimeForStability:Int?=0,
) {
	data class PageInfo(
		val curpage: String? = "",
		val totpage: String? = ""
	)

	data class RegisterActivity(
		val promoNo: String? = "",
		val promoName: String? = "",
		val showStartDate: String? = "",
		val showEndDate: String? = "",
		val promoPlan: String? = "",
		val promoinfo: String? = "",
		val promourl: String? = "",
		var thresholds: List<Thresholds>? = emptyList(),
	)

	data class Thresholds(
		val giftName: String? = "",
		val giftImgPath: String? = "",
		val orderType: String? = "",
		val regThreshold: String? = "",
		val thresholdTag: String? = "",
		val thresholdRule: String? = "",
		var leftCnt: String? = "",
		val regCnt: String? = "",
		val giftCnt: String? = "",
		val winningTime: String? = "",
		val sendTime: String? = "",
		@SerializedName("ord_amt")
		val orderAmt: String? = "",
		var regStatus: String? = "",
		var regStatusTitle: String? = "",
		val custShortOrdAmt: String? = "",
		@SerializedName("m_promo_no")
		val mainPromoNo: String? = "",
		@SerializedName("dt_promo_no")
		val detailPromoNo: String? = "",
		val exclusively: String? = "", //是否排他
		val moYn: String? = "",
		val giftTime: String? = "", //赠品date
		val isRealityMineBex: Boolean? = false
	) {
		/**
		 * Values overlap: NoLimit and Registered are both "0", and RegisteredOther and SelectOne
		 * are both "1", so a constant's meaning depends on which field it is compared with.
		 */
		companion object {
			const val NoLimit = "0"  //无限制
			const val Registered = "0"
			const val RegisteredOther = "1"
			const val Expired = "2"
			const val Full = "3"
			const val Invalid = "4"
			const val NotMatchTime = "5"
			const val Registerable = "6"
			const val SelectOne = "1"
		}
	}
}
