/*
 * On each broadcast it receives, the receiver asks the connectivity service for all networks and
 * appends each connected one's type name to the shared RowLayoutState.networkStatus string,
 * separated by commas. A WIFI entry is followed by the link speed of the current Wi-Fi connection.
 * For example, MOBILE then WIFI at 72 appends MOBILE,WIFI,72. Any exception replaces the whole
 * status with NONE.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import appstate.RowLayoutState

/**
 * 存取網路狀態資訊
 */

class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo

            val allNetworks = manager.allNetworks
            val currentNetworks = manager.allNetworks
            var first = true
            for (j in currentNetworks.indices) {
                val networkInfo: NetworkInfo? = manager.getNetworkInfo(currentNetworks[j])
                if (networkInfo != null && networkInfo.isConnected) {
                    // Every connected network after the first is preceded by a comma.
                    if (!first)
                        RowLayoutState.networkStatus += ","
                    RowLayoutState.networkStatus += networkInfo.typeName
                    if (networkInfo.typeName == "WIFI")
                        // The speed comes from the Wi-Fi manager's current connection info, not
                        // from this network entry.
                        RowLayoutState.networkStatus += "," + info.linkSpeed
                    first = false
                }
            }
        } catch (e: Exception) {
            // Overwrites anything appended earlier in this call, so a failure part way through
            // leaves only NONE.
            RowLayoutState.networkStatus = "NONE"
        }

    }

}
