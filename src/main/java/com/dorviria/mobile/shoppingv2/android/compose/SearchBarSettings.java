/*
 * An immutable value of four search bar flags with value-based equals, hashCode and toString. The
 * masked constructor lets any omitted flag default to true before delegating to the plain
 * constructor.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchBarSettings {
    public final boolean enable;
    public final boolean grantFocus;
    public final boolean imageSearchVisibility;
    public final boolean voiceSearchVisibility;

    public SearchBarSettings(boolean enable, boolean imageSearchVisibility, boolean voiceSearchVisibility, boolean grantFocus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 map to enable, imageSearchVisibility, voiceSearchVisibility and
        // grantFocus; mask 8 with grantFocus false still gives grantFocus true.
        this((mask & 1) != 0 ? true : enable, (mask & 2) != 0 ? true : imageSearchVisibility, (mask & 4) != 0 ? true : voiceSearchVisibility, (mask & 8) != 0 ? true : grantFocus);
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getGrantFocus() {
        return this.grantFocus;
    }

    public final boolean getImageSearchVisibility() {
        return this.imageSearchVisibility;
    }

    public final boolean getVoiceSearchVisibility() {
        return this.voiceSearchVisibility;
    }

    /**
     * grantFocus is the last argument here but the second declared field; callers must follow this
     * argument order.
     */
    public SearchBarSettings(boolean enable, boolean imageSearchVisibility, boolean voiceSearchVisibility, boolean grantFocus) {
        this.enable = enable;
        this.imageSearchVisibility = imageSearchVisibility;
        this.voiceSearchVisibility = voiceSearchVisibility;
        this.grantFocus = grantFocus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchBarSettings)) {
            return false;
        }
        SearchBarSettings searchBarSettings = (SearchBarSettings) obj;
        // All four flags must match for equality; none is ignored.
        if (this.enable != searchBarSettings.enable || this.imageSearchVisibility != searchBarSettings.imageSearchVisibility || this.voiceSearchVisibility != searchBarSettings.voiceSearchVisibility || this.grantFocus != searchBarSettings.grantFocus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: all four true gives 1, 32, 993, then 30784; all four false gives 0.
        int result = this.enable ? 1 : 0;
        result = (result * 31) + (this.imageSearchVisibility ? 1 : 0);
        result = (result * 31) + (this.voiceSearchVisibility ? 1 : 0);
        return (result * 31) + (this.grantFocus ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchBarSettings(enable=" + this.enable + ", imageSearchVisibility=" + this.imageSearchVisibility + ", voiceSearchVisibility=" + this.voiceSearchVisibility + ", grantFocus=" + this.grantFocus + ')';
    }
}
