/*
 * Forwards each HTTP exchange to MoLogEventHelper.api on a background coroutine, after deciding
 * how much of it to keep. logRequestResponse reads URLs, sizes and timing on the caller's thread
 * and skips two listed third-party hosts. It then logs the raw bodies in full, or, when full
 * collection is off, shrinks the request and response bodies through Gson models and adds one
 * header value picked by host. The shared gson instance and cleanCookie serve only that reduced
 * path.
 */
package app.netlog

import app.net.ApiServices
import app.prefs2.AppPrefs
import app.remoteconfig.RemoteConfigManager
import app.session.SessionManager
import app.view.isValid
import com.galsaro.molog.MoLogEventHelper
import com.google.gson.GsonBuilder
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.molog.LogCommonResult
import com.dorviria.mobile.domain.data.model.molog.LogListV2
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSendMsgParams
import com.dorviria.mobile.domain.data.model.zallanor.UploadIDCardParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import com.dorviria.mobile.domain.data.model.track.TrackListResult
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.DateTypeAdapter
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.MoStringTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import java.util.Date
import kotlin.coroutines.CoroutineContext


object ApiLogger : CoroutineScope {
    /**
     * The scope's context is only this SupervisorJob, so one failing log coroutine does not cancel
     * the others; the dispatcher is chosen at each launch.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope

    @JvmStatic
    fun logRequestResponse(
        request: Request,
        requestRawData: String,
        response: Response,
        responseRawData: String,
        timestamplong: Long,
        logTime: Long?,
        status: Int
    ) {
        val url = request.url.toString()
        // OkHttp's response.request is the request that finally produced the response, so this can
        // differ from url after redirects or interceptor rewrites.
        val requestUri = response.request.url.toString()
        // OkHttp reports -1 for an unknown length, and a missing body gives 0 here; the response
        // size is kept as text.
        val requestSize = request.body?.contentLength() ?: 0L
        val responseRawSize = "${response.body?.contentLength() ?: 0L}"
        // Shadows the parameter so the logger always gets a number, with -1 when no time was
        // given.
        val logTime: Long = logTime ?: -1

        // Read on the caller's thread before launching: full logging is on if the local preference
        // is set or the remote per-customer map holds true for the current customer number.
        val isCollectAllLog2 = AppPrefs.instance.isCollectAllLog2 || RemoteConfigManager.getUserConfig().getOrDefault(SessionManager.custNo, false)

        if (!url.contains("https://www.googleadservices.com/") && !url.contains("https://asia.creativecdn.com/")) {
            // Body reduction and logging run on the IO dispatcher, so the caller returns without
            // waiting.
            launch(Dispatchers.IO) {
                if (isCollectAllLog2) {
                    MoLogEventHelper.api(
                        url,
                        requestUri,
                        requestRawData,
                        requestSize,
                        responseRawSize,
                        responseRawData,
                        logTime,
                        timestamplong,
                        status
                    )
                } else {
                    // Any parse or conversion error falls back to the raw request text, while the
                    // parking URL logs an empty body.
                    val finalRequestRawData = kotlin.runCatching {
                        when {
                            url.contains(ApiServices.parkingUrl) -> ""
                            url.contains("recycle/uploadIDCard") -> fromJson(requestRawData, UploadIDCardParam::class.java).toCustomizedLog()
                            url.contains("zenrarel/sendMsg") -> fromJson(requestRawData, AskSendMsgParams::class.java).toCustomizedLog()
                            else -> requestRawData
                        }
                    }.getOrDefault(requestRawData)

                    // Listed endpoints keep their raw body, and unlisted ones are parsed as
                    // LogCommonResult and logged through its toString; a parse failure falls back
                    // to the raw response.
                    val finalResponseRawData = kotlin.runCatching {
                        when {
                            url.contains("goodsTrackList") -> fromJson(responseRawData, TrackListResult::class.java).toCustomizedLog()
                            url.contains("momoSearchCloud/moec/textSearch") -> fromJson(responseRawData, SearchResult::class.java).toCustomizedLog()
                            url.contains("api/moecapp/api/limitBuy/listV2") -> fromJson(responseRawData, LogListV2::class.java).toString()
                            url.contains("api/limitBuy/item/addV2")
                                    ||url.contains("addGoodsToShoppingCart")
                                    ||url.contains("api/user/checkToken")
                                    || url.contains("getBindingState.moec")
                                    || url.contains("eticket/getETicketBranchExchangeAvailable.moec")
                                    || url.contains("promoMechReg.PROMO") -> responseRawData
                            else -> fromJson(responseRawData, LogCommonResult::class.java).toString()
                        }
                    }.getOrDefault(responseRawData)

                    // The first host logs set-cookie, defaulting to fail. Two other hosts use
                    // x-shop-server if isValid accepts it, otherwise set-cookie. Search URLs log
                    // the zone header. An exception yields fail, and a null header becomes empty.
                    val saveCookie = kotlin.runCatching {
                        when {
                            url.contains("app.shop-host.example") -> response.header("set-cookie", "fail").cleanCookie()
                            url.contains("appcloud.shop-host.example") || url.contains("pushapi.shop-host.example") ->
                                response.header("x-shop-server").let {
                                    if (it.isValid()) {
                                        it.cleanCookie()
                                    } else {
                                        response.header("set-cookie").cleanCookie()
                                    }
                                }
                            url.contains(ApiServices.apisearchUrl) -> response.header("zone", "fail")
                            else -> ""
                        }
                    }.getOrDefault("fail") ?: ""

                    // Unlike the full-logging call, this one also passes the chosen header value.
                    MoLogEventHelper.api(
                        url,
                        requestUri,
                        finalRequestRawData,
                        requestSize,
                        responseRawSize,
                        finalResponseRawData,
                        logTime,
                        timestamplong,
                        status,
                        saveCookie
                    )
                }
            }
        }
    }

    /**
     * Null becomes empty, then both fragments are stripped: "wsf_web=wsf_web_abc; HttpOnly;
     * path=/;" becomes "wsf_web=wsf_web_abc" and then "abc".
     */
    private fun String?.cleanCookie(): String {
        return this.orEmpty()
                .replace("; HttpOnly; path=/;", "")
                .replace("wsf_web=wsf_web_", "")
    }

    /**
     * The adapters let the logging models hold Date and MoString fields when parsed here.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(MoString::class.java, MoStringTypeAdapter())
        .create()

    private fun <T> fromJson(json: String, classOfT: Class<T>) = gson.fromJson<T>(json, classOfT)
}
