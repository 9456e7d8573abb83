/*
 * Reads the current cellular service state through a one-shot listener and reacts when the state
 * text reports 5G NR. runIfNrConnected checks once for any of three NR states, while
 * startMonitoring, after a cooldown, login and preference checks, polls up to twice for a
 * connected NR state on a matching operator. Both rely on fetchServiceState.
 */
package alarm

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import app.core.AppConfig
import app.prefs2.AppPrefs
import app.session.SessionManager
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object NrStateChecker {

    /**
     * True only for the exact strings "-1" or "1"; any other stored value stops monitoring.
     */
    private fun isNetworkValueInvalid(): Boolean {
        val value = AppPrefs.getTry5G()
        return value == "-1" || value == "1"
    }

    suspend fun runIfNrConnected(
        context: Context,
        onConnected: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        // The match runs on ServiceState.toString(), so it depends on that text containing
        // "nrState=...".
        val serviceState = fetchServiceState(context).toString()

        if (serviceState.contains("nrState=RESTRICTED") || serviceState.contains("nrState=NOT_RESTRICTED") || serviceState.contains(
                "nrState=CONNECTED"
            )
        ) {
            onConnected()
        }
    }

    fun startMonitoring(context: Context, onConnected: () -> Unit) {
        val coolDownMillis = 30.seconds.inWholeMilliseconds
        // Returns early if under 30,000 ms have passed since the last load, for example 10 s after
        // it.
        if (System.currentTimeMillis() - AppConfig.lastLoadTime < coolDownMillis) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            SessionManager.isLoggedIn() &&
            isNetworkValueInvalid()
        ) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {

                val maxRetries = 2
                // Two rounds: check, wait 30 s, check, wait 30 s; a match ends the loop through
                // return@launch.
                repeat(maxRetries) {
                    val serviceState = fetchServiceState(context).toString()

                    if (
                        (isTaiwanOperator(serviceState) && serviceState.contains("nrState=CONNECTED"))
                    ) {

                        // Wait until the flag clears before notifying
                        launch {
                            // Polls every second on the IO dispatcher, so onConnected runs off the
                            // main thread once the flag is false.
                            while (AppConfig.isEnabled) delay(1000)
                            onConnected()
                        }
                        return@launch
                    }
                    delay(30000)
                }
            }
        }
    }

    fun isTaiwanOperator(s: String): Boolean {
        return s.contains("mOperatorAlphaLongRaw=TW Mobile") || s.contains("mOperatorAlphaLongRaw=台灣大哥大")
    }

    /**
     * The listener is built on the main thread so that it has a looper to deliver its callbacks
     * on.
     */
    private suspend fun fetchServiceState(context: Context) = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<ServiceState> { cont ->
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val listener = object : PhoneStateListener() {
                override fun onServiceStateChanged(serviceState: ServiceState) {
                    // The isActive check keeps a later callback from resuming the continuation a
                    // second time.
                    if (cont.isActive) {
                        telephonyManager.listen(this, LISTEN_NONE)
                        cont.resume(serviceState)
                    }
                }
            }

            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE)

            // Unregisters the listener if the caller is cancelled before any state arrives.
            cont.invokeOnCancellation {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }
}
