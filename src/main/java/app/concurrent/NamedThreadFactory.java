/*
 * Base for thread factories that differ only in naming: newThread asks the subclass for
 * nextThreadName on every call, and the static helpers return the fixed-name or numbered variant.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public abstract class NamedThreadFactory implements ThreadFactory {

    public static ThreadFactory newFixedNameFactory(String name) {
        return new FixedNameThreadFactory(name);
    }

    public static ThreadFactory newNumberedFactory(String prefix) {
        return new NumberedThreadFactory(prefix);
    }

    public abstract String nextThreadName();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, nextThreadName());
    }
}
