package item;

/**
 * A category a template's look (preset) is listed under: the look, its type and the category's
 * default name, with four further texts a template may leave unset (null).
 */
public final class LookEntry {
    public final String lookGuid;
    public final String lookType;
    public final String category;
    public final String ext1;
    public final String ext2;
    public final String ext3;
    public final String ext4;

    public LookEntry(String lookGuid, String lookType, String category, String ext1, String ext2, String ext3, String ext4) {
        this.lookGuid = lookGuid;
        this.lookType = lookType;
        this.category = category;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.ext4 = ext4;
    }
}
