/*
 * Groups a notice's header, title and content; CustAskGoodsResult carries one as noticeInfo.
 */
package com.dorviria.mobile.domain.data.model.custask

data class CustAskNoticeInfo(
    val noticeHeader:String? = "",
    val noticeTitle:String? = "",
    val noticeContent:String? = ""
)
