/*
 * Supplies the AppDatabase that DatabaseModule gets from AppDatabase.Companion.getDatabase for the
 * injected Context, and throws if the database is null.
 */
package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;

public abstract class AppDatabaseProvider implements javax.inject.Provider {

    public static AppDatabase provideAppDatabase(Context context) {
        return (AppDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.createAppDatabase(context));
    }
}
