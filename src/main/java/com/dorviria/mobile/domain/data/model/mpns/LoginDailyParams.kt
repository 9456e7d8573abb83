package com.dorviria.mobile.domain.data.model.mpns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * LoginDaily 傳遞參數模型
 */
@Parcelize
data class LoginDailyParams(
    var device:String? = null,
    var deviceID:String? = null,
    var platform:String? = null,
    var custNo:String? = null,
    var pushToken:String? = null,
    var pushTokenFCM:String? = null,
    var systemNotificationEnable: Boolean? = true,
) : Parcelable
