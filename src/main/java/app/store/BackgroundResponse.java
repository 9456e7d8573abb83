/*
 * Gson model of the background-by-GUID reply: a list of items, each with a GUID, type, expiry
 * text, modification time and a payload holding display info and two layer lists of images. Every
 * field is final with an empty, zero or null default, and keys missing from the JSON leave those
 * defaults in place.
 */
package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;

public final class BackgroundResponse extends SdkConfig {

    private final List<BackgroundItem> result = Collections.emptyList();

    public List<BackgroundItem> getResult() {
        // The list is wrapped read-only on each call, so callers cannot change the parsed items
        // through it.
        return Collections.unmodifiableList(result);
    }

    public static final class BackgroundItem {
        // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
        public final String guid;
        public final String type;
        public final BackgroundPayload payload;
        public final String expiredDate;
        public final long lastModified;

        public BackgroundItem() {
            guid = "";
            type = "";
            // Only payload defaults to null, unlike the string fields, so check it before reading
            // data or makeup when the reply omits it.
            payload = null;
            expiredDate = "";
            lastModified = 0L;
        }
    }

    public static final class BackgroundPayload {
        public final BackgroundInfo data = new BackgroundInfo();
        public final BackgroundLayers makeup = new BackgroundLayers();
    }

    public static final class BackgroundInfo {
        public final String name;
        @com.google.gson.annotations.SerializedName("desc")
        public final String description;
        public final String thumbnail;

        public BackgroundInfo() {
            name = "";
            description = "";
            thumbnail = "";
        }
    }

    public static final class BackgroundLayers {
        public final List<BackgroundImage> background = Collections.emptyList();
        public final List<BackgroundImage> foreground = Collections.emptyList();
    }

    public static final class BackgroundImage {
        public final boolean enabled;
        public final boolean animated;
        public final int bestDisplayFrame;
        public final String image;
        public final String imageUrl;
        public final String alignMode;

        public BackgroundImage() {
            enabled = false;
            animated = false;
            bestDisplayFrame = 0;
            image = "";
            imageUrl = "";
            alignMode = "";
        }
    }
}
