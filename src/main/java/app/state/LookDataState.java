package app.state;

import android.text.TextUtils;

import requestutil.TemplateLanguage;
import sdk.preferences.CameraSettings;

/**
 * Whether the stored looks must be cleared before the next sync: their metadata was stored
 * (MakeupItemMetadataHandler records the template language it was asked in) in another template
 * language than the SDK's current one.
 */
public final class LookDataState {
    private LookDataState() {
    }

    public static boolean isResetRequired() {
        String storedLanguage = CameraSettings.SETTINGS.getString("MAKEUP_TEMPLATE_LANGUAGE", "");
        return !TextUtils.isEmpty(storedLanguage) && !storedLanguage.equals(TemplateLanguage.current());
    }
}
