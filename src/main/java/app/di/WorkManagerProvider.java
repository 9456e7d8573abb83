package app.di;

import android.content.Context;

import androidx.work.WorkManager;
import dagger.internal.Preconditions;

public abstract class WorkManagerProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if AppModule returns null.
     */
    public static WorkManager provide(Context context) {
        return (WorkManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
    }
}
