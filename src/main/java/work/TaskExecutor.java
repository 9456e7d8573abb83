package work;

/**
 * Runs tasks for the work library.
 */
public interface TaskExecutor {
    /**
     * Runs the given {@link Runnable}.
     *
     * @param runnable The {@link Runnable} to execute
     */
    void executeOnBackground(Runnable runnable);

    /**
     * Schedules an operation to be run after the delay provided.
     *
     * @param runnable The {@link Runnable} to execute
     * @param delay    Delay, in milliseconds
     */
    public void scheduleDelayed(long delay, Runnable runnable);
}
