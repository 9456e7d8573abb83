/*
 * A Guava Function that passes each FileEvent, along with the key captured at construction, to
 * MakeupDownloadTask.moveDownloadedFile and returns the result.
 */
package app.download4;

import app.download3.Event;

public final class StringFunction2 implements com.google.common.base.Function {
    public final String key;

    public StringFunction2(String key) {
        this.key = key;
    }

    public static com.google.common.base.Function create(String key) {
        return new StringFunction2(key);
    }

    @Override
    public Object apply(Object input) {
        return MakeupDownloadFactory.MakeupDownloadTask.moveDownloadedFile(key, (Event.FileEvent) input);
    }
}
