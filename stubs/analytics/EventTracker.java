// Stand-in for the unpublished analytics SDK's event tracker: only the members this app calls; it
// builds the events and sends nothing (like AnalyticsSession).
package analytics;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private Application application;

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public EventTracker init(Application application) {
        this.application = application;
        return this;
    }

    public void start(AnalyticsSession session) {
    }

    public Event order(String id, String name, int quantity, int price, String category) {
        return new Event("order").put("id", id).put("name", name).put("quantity", quantity)
                .put("price", price).category(category);
    }

    public Event items() {
        return new Event("items");
    }

    public Event group() {
        return new Event("group");
    }

    public Event flush() {
        return new Event("flush");
    }

    public Event screen(String path) {
        return new Event("screen").put("path", path);
    }

    public Event event(String category, String action) {
        return new Event("event").category(category).action(action);
    }

    public Event activity(Activity activity) {
        return new Event("activity").put("activity", activity == null ? null : activity.getClass().getName());
    }

    /** One event being built; send hands it to the session. */
    public static class Event {
        private final String type;
        private final Map<String, Object> values = new LinkedHashMap<>();

        Event(String type) {
            this.type = type;
        }

        Event put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public String getType() {
            return type;
        }

        public Map<String, Object> getValues() {
            return values;
        }

        public Event itemId(String itemId) { return put("itemId", itemId); }

        public Event variant(String variant) { return put("variant", variant); }

        public Event color(String color) { return put("color", color); }

        public Event size(String size) { return put("size", size); }

        public Event category(String category) { return put("category", category); }

        public Event subCategory(String subCategory) { return put("subCategory", subCategory); }

        public Event action(String action) { return put("action", action); }

        public Event label(String label) { return put("label", label); }

        public Event deviceId(String deviceId) { return put("deviceId", deviceId); }

        public Event items(List<Object> items) { return put("items", items); }

        public Event dimension(String dimension) { return put("dimension", dimension); }

        public Event metric(String metric) { return put("metric", metric); }

        public Event extra(String extra) { return put("extra", extra); }

        public Event value(String value) { return put("value", value); }

        public Event value(int value) { return put("value", value); }

        /** No collector here: the event is dropped. */
        public void send(AnalyticsSession session) {
        }
    }
}
