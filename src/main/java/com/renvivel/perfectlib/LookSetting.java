package com.renvivel.perfectlib;

/**
 * A look to put on through VtoApplier.apply: the GUID of the look the SDK downloads and applies.
 */
public final class LookSetting {
    private final String lookGuid;

    public LookSetting(String lookGuid) {
        this.lookGuid = lookGuid;
    }

    public String getLookGuid() {
        return lookGuid;
    }

    @Override
    public String toString() {
        return "LookSetting{lookGuid=" + lookGuid + "}";
    }
}
