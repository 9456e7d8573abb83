/*
 * Keeps one base log record of user, device and location fields, and track() publishes a copy of
 * it stamped with network details, a timestamp, the app version and the event into a state flow.
 * initialize() stores the context, starts the AWS mobile client and, on its first result, creates
 * the Firehose recorder and starts the collector of that flow; it also launches the IP lookup that
 * fills location fields on the base record. The collector serializes each record to JSON, queues
 * it in the recorder, and submits the queue once records stop arriving for a second.
 */
package com.galsaro.molog

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.galsaro.molog.data.ESLog
import com.galsaro.molog.data.WhoIsIpParameter
import com.galsaro.molog.retrofit.ServiceFactory
import com.galsaro.molog.utils.DeviceHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

object MoLog : CoroutineScope {
    lateinit var application: Context

    /**
     * With only a Job as context, coroutines started by getIp and launchLogFlow run on
     * Dispatchers.Default unless an operator changes it.
     */
    override val coroutineContext: CoroutineContext = Job()

    const val LOG_TAG = "molog-sdk: LogHelper"

    /**
     * A state flow holds only its latest value, so records set faster than the collector takes
     * them can be skipped.
     */
    private val _logFlow = MutableStateFlow(ESLog())
    private val logFlow: StateFlow<ESLog> get() = _logFlow

    // Captured once; setters mutate this base instance and track() emits copies of it
    private val initEsLog: ESLog = _logFlow.value

    /**
     * An empty string marks failure; launchLogFlow filters it out, so a record that cannot be
     * serialized is dropped.
     */
    internal fun convertToJson(log: ESLog): String {
        return try {
            val logString = Gson().toJson(log)
            Timber.tag(LOG_TAG).d("save: $logString")

            logString
        } catch (e: Exception) {
            e.printStackTrace()

            ""
        }
    }

    /**
     * Location lands on the base record, so only records tracked after this finishes carry it. An
     * empty ip from the service falls back to the device's local address; on error the fields keep
     * their previous values.
     */
    private fun getIp() = launch {
        try {
            val ipLocation = ServiceFactory.INSTANCE.getApiService().getIpLocation(WhoIsIpParameter())
            initEsLog.publicIP = if (ipLocation.ip.isNotEmpty()) {
                ipLocation.ip
            } else {
                DeviceHelper.getLocalIpAddress()
            }
            initEsLog.countryCode = ipLocation.country_isocode
            initEsLog.countryName = ipLocation.country
            initEsLog.cityName = ipLocation.city_name
            initEsLog.cityCode = ipLocation.city_isocode
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e("get ip and location error. $e")
        }
    }

    var lastOpenDay: Int = 0
    var appOpenDay: Int = 0
    internal var recorder: KinesisFirehoseRecorder? = null

    /**
     * The first flowOn runs filtering and JSON mapping on Default; the second puts save, debounce
     * and submit on IO. Every record is saved, but submit waits for 1000 ms without a new record:
     * three tracks 200 ms apart give three saves and one submit about a second after the last.
     */
    internal fun launchLogFlow() {
        logFlow
            .filter { it.event.size() > 0 }
            .map { convertToJson(it) }
            .filter { it.isNotEmpty() }
            .flowOn(Dispatchers.Default)
            .onEach { save(it) }
            .debounce(1000)
            .onEach { submit() }
            .flowOn(Dispatchers.IO)
            .launchIn(this)
    }

    internal fun save(request: String) {
        try {
            // The trailing newline keeps records separated in the stream; while recorder is null
            // nothing is saved.
            recorder?.saveRecord(
                "$request\n",
                "ec-app-firehose1"
            )
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e.localizedMessage)
            Timber.tag(LOG_TAG).e("Cannot save request")
        }
    }

    internal fun submit() {
        try {
            Timber.tag(LOG_TAG).d("submit!")
            recorder?.submitAllRecords()
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e.localizedMessage)
            Timber.tag(LOG_TAG).e("Cannot send request")
        }
    }

    /**
     * These read the shared base record, so they reflect setters and the IP lookup as soon as
     * either writes.
     */
    val publicIp: String? get() = initEsLog.publicIP
    val msgId: String? get() = initEsLog.msgID
    val countryCode: String? get() = initEsLog.countryCode
    val country: String? get() = initEsLog.countryName
    val cityCode: String? get() = initEsLog.cityCode
    val city: String? get() = initEsLog.cityName

    fun initialize(context: Context) {
        application = context
        AWSMobileClient
            .getInstance()
            .initialize(context, object : Callback<UserStateDetails> {
                override fun onResult(userStateDetails: UserStateDetails) {
                    Timber.tag(LOG_TAG).i("AWSMobileClient result: ${userStateDetails.userState}")

                    // The null check keeps a second result from creating another recorder and
                    // starting a second collector.
                    if (recorder == null) {
                        recorder = KinesisFirehoseRecorder(
                            context.getDir("kinesis_directory", Context.MODE_PRIVATE),
                            Regions.US_WEST_2, AWSMobileClient.getInstance()
                        )

                        launchLogFlow()
                    }
                }

                override fun onError(e: Exception) {
                    Timber.tag(LOG_TAG).e("AWSMobileClient initialization error. $e")
                }
            })
        // Runs at once, without waiting for the AWS result.
        getIp()
    }

    fun setMoWaVisitorId(id: String?) {
        // A null id becomes the text "null" here, not an empty value.
        initEsLog.momowaVisitorID = id.toString()
    }

    fun setMoWaSessionId(id: String?) {
        initEsLog.momowaSessionID = id.toString()
    }

    fun setUserName(id: String?) {
        initEsLog.userName = id.toString()
    }

    fun setCustomerId(id: String?) {
        initEsLog.customerID = id.toString()
    }

    fun setDeviceId(id: String?) {
        initEsLog.deviceID = id.toString()
    }

    fun setAppSite(appSite: String) {
        initEsLog.app = appSite
    }

    fun setDebug(value: Boolean) {
        initEsLog.isDebug = value
    }

    fun setPushStatus(isOpen: Boolean) {
        initEsLog.pushStatus = isOpen
    }

    fun track(event: JsonObject) {
        // Copying keeps per-event fields out of the base record; setters called later affect only
        // later events.
        _logFlow.value = initEsLog.copy(
            carrier = DeviceHelper.getNetworkOperationName(),
            connectionMethod = DeviceHelper.networkConnectMethod(),
            privateIP = DeviceHelper.getWifiIp(),
            date = System.currentTimeMillis(),
            appVersion = DeviceHelper.getAppVersionName(),
            event = event
        )
    }
}
