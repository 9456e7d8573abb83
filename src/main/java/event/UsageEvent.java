package event;

import app.cache.Logger;

/** A use of one of the SDK's features, logged when sent. */
public final class UsageEvent {
    public enum Category {
        MAKEUP
    }

    public final Category category;

    public UsageEvent(Category category) {
        this.category = category;
    }

    public void send() {
        Logger.info("UsageEvent", "used " + category);
    }
}
