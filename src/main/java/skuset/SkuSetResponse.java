package skuset;

import java.util.Collections;
import java.util.List;

import app.sku3.SkuSetPattern;
import init.SdkConfig;

/**
 * The SDK server's list of the SKU sets it offers (SkuSetRequests), which the network cache keeps
 * for a day (RacingModeCacheConfig): each set's guid and when it last changed.
 */
public final class SkuSetResponse extends SdkConfig {
    private final List<SkuSet> skuSets = Collections.emptyList();

    public List<SkuSet> getSkuSets() {
        return skuSets;
    }

    public static final class SkuSet {
        public String guid;
        public long lastModified;
    }

    /** One SKU set as the server gives it in full: its header, its items and its supported patterns. */
    public static final class SkuSetInfo {
        public String skuSetId;
        public String type;
        public String vendor;
        public String customerId;
        public long lastModified;
        public String makeupVersion;
        public String name;
        public String thumbnail;
        public String shoppingUrl;
        private List<ItemInfo> items;
        private List<PatternInfo> patterns;

        public List<ItemInfo> getItems() {
            return items == null ? Collections.emptyList() : items;
        }

        public List<PatternInfo> getPatterns() {
            return patterns == null ? Collections.emptyList() : patterns;
        }
    }

    /** An item (a SKU's shade) of a SKU set. */
    public static final class ItemInfo {
        public String skuGuid;
        public String itemGuid;
    }

    /** A pattern a SKU set supports, with the palette colours it references. */
    public static final class PatternInfo {
        public String patternGuid;
        public String thumbnail;
        public String ombreRange;
        public String ombreLineOffset;
        private List<SkuSetPattern.ColorReference> colorReferences;

        public List<SkuSetPattern.ColorReference> getColorReferences() {
            return colorReferences == null ? Collections.emptyList() : colorReferences;
        }
    }
}
