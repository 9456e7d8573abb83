/*
 * Lists the tracked event kinds. Each constant's string is what ReportTask sends as the event
 * name, except that custom events send their own name. UNKNOWN marks an unrecognised first
 * argument.
 */
package app.analytics.ecommerce;

/**
 * Event Name List.
 *
 */
public enum EventName {
    EVENT_NAME_VIEWED_FRONTPAGE("viewedFrontpage"),
    EVENT_NAME_VIEWED_CATEGORY("viewedCategory"),
    EVENT_NAME_VIEWED_CONTENT("viewedContent"),
    EVENT_NAME_ADDED_TO_CART("addedToCart"),
    EVENT_NAME_VIEWED_CART("viewedCart"),
    EVENT_NAME_PURCHASED("purchased"),
    EVENT_NAME_VIEWED_EDM("viewedEDM"),
    EVENT_NAME_CUSTOM("custom"),
    UNKNOWN("unknown");

    public final String eventName;

    EventName(String eventName) {
        this.eventName = eventName;
    }
}
