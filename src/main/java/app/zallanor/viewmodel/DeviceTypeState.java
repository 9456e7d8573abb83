/*
 * Holds a mutable device-type string and copies it into and out of an Android Bundle under one
 * fixed key, so the value can survive a saved-state round trip. saveState writes the current
 * value. restoreState reads it back only when both the bundle and the stored string are present,
 * and otherwise keeps the existing value.
 */
package app.zallanor.viewmodel;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTypeState {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;

    public String deviceType;
    public DeviceTypeState(String deviceType) {
        // Throws on a null argument, so the constructor never stores null.
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceType = deviceType;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    /**
     * A null bundle leaves deviceType unchanged. For example, a state created with "" still holds
     * "" after restoreState(null).
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            String savedDeviceType = bundle.getString("bundle_key_device_type");
            if (savedDeviceType != null) {
                deviceType = savedDeviceType;
            }
        }
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putString("bundle_key_device_type", deviceType);
    }

    public final void setDeviceType(String str) {
        // Same null check as the constructor, so this setter never assigns null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        deviceType = str;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
