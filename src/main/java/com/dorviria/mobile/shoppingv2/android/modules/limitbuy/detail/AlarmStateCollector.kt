/*
 * Turns each Boolean emitted by a flow into one of two notice-button looks on the activity. emit
 * passes the value straight to updateAlarmButton, which picks the text, text colour and background
 * and hands them to activity.updateNoticeButton.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import com.dorviria.mobile.shoppingv2.android.R
import kotlinx.coroutines.flow.FlowCollector
import resource.getResString

/**
 * 依提醒狀態更新通知按鈕
 */
class AlarmStateCollector(private val activity: DaldeRexActivityV2) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = updateAlarmButton(value)

    private suspend fun updateAlarmButton(isTaskAdded: Boolean) {
        when (isTaskAdded) {
            true -> {
                activity.updateNoticeButton(
                    activity.getResString(R.string.limit_buy_alarm_on),
                    R.color.limit_buy_orange,
                    R.drawable.bg_limit_buy_cancel_notice_button
                )
            }

            // When no alarm is set, the button goes back to the activity's totalAmountText in
            // white on the plain notice background.
            false -> {
                activity.updateNoticeButton(
                    activity.totalAmountText,
                    R.color.white,
                    R.drawable.bg_limit_buy_notice_button
                )
            }
        }
    }
}
