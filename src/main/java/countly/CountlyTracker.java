package countly;

/** The SDK's analytics queue: how many events it gathers before it sends them (the site settings' countlyEventQueueSize). */
public final class CountlyTracker {
    public static volatile int eventQueueSize = 10;

    private CountlyTracker() {
    }

    /** A queue of one or none sends each event as it comes. */
    public static boolean shouldFlushImmediately() {
        return eventQueueSize <= 1;
    }
}
