/*
 * A Callable keyed by a filesystem path string. Each call opens a new stream through
 * SdkConfig.openPath and fails with FileNotFoundException if the file is absent.
 */
package app.sdk;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

public final class PathConfigCallable implements Callable {
    public final String path;

    public static Callable forPath(String path) {
        return new PathConfigCallable(path);
    }

    public PathConfigCallable(String path) {
        this.path = path;
    }

    @Override
    public Object call() throws FileNotFoundException {
        return SdkConfig.openPath(this.path);
    }
}
