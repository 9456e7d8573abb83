package com.dorviria.mobile.shoppingv2.android.common.ec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.intent.JsonUtils
import app.intent.NotificationHelper
import com.dorviria.mobile.domain.data.model.event.EventNotification

/**
 * Receives the exact alarms that alarm.AlarmScheduler sets. A sale reminder carries the goods code
 * under "bundle_goods_sals_notify_alarm" and posts the reminder saved for that code. A web page's
 * event notification (NotificationHelper.setNotification) carries its JSON under
 * "bundle_event_notification" and is posted as it is.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val goodsCode = intent?.getStringExtra("bundle_goods_sals_notify_alarm")
        if (!goodsCode.isNullOrEmpty()) {
            NotificationHelper.showSaleNotification(context, goodsCode)
        }
        val eventJson = intent?.getStringExtra("bundle_event_notification")
        if (!eventJson.isNullOrEmpty()) {
            val event = runCatching { JsonUtils.fromJson(eventJson, EventNotification::class.java) }.getOrNull()
            if (event != null) NotificationHelper.showNotification(context, event)
        }
    }
}
