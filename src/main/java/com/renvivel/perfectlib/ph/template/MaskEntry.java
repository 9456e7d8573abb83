package com.renvivel.perfectlib.ph.template;

import java.util.List;

/**
 * A mask of a makeup template's pattern: the pattern, the mask's place among its masks, its image
 * files, its settings as JSON, thumbnails, the colour set of a coloured mask, its model files and
 * the hair warping strength (-1 where the template gives none).
 */
public final class MaskEntry {
    public final String patternGuid;
    public final String index;
    public final List<String> srcPaths;
    public final String json;
    public final List<String> thumbnails;
    public final String colorSetGuid;
    public final List<String> obbPaths;
    public final List<String> occluderPaths;
    public final int hairWarpingStrength;

    public MaskEntry(String patternGuid, String index, List<String> srcPaths, String json, List<String> thumbnails, String colorSetGuid,
            List<String> obbPaths, List<String> occluderPaths, int hairWarpingStrength) {
        this.patternGuid = patternGuid;
        this.index = index;
        this.srcPaths = srcPaths;
        this.json = json;
        this.thumbnails = thumbnails;
        this.colorSetGuid = colorSetGuid;
        this.obbPaths = obbPaths;
        this.occluderPaths = occluderPaths;
        this.hairWarpingStrength = hairWarpingStrength;
    }
}
