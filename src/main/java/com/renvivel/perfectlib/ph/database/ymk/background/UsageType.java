package com.renvivel.perfectlib.ph.database.ymk.background;

/**
 * What a background of the makeup SDK is used for, as the server's template list names it
 * (its usageType); BackgroundInfo keeps the value.
 */
public final class UsageType {
    public final String value;

    private UsageType(String value) {
        this.value = value;
    }

    public static UsageType from(String value) {
        return new UsageType(value);
    }
}
