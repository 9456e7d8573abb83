/*
 * Schedules and cancels a reminder alarm for a goods sale. Scheduling sets the alarm with a random
 * request code and stores that code with the goods details in AppPrefs, keyed by goods code.
 * Cancelling reads the code back to cancel the same alarm and then removes the stored entry. The
 * result listener runs only when an alarm was actually set.
 */
package app.intent;

import android.content.Context;

import androidx.core.os.BundleKt;

import java.util.Random;

import alarm.AlarmScheduler;

import app.prefs2.AppPrefs;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsSalsAlarmHelper {
    public static final GoodsSalsAlarmHelper instance = new GoodsSalsAlarmHelper();

    public static void scheduleGoodsSalsAlarm$default(Context context, String goodsCode, String goodsName, String goodsImageUrl, long saleTime, Function0 resultListener, int mask, Object unused) {
        // Bit 32 marks the result listener as omitted, so the do-nothing listener is used.
        if ((mask & 32) != 0) {
            resultListener = NoOpResultListener.instance;
        }
        scheduleGoodsSalsAlarm(context, goodsCode, goodsName, goodsImageUrl, saleTime, resultListener);
    }

    public static final void scheduleGoodsSalsAlarm(Context context, String goodsCode, String goodsName, String goodsImageUrl, long saleTime, Function0 resultListener) {
        String code;
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(goodsImageUrl, "goodsImageUrl");
        Intrinsics.checkNotNullParameter(resultListener, "resultListener");
        if (context == null || (code = goodsCode) == null || code.length() == 0) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The alarm fires five minutes before the sale starts
        long alarmTime = (long) (saleTime - 300000);
        // Any of these ends the call with no alarm and no listener call: a non-positive or past
        // sale time, or a sale less than 300000 ms away. Example: a sale 10 minutes ahead gets an
        // alarm 5 minutes ahead; a sale 4 minutes ahead gets none.
        if (goodsCode == null || goodsCode.length() == 0 || saleTime <= 0 || currentTimeMillis > saleTime || saleTime - currentTimeMillis < 300000 || alarmTime <= 0) {
            return;
        }
        // The request code is what ties the alarm to its stored entry; it comes from a generator
        // seeded with the clock and is passed through Math.abs.
        int requestCode = Math.abs(new Random(System.currentTimeMillis()).nextInt());
        AlarmScheduler.scheduleAlarm(context, BundleKt.bundleOf(
                    TuplesKt.to("bundle_goods_sals_notify_alarm", goodsCode)
                ), alarmTime, requestCode);

        AppPrefs.instance.saveSaleNotifyGoods(goodsCode, requestCode, goodsName, saleTime, goodsImageUrl);
        resultListener.invoke();
    }

    public final void cancelGoodsSalsAlarm(Context context, String goodsCode) {
        String code;
        if (context == null || (code = goodsCode) == null || code.length() == 0) {
            return;
        }
        // Uses the request code saved when the alarm was scheduled; the stored entry is cleared
        // afterwards.
        int saleNotifyRequestCode = AppPrefs.getSaleNotifyRequestCode(goodsCode);
        AlarmScheduler.cancelAlarm(context, saleNotifyRequestCode);
        clearGoodsCode(goodsCode);
    }

    public final void clearGoodsCode(String goodsCode) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        AppPrefs.removeSaleNotifyGoods(goodsCode);
    }
}
