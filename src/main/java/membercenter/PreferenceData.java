/*
 * Holds five login and settings flags for the member center as an immutable value: logged in,
 * system and remote notification, biometric authentication and device binding. Changes go through
 * copy, or through copy$default, whose mask keeps chosen flags from an existing instance. The mask
 * constructor sets left-out flags to false. equals, hashCode and toString all cover the five
 * flags.
 */
package membercenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceData {
    public final boolean loggedIn;
    public final boolean systemNotificationEnabled;
    public final boolean remoteNotificationEnabled;
    public final boolean biometricAuthenticationEnabled;
    public final boolean deviceBound;

    // Bits of the mask pick which values are taken from the given data instead of the arguments.
    public static PreferenceData copy$default(PreferenceData preferenceData, boolean loggedIn, boolean systemNotificationEnabled, boolean remoteNotificationEnabled, boolean biometricAuthenticationEnabled, boolean deviceBound, int mask, Object marker) {
        // Example: copy$default(d, true, false, false, false, false, 30, null) keeps every flag
        // but loggedIn from d, since 30 is 2 + 4 + 8 + 16, and sets loggedIn to true.
        if ((mask & 1) != 0) {
            loggedIn = preferenceData.loggedIn;
        }
        if ((mask & 2) != 0) {
            systemNotificationEnabled = preferenceData.systemNotificationEnabled;
        }
        if ((mask & 4) != 0) {
            remoteNotificationEnabled = preferenceData.remoteNotificationEnabled;
        }
        if ((mask & 8) != 0) {
            biometricAuthenticationEnabled = preferenceData.biometricAuthenticationEnabled;
        }
        if ((mask & 16) != 0) {
            deviceBound = preferenceData.deviceBound;
        }
        return preferenceData.copy(loggedIn, systemNotificationEnabled, remoteNotificationEnabled, biometricAuthenticationEnabled, deviceBound);
    }

    /**
     * Takes primitives, so nothing can be null; it always returns a new instance.
     */
    public final PreferenceData copy(boolean loggedIn, boolean systemNotificationEnabled, boolean remoteNotificationEnabled, boolean biometricAuthenticationEnabled, boolean deviceBound) {
        return new PreferenceData(loggedIn, systemNotificationEnabled, remoteNotificationEnabled, biometricAuthenticationEnabled, deviceBound);
    }

    public final boolean getDeviceBound() {
        return this.deviceBound;
    }

    public final boolean getBiometricAuthenticationEnabled() {
        return this.biometricAuthenticationEnabled;
    }

    public final boolean getRemoteNotificationEnabled() {
        return this.remoteNotificationEnabled;
    }

    /**
     * Compares the flags in constructor order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceData)) {
            return false;
        }
        PreferenceData other = (PreferenceData) obj;
        if (this.loggedIn != other.loggedIn) {
            return false;
        }
        if (this.systemNotificationEnabled != other.systemNotificationEnabled) {
            return false;
        }
        if (this.remoteNotificationEnabled != other.remoteNotificationEnabled) {
            return false;
        }
        if (this.biometricAuthenticationEnabled != other.biometricAuthenticationEnabled) {
            return false;
        }
        // The last flag compared decides the result once the first four match.
        return this.deviceBound == other.deviceBound;
    }

    public final boolean getSystemNotificationEnabled() {
        return this.systemNotificationEnabled;
    }

    public final boolean getLoggedIn() {
        return this.loggedIn;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and is folded with 31, so loggedIn weighs 31^4. Only loggedIn
        // true gives 923521, only deviceBound true gives 1, and all true gives 954305.
        return (((((((((this.loggedIn ? 1 : 0) * 31) + (this.systemNotificationEnabled ? 1 : 0)) * 31) + (this.remoteNotificationEnabled ? 1 : 0)) * 31) + (this.biometricAuthenticationEnabled ? 1 : 0)) * 31) + (this.deviceBound ? 1 : 0));
    }

    @Override
    public String toString() {
        // The printed labels (isLogin, enableSystemNotification, enableRemoteNotification,
        // enableBiometricAuthentication) differ from the field names, so log text shows these
        // labels.
        return "PreferenceData(isLogin=" + this.loggedIn + ", enableSystemNotification=" + this.systemNotificationEnabled + ", enableRemoteNotification=" + this.remoteNotificationEnabled + ", enableBiometricAuthentication=" + this.biometricAuthenticationEnabled + ", deviceBound=" + this.deviceBound + ')';
    }

    public PreferenceData(boolean loggedIn, boolean systemNotificationEnabled, boolean remoteNotificationEnabled, boolean biometricAuthenticationEnabled, boolean deviceBound) {
        this.loggedIn = loggedIn;
        this.systemNotificationEnabled = systemNotificationEnabled;
        this.remoteNotificationEnabled = remoteNotificationEnabled;
        this.biometricAuthenticationEnabled = biometricAuthenticationEnabled;
        this.deviceBound = deviceBound;
    }

    // Bits of the mask replace the matching argument with false.
    public PreferenceData(boolean loggedIn, boolean systemNotificationEnabled, boolean remoteNotificationEnabled, boolean biometricAuthenticationEnabled, boolean deviceBound, int mask, DefaultConstructorMarker marker) {
        // Example: mask 31 makes all five flags false whatever is passed, mask 0 keeps every
        // argument, and mask 16 keeps the first four and clears deviceBound.
        this((mask & 1) != 0 ? false : loggedIn, (mask & 2) != 0 ? false : systemNotificationEnabled, (mask & 4) != 0 ? false : remoteNotificationEnabled, (mask & 8) != 0 ? false : biometricAuthenticationEnabled, (mask & 16) != 0 ? false : deviceBound);
    }
}
