/*
 * Runs each Runnable polled from the queue on the caller's thread until poll returns null,
 * including ones added during the drain.
 */
package app.concurrent;

import java.util.Queue;

public abstract class RunnableQueueDrainer {

    public static void drainQueue(Queue queue) {
        Runnable runnable;
        //noinspection WhileLoopReplaceableByForEach
        while ((runnable = (Runnable) queue.poll()) != null) {
            runnable.run();
        }
    }
}
