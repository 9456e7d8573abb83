package setting;

import org.json.JSONObject;

import json.JsonMapper;

/**
 * The SDK server's settings answer as SdkPreferences.saveResponse stores it: its JSON (key, licence
 * end, "sdkSetting" with the enabled features) and its setting blocks, which are kept as they came.
 */
public final class SdkInitResponse {
    private final JSONObject json;

    public SdkInitResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /** Null when the answer has no "setting" block. */
    public Setting getSetting() {
        JSONObject setting = json.optJSONObject("setting");
        return setting == null ? null : JsonMapper.mapper.fromJson(setting.toString(), Setting.class);
    }

    public AdvSettings getAdvSettings() {
        JSONObject advSettings = json.optJSONObject("advSettings");
        return advSettings == null ? null : JsonMapper.mapper.fromJson(advSettings.toString(), AdvSettings.class);
    }

    public static final class Setting {
    }

    public static final class AdvSettings {
    }
}
