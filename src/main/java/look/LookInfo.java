package look;

import java.util.Collections;
import java.util.List;

/**
 * One look (a row of the LookInfo table): what a look's metadata or a template's preset gives of
 * it (guid, type, localized name, description, thumbnail, preview image, source, version, extra
 * settings) and what a download adds (its series and fun sticker).
 */
public final class LookInfo {
    /**
     * The look's category: value is what the LookType column and a look's note hold, serverType
     * the type the SDK's server gives a look's metadata ("DordeNix" is its nail template type).
     */
    public enum Type {
        MAKEUP("MAKEUP", "Look"),
        NAIL("NAIL", "DordeNix");

        public final String value;
        public final String serverType;

        Type(String value, String serverType) {
            this.value = value;
            this.serverType = serverType;
        }

        /** The category that value or serverType names; anything else is MAKEUP (the column's value for older rows). */
        public static Type of(String value) {
            for (Type type : values()) {
                if (type.value.equalsIgnoreCase(value) || type.serverType.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return MAKEUP;
        }
    }

    public final String guid;
    public final String type;
    public final String name;
    public final String description;
    public final List<String> thumbnails;
    public final String previewImage;
    public final String source;
    public final String supportedMode;
    public final float version;
    public final boolean downloaded;
    public final String skuGuid;
    public final String extra;
    public final String defaultColor;
    public final String defaultColorGuid;
    public final String textureSupportedMode;
    public final String hiddenInRoom;
    public final int positionFlags;
    public final String seriesId;
    public final String funStickerGuid;

    LookInfo(String guid, String type, String name, String description, List<String> thumbnails, String previewImage,
            String source, String supportedMode, float version, boolean downloaded, String skuGuid, String extra,
            String defaultColor, String defaultColorGuid, String textureSupportedMode, String hiddenInRoom,
            int positionFlags, String seriesId, String funStickerGuid) {
        this.guid = guid;
        this.type = type;
        this.name = name;
        this.description = description;
        this.thumbnails = thumbnails;
        this.previewImage = previewImage;
        this.source = source;
        this.supportedMode = supportedMode;
        this.version = version;
        this.downloaded = downloaded;
        this.skuGuid = skuGuid;
        this.extra = extra;
        this.defaultColor = defaultColor;
        this.defaultColorGuid = defaultColorGuid;
        this.textureSupportedMode = textureSupportedMode;
        this.hiddenInRoom = hiddenInRoom;
        this.positionFlags = positionFlags;
        this.seriesId = seriesId;
        this.funStickerGuid = funStickerGuid;
    }

    public String getGuid() {
        return guid;
    }

    public String getType() {
        return type;
    }

    /** The first thumbnail, or "" when the look has none. */
    public String getThumbnail() {
        return thumbnails.isEmpty() ? "" : thumbnails.get(0);
    }

    public String getFunStickerGuid() {
        return funStickerGuid;
    }

    public static final class Builder {
        String guid;
        String type = "";
        String name = "";
        String description = "";
        List<String> thumbnails = Collections.emptyList();
        String previewImage = "";
        String source = "";
        String supportedMode = "";
        float version;
        boolean downloaded;
        String skuGuid = "";
        String extra = "";
        String defaultColor = "";
        String defaultColorGuid = "";
        String textureSupportedMode = "";
        String hiddenInRoom = "";
        int positionFlags;
        String seriesId = "";
        String funStickerGuid = "";

        public Builder(String guid) {
            this.guid = guid;
        }

        /** A copy of look to change. */
        public Builder(LookInfo look) {
            guid = look.guid;
            type = look.type;
            name = look.name;
            description = look.description;
            thumbnails = look.thumbnails;
            previewImage = look.previewImage;
            source = look.source;
            supportedMode = look.supportedMode;
            version = look.version;
            downloaded = look.downloaded;
            skuGuid = look.skuGuid;
            extra = look.extra;
            defaultColor = look.defaultColor;
            defaultColorGuid = look.defaultColorGuid;
            textureSupportedMode = look.textureSupportedMode;
            hiddenInRoom = look.hiddenInRoom;
            positionFlags = look.positionFlags;
            seriesId = look.seriesId;
            funStickerGuid = look.funStickerGuid;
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
            this.thumbnails = Collections.singletonList(thumbnail);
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

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder seriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public Builder setFunStickerGuid(String funStickerGuid) {
            this.funStickerGuid = funStickerGuid;
            return this;
        }

        public LookInfo build() {
            return new LookInfo(guid, type, name, description, thumbnails, previewImage, source, supportedMode, version,
                    downloaded, skuGuid, extra, defaultColor, defaultColorGuid, textureSupportedMode, hiddenInRoom,
                    positionFlags, seriesId, funStickerGuid);
        }
    }
}
