package com.renvivel.perfectlib.ph.template;

/** A resource file of a look (a CSV its template names): the look's guid and the file's path. */
public final class LookResource {
    public final String guid;
    public final String path;

    public LookResource(String guid, String path) {
        this.guid = guid;
        this.path = path;
    }

    public String getGuid() {
        return guid;
    }

    public String getPath() {
        return path;
    }
}
