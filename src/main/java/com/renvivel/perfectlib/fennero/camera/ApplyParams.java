package com.renvivel.perfectlib.fennero.camera;

import com.google.common.base.MoreObjects;

/**
 * The effects the SDK's settings allow its live camera or its photo try-on to apply
 * (PerfectLib.effectParams, photoMakeupParams): all off until PerfectLib's start reads the
 * settings and the licence.
 */
public final class ApplyParams {
    public volatile String label = "";
    public volatile boolean makeupEnabled;
    public volatile boolean makeupCoreEnabled;
    public volatile boolean makeupExtraEnabled;
    public volatile boolean foundationOnly;
    public volatile boolean hairColorEnabled;
    public volatile boolean funStickerEnabled;
    public volatile boolean reshapeEnabled;
    public volatile boolean eyewearEnabled;
    public volatile boolean eyewear3dEnabled;
    public volatile boolean earringsEnabled;
    public volatile boolean backgroundEnabled;

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ApplyParams").add("label", label).add("makeupEnabled", makeupEnabled)
                .add("makeupCoreEnabled", makeupCoreEnabled).add("makeupExtraEnabled", makeupExtraEnabled)
                .add("foundationOnly", foundationOnly).add("hairColorEnabled", hairColorEnabled).add("funStickerEnabled", funStickerEnabled)
                .add("reshapeEnabled", reshapeEnabled).add("eyewearEnabled", eyewearEnabled).add("eyewear3dEnabled", eyewear3dEnabled)
                .add("earringsEnabled", earringsEnabled).add("backgroundEnabled", backgroundEnabled).toString();
    }
}
