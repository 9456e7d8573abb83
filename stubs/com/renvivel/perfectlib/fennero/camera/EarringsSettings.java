// Stand-in for the live engine's earrings settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the wearing style put on (none for patterns worn on their own) and the patterns on each ear, each with the product and SKU it came from and where it is pierced.
package com.renvivel.perfectlib.fennero.camera;

import java.util.List;

public final class EarringsSettings {
    public final String wearingStyleGuid;
    public final List<Pattern> leftPatterns;
    public final List<Pattern> rightPatterns;

    public EarringsSettings(String wearingStyleGuid, List<Pattern> leftPatterns, List<Pattern> rightPatterns) {
        this.wearingStyleGuid = wearingStyleGuid;
        this.leftPatterns = leftPatterns;
        this.rightPatterns = rightPatterns;
    }

    public static final class Pattern {
        public final String productGuid;
        public final String skuGuid;
        public final String patternGuid;
        public final int piercedPosition;

        public Pattern(String productGuid, String skuGuid, String patternGuid, int piercedPosition) {
            this.productGuid = productGuid;
            this.skuGuid = skuGuid;
            this.patternGuid = patternGuid;
            this.piercedPosition = piercedPosition;
        }
    }
}
