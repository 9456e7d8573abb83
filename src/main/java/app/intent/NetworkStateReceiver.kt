package app.intent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.core.AppConfig

class NetworkStateReceiver : BroadcastReceiver() {

    /**
     * Results are appended to AppConfig.defaultValue, which is not cleared here.
     */
    override fun onReceive(context: Context, intent: Intent) {

        try {
            val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.connectionInfo

            val networks = conn.allNetworks
            var index = 0

            // appends each connected network type to the shared network info
            for (network in conn.allNetworks) {
                val ni = conn.getNetworkInfo(network)
                // index counts every network, including disconnected ones, so the trailing comma
                // is dropped only when the last network in the list is connected.
                ++index
                if (ni == null || !ni.isConnected) continue
                if(index == networks.size){
                    AppConfig.defaultValue += ni.typeName
                }else {
                    AppConfig.defaultValue += ni.typeName + ","
                }
                if (ni.typeName == "WIFI") {
                    AppConfig.defaultValue += "," + wifiInfo.linkSpeed
                }
            }
        } catch (e: Exception) {
            // Any failure replaces whatever was accumulated with "NONE".
            AppConfig.defaultValue = "NONE"
        }
    }
}
