package app.di;

import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

import app.alarm.db.BuyAlarmDao;

public abstract class DaoProvider implements na0.a_2 {

    /**
     * BuyAlarmDao taken from the given database through createDao.
     */
    public static BuyAlarmDao provideDao(AppDatabase database) {
        return (BuyAlarmDao) e90.b_2.d(DatabaseModule.INSTANCE.createDao(database));
    }
}
