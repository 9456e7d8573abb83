/*
 * Reports show-more analytics events. sendEvent logs the event right away, then, in the injected
 * coroutine scope, looks up the device advertising id and posts the event name, that id, the
 * platform and the caller's adId through AppEventApi. The outcome is only logged; nothing is
 * returned to the caller or retried.
 */
package ads

import alarm.ApiResult
import android.content.Context
import api.service.AnalyticsEvent
import api.service.AppEventApi
import logging.Logger
import app.text.AppFunctionState
import app.text.SafeExecutor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowMoreTracker(
    private val service: AppEventApi,
    private val coroutineScope: CoroutineScope,
    private val context: Context
) {
    companion object {
        private val TAG = ShowMoreTracker::class.java.simpleName
    }

    fun sendEvent(event: AnalyticsEvent, adId: String = "") {
        if (AppFunctionState.isFunctionEnabled("adShowmore")) {
            return
        }
        Logger.withTag(TAG).log("event=$event, adId=$adId")

        coroutineScope.launch {
            // The advertising id lookup runs inside the coroutine, off the caller's thread; a null
            // id, or a null result from getOrNull, is sent as an empty string.
            val cloudId = SafeExecutor.getOrNull { AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "" }
            val resp = service.postAppEvent(
                "YOUR_ADVERTISER_ID", event.name, cloudId ?: "", "Android", adId
            )
            // Any result other than ApiResult.Success goes to the error log line.
            if (resp is ApiResult.Success) {
                Logger.withTag(TAG).log("Send ShowMore event success.")
            } else {
                Logger.withTag(TAG).log("Send ShowMore event error.")
            }
        }
    }
}
