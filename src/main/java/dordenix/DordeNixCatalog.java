/*
 * Gson model of the DordeNix response: a message digest plus items that each carry a GUID and a
 * last-modified time.
 */
package dordenix;

import init.SdkConfig;

import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;

/**
 * DordeNix JSON response catalog.
 */
public final class DordeNixCatalog extends SdkConfig {

    @com.google.gson.annotations.SerializedName("messagedigest")
    private final String messageDigest;
    private final List<DordeNixItem> items;

    /**
     * These defaults remain only when the JSON key is absent. An explicit null overwrites them,
     * which is why both getters guard against null.
     */
    public DordeNixCatalog() {
        messageDigest = "";
        items = Collections.emptyList();
    }

    public String getMessageDigest() {
        return Strings.nullToEmpty(messageDigest);
    }

    public List<DordeNixItem> getItems() {
        // The returned list is a read-only view, so callers cannot change the parsed items.
        return items != null ? Collections.unmodifiableList(items) : Collections.emptyList();
    }

    public static final class DordeNixItem {
        public final String guid;
        public final long lastModified;

        public DordeNixItem() {
            guid = "";
            lastModified = 0L;
        }
    }
}
