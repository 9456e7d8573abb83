package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

public abstract class AppDatabaseProvider implements na0.a_2 {

    /**
     * Database from createAppDatabase; DaoProvider needs this result as input.
     */
    public static AppDatabase provideAppDatabase(Context context) {
        return (AppDatabase) e90.b_2.d(DatabaseModule.INSTANCE.createAppDatabase(context));
    }
}
