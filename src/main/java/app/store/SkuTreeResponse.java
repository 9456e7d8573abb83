/*
 * Gson model of the SKU tree reply: a message digest plus a list of SKU GUIDs with their
 * modification times.
 */
package app.store;

import java.util.Collections;
import java.util.List;

import init.SdkConfig;
import app.common.MessageDigests;

public final class SkuTreeResponse extends SdkConfig {

    @com.google.gson.annotations.SerializedName("messagedigest")
    private final String messageDigest;
    private final List<SkuRevision> skus;

    // Defaults are set in the constructor so reads are not inlined over values filled in by the JSON parser.
    public SkuTreeResponse() {
        messageDigest = "";
        skus = Collections.emptyList();
    }

    public String getMessageDigest() {
        // The stored digest is normalized by MessageDigests.normalize on each read.
        return MessageDigests.normalize(messageDigest);
    }

    public List<SkuRevision> getSkus() {
        return skus;
    }

    public static final class SkuRevision {

        /**
         * The JSON key skuGUID maps onto the camel-case skuGuid field.
         */
        @com.google.gson.annotations.SerializedName("skuGUID")
        private final String skuGuid;
        private final long lastModified;

        public SkuRevision() {
            skuGuid = "";
            // getLastModified returns -1 when the JSON has no lastModified.
            lastModified = -1;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public long getLastModified() {
            return lastModified;
        }

        @Override
        public String toString() {
            return "skuGuid=" + skuGuid;
        }
    }
}
