/*
 * Names each thread as the prefix plus a counter starting at 0, so prefix "io-" gives io-0, then
 * io-1; getAndIncrement keeps the numbers distinct across threads.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

public class NumberedThreadFactory extends NamedThreadFactory {

    private final AtomicInteger counter = new AtomicInteger();
    private final String prefix;

    public NumberedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String nextThreadName() {
        return prefix + counter.getAndIncrement();
    }
}
