/*
 * Supplies the raw List from DataStoreModule.loadAppList, which is either the App's items or the
 * default member menu keys.
 */
package app.di;

import android.content.Context;

import java.util.List;

public abstract class AppListProvider implements javax.inject.Provider {

    public static List provideAppList(Context context) {
        return (List) dagger.internal.Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.loadAppList(context));
    }
}
