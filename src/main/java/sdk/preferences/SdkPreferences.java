/*
 * Holds the SDK's licence state, the server's feature switches and several local settings in one
 * DatabasePreferences store, shared through the instance InstanceHolder creates. saveResponse
 * handles an init answer: it reads key and expiry from the answer's JSON and passes them, with the
 * parsed settings, to saveSdkConfig. saveSdkSettings then turns the sdkSetting block into booleans
 * and string sets written in one commit. Most is...Enabled readers treat an unsaved flag as on.
 * isLicenseExpired checks the clock against the stored expiry or, without one, against the
 * activation time from markFirstLaunch or saveSdkConfig.
 */
package sdk.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.renvivel.perfectlib.Configuration;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import analytics2.ActivationRequest;
import app.cache.DatabasePreferences;
import java.nio.charset.StandardCharsets;
import com.google.common.base.Preconditions;
import app.sdk.SdkConfig;
import json.JsonMapper;
import org.json.JSONArray;
import org.json.JSONObject;
import setting.SdkInitResponse;
import sitesettings.SiteSettings;
import util.DateUtils;

/**
 * Singleton store backed by the "FenneRoSdkPreferences" file. The API key, activation time,
 * expiry and cached settings are kept Base64-encoded under opaque keys. Feature flags are stored
 * as plain booleans.
 */
public final class SdkPreferences extends DatabasePreferences {
    private static final String TAG = "SdkPreferences";
    /**
     * Boolean flag set by the first markFirstLaunch call, so the activation time is stamped there
     * only once.
     */
    private static final String GUID_STARTUP = "dbf9b445-99d9-4c62-8855-03e280ec237b";
    /**
     * Base64 of the JSON form of the last saved SdkInitResponse.Setting; getCachedSetting reverses
     * both steps.
     */
    private static final String GUID_CACHED_SETTING = "2b1dd7b5-41ce-401a-a3d9-d594271817cf";
    private static final String GUID_CACHED_ADV_SETTINGS = "8831e33f-707f-414a-b7f8-e1024c0b332b";
    private static final String KEY_MAX_CACHE_SIZE_IN_MB = "MAX_CACHE_SIZE_IN_MB";
    private static final String KEY_ENABLE_PREVIEW_MODE = "ENABLE_PREVIEW_MODE";
    private static final String KEY_TESTBED_DOMAIN = "TESTBED_DOMAIN";
    private static final String KEY_PROD_DOMAIN = "PRODUCTION_DOMAIN";
    private static final String KEY_ACTIVATION_EVENT_SENT_VERSION = "ACTIVATION_EVENT_SENT_VERSION";
    private static final String KEY_HE_SERVER_DOMAIN = "HE_SERVER_DOMAIN";
    private static final String KEY_FUN_STICKER_QUALITY = "FUN_STICKER_QUALITY";
    /**
     * Base64 of the expiry as decimal text, compared with System.currentTimeMillis(); saveResponse
     * stores -1 here when the answer has no expiredDate.
     */
    private static final String GUID_LICENSE_VALID_TO = "5bdcc368-b717-409c-8dd9-9fb82a334c67";
    /**
     * Removed by every saveSdkConfig and clearCredentials call; no method of this class writes it.
     */
    private static final String GUID_LAST_EXPIRED_ALERT_APP_VERSION = "d7e43b06-4c0f-4f84-8bde-1ed7b008b400";
    /**
     * Base64 of the activation time in milliseconds as decimal text, written by markFirstLaunch
     * and by saveSdkConfig when the key is the placeholder.
     */
    private static final String GUID_ACTIVATION_TIME = "d28106e8-f6f5-43a5-a6c8-d4b72314bcf4";
    /**
     * Base64 of the API key; getApiKey decodes it and clearCredentials removes it.
     */
    private static final String GUID_API_KEY = "d7024243-4cae-412c-a298-5b269dab7ac8";
    /**
     * Unlike the GUID-keyed values, this answer text is stored as given, with no Base64 step.
     */
    private static final String KEY_INIT_SETTING_RESPONSE = "INIT_SETTING_RESPONSE";

    /**
     * Both skin-care flags come from the skincareAdvSetting object in saveSdkSettings, false when
     * it is absent.
     */
    private static final String GUID_ENABLE_SKIN_CARE_TYPE = "fabe521a-8db3-4acc-86e2-54fca06645c0";
    private static final String GUID_ENABLE_SKIN_CARE_SENSITIVE_SKIN = "c5f8d538-52b0-4ed4-ad25-e2830c2870a4";

    /**
     * Each feature flag below is rewritten on every saveSdkSettings call; its reader returns true
     * while the flag was never saved.
     */
    private static final String GUID_ENABLE_LIVE_MAKEUP = "8c533e4d-8dee-472b-88ae-23958087a236";
    private static final String GUID_ENABLE_PHOTO_MAKEUP = "a04adc79-a0ab-4726-bee8-4dc857a8672e";
    private static final String GUID_ENABLE_LIVE_HAIR_COLOR = "5392ce5e-fb36-4c65-864a-45e27399802f";
    private static final String GUID_ENABLE_PHOTO_HAIR_COLOR = "089d2498-8bf1-411d-bc73-66cd9262897d";
    private static final String GUID_ENABLE_LIVE_FUN_STICKER = "770cb509-08c2-4004-ad1c-fe00050c5155";
    private static final String GUID_ENABLE_LIVE_RESHAPE = "a5d92b49-599e-4647-94bb-0cb5c4b39b54";
    private static final String GUID_ENABLE_PHOTO_RESHAPE = "8db48cd5-5537-44a2-9280-347994063ac1";
    private static final String GUID_ENABLE_LIVE_EYE_WEAR = "db6c20d6-9772-440a-83b5-7c7cd45c22d6";
    private static final String GUID_ENABLE_PHOTO_EYE_WEAR = "0e409f66-17cd-4bcd-99f9-f0faaf885790";
    private static final String GUID_ENABLE_LIVE_EYE_WEAR_3D = "b354a7ba-9828-44bb-b6b8-e529b1b1a2da";
    private static final String GUID_ENABLE_PHOTO_EYE_WEAR_3D = "f3162186-d3c4-465b-af95-4da31cb1851a";
    private static final String GUID_ENABLE_LIVE_EARRING = "05982a41-e607-43af-a1da-9c9ac30681f8";
    private static final String GUID_ENABLE_PHOTO_EARRING = "5d60e3a7-a146-4cef-bab8-6a00860c29de";
    private static final String GUID_ENABLE_LIVE_NAIL = "4dc308f1-eada-4e49-aa1e-0b3bfd3d509e";
    private static final String GUID_ENABLE_PHOTO_NAIL = "25f91c6e-7522-4294-8a86-c2349ecfa982";
    private static final String GUID_ENABLE_LIVE_WATCH = "9fb8b2f9-c36b-4bdf-ae05-ba0ac6a4eeea";
    private static final String GUID_ENABLE_PHOTO_WATCH = "05b09271-4b74-40f1-8281-752cee3036c2";
    private static final String GUID_ENABLE_PHOTO_BRACELET = "8a4482f9-6238-4c9d-a238-14fca3e7abab";
    private static final String GUID_ENABLE_LIVE_BRACELET = "6e526351-5032-48d2-8f3e-961c82d8af39";
    private static final String GUID_ENABLE_LIVE_RING = "adbd8b48-5bcb-465b-9079-c0ad816007b5";
    private static final String GUID_ENABLE_PHOTO_RING = "ca796e8e-5512-43a9-baa7-8cfafb16051c";
    private static final String GUID_ENABLE_LIVE_FACE_ENHANCE = "6f59ea6b-0af4-4c36-948c-965dc8a7c80e";
    private static final String GUID_ENABLE_LIVE_EYE_ENLARGE = "8a277eed-7bf6-49bb-943a-77c55b7f92b2";
    private static final String GUID_ENABLE_LIVE_BACKGROUND = "163a3804-45c7-49fa-8fb4-e12c2fe1f99f";
    private static final String GUID_ENABLE_PHOTO_BACKGROUND = "93b923b7-81da-4336-a0fb-3d5a1b7a00ba";
    /**
     * True only when a "skincare" service lists "emulation" under its "type" feature; its reader
     * defaults to false, unlike the other flags.
     */
    private static final String GUID_ENABLE_EMULATION = "bfaf5b94-5ed9-4bde-a3f3-59f5f2885dec";

    /**
     * String set of the non-empty aiFaceCondition entries; duplicates collapse because it is saved
     * from a HashSet.
     */
    private static final String GUID_SET_IS_SUPPORTED_AI_FACE_CONDITIONS = "f0a4e420-6682-45ec-abf2-79604f725e66";
    /**
     * String set of the skincare service's EnableFunction values; isFunctionEnabled reads an empty
     * set as every function on.
     */
    private static final String GUID_SET_ENABLE_FUNCTIONS = "a80035bc-615b-4422-925d-e48d7e79262c";


    /**
     * sendActivationEventOnce compares the stored version with this value by inequality, so any
     * other stored value, including the default 0, sends the event again.
     */
    private static final int LATEST_ACTIVATION_EVENT_SENT_VERSION = 11900;

    /**
     * The JVM creates instance when this holder class is first initialized, and class
     * initialization runs once even with several threads.
     */
    public abstract static class InstanceHolder {
        /**
         * The null marker only selects the delegating constructor below.
         */
        public static final SdkPreferences instance = new SdkPreferences(null);

        public static SdkPreferences getInstance() {
            return instance;
        }
    }

    public static SdkPreferences getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Ignores marker and delegates to the no-argument constructor, so both build the same store.
     */
    public SdkPreferences(ConstructorMarker marker) {
        this();
    }

    public SdkPreferences() {
        super("FenneRoSdkPreferences");
    }

    /**
     * Null is checked first, so equals is never called with it; the comparison with the configured
     * placeholder is case-sensitive.
     */
    public static boolean isValid(String key) {
        return key != null && !SdkConfig.config.placeholderApiKey.equals(key);
    }

    /**
     * Encodes the UTF-8 bytes without line breaks (NO_WRAP), so the stored value is one line; for
     * example "abc" becomes "YWJj".
     */
    public static String encode(String s) {
        return new String(Base64.encode(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * Any failure is logged and turned into null, so callers treat unreadable stored text like an
     * absent value.
     */
    public static String decode(String s) {
        try {
            return new String(Base64.decode(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable t) {
            Log.e(TAG, "getDecryptedString", t);
            return null;
        }
    }

    /**
     * False when no key is stored, when it fails to decode, or when it equals the placeholder.
     */
    public final boolean hasApiKey() {
        return isValid(getApiKey());
    }

    /**
     * Null both when nothing is stored and when the stored text is not valid Base64, since decode
     * returns null then.
     */
    public final String getApiKey() {
        final String encryptedString = getString(GUID_API_KEY, null);
        return encryptedString == null ? null : decode(encryptedString);
    }

    /**
     * A positive stored expiry decides alone: expired once the clock passes it. Otherwise the
     * licence lasts 30 days (2,592,000,000 ms) around the activation time; with no activation time
     * stored it reads 0, so the distance from now far exceeds 30 days and the result is true.
     */
    public boolean isLicenseExpired() {
        final long now = System.currentTimeMillis();

        final long expiredDate = getExpiredDate();

        // The -1 from a missing expiry and a stored -1 or 0 all fall through to the 30-day rule.
        if (expiredDate > 0) {
            final boolean expired = now > expiredDate;
            if (expired) {
                Log.w(TAG, "SDK license expired (server)");
            }
            return expired;
        }

        final long activationTime = getActivationTime();
        // Math.abs makes a clock set more than 30 days before the activation time count as expired
        // too.
        if (Math.abs(now - activationTime) > TimeUnit.DAYS.toMillis(30)) {
            Log.w(TAG, "SDK license expired (30 days)");
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when nothing is stored or decoding fails; Long.parseLong throws
     * NumberFormatException if the decoded text is not a decimal long.
     */
    public final long getExpiredDate() {
        final String expiredDate = getString(GUID_LICENSE_VALID_TO, null);
        final String decryptedExpiredDate = expiredDate != null ? decode(expiredDate) : null;
        return decryptedExpiredDate != null ? Long.parseLong(decryptedExpiredDate) : -1;
    }

    /**
     * Same steps as getExpiredDate, but an absent or undecodable value reads as 0.
     */
    public final long getActivationTime() {
        final String activationTime = getString(GUID_ACTIVATION_TIME, null);
        final String decryptedActivationTime = activationTime != null ? decode(activationTime) : null;
        return decryptedActivationTime != null ? Long.parseLong(decryptedActivationTime) : 0;
    }

    /**
     * Unlike hasApiKey, this also counts a stored placeholder key.
     */
    public boolean hasStoredApiKey() {
        return getApiKey() != null;
    }

    /**
     * True when a non-placeholder key is stored or the licence check reports expiry.
     */
    public boolean needsReset() {
        return hasApiKey() || isLicenseExpired();
    }

    /**
     * Only the first call stamps the activation time; clearCredentials leaves GUID_STARTUP in
     * place, so a later call does not stamp a new one.
     */
    public void markFirstLaunch() {
        if (!getBoolean(GUID_STARTUP, false)) {
            final SharedPreferences.Editor editor = edit();
            // Concatenating with "" gives the milliseconds as decimal text, which
            // getActivationTime parses back.
            editor.putString(GUID_ACTIVATION_TIME, encode(System.currentTimeMillis() + ""));
            editor.putBoolean(GUID_STARTUP, true);
            editor.apply();
        }
    }

    /**
     * All values go through one editor and one apply, so in-memory readers see them together. The
     * activation time restarts only for the placeholder key, which starts the 30-day rule again,
     * and removing the last expired alert version lets that alert appear again for the new
     * licence.
     */
    public final void saveSdkConfig(String apiKey, long expiredTime, SdkInitResponse.Setting setting, SdkInitResponse.AdvSettings advSettings) {
        final SharedPreferences.Editor editor = edit();
        // A null key throws here, before anything is put, so nothing is saved.
        apiKey = Preconditions.checkNotNull(apiKey, "apiKey can't be null");
        editor.putString(GUID_API_KEY, encode(apiKey));
        // Null was rejected above, so this branch runs only when the key equals the placeholder.
        if (!isValid(apiKey)) {
            editor.putString(GUID_ACTIVATION_TIME, encode(System.currentTimeMillis() + ""));
        }
        // Long.toString writes -1 as "-1", which getExpiredDate reads back as -1.
        editor.putString(GUID_LICENSE_VALID_TO, encode(Long.toString(expiredTime)));
        editor.putString(GUID_CACHED_SETTING, encode(JsonMapper.mapper.toJson(setting)));
        editor.putString(GUID_CACHED_ADV_SETTINGS, encode(JsonMapper.mapper.toJson(advSettings)));
        editor.remove(GUID_LAST_EXPIRED_ALERT_APP_VERSION);
        editor.apply();
    }


    /**
     * Null until setInitSettingResponse stores a value.
     */
    public String getInitSettingResponse() {
        return getString(KEY_INIT_SETTING_RESPONSE, null);
    }

    /**
     * Reads the value saveSdkConfig wrote, undoing its Base64 and then its JSON step.
     */
    public SdkInitResponse.Setting getCachedSetting() {
        return JsonMapper.mapper.fromJson(decode(getString(GUID_CACHED_SETTING, "")), SdkInitResponse.Setting.class);
    }

    public SdkInitResponse.AdvSettings getCachedAdvSettings() {
        return JsonMapper.mapper.fromJson(decode(getString(GUID_CACHED_ADV_SETTINGS, "")), SdkInitResponse.AdvSettings.class);
    }

    /**
     * Adds to the caller's sets, so results from several services accumulate. Entries that are not
     * objects, or lack a valueList array, are skipped; featureName is matched case-sensitively.
     * For example {"featureName":"type","valueList":["emulation"]} adds "emulation" to types.
     */
    public final void parseFeatureList(JSONObject service, Set<String> types, Set<String> enableFunctions) {
        final JSONArray featureList = service.optJSONArray("featureList");

        // A service without featureList leaves both sets unchanged.
        if (featureList == null) {
            return;
        }

        for (int i = 0; i < featureList.length(); ++i) {

            final JSONObject feature = featureList.optJSONObject(i);

            if (feature == null) {
                continue;
            }

            // optString yields "" for a missing name, which matches neither branch.
            final String featureName = feature.optString("featureName");

            final JSONArray valueList = feature.optJSONArray("valueList");

            if (valueList == null) {
                continue;
            }

            if ("type".equals(featureName)) {
                for (int j = 0; j < valueList.length(); ++j) {
                    types.add(valueList.optString(j));
                }
            } else if ("EnableFunction".equals(featureName)) {
                for (int j = 0; j < valueList.length(); ++j) {
                    enableFunctions.add(valueList.optString(j));
                }
            }
        }
    }

    /**
     * Makeup and hair colour start at isVip, every other flag at false, and the JSON lists can
     * only turn flags on. Each listed entry is compared case-insensitively with "live" and
     * "photo". With isVip false and makeup ["LIVE"], live makeup becomes true and photo makeup
     * stays false. Every key is rewritten, so flags from an earlier answer do not survive.
     */
    public final void saveSdkSettings(SdkInitResponse response, boolean isVip) {
        boolean sharpenFace = false;
        boolean eyeEnlarge = false;
        boolean liveMakeup = isVip;
        boolean photoMakeup = isVip;
        boolean liveHairColor = isVip;
        boolean photoHairColor = isVip;
        boolean liveFunSticker = false;
        boolean liveReshape = false;
        boolean photoReshape = false;
        boolean liveWatch = false;
        boolean photoWatch = false;
        boolean liveEyewear = false;
        boolean liveEyewear3d = false;
        boolean photoEyewear = false;
        boolean photoEyewear3d = false;
        boolean liveEarring = false;
        boolean photoEarring = false;
        boolean liveNail = false;
        boolean photoNail = false;
        boolean liveBracelet = false;
        boolean photoBracelet = false;
        boolean liveRing = false;
        boolean photoRing = false;
        boolean liveBackground = false;
        boolean photoBackground = false;

        boolean enableSkinCareType = false;
        boolean enableSkinCareSensitiveSkin = false;

        Set<String> liveTracking = new HashSet<>();
        Set<String> types = new HashSet<>();
        Set<String> enableFunctions = new HashSet<>();
        // Without an sdkSetting object every flag keeps its default and both sets are saved empty.
        final JSONObject sdkSetting = response.getJson().optJSONObject("sdkSetting");

        if (sdkSetting != null) {
            final JSONObject generalSetting = sdkSetting.optJSONObject("generalSetting");
            if (generalSetting != null) {
                // Missing keys read as false, so these two are on only when the answer says so.
                sharpenFace = generalSetting.optBoolean("isEnableSharpenface", false);
                eyeEnlarge = generalSetting.optBoolean("isEnableEnlargeEye", false);

                final JSONArray makeupEnabled = generalSetting.optJSONArray("makeup");
                if (makeupEnabled != null) {
                    // makeup and hair colour have no reset before their loop, so with isVip true a
                    // list cannot turn them off.
                    for (int i = 0; i < makeupEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(makeupEnabled.optString(i))) {
                            liveMakeup = true;
                        } else if ("photo".equalsIgnoreCase(makeupEnabled.optString(i))) {
                            photoMakeup = true;
                        }
                    }
                }

                final JSONArray hairColorEnabled = generalSetting.optJSONArray("hairColor");
                if (hairColorEnabled != null) {
                    for (int i = 0; i < hairColorEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(hairColorEnabled.optString(i))) {
                            liveHairColor = true;
                        } else if ("photo".equalsIgnoreCase(hairColorEnabled.optString(i))) {
                            photoHairColor = true;
                        }
                    }
                }

                // Only "live" is checked; this feature has no photo flag.
                final JSONArray funStickerEnabled = generalSetting.optJSONArray("funSticker");
                if (funStickerEnabled != null) {
                    for (int i = 0; i < funStickerEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(funStickerEnabled.optString(i))) {
                            liveFunSticker = true;
                        }
                    }
                }

                final JSONArray reShapeEnabled = generalSetting.optJSONArray("reshape");
                if (reShapeEnabled != null) {
                    // The reset repeats the false defaults; the entries alone decide both flags.
                    liveReshape = false;
                    photoReshape = false;
                    for (int i = 0; i < reShapeEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(reShapeEnabled.optString(i))) {
                            liveReshape = true;
                        }
                        if ("photo".equalsIgnoreCase(reShapeEnabled.optString(i))) {
                            photoReshape = true;
                        }
                    }
                }

                final JSONArray eyewearEnabled = generalSetting.optJSONArray("eyewear");
                if (eyewearEnabled != null) {
                    liveEyewear = false;
                    photoEyewear = false;
                    for (int i = 0; i < eyewearEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(eyewearEnabled.optString(i))) {
                            liveEyewear = true;
                        }
                        if ("photo".equalsIgnoreCase(eyewearEnabled.optString(i))) {
                            photoEyewear = true;
                        }
                    }
                }

                final JSONArray eyewear3dEnabled = generalSetting.optJSONArray("eyewear3D");
                if (eyewear3dEnabled != null) {
                    liveEyewear3d = false;
                    photoEyewear3d = false;
                    for (int i = 0; i < eyewear3dEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(eyewear3dEnabled.optString(i))) {
                            liveEyewear3d = true;
                        }
                        if ("photo".equalsIgnoreCase(eyewear3dEnabled.optString(i))) {
                            photoEyewear3d = true;
                        }
                    }
                }

                final JSONArray earringEnabled = generalSetting.optJSONArray("earring");
                if (earringEnabled != null) {
                    liveEarring = false;
                    photoEarring = false;
                    for (int i = 0; i < earringEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(earringEnabled.optString(i))) {
                            liveEarring = true;
                        }
                        if ("photo".equalsIgnoreCase(earringEnabled.optString(i))) {
                            photoEarring = true;
                        }
                    }
                }

                // Empty entries are dropped; the values are saved as given, without case changes.
                final JSONArray aiFace = generalSetting.optJSONArray("aiFaceCondition");
                if (aiFace != null) {
                    for (int i = 0; i < aiFace.length(); i++) {
                        final String lightCondition = aiFace.optString(i);
                        if (!TextUtils.isEmpty(lightCondition)) {
                            liveTracking.add(lightCondition);
                        }
                    }
                }

                final JSONArray nailEnabled = generalSetting.optJSONArray("nail");
                if (nailEnabled != null) {
                    liveNail = false;
                    photoNail = false;
                    // An entry can match at most one of "live" and "photo", so else-if and two
                    // separate ifs give the same result.
                    for (int i = 0; i < nailEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(nailEnabled.optString(i))) {
                            liveNail = true;
                        } else if ("photo".equalsIgnoreCase(nailEnabled.optString(i))) {

                            photoNail = true;
                        }
                    }
                }

                final JSONArray watchEnabled = generalSetting.optJSONArray("watch");
                if (watchEnabled != null) {
                    liveWatch = false;
                    photoWatch = false;
                    for (int i = 0; i < watchEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(watchEnabled.optString(i))) {
                            liveWatch = true;
                        } else if ("photo".equalsIgnoreCase(watchEnabled.optString(i))) {
                            photoWatch = true;
                        }
                    }
                }

                final JSONArray braceletEnabled = generalSetting.optJSONArray("bracelet");
                if (braceletEnabled != null) {
                    liveBracelet = false;
                    photoBracelet = false;
                    for (int i = 0; i < braceletEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(braceletEnabled.optString(i))) {
                            liveBracelet = true;
                        } else if ("photo".equalsIgnoreCase(braceletEnabled.optString(i))) {
                            photoBracelet = true;
                        }
                    }
                }

                final JSONArray ringEnabled = generalSetting.optJSONArray("ring");
                if (ringEnabled != null) {
                    liveRing = false;
                    photoRing = false;
                    for (int i = 0; i < ringEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(ringEnabled.optString(i))) {
                            liveRing = true;
                        } else if ("photo".equalsIgnoreCase(ringEnabled.optString(i))) {
                            photoRing = true;
                        }
                    }
                }

                final JSONArray backgroundEnabled = generalSetting.optJSONArray("background");
                if (backgroundEnabled != null) {
                    liveBackground = false;
                    photoBackground = false;
                    for (int i = 0; i < backgroundEnabled.length(); ++i) {
                        if ("live".equalsIgnoreCase(backgroundEnabled.optString(i))) {
                            liveBackground = true;
                        } else if ("photo".equalsIgnoreCase(backgroundEnabled.optString(i))) {
                            photoBackground = true;
                        }
                    }
                }
            }


            // parse API setting items for skin-care service

            final JSONObject skinCareAdvSetting = sdkSetting.optJSONObject("skincareAdvSetting");
            if (skinCareAdvSetting != null) {
                // Each detection flag is on only when the answer sets it; a missing key reads as
                // false.
                enableSkinCareType = skinCareAdvSetting.optBoolean("skinTypeDetection", false);
                enableSkinCareSensitiveSkin = skinCareAdvSetting.optBoolean("sensitiveSkinDetection", false);
            }

            // Only services named exactly "skincare" feed the two sets; several such services
            // merge into them.
            final JSONArray serviceList = sdkSetting.optJSONArray("serviceList");
            if (serviceList != null) {
                for (int i = 0; i < serviceList.length(); ++i) {
                    final JSONObject service = serviceList.optJSONObject(i);
                    if (service == null) {
                        continue;
                    }

                    final String skincare = "skincare";
                    if (skincare.equals(service.optString("serviceName"))) {
                        parseFeatureList(service, types, enableFunctions);
                    }
                }
            }
        }


        // One chained editor and commit write all flags together, synchronously, so they are
        // stored when this method returns; emulation is derived here from the collected types.
        edit().putBoolean(GUID_ENABLE_LIVE_FACE_ENHANCE, sharpenFace)
                .putBoolean(GUID_ENABLE_LIVE_EYE_ENLARGE, eyeEnlarge)
                .putBoolean(GUID_ENABLE_LIVE_MAKEUP, liveMakeup)
                .putBoolean(GUID_ENABLE_PHOTO_MAKEUP, photoMakeup)
                .putBoolean(GUID_ENABLE_LIVE_HAIR_COLOR, liveHairColor)
                .putBoolean(GUID_ENABLE_PHOTO_HAIR_COLOR, photoHairColor)
                .putBoolean(GUID_ENABLE_LIVE_FUN_STICKER, liveFunSticker)
                .putBoolean(GUID_ENABLE_LIVE_RESHAPE, liveReshape)
                .putBoolean(GUID_ENABLE_PHOTO_RESHAPE, photoReshape)
                .putBoolean(GUID_ENABLE_LIVE_EYE_WEAR, liveEyewear)
                .putBoolean(GUID_ENABLE_PHOTO_EYE_WEAR, photoEyewear)
                .putBoolean(GUID_ENABLE_LIVE_EYE_WEAR_3D, liveEyewear3d)
                .putBoolean(GUID_ENABLE_PHOTO_EYE_WEAR_3D, photoEyewear3d)
                .putBoolean(GUID_ENABLE_LIVE_EARRING, liveEarring)
                .putBoolean(GUID_ENABLE_PHOTO_EARRING, photoEarring)
                .putBoolean(GUID_ENABLE_LIVE_NAIL, liveNail)
                .putBoolean(GUID_ENABLE_PHOTO_NAIL, photoNail)
                .putBoolean(GUID_ENABLE_LIVE_WATCH, liveWatch)
                .putBoolean(GUID_ENABLE_PHOTO_WATCH, photoWatch)
                .putBoolean(GUID_ENABLE_LIVE_BRACELET, liveBracelet)
                .putBoolean(GUID_ENABLE_PHOTO_BRACELET, photoBracelet)
                .putBoolean(GUID_ENABLE_LIVE_RING, liveRing)
                .putBoolean(GUID_ENABLE_PHOTO_RING, photoRing)
                .putBoolean(GUID_ENABLE_SKIN_CARE_TYPE, enableSkinCareType)
                .putBoolean(GUID_ENABLE_SKIN_CARE_SENSITIVE_SKIN, enableSkinCareSensitiveSkin)
                .putStringSet(GUID_SET_IS_SUPPORTED_AI_FACE_CONDITIONS, liveTracking)
                .putBoolean(GUID_ENABLE_LIVE_BACKGROUND, liveBackground)
                .putBoolean(GUID_ENABLE_PHOTO_BACKGROUND, photoBackground)
                .putBoolean(GUID_ENABLE_EMULATION, types.contains("emulation"))
                .putStringSet(GUID_SET_ENABLE_FUNCTIONS, enableFunctions).commit();
    }

    /**
     * Saves the key, expiry and cached settings first, then the feature flags from the same
     * answer.
     */
    public void saveResponse(SdkInitResponse response) {
        final String rawApiKey = response.getJson().optString("apikey");
        final String rawExpired = response.getJson().optString("expiredDate");
        // optString returns "" for a missing key, so apiKey is never null and saveSdkConfig's null
        // check passes.
        final String apiKey = TextUtils.isEmpty(rawApiKey) ? "" : rawApiKey;
        // A missing or empty expiredDate, or a null parse result, becomes -1 below, which
        // isLicenseExpired treats as no server expiry.
        final Long expiredDate = TextUtils.isEmpty(rawExpired) ? null : DateUtils.parseTimestamp(rawExpired);
        final SdkInitResponse.Setting setting = response.getSetting();
        saveSdkConfig(apiKey, (expiredDate != null ? expiredDate : -1), setting, response.getAdvSettings());
        // The isVip argument is true exactly when the answer carried no parsed Setting, which
        // starts makeup and hair colour on.
        saveSdkSettings(response, setting == null);
    }

    /**
     * Removes only the licence values; cached settings, feature flags and GUID_STARTUP stay, so
     * getActivationTime then reads 0.
     */
    public void clearCredentials() {
        edit()
                .remove(GUID_API_KEY)
                .remove(GUID_ACTIVATION_TIME)
                .remove(GUID_LICENSE_VALID_TO)
                .remove(GUID_LAST_EXPIRED_ALERT_APP_VERSION)
                .apply();
    }

    /**
     * Both skin-care flags must be on; each counts as on until saveSdkSettings writes it.
     */
    public boolean isSkinAnalysisEnabled() {
        return getBoolean(GUID_ENABLE_SKIN_CARE_TYPE, true) && getBoolean(GUID_ENABLE_SKIN_CARE_SENSITIVE_SKIN, true);
    }

    /**
     * Like the other single-flag readers below, returns true until saveSdkSettings has written
     * this flag.
     */
    public boolean isPhotoEyewearEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_EYE_WEAR, true);
    }

    public boolean isLiveEyewearEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_EYE_WEAR, true);
    }

    public boolean isLiveBackgroundEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_BACKGROUND, true);
    }

    public boolean isPhotoBackgroundEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_BACKGROUND, true);
    }

    public boolean isLiveEyewear3dEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_EYE_WEAR_3D, true);
    }

    public boolean isPhotoEyewear3dEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_EYE_WEAR_3D, true);
    }

    public boolean isLiveEarringEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_EARRING, true);
    }

    public boolean isPhotoEarringEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_EARRING, true);
    }

    /**
     * On when any of face enhance, live reshape or photo reshape is on; unsaved flags count as on,
     * so it stays true until saved.
     */
    public boolean isFaceShapeEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_FACE_ENHANCE, true) || getBoolean(GUID_ENABLE_LIVE_RESHAPE, true) || getBoolean(GUID_ENABLE_PHOTO_RESHAPE, true);
    }

    /**
     * Same rule as isFaceShapeEnabled, with the eye-enlarge flag in place of face enhance.
     */
    public boolean isEyeShapeEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_EYE_ENLARGE, true) || getBoolean(GUID_ENABLE_LIVE_RESHAPE, true) || getBoolean(GUID_ENABLE_PHOTO_RESHAPE, true);
    }

    public boolean isLiveMakeupEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_MAKEUP, true);
    }

    /**
     * Empty until saveSdkSettings stores the set.
     */
    public Set<String> getAiFaceConditions() {
        return getStringSet(GUID_SET_IS_SUPPORTED_AI_FACE_CONDITIONS, Collections.<String>emptySet());
    }

    public boolean isPhotoMakeupEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_MAKEUP, true);
    }

    /**
     * Defaults to false, so emulation stays off until an answer lists it.
     */
    public boolean isEmulationEnabled() {
        return getBoolean(GUID_ENABLE_EMULATION, false);
    }

    public boolean isPhotoHairColorEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_HAIR_COLOR, true);
    }

    public boolean isLiveFunStickerEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_FUN_STICKER, true);
    }

    public boolean isLiveWatchEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_WATCH, true);
    }

    public boolean isPhotoWatchEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_WATCH, true);
    }

    public boolean isLiveNailEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_NAIL, true);
    }

    public boolean isPhotoNailEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_NAIL, true);
    }

    public boolean isLiveRingEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_RING, true);
    }

    public boolean isPhotoRingEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_RING, true);
    }

    public boolean isLiveBraceletEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_BRACELET, true);
    }

    public boolean isPhotoBraceletEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_BRACELET, true);
    }

    public boolean isLiveHairColorEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_HAIR_COLOR, true);
    }


    public boolean isLiveReshapeEnabled() {
        return getBoolean(GUID_ENABLE_LIVE_RESHAPE, true);
    }


    public boolean isPhotoReshapeEnabled() {
        return getBoolean(GUID_ENABLE_PHOTO_RESHAPE, true);
    }


    public void setMaxCacheSizeInMb(int maxCacheSizeInMb) {
        putIntIfChanged(KEY_MAX_CACHE_SIZE_IN_MB, maxCacheSizeInMb);
    }

    /**
     * Reads as Integer.MAX_VALUE until a size is set.
     */
    public int getMaxCacheSizeInMb() {
        return getInt(KEY_MAX_CACHE_SIZE_IN_MB, Integer.MAX_VALUE);
    }


    public void setEnablePreviewMode(boolean value) {
        putBooleanIfChanged(KEY_ENABLE_PREVIEW_MODE, value);
    }

    public boolean isPreviewModeEnabled() {
        return getBoolean(KEY_ENABLE_PREVIEW_MODE, false);
    }

    /**
     * Stores the enum constant's name, which getFunStickerQuality turns back with valueOf.
     */
    public void setFunStickerQuality(Configuration.FunStickerQuality quality) {
        putStringIfChanged(KEY_FUN_STICKER_QUALITY, quality.name());
    }

    public Configuration.FunStickerQuality getFunStickerQuality() {
        // Defaults to SD; valueOf throws IllegalArgumentException if the stored text names no
        // constant.
        return Configuration.FunStickerQuality.valueOf(getString(KEY_FUN_STICKER_QUALITY, Configuration.FunStickerQuality.SD.name()));
    }

    public void setTestbedDomain(String testbedDomain) {
        putStringIfChanged(KEY_TESTBED_DOMAIN, testbedDomain);
    }

    /**
     * Null until setTestbedDomain stores a value; the production and HE server domains behave the
     * same.
     */
    public String getTestbedDomain() {
        return getString(KEY_TESTBED_DOMAIN, null);
    }

    public void setProductionDomain(String productionDomain) {
        putStringIfChanged(KEY_PROD_DOMAIN, productionDomain);
    }

    public String getProductionDomain() {
        return getString(KEY_PROD_DOMAIN, null);
    }

    /**
     * The version is stored only after send() returns, so if send() throws, the next call tries
     * again.
     */
    public void sendActivationEventOnce() {
        if (getInt(KEY_ACTIVATION_EVENT_SENT_VERSION, 0) != LATEST_ACTIVATION_EVENT_SENT_VERSION) {
            ActivationRequest.newBuilder().send();
            putIntIfChanged(KEY_ACTIVATION_EVENT_SENT_VERSION, LATEST_ACTIVATION_EVENT_SENT_VERSION);
        }
    }

    public void setInitSettingResponse(String initSettingResponse) {
        putStringIfChanged(KEY_INIT_SETTING_RESPONSE, initSettingResponse);
    }

    public void setHeServerDomain(String heServerDomain) {
        putStringIfChanged(KEY_HE_SERVER_DOMAIN, heServerDomain);
    }

    public String getHeServerDomain() {
        return getString(KEY_HE_SERVER_DOMAIN, null);
    }

    /**
     * Checks only the skin-type flag, while isSkinAnalysisEnabled also needs the sensitive-skin
     * flag.
     */
    public boolean isSkinTypeDetectionEnabled() {
        return getBoolean(GUID_ENABLE_SKIN_CARE_TYPE, true);
    }


    /**
     * Empty both before any save and when the skincare service lists no EnableFunction values.
     */
    public Set<String> getEnableFunctions() {
        return getStringSet(GUID_SET_ENABLE_FUNCTIONS, Collections.<String>emptySet());
    }

    private static final String KEY_SITE_SETTINGS_EVENT = "SITE_SETTINGS_EVENT";
    private static final String KEY_ANALYTICS_SETTINGS = "ANALYTICS_SETTINGS";
    private static final String KEY_PREVIEW_WATERMARK_JSON = "PREVIEW_WATERMARK_JSON";
    private static final String KEY_DISABLED_FEATURES = "DISABLED_FEATURES";
    private static final String KEY_PREFERENCES_VERSION = "PREFERENCES_VERSION";

    /**
     * Keeps the site settings of the last init answer: its licence event and analytics settings,
     * each removed when the answer holds none.
     */
    public void saveSiteSettings(SiteSettings siteSettings) {
        // These two values are stored as plain JSON, without the Base64 step used for the cached
        // settings.
        final SharedPreferences.Editor editor = edit();
        if (siteSettings.event != null) {
            editor.putString(KEY_SITE_SETTINGS_EVENT, JsonMapper.mapper.toJson(siteSettings.event));
        } else {
            editor.remove(KEY_SITE_SETTINGS_EVENT);
        }
        if (siteSettings.analytics != null) {
            editor.putString(KEY_ANALYTICS_SETTINGS, JsonMapper.mapper.toJson(siteSettings.analytics));
        } else {
            editor.remove(KEY_ANALYTICS_SETTINGS);
        }
        editor.apply();
    }

    /** Null while no init answer held a licence event. */
    public SiteSettings.Event getSiteSettingsEvent() {
        final String json = getString(KEY_SITE_SETTINGS_EVENT, null);
        return json == null ? null : JsonMapper.mapper.fromJson(json, SiteSettings.Event.class);
    }

    /** Null while no init answer held analytics settings. */
    public SiteSettings.Analytics getAnalyticsSettings() {
        final String json = getString(KEY_ANALYTICS_SETTINGS, null);
        return json == null ? null : JsonMapper.mapper.fromJson(json, SiteSettings.Analytics.class);
    }

    public String getPreviewWatermarkJson() {
        return getString(KEY_PREVIEW_WATERMARK_JSON, null);
    }

    public void setPreviewWatermarkJson(String json) {
        putStringIfChanged(KEY_PREVIEW_WATERMARK_JSON, json);
    }

    /** A saved key needs no new licence check only while its licence lasts. */
    public boolean isRecheckRequired() {
        return isLicenseExpired();
    }

    /**
     * The SKU, look and watermark functions and the makeup parts: on while the settings name no
     * enabled functions (never saved), else as they name them.
     */
    public boolean isSkuEnabled() {
        return isFunctionEnabled("sku");
    }

    public boolean isLookEnabled() {
        return isFunctionEnabled("look");
    }

    public boolean isWatermarkEnabled() {
        return isFunctionEnabled("watermark");
    }

    public boolean isMakeupCoreEnabled() {
        return isFunctionEnabled("makeupCore");
    }

    public boolean isMakeupExtraEnabled() {
        return isFunctionEnabled("makeupExtra");
    }

    /**
     * An empty set enables everything; otherwise only listed names count. With {"sku"} saved, sku
     * is on and look is off.
     */
    private boolean isFunctionEnabled(String function) {
        final Set<String> functions = getEnableFunctions();
        return functions.isEmpty() || functions.contains(function);
    }

    /** The features the settings switched off: none until saved. */
    public Set<String> getDisabledFeatures() {
        return getStringSet(KEY_DISABLED_FEATURES, Collections.<String>emptySet());
    }

    /**
     * Stored as given; putStringIfChanged is used, as for the other plain settings.
     */
    public void setPreferencesVersion(String version) {
        putStringIfChanged(KEY_PREFERENCES_VERSION, version);
    }

    /** The SDK's start sends its activation event, once per install and event version. */
    public void onSdkInitialized() {
        sendActivationEventOnce();
    }
}
