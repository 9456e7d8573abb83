/*
 * A stateless Guava Function shared through INSTANCE. It converts a download FileEvent into
 * whatever ImageDownloadHelper.getDownloadedFile returns.
 */
package app.download4;

import app.download3.Event;

public final class EventMapper implements com.google.common.base.Function {
    public static final EventMapper INSTANCE = new EventMapper();

    public EventMapper() {
    }

    public static com.google.common.base.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ImageDownloadHelper.getDownloadedFile((Event.FileEvent) input);
    }
}
