package work;

import java.util.Collections;
import java.util.List;

/**
 * A chain of {@link WorkRequest}s that can be extended and enqueued.
 */
public abstract class WorkContinuation {

    /**
     * Enqueues this chain of {@link WorkRequest}s for execution.
     *
     * @return An {@link Operation} for the enqueue call
     */
    public abstract Operation enqueue();

    /**
     * Creates a new {@link WorkContinuation} that adds the given work to this one.
     *
     * @param work The work to execute next
     * @return A new {@link WorkContinuation}
     */
    public abstract WorkContinuation then(List<SingleWorkRequest> work);

    /**
     * A convenience method for adding a single request at a time.
     *
     * @param work A request to execute next
     * @return A new {@link WorkContinuation}
     * @see #then(List)
     */
    public final WorkContinuation then(SingleWorkRequest work) {
        // Immutable one-element list. A null work becomes a list holding null rather than failing
        // here.
        return then(Collections.singletonList(work));
    }
}
