/*
 * Runs start-up setup against the App instance. initialize starts the advertising ID lookup on a
 * coroutine, then on the caller's thread sets MoLog identity fields, initialises analytics and
 * logs the visitor, then launches a remote config refresh. Both launched coroutines run in
 * GlobalScope, so they may finish after initialize returns and in either order relative to each
 * other and to the synchronous steps.
 */
package app.startup

import app.analytics.Analytics
import analytics3.AnalyticsTracker
import app.intent.DeviceIdProvider
import app.prefs2.AppPrefs
import app.remoteconfig.RemoteConfigManager
import com.galsaro.molog.MoLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dorviria.mobile.shoppingv2.android.app.App
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AppInitializer(val app: App = App.getInstance()) {

    fun fetchAdvertisingId() {
        try {
            // getAdvertisingIdInfo blocks, which is why initialize calls this from a coroutine.
            // Any exception is printed and the session ID is left as it was.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(app)
            // A null ID is stored as an empty string in both the session ID and the Crashlytics
            // key.
            val adId = adInfo.id ?: ""
            app.setSessionId(adId)
            Timber.i("Google Advertising ID: %s", adId)
            FirebaseCrashlytics.getInstance().setCustomKey("GAID", adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMoLogInfo() {
        val lastOpenDay = AppPrefs.getOpenAppDayCount()
        MoLog.setAppSite("ec")
        MoLog.setMoWaVisitorId(app.tracker.visitorId)
        MoLog.setDeviceId(DeviceIdProvider.getOrCreateDeviceId())
        MoLog.lastOpenDay = lastOpenDay
    }

    fun launchBackgroundSync() {
        GlobalScope.launch {
            RemoteConfigManager.refreshConfig()
        }
    }

    fun setupTracker() {
        Analytics.syncVisitorId()
        val visitorId = app.tracker.visitorId
        Analytics.logVisitor(visitorId)
    }


    fun initLogger() {
        AnalyticsTracker.instance.initAnalysys()
    }

    fun initialize() {
        GlobalScope.launch {
            // GlobalScope.launch uses Dispatchers.Default, keeping the blocking lookup off the
            // caller's thread.
            fetchAdvertisingId()
        }

        // These steps run in this order on the calling thread before initialize returns.
        setMoLogInfo()
        initLogger()
        setupTracker()
        launchBackgroundSync()
    }
}
