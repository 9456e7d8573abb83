package item;

/**
 * A look of a makeup template (a preset): its guid, version, names and description as JSON, its
 * pictures, where it came from, the modes it may be used in, whether it was downloaded, and the
 * kind of makeup it is.
 */
public final class MakeupItem {
    public final String guid;
    public final float version;
    public final String name;
    public final String description;
    public final String thumbnail;
    public final String previewImage;
    public final String source;
    public final String supportedMode;
    public final boolean downloaded;
    public final String extraInfo;
    public final String makeupType;

    MakeupItem(Builder builder) {
        this.guid = builder.guid;
        this.version = builder.version;
        this.name = builder.name;
        this.description = builder.description;
        this.thumbnail = builder.thumbnail;
        this.previewImage = builder.previewImage;
        this.source = builder.source;
        this.supportedMode = builder.supportedMode;
        this.downloaded = builder.downloaded;
        this.extraInfo = builder.extraInfo;
        this.makeupType = builder.makeupType;
    }

    /** The kind of makeup a look is, by the text its row keeps. */
    public enum MakeupType {
        MAKEUP("makeup");

        public final String value;

        MakeupType(String value) {
            this.value = value;
        }
    }

    public static final class Builder {
        final String guid;
        float version;
        String name = "";
        String description = "";
        String thumbnail = "";
        String previewImage = "";
        String source = "";
        String supportedMode = "";
        boolean downloaded;
        String extraInfo = "";
        String makeupType = MakeupType.MAKEUP.value;

        public Builder(String guid) {
            this.guid = guid;
        }

        public Builder version(float version) {
            this.version = version;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder previewImage(String previewImage) {
            this.previewImage = previewImage;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder supportedMode(String supportedMode) {
            this.supportedMode = supportedMode;
            return this;
        }

        public Builder downloaded(boolean downloaded) {
            this.downloaded = downloaded;
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder makeupType(String makeupType) {
            this.makeupType = makeupType;
            return this;
        }

        public MakeupItem build() {
            return new MakeupItem(this);
        }
    }
}
