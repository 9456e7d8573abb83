package style;

/** A style of a makeup template (a row of the StyleInfo table): its guid and the texts it gives. */
public final class StyleEntry {
    public final String guid;
    public final String name;
    public final String innerRatio;
    public final String featherStrength;
    public final String ext1;
    public final String ext2;
    public final String ext3;

    public StyleEntry(String guid, String name, String innerRatio, String featherStrength, String ext1, String ext2, String ext3) {
        this.guid = guid;
        this.name = name;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
    }
}
