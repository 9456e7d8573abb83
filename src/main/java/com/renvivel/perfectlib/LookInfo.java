package com.renvivel.perfectlib;

import app.makeup.effect.MakeupStyleCatalog;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;

import java.util.Map;

/**
 * A look as LookHandler hands it to the SDK's user: the server's metadata of the look, its
 * downloaded look when there is one, and the handler's cache of downloaded looks (keyed by guid)
 * and image source that it was made with.
 */
public final class LookInfo {
    public final Map<String, MakeupStyleCatalog.MakeupLook> lookCache;
    public final MakeupRequest metadata;
    public final MakeupStyleCatalog.MakeupLook look;
    public final Configuration.ImageSource imageSource;

    public LookInfo(Map<String, MakeupStyleCatalog.MakeupLook> lookCache, MakeupRequest metadata,
            MakeupStyleCatalog.MakeupLook look, Configuration.ImageSource imageSource) {
        this.lookCache = lookCache;
        this.metadata = metadata;
        this.look = look;
        this.imageSource = imageSource;
    }

    public String getGuid() {
        return metadata.getGuid();
    }

    public MakeupRequest getMetadata() {
        return metadata;
    }
}
