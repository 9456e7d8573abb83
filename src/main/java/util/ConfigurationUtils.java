package util;

import android.content.res.Configuration;

/** The parts of a configuration that choose which resource a resource URI resolves to, as one key. */
public final class ConfigurationUtils {
    private ConfigurationUtils() {
    }

    public static String keyOf(Configuration configuration) {
        return configuration.getLocales().toLanguageTags() + "-" + configuration.densityDpi + "dpi-o" + configuration.orientation
                + "-u" + configuration.uiMode + "-w" + configuration.screenWidthDp + "-h" + configuration.screenHeightDp;
    }
}
