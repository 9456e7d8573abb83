/*
 * Static factory returning the process-wide WorkManager for the Context through AppModule,
 * throwing NullPointerException on a null result.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkManager;
import dagger.internal.Preconditions;

public abstract class WorkManagerProvider implements javax.inject.Provider {
    public static WorkManager provide(Context context) {
        return (WorkManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
    }
}
