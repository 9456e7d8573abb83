package app.zallanor.viewmodel;

import android.os.Bundle;

import cb0.h_2;
import cb0.q_2;

public final class DeviceTypeState {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;

    public String deviceType;
    public DeviceTypeState(String deviceType) {
        q_2.h(deviceType, "deviceType");
        this.deviceType = deviceType;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    /**
     * Keeps the current value when the bundle is null or has no saved device type.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            String str = bundle.getString("bundle_key_device_type");
            if (str != null) {
                deviceType = str;
            }
        }
    }

    /**
     * This key must match the one read in restoreState, or the value is lost on recreation.
     */
    public final void saveState(Bundle outState) {
        q_2.h(outState, "outState");
        outState.putString("bundle_key_device_type", deviceType);
    }

    public final void setDeviceType(String str) {
        q_2.h(str, "<set-?>");
        deviceType = str;
    }

    public static final class Companion {

        public Companion(h_2 marker) {
            this();
        }

        public Companion() {}
    }
}
