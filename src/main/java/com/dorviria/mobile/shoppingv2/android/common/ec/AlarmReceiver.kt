package com.dorviria.mobile.shoppingv2.android.common.ec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.intent.NotificationHelper

/**
 * Receives the exact alarms that alarm.AlarmScheduler sets. A sale reminder carries the goods code
 * under "bundle_goods_sals_notify_alarm" and posts the reminder saved for that code.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val goodsCode = intent?.getStringExtra("bundle_goods_sals_notify_alarm")
        if (!goodsCode.isNullOrEmpty()) {
            NotificationHelper.showSaleNotification(context, goodsCode)
        }
    }
}
