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
}
