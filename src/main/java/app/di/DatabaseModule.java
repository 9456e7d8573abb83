/*
 * Creates the database and its DAO. createAppDatabase delegates to
 * AppDatabase.Companion.getDatabase, and createDao reads getUserDao from a given database, typed
 * as BuyAlarmDao.
 */
package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import app.alarm.db.BuyAlarmDao;

public final class DatabaseModule {

    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public final AppDatabase createAppDatabase(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return AppDatabase.Companion.getDatabase(context);
    }

    public final BuyAlarmDao createDao(AppDatabase appDatabase) {
        // A null argument throws from the Kotlin intrinsic before the database is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.getUserDao();
    }
}
