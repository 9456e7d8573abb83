package work;

import android.content.Context;

import androidx.lifecycle.LiveData;

import impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A class that manages {@link WorkRequest}s.
 */
public abstract class WorkManager {

    /**
     * Used to initialize the default {@link WorkManager}.
     *
     * @param context       A {@link Context}
     * @param configuration to configure the new WorkManager
     */
    public static void initialize(Context context, androidx.work.a_2 configuration) {
        // This class holds no state; setup goes to WorkManagerImpl.
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * Used to retrieve the global {@link WorkManager} instance.
     *
     * @param context A {@link Context}
     * @return The global {@link WorkManager} instance
     */
    public static WorkManager getInstance(Context context) {
        // The instance comes from WorkManagerImpl; this class never creates one itself.
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Enqueues one item for background processing.
     *
     * @param work A {@link WorkRequest}
     * @return An {@link Operation} for the enqueue call
     */
    public final Operation enqueue(WorkRequest work) {
        // Single and batch enqueues share one path. The list is immutable, and a null request is
        // wrapped here rather than rejected.
        return enqueue(Collections.singletonList(work));
    }

    /**
     * Enqueues one or more items for background processing.
     *
     * @param work One or more {@link WorkRequest}s for background processing
     * @return An {@link Operation} for the enqueue call
     */
    public abstract Operation enqueue(List<? extends WorkRequest> work);

    /**
     * Enqueues a uniquely named chain of work.
     *
     * @param uniqueWorkName     A unique name for the chain of work
     * @param existingWorkPolicy Policy to be used when there is a pre-existing chain of work with the same name
     * @param work               The requests to enqueue
     * @return An {@link Operation} for the enqueue call
     */
    public abstract Operation enqueueUniqueWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            List<SingleWorkRequest> work);

    /**
     * Enqueues a uniquely named chain made of a single request.
     *
     * @param uniqueWorkName     A unique name for the chain of work
     * @param existingWorkPolicy Policy to be used when there is a pre-existing chain of work with the same name
     * @param work               The request to enqueue
     * @return An {@link Operation} for the enqueue call
     */
    public Operation enqueueUniqueWork(
            String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy,
            SingleWorkRequest work) {

        // Routes through the list overload as an immutable one-element list. A null request is
        // wrapped rather than rejected here.
        return enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues uniquely named periodic work.
     *
     * @param uniqueWorkName             The name that uniquely identifies this work
     * @param existingPeriodicWorkPolicy Policy to be used when there is pre-existing work with the same name
     * @param work                       The {@link OneTimeWorkRequest} to enqueue
     * @return An {@link Operation} for the enqueue call
     */
    public abstract Operation enqueueUniquePeriodicWork(
            String uniqueWorkName,
            ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            OneTimeWorkRequest work);

    /**
     * Creates a WorkContinuation for a chain of work.
     *
     * @param work one or more requests
     * @return A {@link WorkContinuation} that allows further chaining
     */
    public abstract WorkContinuation beginWith(List<SingleWorkRequest> work);

    /**
     * A convenience method for starting a chain with a single request.
     *
     * @param work A request to execute first
     * @return A {@link WorkContinuation} that allows further chaining
     * @see #beginWith(List)
     */
    public final WorkContinuation beginWith(SingleWorkRequest work) {
        // Routes through the list overload as an immutable one-element list, so both entry points
        // build chains the same way.
        return beginWith(Collections.singletonList(work));
    }

    /**
     * Gets a {@link androidx.lifecycle.LiveData} for a given work id.
     *
     * @param id The id of the work
     * @return The {@link androidx.lifecycle.LiveData} associated with {@code id}
     */
    public abstract LiveData getWorkInfoByIdLiveData(UUID id);

    /**
     * Gets an {@link Operation} for a given work id.
     *
     * @param id The id of the work
     * @return The {@link Operation} for this call
     */
    public abstract Operation getWorkInfoById(UUID id);
}
