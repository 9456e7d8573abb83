package com.renvivel.perfectlib;

import com.google.common.base.MoreObjects;

import sdk.preferences.SdkPreferences;

/** The hand try-ons the SDK's settings enable, live and on a photo (PerfectLib.handFunctionalities); none until the settings are read. */
public final class TitleItem {
    public final boolean liveNail;
    public final boolean photoNail;
    public final boolean liveRing;
    public final boolean photoRing;
    public final boolean liveWatch;
    public final boolean photoWatch;
    public final boolean liveBracelet;
    public final boolean photoBracelet;

    public TitleItem() {
        liveNail = photoNail = liveRing = photoRing = liveWatch = photoWatch = liveBracelet = photoBracelet = false;
    }

    public TitleItem(SdkPreferences preferences) {
        liveNail = preferences.isLiveNailEnabled();
        photoNail = preferences.isPhotoNailEnabled();
        liveRing = preferences.isLiveRingEnabled();
        photoRing = preferences.isPhotoRingEnabled();
        liveWatch = preferences.isLiveWatchEnabled();
        photoWatch = preferences.isPhotoWatchEnabled();
        liveBracelet = preferences.isLiveBraceletEnabled();
        photoBracelet = preferences.isPhotoBraceletEnabled();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("HandFunctionalities").add("liveNail", liveNail).add("photoNail", photoNail)
                .add("liveRing", liveRing).add("photoRing", photoRing).add("liveWatch", liveWatch).add("photoWatch", photoWatch)
                .add("liveBracelet", liveBracelet).add("photoBracelet", photoBracelet).toString();
    }
}
