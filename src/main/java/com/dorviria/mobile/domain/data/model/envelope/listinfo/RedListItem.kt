package com.dorviria.mobile.domain.data.model.envelope.listinfo

/**
 * The receive and send lists both use this type, so it carries both send and receive status and
 * type fields, each defaulting to an empty string.
 */
data class RedListItem(
    val takeEndDate: String = "",
    val custName: String = "",    //姓名
    val custNo: String = "",      //号码
    val envelopeDate: String = "", //红包日期
    val envelopeNo: String = "",   //红包编号
    val envelopePrice: String =  "",      //红包价格
    val sendStatus: String = "", // 发送的状态
    val sendType: String = "",   // 发送的类型
    val receiveStatus: String = "",  // 接收的状态
    val receiveType: String = "",  // 接收的类型
    val sendMembNo: String = ""
)
