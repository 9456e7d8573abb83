package com.galsaro.molog.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.galsaro.molog.MoLog
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Device and network facts that the log records carry. Each value is read when asked for; a value
 * that cannot be read (no permission, no network, SDK not initialized) comes back as "".
 */
object DeviceHelper {

    private val context: Context?
        get() = try {
            MoLog.application
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    /** The first IPv4 address of a network interface that is up and not the loopback. */
    fun getLocalIpAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The name of the mobile network operator (the carrier). */
    fun getNetworkOperationName(): String = try {
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** "wifi", "cellular", "ethernet", "other" or "none", from the active network. */
    fun networkConnectMethod(): String = try {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        when {
            capabilities == null -> "none"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    } catch (e: Exception) {
        ""
    }

    /** The Wi-Fi IPv4 address as dotted text; "" without a Wi-Fi connection. */
    @Suppress("DEPRECATION")
    fun getWifiIp(): String = try {
        val wifi = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        if (ip == 0) "" else String.format(
            Locale.US, "%d.%d.%d.%d",
            ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff
        )
    } catch (e: Exception) {
        ""
    }

    /** The app's versionName. */
    fun getAppVersionName(): String = try {
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The WebView (Chrome) version in a user agent, e.g. "120.0.6099.43"; "" when it has none. */
    fun getWebVersion(userAgent: String?): String =
        userAgent?.let { Regex("Chrome/([0-9.]+)").find(it)?.groupValues?.get(1) } ?: ""
}
