/*
 * Gson model of the generic store item list reply: a message digest plus items that each carry a
 * GUID, a type and a modification time.
 */
package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;
import app.common.MessageDigests;

public final class GenericStoreItemListResponse extends SdkConfig {

    @com.google.gson.annotations.SerializedName("messagedigest")
    private final String messageDigest;
    private final List<GenericStoreItem> result;

    // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
    public GenericStoreItemListResponse() {
        messageDigest = "";
        result = Collections.emptyList();
    }

    public String getMessageDigest() {
        // The raw digest is passed through MessageDigests.normalize on every read rather than
        // stored normalized.
        return MessageDigests.normalize(messageDigest);
    }

    public List<GenericStoreItem> getResult() {
        return result;
    }

    public static final class GenericStoreItem {

        private final String guid;
        private final String type;
        private final long lastModified;

        public GenericStoreItem() {
            guid = "";
            type = "";
            // Callers see -1 from getLastModified when the item's JSON has no lastModified key.
            lastModified = -1;
        }

        public String getGuid() {
            return guid;
        }

        public long getLastModified() {
            return lastModified;
        }

        @Override
        public String toString() {
            // lastModified is left out of this text form.
            return "guid=" + guid + ", type=" + type;
        }
    }
}
