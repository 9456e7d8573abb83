package com.renvivel.perfectlib.ph.template;

import java.util.List;

/** The thumbnails of an item of a makeup template (a texture …), with the text its template gives them. */
public final class ThumbnailInfo {
    public final String guid;
    public final List<String> thumbnails;
    public final String extra;

    public ThumbnailInfo(String guid, List<String> thumbnails, String extra) {
        this.guid = guid;
        this.thumbnails = thumbnails;
        this.extra = extra;
    }

    public String getId() {
        return guid;
    }

    public List<String> getThumbPaths() {
        return thumbnails;
    }

    public String toLogString() {
        return "TextureInfo{guid=" + guid + ", thumbPaths=" + thumbnails + "}";
    }

    /** A copy with other thumbnail paths. */
    public static final class Builder {
        private final ThumbnailInfo old;
        private List<String> thumbnails;

        public Builder(ThumbnailInfo old) {
            this.old = old;
            this.thumbnails = old.thumbnails;
        }

        public Builder setThumbPaths(List<String> thumbPaths) {
            this.thumbnails = thumbPaths;
            return this;
        }

        public ThumbnailInfo build() {
            return new ThumbnailInfo(old.guid, thumbnails, old.extra);
        }
    }
}
