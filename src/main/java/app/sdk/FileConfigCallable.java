/*
 * A Callable bound to one File. Each call opens a new stream through SdkConfig.openFile, and a
 * missing file surfaces from call as FileNotFoundException.
 */
package app.sdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

public final class FileConfigCallable implements Callable {
    public final File file;

    public static Callable forFile(File file) {
        return new FileConfigCallable(file);
    }

    public FileConfigCallable(File file) {
        this.file = file;
    }

    @Override
    public Object call() throws FileNotFoundException {
        return SdkConfig.openFile(this.file);
    }
}
