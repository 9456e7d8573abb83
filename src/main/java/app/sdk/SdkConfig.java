/*
 * Loads the SDK configuration from a Base64-encoded JSON file and publishes it in a volatile
 * static field that reload and reloadDefault replace. loadConfig tries sources in a fixed order:
 * config.json in the external files directory (one attempt), then a caller-given asset or file
 * path (three attempts), then the bundled default asset (three attempts), and finally falls back
 * to an empty Config. Each source is a Callable that opens a fresh stream, which lets
 * readWithRetries reopen it after a failure.
 */
package app.sdk;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.cache.CollectionUtils;
import app.cache.ExceptionUtils;
import app.cache.Logger;

import app.AppContext;

import java.nio.charset.StandardCharsets;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.common.io.CharStreams;

public abstract class SdkConfig {

    /**
     * An immutable snapshot of the configuration keys. The no-argument form stands for "nothing
     * loaded", with every field null and valid set to false.
     */
    public static final class Config {

        public final String countlyId;
        public final String countlyDomain;
        public final String apiKey;
        public final String platform;
        public final String product;
        public final String version;
        public final String versionType;
        /**
         * An unmodifiable list of the non-empty DOMAINS entries, or null when that key is missing
         * or is not an array.
         */
        public final List domains;
        /**
         * True for every Config built from JSON, even when each key was missing; isValid adds the
         * per-field checks.
         */
        public final boolean valid;
        /**
         * The key a configuration carries in place of its maker's key (the tree's placeholder for
         * keys): with it the SDK holds no licence, and its stored key counts as not valid.
         */
        public final String placeholderApiKey = "YOUR_API_KEY";

        public Config() {
            this.countlyId = null;
            this.countlyDomain = null;
            this.apiKey = null;
            this.platform = null;
            this.product = null;
            this.version = null;
            this.versionType = null;
            this.domains = null;
            this.valid = false;
        }

        public Config(JSONObject jSONObject) {
            // optString with a null fallback leaves a field null when its key is absent, and
            // isValid then rejects it as empty.
            this.countlyId = jSONObject.optString("COUNTLY_ID", null);
            this.countlyDomain = jSONObject.optString("COUNTLY_DOMAIN", null);
            this.apiKey = jSONObject.optString("API_KEY", null);
            this.platform = jSONObject.optString("PARAMETER_PLATFORM", null);
            this.product = jSONObject.optString("PARAMETER_PRODUCT", null);
            this.version = jSONObject.optString("PARAMETER_VERSION", null);
            this.versionType = jSONObject.optString("PARAMETER_VERSION_TYPE", null);
            this.domains = parseDomains(jSONObject);
            this.valid = true;
        }

        /**
         * Empty entries are skipped, so ["a.com", "", "b.com"] yields [a.com, b.com]. An empty
         * array gives an empty list, which hasDomains treats as having no domains.
         */
        public static List parseDomains(JSONObject domains) {
            JSONArray array = domains.optJSONArray("DOMAINS");
            if (array == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                String optString = array.optString(i, null);
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(optString);
                }
            }
            return Collections.unmodifiableList(arrayList);
        }

        public boolean isValid() {
            // Requires the valid flag, all seven string fields to be non-empty, and at least one
            // domain. For example, a file missing only PARAMETER_VERSION_TYPE still parses but
            // fails here.
            return valid && !TextUtils.isEmpty(countlyId) && !TextUtils.isEmpty(countlyDomain) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(product) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(versionType) && hasDomains();
        }

        /**
         * Returns false for a null or empty list, or if any entry is empty. Because parseDomains
         * already drops empty entries, a parsed Config can fail here only through the null or
         * empty case.
         */
        public final boolean hasDomains() {
            if (CollectionUtils.isNullOrEmpty(domains)) {
                return false;
            }
            Iterator it = domains.iterator();
            while (it.hasNext()) {
                if (TextUtils.isEmpty((String) it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(Config.class).add("COUNTLY_ID", countlyId).add("COUNTLY_DOMAIN", countlyDomain).add("API_KEY", apiKey).add("PARAMETER_PLATFORM", platform).add("PARAMETER_PRODUCT", product).add("PARAMETER_VERSION", version).add("PARAMETER_VERSION_TYPE", versionType).add("DOMAINS", domains).toString();
        }
    }

    /**
     * Volatile, so a reload on one thread is seen whole by readers on other threads. It holds the
     * empty Config, whose isValid is false, until a reload runs.
     */
    public static volatile Config config = new Config();

    public static void reload(boolean fromAssets, String path) {
        config = loadConfig(fromAssets, path);
    }

    public static void reloadDefault() {
        config = loadConfig(false, null);
    }

    /**
     * The first source that parses is returned without checking isValid, so a decodable file with
     * missing keys still wins over later sources.
     */
    public static Config loadConfig(boolean fromAssets, String path) {
        Callable callable;
        // A config.json in the external files directory takes precedence over all others.
        File file = new File(AppContext.get().getExternalFilesDir(null), "config.json");
        // The override file gets a single attempt; if it exists but cannot be read or parsed,
        // loading moves on to the next source.
        if (file.exists()) {
            Optional readWithRetries = readWithRetries(FileConfigCallable.forFile(file), 1);
            if (readWithRetries.isPresent()) {
                Logger.info("SdkConfig", "Use the test config.json file. " + file);
                return (Config) readWithRetries.get();
            }
        }
        // fromAssets selects the opener: true reads path from the app's assets and false reads it
        // from the filesystem. The flag is ignored when path is null or empty.
        if (!TextUtils.isEmpty(path)) {
            if (fromAssets) {
                callable = AssetConfigCallable.forAsset(path);
            } else {
                callable = PathConfigCallable.forPath(path);
            }
            Optional readWithRetries2 = readWithRetries(callable, 3);
            if (readWithRetries2.isPresent()) {
                Logger.info("SdkConfig", "Use the specified config.json file. " + path);
                return (Config) readWithRetries2.get();
            }
        }
        Optional readWithRetries3 = readWithRetries(DefaultConfigCallable.getInstance(), 3);
        if (readWithRetries3.isPresent()) {
            Logger.info("SdkConfig", "Use the default config.json file.");
            return (Config) readWithRetries3.get();
        }
        Logger.error("SdkConfig", "No valid config.json file.");
        // Reached only when every source has failed. Callers then get a Config whose isValid is
        // false.
        return new Config();
    }

    /**
     * Returns Optional.e with the first parsed Config, otherwise Optional.a once all attempts fail. A value
     * of zero or less makes no attempt.
     */
    public static Optional readWithRetries(Callable callable, int retries) {
        // Each attempt calls the Callable anew. With retries set to 3 and a file that fails every
        // time, this costs three opens and two 500 ms pauses, about one second in total.
        for (int attempt = 0; attempt < retries; attempt++) {
            try {
                InputStream inputStream = (InputStream) callable.call();
                Optional result;
                try {
                    // If parsing fails, the stream is closed quietly before rethrowing, so the
                    // parse error reaches the outer catch rather than a close error.
                    result = Optional.of(parseStream(inputStream));
                } catch (Throwable t) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    throw t;
                }
                if (inputStream != null) {
                    // A failure here, after a successful parse, also lands in the outer catch: the
                    // parsed result is dropped and the attempt counts as failed.
                    inputStream.close();
                }
                return result;
            } catch (Throwable t) {
                // Any Throwable, including a failure to open or an Error, is logged and uses up
                // one attempt.
                Logger.warn("SdkConfig", "Parse configuration file failed.", t);
                // Pause before the next attempt, unless this was the last one.
                if (attempt < retries - 1) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(500L);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, but the loop still goes on to its next
                        // attempt.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        return Optional.absent();
    }

    /**
     * Reads the whole stream as text in the platform default charset, Base64-decodes it, and
     * parses the bytes as UTF-8 JSON. Any failure is closed over and rethrown through
     * ExceptionUtils.asRuntimeException.
     */
    public static Config parseStream(InputStream inputStream) {
        Reader reader;
        try {
            reader = new InputStreamReader(inputStream);
        } catch (Throwable t) {
            throw ExceptionUtils.asRuntimeException(t);
        }
        Config config2;
        try {
            // Only Base64 text is accepted here, so a config.json holding plain JSON is rejected
            // at this step.
            byte[] decode = Base64.decode(CharStreams.toString(reader), 2);
            config2 = new Config(new JSONObject(new String(decode, StandardCharsets.UTF_8)));
        } catch (Throwable t) {
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
            throw ExceptionUtils.asRuntimeException(t);
        }
        try {
            reader.close();
        } catch (Throwable t) {
            throw ExceptionUtils.asRuntimeException(t);
        }
        return config2;
    }

    public static InputStream openPath(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    public static InputStream openFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public static InputStream openDefaultAsset() throws IOException {
        return AppContext.get().getAssets().open("perfectlib/config.json");
    }

    /**
     * path is relative to the assets root. AppContext must already be initialized before this
     * opener or openDefaultAsset runs.
     */
    public static InputStream openAssetFile(String path) throws IOException {
        return AppContext.get().getAssets().open(path);
    }

}
