package com.renvivel.perfectlib.ph.template;

import java.util.List;

/**
 * A mask of a makeup template's pattern (a MaskInfo row): its source files, the engine's placement
 * data (motion data as JSON), thumbnails, the colour set it is coloured with, its occluders and
 * the strength its hair warping takes (-1 for none).
 */
public final class TemplateItem {
    public final String patternGuid;
    public final String maskIndex;
    public final List<String> sources;
    public final String motionData;
    public final List<String> thumbnails;
    public final String colorSetGuid;
    public final List<String> occluders;
    public final List<String> occluderDescriptions;
    public final int hairWarpingStrength;

    public TemplateItem(String patternGuid, String maskIndex, List<String> sources, String motionData, List<String> thumbnails,
                        String colorSetGuid, List<String> occluders, List<String> occluderDescriptions, int hairWarpingStrength) {
        this.patternGuid = patternGuid;
        this.maskIndex = maskIndex;
        this.sources = sources;
        this.motionData = motionData;
        this.thumbnails = thumbnails;
        this.colorSetGuid = colorSetGuid;
        this.occluders = occluders;
        this.occluderDescriptions = occluderDescriptions;
        this.hairWarpingStrength = hairWarpingStrength;
    }
}
