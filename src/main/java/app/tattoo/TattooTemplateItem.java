package app.tattoo;

import java.util.List;

/**
 * A tattoo mask of a makeup template's pattern: its source files and the engine's placement data
 * (motion data as JSON).
 */
public final class TattooTemplateItem {
    public final String patternGuid;
    public final String maskIndex;
    public final List<String> sources;
    public final String motionData;
    public final String ext1;
    public final String ext2;

    public TattooTemplateItem(String patternGuid, String maskIndex, List<String> sources, String motionData, String ext1, String ext2) {
        this.patternGuid = patternGuid;
        this.maskIndex = maskIndex;
        this.sources = sources;
        this.motionData = motionData;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }
}
