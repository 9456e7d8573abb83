/*
 * Reads Firebase Remote Config. refreshConfig awaits a fetch-and-activate with defaults, then
 * launchFetch parses the godMode JSON on an IO coroutine. It keeps that JSON's user map, or
 * TrackingKeys.enabledKeys when the map is null or empty, in userConfig. It then sets the
 * collect-all-log preference from the current customer number's entry. getRecommendGroup reads
 * isNewCuratorRecommend on each call.
 */
package app.remoteconfig

import logging.Logger
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.text.SafeExecutor
import app.tracking2.TrackingKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.molog.GodMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object RemoteConfigManager {

    enum class RecommendGroup(val label: String) {
        A("A群"),
        B("B群"),
        NONE("")
    }

    private var userConfig: Map<String, Any> = emptyMap()

    fun launchFetch() {
        CoroutineScope(Dispatchers.IO).launch {
            SafeExecutor.execute {
                val goodsMode = Gson().fromJson(Firebase.remoteConfig.getString("godMode"), GodMode::class.java)

                val user =
                    goodsMode.user.takeIf { !it.isNullOrEmpty() }
                        ?.let {
                            Logger.tag("RemoteConfig").i("FROM_CLOUD")
                            goodsMode.user
                        } ?: run {
                        Logger.tag("RemoteConfig").i("FROM_DEFAULT")
                        TrackingKeys.enabledKeys
                    }

                @Suppress("UNCHECKED_CAST")
                userConfig = user as Map<String, Any>

                // A customer number absent from the map gives false; a value that is present is
                // cast to Boolean.
                AppPrefs.instance.setCollectAllLog(
                    getUserConfig().getOrDefault(SessionManager.getCustNo(), false) as Boolean
                )
            }
        }
    }

    private suspend fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        val settings = remoteConfigSettings {
            // A zero interval makes each refresh go to the server rather than reuse a cached
            // fetch.
            minimumFetchIntervalInSeconds = 0L
        }
        try {
            remoteConfig.setConfigSettingsAsync(settings).await()
            remoteConfig.setDefaultsAsync(DEFAULTS).await()
            // Errors are swallowed, so launchFetch still runs and parses whatever values were
            // already active, or the defaults.
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    private val DEFAULTS: Map<String, Any> = mapOf(
        "godMode" to emptyMap<String, Any>(),
        "isNewVisionSearch" to false,
        "enableCustomTrackList" to true,
        "isNewCuratorRecommend" to false,
        "enableSwipeableLiveStreaming" to true
    )

    fun getUserConfig(): Map<String, Any> = userConfig

    fun getRecommendGroup(): RecommendGroup {
        val remoteConfig = Firebase.remoteConfig

        // True maps to B and anything else to A; NONE is never returned here.
        return if (remoteConfig.getBoolean("isNewCuratorRecommend")) {
            RecommendGroup.B
        } else {
            RecommendGroup.A
        }
    }

    enum class Period(val label: String) {
        Month("month")
    }

    fun getGroupLabel(): String = getRecommendGroup().label
    fun getPeriodLabel(): String = Period.Month.label

    suspend fun refreshConfig() {
        fetchRemoteConfig()
        // launchFetch only starts a coroutine, so refreshConfig returns before userConfig and the
        // preference are updated.
        launchFetch()
    }
}
