/*
 * Sets up and starts the try-on SDK from an Activity. initSdk uses the SDK's global state to skip
 * repeated setup. Otherwise it installs an HTTP response cache, sends debug logs to a public
 * Documents folder, reads configuration from the launching intent's extras and calls
 * PerfectLib.init. The init callback applies the stored country and locale, shows preload errors
 * when preload was requested, and forwards the result to the caller's ResultCallback. Preferences
 * named SdkUtility keep the country and locale between runs.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import androidx.constraintlayout.widget.R;

import camera.ResultCallback;

import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DebugMode;
import com.renvivel.perfectlib.Path;
import com.renvivel.perfectlib.PerfectLib;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public abstract class SdkUtility {
    public static final Object LOCK = new Object();

    public static void configureDebugLog() {
        // Logs go in an sdk_log folder under the public Documents directory. A plain file with
        // that name is deleted and replaced by a directory, and mkdirs also creates any missing
        // parents.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "sdk_log");
        if (!file.exists()) {
            file.mkdirs();
        } else if (!file.isDirectory()) {
            file.delete();
            file.mkdir();
        }
        PerfectLib.setDebugMode(DebugMode.builder().enableLogcat(2).enableFileLogger(file, 6).build());
    }

    public static void enableHttpCache(Activity activity) {
        Log.d("SdkUtility", "[enableHttpCache]");
        File file = new File(activity.getCacheDir(), "http");
        try {
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache. A failed install is only logged,
            // and SDK setup continues.
            HttpResponseCache.install(file, 10485760L);
            Log.d("SdkUtility", "[enableHttpCache] succeed.");
        } catch (IOException e) {
            Log.e("SdkUtility", "[enableHttpCache] failed.", e);
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("SdkUtility", 0);
    }

    public static boolean isInitializingOrInitialized() {
        // True both while init is in progress and after it has finished, which makes initSdk skip
        // setup in either state.
        return PerfectLib.getState() == PerfectLib.State.INITIALIZING || PerfectLib.getState() == PerfectLib.State.INITIALIZED;
    }

    public static void initSdk(final Activity activity, final ResultCallback callback) {
        if (isInitializingOrInitialized()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[initSdk] SDK init method already called, new config will not be applied. current state=");
            sb.append(PerfectLib.getState().name());
            Log.d("SdkUtility", sb.toString());
            if (PerfectLib.getState() == PerfectLib.State.INITIALIZED) {
                // new Handler() binds to the calling thread's Looper, so onSuccess runs on that
                // thread after initSdk returns, and that thread needs a Looper. While the state is
                // INITIALIZING, the method returns without invoking the callback.
                new Handler().post(callback::onSuccess);
                return;
            }
            return;
        }
        enableHttpCache(activity);
        configureDebugLog();
        Log.d("SdkUtility", "SDK version=" + PerfectLib.getVersion());
        Log.d("SdkUtility", "SDK initializing.");
        final SharedPreferences preferences = getPreferences(activity);
        String stringExtra = activity.getIntent().getStringExtra("INTENT_KEY_PRELOAD_FOLDER");
        // Preload is opt-in. The preload folder extra is used only when this flag is true.
        final boolean booleanExtra = activity.getIntent().getBooleanExtra("INTENT_KEY_DO_PRELOAD", false);
        PerfectLib.InitialCallback initialCallback = new PerfectLib.InitialCallback() {
            @Override
            public void onInitialized(Set set, Map map) {
                PerfectLib.setMaxCacheSize(50);
                // The defaults "tw" and "zh_TW" apply when nothing is stored. Writing the values
                // back persists whatever was used, so later runs read them from preferences.
                String string = preferences.getString("countryCode", "tw");
                String string2 = preferences.getString("localeCode", "zh_TW");
                PerfectLib.setCountryCode(string);
                PerfectLib.setLocaleCode(string2);
                preferences.edit().putString("countryCode", string).putString("localeCode", string2).apply();
                // Preload errors are logged only when preload was requested, and the dialog
                // appears only for a non-empty error map.
                if (booleanExtra) {
                    Log.d("SdkUtility", "[onInitialized] preload error:" + map);
                    if (!map.isEmpty()) {
                        showPreloadError(activity, map);
                    }
                }
                Log.d("SdkUtility", "[onInitialized] availableFunctionalities=" + set);
                callback.onSuccess();
            }

            @Override
            public void onFailure(Throwable throwable, Map map) {
                if (booleanExtra) {
                    Log.d("SdkUtility", "[onFailure] preload error:" + map);
                    if (!map.isEmpty()) {
                        showPreloadError(activity, map);
                    }
                }
                callback.onFailure(throwable);
            }

            public final void showPreloadError(Activity host, Map<String, Throwable> map) {
                // The dialog can be dismissed with back, but not by touching outside it.
                new AlertDialog.Builder(new ContextThemeWrapper(host, R.style.Base_Theme_AppCompat_Dialog)).setTitle("Preload error!!!").setMessage(String.valueOf(map)).setCancelable(true).setPositiveButton("OK", null).show().setCanceledOnTouchOutside(false);
            }
        };
        // The int extra indexes the enum's values array, so an out-of-range number throws
        // ArrayIndexOutOfBoundsException. A missing extra falls back to FILE here and SD below, by
        // ordinal.
        Configuration.ImageSource imageSource = Configuration.ImageSource.values()[activity.getIntent().getIntExtra("INTENT_KEY_IMAGE_SOURCE", Configuration.ImageSource.FILE.ordinal())];
        Configuration.FunStickerQuality funStickerQuality = Configuration.FunStickerQuality.values()[activity.getIntent().getIntExtra("INTENT_KEY_FUN_STICKER_QUALITY", Configuration.FunStickerQuality.SD.ordinal())];
        boolean booleanExtra2 = activity.getIntent().getBooleanExtra("INTENT_KEY_DEVELOPER_MODE", false);
        // Mapping mode defaults to true, and the other mode flags default to false.
        boolean booleanExtra3 = activity.getIntent().getBooleanExtra("INTENT_KEY_MAPPING_MODE", true);
        boolean booleanExtra4 = activity.getIntent().getBooleanExtra("INTENT_KEY_PREVIEW_MODE", false);
        boolean booleanExtra5 = activity.getIntent().getBooleanExtra("INTENT_KEY_ADVANCED_FACE_TRACKING_MODE", false);
        String stringExtra2 = activity.getIntent().getStringExtra("INTENT_KEY_CONFIGURATION_FILE");
        // An empty or missing configuration-file extra means no config file. The preload path
        // stays null unless preload was requested.
        Configuration.Builder configurationBuilder = Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("model")).setPreloadPath(booleanExtra ? Path.assets(stringExtra) : null).setConfigFile(!TextUtils.isEmpty(stringExtra2) ? Path.file(stringExtra2) : null).setImageSource(imageSource).setFunStickerQuality(funStickerQuality).setUserId("USER_ID_FOR_TRACKING").setDeveloperMode(booleanExtra2).setMappingMode(booleanExtra3).setPreviewMode(booleanExtra4).setAdvancedFaceTrackingMode(booleanExtra5);
        // Passes the application context to the SDK, while the callback keeps the activity for
        // showing the error dialog.
        PerfectLib.init(activity.getApplicationContext(), configurationBuilder.build(), initialCallback);
    }
}
