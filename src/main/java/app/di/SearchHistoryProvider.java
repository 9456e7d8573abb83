/*
 * Static factory returning the MessageDataSource from RepositoryModule.newWmDataSource, throwing
 * NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import localdata.hourly.MessageDataSource;

public abstract class SearchHistoryProvider implements javax.inject.Provider {
    public static MessageDataSource provide() {
        return (MessageDataSource) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newWmDataSource());
    }
}
