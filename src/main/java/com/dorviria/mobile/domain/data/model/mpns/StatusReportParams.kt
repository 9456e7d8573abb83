/*
 * Holds one push-status report as a parcelable value that can be passed between Android
 * components.
 */
package com.dorviria.mobile.domain.data.model.mpns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field accepts null but defaults to an empty string or zero, so calling the constructor
 * with no arguments gives blanks rather than nulls.
 */
@Parcelize
data class StatusReportParams(
        var deviceID: String? = "", // 裝置識別號 -推播平台取得
        var device: Int? = 0,
        var platform: Int? = 0, //平台別
        var reportTime: Long? = 0, //推播狀態回報日期時間
        var msg_id: String? = "", // 推播編號 -對應給推播送出編號
        var status: Int? = 0,
        var pushToken: String? = ""
): Parcelable
