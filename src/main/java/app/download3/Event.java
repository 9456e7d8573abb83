/*
 * Immutable key/value pair that carries download progress or the finished file through the Rx
 * pipeline. Both parts are required, and each subclass fixes the value's type through its
 * constructor.
 */
package app.download3;

import java.io.File;

public abstract class Event {
    public final Object key;
    public final Object value;

    public Event(Object key, Object value) {
        // checkNotNull throws NullPointerException, so no event ever holds a null key or value.
        this.key = com.google.common.base.Preconditions.checkNotNull(key);
        this.value = com.google.common.base.Preconditions.checkNotNull(value);
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public static abstract class ProgressEvent extends Event {
        public ProgressEvent(MultipartDownload.DownloadKey key, Double val) {
            super(key, val);
        }

        /**
         * Unboxes the Double stored by the constructor; the cast holds because this subclass's
         * constructor only accepts a Double.
         */
        public double getProgress() {
            return (double) (Double) this.value;
        }
    }

    public static abstract class FileEvent extends Event {
        public FileEvent(MultipartDownload.DownloadKey key, File file) {
            super(key, file);

        }

        public File getFile() {
            return (File) this.value;
        }
    }
}
