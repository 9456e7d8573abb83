/*
 * Requests a token for the stored user's customer number, stamped with the current local time as
 * fourteen digits, and keeps it in AppConfig's trackingParam.
 */
package app.sync

import alarm.ApiResult
import api.service.SearchAndAdApi
import app.alarm.db.BuyAlarmDao
import app.core.AppConfig
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenParams
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AskTokenSync(private val userDao: BuyAlarmDao, private val moecApiService: SearchAndAdApi) {

    suspend fun fetchAskToken() {
        val custNo = userDao.getUser().userCustNo

        val params = AskTokenParams(
            data = AskTokenParams.Data(
                custNo = custNo,
                timeStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
            )
        )

        val response = moecApiService.getAskToken(params)

        if (response is ApiResult.Success) {
            val rtnData = response.data.rtnData
            // A success without a token clears the value to empty; a failed call leaves the
            // previous value in place.
            AppConfig.instance.trackingParam = rtnData?.token ?: ""
        }

    }
}
