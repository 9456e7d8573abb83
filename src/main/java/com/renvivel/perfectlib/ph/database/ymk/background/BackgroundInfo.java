package com.renvivel.perfectlib.ph.database.ymk.background;

/**
 * A background of the makeup SDK (a row of its BackgroundInfo table): its guid, its payload and
 * data as JSON, what it is used for, when it expires, the folder its files are in and its version.
 */
public final class BackgroundInfo {
    public final String guid;
    public final String payload;
    public final String usageType;
    public final String expiredDate;
    public final String rootFolder;
    public final int version;
    public final String data;
    public final boolean deleted;

    public BackgroundInfo(String guid, String payload, String usageType, String expiredDate, String rootFolder, int version, String data,
                          boolean deleted) {
        this.guid = guid;
        this.payload = payload;
        this.usageType = usageType;
        this.expiredDate = expiredDate;
        this.rootFolder = rootFolder;
        this.version = version;
        this.data = data;
        this.deleted = deleted;
    }
}
