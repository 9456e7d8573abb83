/*
 * Keeps one SearchTrackParameters instance, built from -1 and an empty string at class load and
 * returned by the static getter.
 */
package app.search;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters;

public abstract class SearchTrackDefaults {

    public static final SearchTrackParameters defaultParameters = new SearchTrackParameters(-1, "");

    public static final SearchTrackParameters getDefaultParameters() {
        return defaultParameters;
    }
}
