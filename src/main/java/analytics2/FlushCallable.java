/*
 * Singleton Callable that runs ImgSearchBaseFragment.flush and returns its result. getInstance
 * returns the shared INSTANCE.
 */
package analytics2;

import java.util.concurrent.Callable;

public final class FlushCallable implements Callable {

    public static final FlushCallable INSTANCE = new FlushCallable();

    static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return ImgSearchBaseFragment.flush();
    }
}
