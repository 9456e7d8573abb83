/*
 * Handles clicks on the limit-buy detail action and ignores clicks that come within intervalMillis
 * of the last accepted one. While buying is open, an accepted click opens the purchase dialog.
 * Before the sale, a coroutine asks FsManager whether the item's code is already collected. It
 * then either cancels the reminder after a confirm dialog or, when notifications are on, sets a
 * reminder and shows a toast. Both reminder paths update the ViewModel's alarm set and return the
 * position and the new reminder state as the activity result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.dorviria.mobile.shoppingv2.android.R
import app.text.DialogFactory
import dialog.showCancelDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.LimitBuyInfoToItemMapper
import message.MessageBuilder
import messaging.show
import app.model.product.BuyStatus
import resource.FragmentResourceUtils
import app.session.FsManager
import util.IntentNavigator
import app.intent.NotificationHelper2

/**
 * lastClickTime is a mutable box held by the caller, so the timestamp outlives this listener and
 * can be shared with other listeners built on the same box.
 */
class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val activity: DaldeRexActivityV2,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val nowTime = System.currentTimeMillis()
        // The check is strictly greater: with intervalMillis 500 and a last accepted click at
        // 1000, a click at 1500 is ignored and one at 1501 is handled.
        if (nowTime - lastClickTime.element > intervalMillis) {
            // A missing fsType becomes -1 before it is compared with the status codes. A type
            // matching neither code does nothing, but it still counts as an accepted click.
            val type = DaldeRexActivityV2.accessViewModel(activity).getLimitBuyInfo().fsType ?: -1
            if (type == BuyStatus.OnBuy.code) {
                DaldeRexActivityV2.accessShowPurchaseDialog(activity)
            } else if (type == BuyStatus.ReadyToBuy.code) {
                // The result intent is created here and filled in later, inside the coroutine's
                // confirm or set-reminder path.
                val intent = Intent()
                activity.lifecycleScope.launch {
                    val isCollected =
                        try {
                            val fsCode = DaldeRexActivityV2.accessViewModel(activity).getLimitBuyInfo().fsCode
                            // Only the flow's first emission is used. Any exception, including one
                            // from an empty flow, counts as not collected and leads to the
                            // set-reminder path. A null fsCode is queried as an empty string.
                            FsManager.queryFs(fsCode ?: "").first()
                        } catch (ex: Exception) {
                            false
                        }
                    // This is null when the activity has no intent and 0 when the extra is absent.
                    val positionVariate = activity.intent?.getIntExtra("bundle_key_position", 0)

                    if (isCollected) {
                        // Nothing is cancelled unless the user confirms this dialog.
                        activity.showCancelDialog {
                            // 要取消提醒
                            IntentNavigator.cancelAlarm(
                                v.context,
                                LimitBuyInfoToItemMapper().toItemResult(
                                    DaldeRexActivityV2.accessViewModel(
                                        activity
                                    ).getLimitBuyInfo()
                                )
                            )
                            DaldeRexActivityV2.accessViewModel(activity).removeAlarm(
                                DaldeRexActivityV2.accessViewModel(activity).getLimitBuyInfo().fsCode ?: ""
                            )
                            DaldeRexActivityV2.accessCollectFsCodeFlow(activity)
                            intent.putExtra("intent_limit_buy_position_key", positionVariate)
                            intent.putExtra("intent_limit_buy_notice_key", false)
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                    } else {
                        // A reminder is set only when notifications are allowed. Otherwise the
                        // user is sent to settings and no state changes.
                        if (NotificationHelper2.isNotificationEnabled()) {
                            IntentNavigator.setAlarm(
                                v.context,
                                LimitBuyInfoToItemMapper().toItemResult(
                                    DaldeRexActivityV2.accessViewModel(
                                        activity
                                    ).getLimitBuyInfo()
                                )
                            )
                            val message =
                                MessageBuilder.Message(
                                    title =
                                        FragmentResourceUtils.getString(
                                            activity,
                                            R.string.limit_buy_alarm_on_toast
                                        ),
                                )
                            show(message, activity.window.decorView)

                            DaldeRexActivityV2.accessViewModel(activity).addAlarm(
                                DaldeRexActivityV2.accessViewModel(activity).getLimitBuyInfo().fsCode ?: ""
                            )
                            DaldeRexActivityV2.accessCollectFsCodeFlow(activity)
                            intent.putExtra("intent_limit_buy_position_key", positionVariate)
                            intent.putExtra("intent_limit_buy_notice_key", true)
                            activity.setResult(Activity.RESULT_OK, intent)
                        } else {
                            // 開啟設定通知
                            DialogFactory.createNotificationPermissionDialog(v.context) { _, _ ->
                                val intent = Intent()
                                // This new intent shadows the result intent, which stays
                                // untouched. API 26 and later opens the app's notification
                                // settings, and older versions open the app details screen by
                                // package URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", v.context.packageName)
                                } else {
                                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    intent.data = Uri.fromParts("package", v.context.packageName, null)
                                    intent.putExtra("app_package", v.context.packageName)
                                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }
            // This is set right after the coroutine is launched, not when it completes, so
            // throttling counts from the click itself.
            lastClickTime.element = nowTime
        }
    }
}
