/*
 * Hands out process-wide ids from 0 upward; getAndIncrement keeps them distinct across threads
 * until the int wraps.
 */
package app.cache;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {

    public static final AtomicInteger counter = new AtomicInteger(0);
    
    public static int next() {
        return counter.getAndIncrement();
    }
}
