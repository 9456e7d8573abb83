package com.renvivel.perfectlib.ph.template;

import java.util.List;

/** A texture of a makeup template (a TextureInfo row): its guid, its thumbnails and its extra data. */
public final class TextureEntry {
    public final String guid;
    public final List<String> thumbnails;
    public final String extraData;

    public TextureEntry(String guid, List<String> thumbnails, String extraData) {
        this.guid = guid;
        this.thumbnails = thumbnails;
        this.extraData = extraData;
    }

    public String getGuid() {
        return guid;
    }
}
