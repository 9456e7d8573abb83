package tattoo;

import java.util.List;

/** A tattoo mask of a makeup template's pattern: the pattern, the mask's place, its files and settings as JSON. */
public final class TattooMaskEntry {
    public final String patternGuid;
    public final String index;
    public final List<String> srcPaths;
    public final String json;
    public final String ext1;
    public final String ext2;

    public TattooMaskEntry(String patternGuid, String index, List<String> srcPaths, String json, String ext1, String ext2) {
        this.patternGuid = patternGuid;
        this.index = index;
        this.srcPaths = srcPaths;
        this.json = json;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }
}
