package sitesettings;

import java.util.List;

/**
 * The SDK's site settings, which its init answer carries: the licence of each functionality (the
 * event; absent when the server granted none) and what its analytics collect.
 */
public final class SiteSettings {
    public Event event;
    public Analytics analytics;

    /** The licence of each functionality: null where the server granted none. */
    public static final class Event {
        public License makeup;
        public License hairColor;
        public License funSticker;
        public License reshape;
        public License eyewear;
        public License eyewear3D;
        public License earring;
        public License background;
        public License shadeFinder;
        public License skincare;
        public License aiFaceAnalyzer;
        public License nail;
        public License ring;
        public License watch;
        public License bracelet;

        /** Its period, in epoch milliseconds. */
        public static final class License {
            public long startDate;
            public long endDate;
        }
    }

    public static final class Analytics {
        public List<String> collectData;
        public int countlyEventQueueSize;
    }
}
