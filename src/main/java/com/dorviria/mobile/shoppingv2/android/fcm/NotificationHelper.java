/*
 * Builds and posts push notifications. All logic sits in the static Companion. showWithImageUrl
 * either posts at once or starts a Glide download, whose BitmapLoadTarget calls back into show or
 * showWithDefaults. The static wrappers take the Companion as their first argument and use a bit
 * mask to replace chosen arguments with empty defaults before posting. postNotification makes sure
 * the high-importance channel exists, sets bold title and text, attaches either a picture or the
 * launcher icon, and sends taps to OtpDisplayActivity (after broadcasting the OTP) or to
 * PassSingleTaskActivityV2.
 */
package com.dorviria.mobile.shoppingv2.android.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.molog.MomoWaLocalInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay.OtpDisplayActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;

import util.ViewUtils;

import app.action.PageType;

public abstract class NotificationHelper {

    public static final class Companion {
        /**
         * Plain forwarder to postNotification; BitmapLoadTarget calls it once the image has
         * loaded.
         */
        public static final void show(Companion companion, android.content.Context context, com.dorviria.mobile.domain.data.model.common.ActionResult actionResult, String mKind, String mId, String title, String content, String mData, com.dorviria.mobile.domain.data.model.molog.MomoWaLocalInfo momoWaLocalInfo, android.graphics.Bitmap bitmap, boolean isLocalNotification) {
            companion.postNotification(context, actionResult, mKind, mId, title, content, mData, momoWaLocalInfo, bitmap, isLocalNotification);
        }

        /**
         * Bit mask defaultsMask picks which arguments fall back to defaults: bits 4 to 64 reset the five
         * strings to empty, and 128 and 256 null the info and the bitmap. E.g. defaultsMask = 256 keeps
         * everything else but forces a text-only notification.
         */
        public static void showWithDefaults(Companion companion, Context context, ActionResult actionResult, String mKind, String mId, String title, String content, String mData, MomoWaLocalInfo momoWaLocalInfo, Bitmap bitmap, boolean isLocalNotification, int defaultsMask, Object obj) {

            companion.postNotification(
                    context,
                    actionResult,
                    (defaultsMask & 4) != 0 ? "" : mKind,
                    (defaultsMask & 8) != 0 ? "" : mId,
                    (defaultsMask & 16) != 0 ? "" : title,
                    (defaultsMask & 32) != 0 ? "" : content,
                    (defaultsMask & 64) != 0 ? "" : mData,
                    (defaultsMask & 128) != 0 ? null : momoWaLocalInfo,
                    (defaultsMask & 256) != 0 ? null : bitmap,
                    isLocalNotification);
        }

        /**
         * Works like showWithDefaults but for the image-URL path: bit 2 replaces actionResult with
         * a new one, and bit 256 empties the URL, which makes showWithImageUrl skip the download.
         * The service passes 128, which nulls only the info argument.
         */
        public static void showWithImageUrlDefaults(Companion companion, Context context, ActionResult actionResult, String mKind, String mId, String mTitle, String mText, String mData, MomoWaLocalInfo momoWaLocalInfo, String imageUrl, boolean isLocalNotification, int defaultsMask, Object obj) {


            companion.showWithImageUrl(
                    context,
                    (defaultsMask & 2) != 0 ? new ActionResult() : actionResult,
                    (defaultsMask & 4) != 0 ? "" : mKind,
                    (defaultsMask & 8) != 0 ? "" : mId,
                    (defaultsMask & 16) != 0 ? "" : mTitle,
                    (defaultsMask & 32) != 0 ? "" : mText,
                    (defaultsMask & 64) != 0 ? "" : mData,
                    (defaultsMask & 128) != 0 ? null : momoWaLocalInfo,
                    (defaultsMask & 256) != 0 ? "" : imageUrl,
                    isLocalNotification);
        }

        public Companion() {
        }

        public final CharSequence boldText(String text) {
            // A null title or content becomes "", so SpannableString never receives null; the bold
            // span then covers zero characters.
            if (text == null) {
                text = "";
            }

            SpannableString spannableString = new SpannableString(text);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public final int requestCode() {
            // The cast keeps the low 32 bits, so after about 24.8 days of uptime the value wraps
            // and can be negative. Two calls in the same millisecond return the same value, so one
            // push can replace another. The PendingIntent and notify each call this separately, so
            // their two values can differ.
            return (int) SystemClock.uptimeMillis();
        }

        public final void postNotification(
                Context context,
                ActionResult actionResult,
                String mKind,
                String mId,
                String title,
                String content,
                String mData,
                MomoWaLocalInfo momoWaLocalInfo,
                Bitmap bitmap,
                boolean isLocalNotification) {

            boolean isOtp;

            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            String channelId = context.getString(R.string.notification_channel_id);

            // With notifications disabled the method does nothing: no channel is created, no OTP
            // is broadcast and nothing is posted.
            if (manager.areNotificationsEnabled()) {

                String app_name = ViewUtils.getString(context, R.string.app_name);

                // The channel is recreated on every post; Android accepts an existing id and keeps
                // the user's settings for that channel.
                NotificationChannelCompat channel = new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH).setName(app_name).setLightsEnabled(true).setLightColor(Color.RED).setVibrationEnabled(true).setVibrationPattern(new long[]{200, 200}).build();
                manager.createNotificationChannel(channel);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);

                // Defaults, vibration and priority on the builder apply to versions without
                // channels; on channel-based versions the channel's settings govern.
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL).setVibrate(new long[]{200, 200});
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setSmallIcon(R.drawable.push_icon);

                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                CharSequence contentText = boldText(content);
                CharSequence titleText = boldText(title);
                notificationBuilder.setContentText(contentText);

                notificationBuilder.setContentTitle(titleText);

                isOtp = false;

                notificationBuilder.setTicker(titleText);
                // A bitmap serves as both the large icon and the expanded picture, with the
                // content as summary; without one, the launcher icon and expandable text are used.
                if (null != bitmap) {
                    notificationBuilder.setLargeIcon(bitmap);
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(contentText));
                } else {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
                }
                // Every notification carries this same set of extras, whichever activity it opens.
                Bundle bundle = new Bundle();
                bundle.putParcelable("bundle_action", actionResult);
                bundle.putString("bundle_mkind", mKind);
                bundle.putString("bundle_mid", mId);
                bundle.putString("bundle_data", mData);
                bundle.putBoolean("bundle_is_local_notification", isLocalNotification);
                bundle.putParcelable("bundle_local_notification_data", momoWaLocalInfo);
                if (null != actionResult) {
                    Integer type = actionResult.getType();

                    int otpPageCode = PageType.AuthenticationOtp.getCode();

                    // OTP is detected only when the action type equals AuthenticationOtp's code; a
                    // null action or a null type takes the normal route.
                    if (null != type && type.intValue() == otpPageCode) {
                        isOtp = true;
                    }
                }
                Intent intent;
                if (isOtp) {
                    // A broadcast limited to this package delivers the code to in-app receivers
                    // when the notification is posted, before any tap; a missing code is sent as
                    // "". actionResult is non-null here because isOtp is set only when it is.
                    Intent otpIntent = new Intent("intent_filter_otp");
                    ExtraValueResult extraValue = actionResult.getExtraValue();
                    String otpCode = null == extraValue ? null : extraValue.getOtpCode();

                    otpIntent.putExtra("extra_otp", otpCode == null ? "" : otpCode);
                    otpIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(otpIntent);
                    intent = new Intent(context, OtpDisplayActivity.class);
                    bundle.putParcelable("extra_display_otp", actionResult);
                } else {
                    intent = new Intent(context, PassSingleTaskActivityV2.class);
                    // These flags clear the existing task, so each tap starts the target activity
                    // in a fresh task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.putExtras(bundle);
                // Because the request code changes from call to call, each notification gets its
                // own PendingIntent rather than reusing an earlier one that holds older extras.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(context, requestCode(), intent, PendingIntent.FLAG_IMMUTABLE));
                try {
                    // Any exception from posting is printed and swallowed, so the caller keeps
                    // running.
                    manager.notify(requestCode(), notificationBuilder.build());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final void showWithImageUrl(Context context, ActionResult actionResult,
                                    String mKind,
                                    String mId,
                                    String mTitle,
                                    String mText,
                                    String mData,
                                    MomoWaLocalInfo momoWaLocalInfo,
                                    String imageUrl,
                                    boolean isLocalNotification) {


            // A null or empty URL posts at once with no picture; otherwise the post waits for
            // Glide's callback on BitmapLoadTarget and appears later.
            if (imageUrl == null || imageUrl.length() == 0) {

                showWithDefaults(this, context, actionResult, mKind, mId, mTitle, mText, mData, momoWaLocalInfo, null, isLocalNotification, 256, null);
            } else {
                Glide.with(context).asBitmap().load(imageUrl).into(new BitmapLoadTarget(context, actionResult, mKind, mId, mTitle, mText, mData, momoWaLocalInfo, isLocalNotification));
            }
        }
    }

    /**
     * The shared instance that callers pass as the first argument to the static wrappers.
     */
    public static final Companion Companion = new Companion();
}
