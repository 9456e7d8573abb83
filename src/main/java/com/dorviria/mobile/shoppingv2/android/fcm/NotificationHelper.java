package com.dorviria.mobile.shoppingv2.android.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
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
        public static final void show(Companion companion, android.content.Context context, com.dorviria.mobile.domain.data.model.common.ActionResult actionResult, String str, String str2, String str3, String str4, String str5, com.dorviria.mobile.domain.data.model.molog.MomoWaLocalInfo momoWaLocalInfo, android.graphics.Bitmap bitmap, boolean z) {
            companion.postNotification(context, actionResult, str, str2, str3, str4, str5, momoWaLocalInfo, bitmap, z);
        }

        /**
         * Bit mask i picks which arguments fall back to defaults: bits 4 to 64 reset the five
         * strings to empty, and 128 and 256 null the info and the bitmap. E.g. i = 256 keeps
         * everything else but forces a text-only notification.
         */
        public static void showWithDefaults(Companion companion, Context context, ActionResult actionResult, String str, String str2, String str3, String str4, String str5, MomoWaLocalInfo momoWaLocalInfo, Bitmap bitmap, boolean z, int i, Object obj) {

            companion.postNotification(
                    context,
                    actionResult,
                    (i & 4) != 0 ? "" : str,
                    (i & 8) != 0 ? "" : str2,
                    (i & 16) != 0 ? "" : str3,
                    (i & 32) != 0 ? "" : str4,
                    (i & 64) != 0 ? "" : str5,
                    (i & 128) != 0 ? null : momoWaLocalInfo,
                    (i & 256) != 0 ? null : bitmap,
                    z);
        }

        public static void showWithImageUrlDefaults(Companion companion, Context context, ActionResult actionResult, String str, String str2, String str3, String str4, String str5, MomoWaLocalInfo momoWaLocalInfo, String str6, boolean z, int i, Object obj) {

            // Same mask scheme as showWithDefaults, plus bit 2 for a fresh ActionResult and bit
            // 256 for an empty image URL.
            ActionResult actionResult2 = (i & 2) != 0 ? new ActionResult() : actionResult;

            companion.showWithImageUrl(
                    context,
                    actionResult2,
                    (i & 4) != 0 ? "" : str,
                    (i & 8) != 0 ? "" : str2,
                    (i & 16) != 0 ? "" : str3,
                    (i & 32) != 0 ? "" : str4,
                    (i & 64) != 0 ? "" : str5,
                    (i & 128) != 0 ? null : momoWaLocalInfo,
                    (i & 256) != 0 ? "" : str6,
                    z);
        }

        public Companion() {
        }

        /**
         * Null becomes an empty string so the span always has a valid range.
         */
        public final CharSequence boldText(String str) {
            if (str == null) {
                str = "";
            }

            SpannableString spannableString = new SpannableString(str);

            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
            return spannableString;
        }

        /**
         * Uptime millis narrowed to int, so each call usually gives a different id and
         * notifications and their PendingIntents don't replace earlier ones.
         */
        public final int requestCode() {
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
                boolean z) {

            int r;
            boolean z2;
            Class<PassSingleTaskActivityV2> cls = PassSingleTaskActivityV2.class;

            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            String string = context.getString(R.string.notification_channel_id);

            // When notifications are disabled nothing is posted, and the OTP broadcast below is
            // not sent either.
            if (manager.areNotificationsEnabled()) {

                String app_name = ViewUtils.getString(context, R.string.app_name);

                // The channel is created on every post, always under the same id from resources.
                NotificationChannelCompat channel = new NotificationChannelCompat.Builder(string, 4).setName(app_name).setLightsEnabled(true).setLightColor(-65536).setVibrationEnabled(true).setVibrationPattern(new long[]{200, 200}).build();
                manager.createNotificationChannel(channel);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, string);

                notificationBuilder.setDefaults(-1).setVibrate(new long[]{200, 200});
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setSmallIcon(R.drawable.push_icon);

                r = 2;
                notificationBuilder.setPriority(r);
                CharSequence boldText = boldText(content);
                CharSequence boldText2 = boldText(title);
                notificationBuilder.setContentText(boldText);

                notificationBuilder.setContentTitle(boldText2);

                z2 = false;

                notificationBuilder.setTicker(boldText2);
                // With a picture the content text becomes the summary under the image; without one
                // the launcher icon and expanded text are used.
                if (null != bitmap) {
                    notificationBuilder.setLargeIcon(bitmap);
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(boldText));
                } else {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(boldText));
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("bundle_action", actionResult);
                bundle.putString("bundle_mkind", mKind);
                bundle.putString("bundle_mid", mId);
                bundle.putString("bundle_data", mData);
                bundle.putBoolean("bundle_is_local_notification", z);
                bundle.putParcelable("bundle_local_notification_data", momoWaLocalInfo);
                if (null != actionResult) {
                    Integer type = actionResult.getType();

                    int p = PageType.AuthenticationOtp.getCode();

                    // Only a non-null ActionResult of the OTP page type takes the OTP path, so
                    // actionResult is not null inside it.
                    if (null != type && type.intValue() == p) {
                        z2 = true;
                    }
                }
                Intent intent;
                if (z2) {
                    Intent otpIntent = new Intent("intent_filter_otp");
                    ExtraValueResult extraValue = actionResult.getExtraValue();
                    String otpCode = null == extraValue ? null : extraValue.getOtpCode();

                    otpIntent.putExtra("extra_otp", otpCode == null ? "" : otpCode);
                    // Restricting the broadcast to this package keeps it within the app; a missing
                    // code is sent as an empty string.
                    otpIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(otpIntent);
                    intent = new Intent(context, OtpDisplayActivity.class);
                    // The OTP screen gets the whole ActionResult under its own key as well as in
                    // the shared bundle.
                    bundle.putParcelable("extra_display_otp", actionResult);
                } else {
                    intent = new Intent(context, (Class<?>) cls);
                    intent.setFlags(872448000);
                }
                intent.putExtras(bundle);
                // requestCode() is called again for notify(), so the PendingIntent request code
                // and the notification id can differ.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(context, requestCode(), intent, 67108864));
                // A failure to post is printed and swallowed, so the message handler carries on.
                try {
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
                                    boolean z) {

            // Without an image URL the notification is posted at once without a bitmap; otherwise
            // Glide loads the image first and BitmapLoadTarget posts it.
            boolean z2 = imageUrl == null || imageUrl.length() == 0;

            if (z2) {

                showWithDefaults(this, context, actionResult, mKind, mId, mTitle, mText, mData, momoWaLocalInfo, null, z, 256, null);
            } else {
                Glide.with(context).asBitmap().load(imageUrl).into(new BitmapLoadTarget(context, actionResult, mKind, mId, mTitle, mText, mData, momoWaLocalInfo, z));
            }
        }
    }

    public static final Companion Companion = new Companion();
}
