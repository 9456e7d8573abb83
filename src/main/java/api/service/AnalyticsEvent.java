/*
 * Names analytics events: each nested final subclass passes its fixed event name to the base
 * constructor and exposes one shared INSTANCE that callers can reuse.
 */
package api.service;

public abstract class AnalyticsEvent {
    public final String name;

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * Declared final, so no subclass can change the name it reports.
     */
    public final String getName() {
        return name;
    }

    public static final class OpenAppEvent extends AnalyticsEvent {
        public static final OpenAppEvent INSTANCE = new OpenAppEvent();

        public OpenAppEvent() {
            super("open_app");
        }
    }

    public static final class ViewLiveEvent extends AnalyticsEvent {
        public static final ViewLiveEvent INSTANCE = new ViewLiveEvent();

        public ViewLiveEvent() {
            super("view_live");
        }
    }

}
