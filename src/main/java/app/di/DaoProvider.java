/*
 * Supplies the BuyAlarmDao that DatabaseModule.createDao takes from the injected AppDatabase
 * through getUserDao, and throws if the DAO is null.
 */
package app.di;

import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import app.alarm.db.BuyAlarmDao;

public abstract class DaoProvider implements javax.inject.Provider {

    public static BuyAlarmDao provideDao(AppDatabase database) {
        return (BuyAlarmDao) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.createDao(database));
    }
}
