/*
 * Static setters that assign dependencies into a ZallaNorActivity: one stores the DeviceTypeState
 * in deviceTypeStore, the other stores the BuyAlarmDao in buyAlarmDao.
 */
package app.zallanor;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity;

import app.alarm.db.BuyAlarmDao;
import app.zallanor.viewmodel.DeviceTypeState;

public abstract class ZallaNorActivityMembersInjector {
    public static void injectRouter(ZallaNorActivity activity, DeviceTypeState deviceTypeState) {
        activity.deviceTypeStore = deviceTypeState;
    }

    public static void injectAnalytics(ZallaNorActivity activity, BuyAlarmDao db) {
        activity.buyAlarmDao = db;
    }
}
