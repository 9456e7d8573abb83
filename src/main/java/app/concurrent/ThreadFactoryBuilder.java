/*
 * Builds thread factories that name threads either with one fixed name or with a numbered prefix,
 * and can optionally apply an Android thread priority. The setters record choices on the builder,
 * and build copies them into a PriorityThreadFactory. That factory delegates naming to a
 * NamedThreadFactory. When a priority was set, it wraps each task in a PriorityRunnable that calls
 * Process.setThreadPriority on the new thread before running the task.
 */
package app.concurrent;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

import com.google.common.base.Preconditions;

public final class ThreadFactoryBuilder {

    private String name;
    /**
     * The priority is applied only when prioritySet is true, and setPriority sets both fields.
     */
    private int priority = Process.THREAD_PRIORITY_DEFAULT;
    private boolean nameSet;
    private boolean prioritySet;

    public ThreadFactory build() {
        return new PriorityThreadFactory(this);
    }

    /**
     * Leaves nameSet false, so every thread gets exactly this name with no number.
     */
    public ThreadFactoryBuilder setName(String name) {
        this.name = Preconditions.checkNotNull(name);
        return this;
    }

    /**
     * Indicate that we should create the thread name as {name}{number}
     */
    public ThreadFactoryBuilder setNameAndMarkSet(String name) {
        this.name = Preconditions.checkNotNull(name);
        this.nameSet = true;
        return this;
    }

    public ThreadFactoryBuilder setPriority(int priority) {
        this.priority = priority;
        prioritySet = true;
        return this;
    }

    public static final class PriorityThreadFactory implements ThreadFactory {

        private final boolean prioritySet;
        private final int priority;
        private final ThreadFactory delegate;

        /**
         * Values are copied here, so later setter calls on the builder do not change a factory
         * that is already built.
         */
        public PriorityThreadFactory(ThreadFactoryBuilder builder) {
            prioritySet = builder.prioritySet;
            priority = builder.priority;
            delegate = builder.nameSet
                    ? NamedThreadFactory.newNumberedFactory(builder.name)
                    : NamedThreadFactory.newFixedNameFactory(builder.name);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Runnable taskRunnable = prioritySet
                    ? new PriorityRunnable(runnable, priority)
                    : runnable;
            return delegate.newThread(taskRunnable);
        }
    }

    public static final class PriorityRunnable implements Runnable {

        private final Runnable delegate;
        private final int priority;

        public PriorityRunnable(Runnable runnable, int priority) {
            this.delegate = runnable;
            this.priority = priority;
        }

        @Override
        public void run() {
            // Sets the priority of the calling thread, which is the new thread because run
            // executes on it.
            Process.setThreadPriority(priority);
            delegate.run();
        }
    }
}
