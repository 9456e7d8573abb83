/*
 * Builds local notifications and hands each one to the shared fcm NotificationHelper's
 * showWithImageUrlDefaults. showNotification turns a LimitBuyItemResult or an EventNotification
 * into a title, message, picture URL, action target and debug text. setNotification parses event
 * JSON and schedules or cancels an AlarmScheduler alarm for it. showSaleNotification builds a
 * goods-sale notice from values saved in AppPrefs, shows it, and then clears the goods code from
 * GoodsSalsAlarmHelper.
 */
package app.intent;

import android.content.Context;
import android.os.Bundle;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.event.EventNotification;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.action.PageType;

import alarm.AlarmScheduler;

import app.prefs2.AppPrefs;

import util.ViewUtils;

public abstract class NotificationHelper {

    /**
     * A notifyData of any other type, including null, is still shown, with an empty ActionResult
     * and empty title, message and picture.
     */
    public static final void showNotification(Context context, Object notifyData) {
        if (context == null) {
            return;
        }

        ActionResult actionResult = new ActionResult();

        String title;
        String msg;
        String defaultPictureUrl;
        String debugString;

        if (notifyData instanceof LimitBuyItemResult) {

            // The action opens the LimitBuyInfo page with the item's fsCode as its value.
            actionResult.setType(PageType.LimitBuyInfo.getCode());
            LimitBuyItemResult item = (LimitBuyItemResult) notifyData;
            actionResult.setValue(item.getFsCode());

            // A missing goods or name becomes an empty string, so the message template is still
            // filled.
            String goodsName = (item.getGoods() != null && item.getGoods().getName() != null)
                    ? item.getGoods().getName().toString()
                    : null;

            String safeGoodsName = (goodsName != null) ? goodsName : "";

            String template = ViewUtils.getString(context, R.string.limit_buy_alarm_msg);
            Object[] args = new Object[]{safeGoodsName};
            String formatted = String.format(template, Arrays.copyOf(args, 1));
            msg = formatted;

            title = ViewUtils.getString(context, R.string.limit_buy_alarm_title);

            String pic = (item.getGoods() != null) ? item.getGoods().getPicture() : null;
            defaultPictureUrl = (pic != null) ? pic : "";

            debugString = "fsCode= " + item.getFsCode()
                    + ", title= " + title
                    + ", msg= " + msg
                    + ", actionResult= " + actionResult;

        } else if (notifyData instanceof EventNotification) {
            EventNotification event = (EventNotification) notifyData;
            // The action type and value are copied straight from the event's action, and the title
            // and message from its alert.
            actionResult.setType(event.getAction().getActionType());
            actionResult.setValue(event.getAction().getActionValue());

            msg = event.getAlert().getContent();
            title = event.getAlert().getTitle();

            // Event notifications never carry a picture URL.
            defaultPictureUrl = "";

            debugString = "title= " + title
                    + ", msg= " + msg
                    + ", actionResult= " + actionResult;

        } else {
            title = "";
            msg = "";
            defaultPictureUrl = "";
            debugString = "";
        }
        // The trailing arguments are the same fixed values that showSaleNotification passes.
        com.dorviria.mobile.shoppingv2.android.fcm.NotificationHelper.Companion.showWithImageUrlDefaults(
                com.dorviria.mobile.shoppingv2.android.fcm.NotificationHelper.Companion, context, actionResult, null, null,
                title, msg, debugString, null,
                defaultPictureUrl, true, 140, null);
    }

    /**
     * Schedules, or with cancel set removes, the local notification a web page sends as
     * EventNotification JSON. The alarm is keyed by notificationId and fires at alarmTime (epoch
     * milliseconds); AlarmReceiver then posts it through showNotification. JSON that does not parse,
     * or an alarm time that is not in the future, schedules nothing.
     */
    public static final void setNotification(Context context, String value, boolean cancel) {
        if (context == null || value == null || value.length() == 0) {
            return;
        }
        EventNotification event;
        try {
            event = JsonUtils.fromJson(value, EventNotification.class);
        } catch (Exception e) {
            return;
        }
        if (event == null) {
            return;
        }
        // The hash of the notification id is the alarm request code. Sending the same
        // notificationId with cancel set therefore targets the alarm scheduled earlier.
        int requestCode = event.getNotificationId().hashCode();
        if (cancel) {
            AlarmScheduler.cancelAlarm(context, requestCode);
            return;
        }
        long alarmTime;
        try {
            // alarmTime must be decimal epoch milliseconds; surrounding whitespace is trimmed, and
            // non-numeric text schedules nothing.
            alarmTime = Long.parseLong(event.getAlarmTime().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (alarmTime <= System.currentTimeMillis()) {
            return;
        }
        Bundle extras = new Bundle();
        // The original JSON string, not the parsed event, is stored in the alarm extras under this
        // key.
        extras.putString("bundle_event_notification", value);
        AlarmScheduler.scheduleAlarm(context, extras, alarmTime, requestCode);
    }

    /**
     * Does nothing for a null context or an empty goodsCode. The sale time, goods name and image
     * URL are all read from AppPrefs under goodsCode.
     */
    public static final void showSaleNotification(Context context, String goodsCode) {
        if (context == null) {
            return;
        }

        if (goodsCode == null || goodsCode.length() == 0) {
            return;
        }

        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.GoodsInfo.getCode());
        actionResult.setValue(goodsCode);

        // Formats the saved timestamp as two-digit month/day and 24-hour hour:minute, in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.TAIWAN);
        long ts = AppPrefs.getSaleNotifyTimestamp(goodsCode);
        String timeStr = sdf.format(new Date(ts));

        String title = ViewUtils.getString(context, R.string.goods_detail_goods_txt_sale_notice_push_title);

        String template = ViewUtils.getString(context, R.string.goods_detail_goods_txt_sale_notice_push_msg);
        String saleNotifyGoodsName = AppPrefs.getSaleNotifyGoodsName(goodsCode);
        Object[] args = new Object[]{timeStr, saleNotifyGoodsName};
        // The template receives the formatted time first and the goods name second.
        String msg = String.format(template, Arrays.copyOf(args, 2));

        String pictureUrl = AppPrefs.getSaleNotifyGoodsImageUrl(goodsCode);

        String debugString = "title= " + title
                + ", message= " + msg
                + ", saleNotifyTime= " + timeStr
                + ", actionResult=" + actionResult;


        com.dorviria.mobile.shoppingv2.android.fcm.NotificationHelper.Companion.showWithImageUrlDefaults(
                com.dorviria.mobile.shoppingv2.android.fcm.NotificationHelper.Companion, context, actionResult, null, null,
                title, msg, debugString, null,
                pictureUrl,true, 140, null);
        // Runs only after the notification call returns, so if showing throws, the goods code
        // stays registered.
        GoodsSalsAlarmHelper.instance.clearGoodsCode(goodsCode);
    }

}
