/*
 * Reads counters from the private SharedPreferences file "footer_count_notification".
 * getPushHistoryTotalCount returns the stored push-history total, or 0 when the key has never been
 * written.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorviria.mobile.shoppingv2.android.app.App;

public abstract class FooterCountPrefs {
    // Falls back to the application context when no context is given
    public static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            Context appContext = App.getApp().getApplicationContext();
            return appContext.getSharedPreferences("footer_count_notification", Context.MODE_PRIVATE);
        } else {
            return context.getSharedPreferences("footer_count_notification", Context.MODE_PRIVATE);
        }
    }

    public static int getPushHistoryTotalCount(Context context) {
        return getPrefs(context).getInt(pushHistoryCountKey, 0);
    }

    /**
     * Not final, so assigning it changes the key that every later read uses.
     */
    public static String pushHistoryCountKey = "push_history_total_count";
}
