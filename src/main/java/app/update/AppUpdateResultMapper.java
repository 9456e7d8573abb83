/*
 * Builds the UpdateInfo shown to the user from an app-update response, replacing each missing
 * string with an empty one and a missing map with an empty map.
 */
package app.update;

import app.launch.UpdateInfo;
import app.launch.UpdateType;
import app.launch.UpdateTypeLookup;

import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;

import java.util.Map;

import kotlin.collections.MapsKt;

import util.ViewUtils;

public final class AppUpdateResultMapper {
    public final AppUpdateResult result;

    public AppUpdateResultMapper(AppUpdateResult appUpdateResult) {
        this.result = appUpdateResult;
    }

    public final UpdateInfo toUiModel() {
        AppUpdateResult.VersionInfo versionInfo = this.result.getVersionInfo();
        // Without version info, no other field is read and the shared empty UpdateInfo is
        // returned.
        if (versionInfo == null) {
            return UpdateInfo.Companion.getEmpty();
        }
        // Update types not found in the lookup map fall back to NO_UPDATE.
        UpdateType updateType = (UpdateType) UpdateTypeLookup.getUpdateTypeMap().getOrDefault(versionInfo.getUpdateType(), UpdateType.NO_UPDATE);
        String updateMessage = versionInfo.getUpdateMessage();
        // This variable first serves as the empty-string fallback for the four text fields and
        // only later holds edmUrl. The edmUrl assignment must stay after those fallbacks, or they
        // would pick up the URL.
        String emptyOrEdmUrl = "";
        if (updateMessage == null) {
            updateMessage = emptyOrEdmUrl;
        }
        String newAppVersion = versionInfo.getNewAppVersion();
        if (newAppVersion == null) {
            newAppVersion = emptyOrEdmUrl;
        }
        String updateTitle = versionInfo.getUpdateTitle();
        if (updateTitle == null) {
            updateTitle = emptyOrEdmUrl;
        }
        String imageURL = versionInfo.getImageURL();
        if (imageURL == null) {
            imageURL = emptyOrEdmUrl;
        }
        int updateButtonColor = ViewUtils.parseColor(versionInfo.getUpdateButtonColor());
        String edmUrl = this.result.getEdmUrl();
        if (edmUrl != null) {
            emptyOrEdmUrl = edmUrl;
        }
        Map<String, AppUpdateResult.Version> actionVersion = this.result.getActionVersion();
        // toMutableMap copies the entries, so later changes to the response's map do not reach the
        // UpdateInfo.
        Map actionVersionMap = actionVersion != null ? MapsKt.toMutableMap(actionVersion) : null;
        if (actionVersionMap == null) {
            actionVersionMap = MapsKt.emptyMap();
        }
        // edmUrl, held in emptyOrEdmUrl, is the seventh argument, right after the button color.
        return new UpdateInfo(updateType, updateMessage, newAppVersion, updateTitle, imageURL, updateButtonColor, emptyOrEdmUrl, actionVersionMap);
    }
}
