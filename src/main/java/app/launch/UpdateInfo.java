/*
 * Describes one app update offer: its UpdateType, message, new version, title, image link, button
 * colour, edmUrl and an action map, all in final fields. The constructor rejects null for every
 * reference field, so the getters, equals, hashCode and toString use them without null checks.
 * EMPTY is one shared NO_UPDATE value, reachable through empty() or Companion.getEmpty(). Equality
 * and hashing cover all eight fields, so two instances built from the same values compare equal
 * and hash alike.
 */
package app.launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateInfo {

    /**
     * Single Companion instance; its getEmpty() gives Kotlin-style access to the shared EMPTY
     * value.
     */
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ACTIONS = 8;

    /**
     * Built once at class initialisation with NO_UPDATE, empty strings, a fixed button colour and
     * an empty map; every call to empty() or Companion.getEmpty() returns this same instance.
     */
    public static final UpdateInfo EMPTY = new UpdateInfo(UpdateType.NO_UPDATE, "", "", "", "", -16777216, "", new LinkedHashMap());

    /**
     * Raw Map with no declared key or value types; it takes part in equals and hashCode, so its
     * contents also decide equality.
     */
    public final Map actionVersion;

    public final String edmUrl;

    public final String imageURL;

    public final String newAppVersion;

    public final String updateMessage;

    public final String updateTitle;

    public final UpdateType updateType;
    /**
     * Primitive colour value, so it needs no null check; equals compares it with == and hashCode
     * uses Integer.hashCode.
     */
    public final int updateButtonColor;

    public UpdateInfo(UpdateType updateType, String updateMessage, String newAppVersion, String updateTitle, String imageURL, int updateButtonColor, String edmUrl, Map actionVersion) {
        // Each checkNotNullParameter throws if its argument is null, so a built instance never
        // holds a null reference field.
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        Intrinsics.checkNotNullParameter(updateMessage, "updateMessage");
        Intrinsics.checkNotNullParameter(newAppVersion, "newAppVersion");
        Intrinsics.checkNotNullParameter(updateTitle, "updateTitle");
        Intrinsics.checkNotNullParameter(imageURL, "imageURL");
        Intrinsics.checkNotNullParameter(edmUrl, "edmUrl");
        Intrinsics.checkNotNullParameter(actionVersion, "actionVersion");
        this.updateType = updateType;
        this.updateMessage = updateMessage;
        this.newAppVersion = newAppVersion;
        this.updateTitle = updateTitle;
        this.imageURL = imageURL;
        this.updateButtonColor = updateButtonColor;
        this.edmUrl = edmUrl;
        this.actionVersion = actionVersion;
    }

    public static final UpdateInfo empty() {
        return EMPTY;
    }

    public final Map getActionVersion() {
        return this.actionVersion;
    }

    public final int getUpdateButtonColor() {
        return this.updateButtonColor;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo updateInfo = (UpdateInfo) other;
        // The enum and the int are compared with ==, the strings and the map with the null-safe
        // Intrinsics.areEqual; one differing field makes the result false.
        return this.updateType == updateInfo.updateType && Intrinsics.areEqual(this.updateMessage, updateInfo.updateMessage) && Intrinsics.areEqual(this.newAppVersion, updateInfo.newAppVersion) && Intrinsics.areEqual(this.updateTitle, updateInfo.updateTitle) && Intrinsics.areEqual(this.imageURL, updateInfo.imageURL) && this.updateButtonColor == updateInfo.updateButtonColor && Intrinsics.areEqual(this.edmUrl, updateInfo.edmUrl) && Intrinsics.areEqual(this.actionVersion, updateInfo.actionVersion);
    }

    public final String getEdmUrl() {
        return this.edmUrl;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getNewAppVersion() {
        return this.newAppVersion;
    }

    public final String getUpdateMessage() {
        return this.updateMessage;
    }

    public final String getUpdateTitle() {
        return this.updateTitle;
    }

    public final UpdateType getUpdateType() {
        return this.updateType;
    }

    public int hashCode() {
        // Folds the eight field hashes in the order equals checks them: h = h*31 + next, starting
        // from updateType's hash; int overflow wraps. No field is null, so no call here can throw
        // for null.
        return (((((((((((((this.updateType.hashCode() * 31) + this.updateMessage.hashCode()) * 31) + this.newAppVersion.hashCode()) * 31) + this.updateTitle.hashCode()) * 31) + this.imageURL.hashCode()) * 31) + Integer.hashCode(this.updateButtonColor)) * 31) + this.edmUrl.hashCode()) * 31) + this.actionVersion.hashCode();
    }

    public String toString() {
        UpdateType updateType = this.updateType;
        String updateMessage = this.updateMessage;
        String newAppVersion = this.newAppVersion;
        String updateTitle = this.updateTitle;
        String imageURL = this.imageURL;
        int updateButtonColor = this.updateButtonColor;
        String edmUrl = this.edmUrl;
        Map actionVersion = this.actionVersion;
        // For EMPTY this prints each string field as nothing between "=" and the next comma, and
        // the map as {}.
        return "UpdateInfo(updateType=" + updateType + ", updateMessage=" + updateMessage + ", newAppVersion=" + newAppVersion + ", updateTitle=" + updateTitle + ", imageURL=" + imageURL + ", updateButtonColor=" + updateButtonColor + ", edmUrl=" + edmUrl + ", actionVersion=" + actionVersion + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UpdateInfo getEmpty() {
            // Delegates to empty(), so both entry points hand back the one EMPTY object.
            return UpdateInfo.empty();
        }

        public Companion() {
        }
    }
}
