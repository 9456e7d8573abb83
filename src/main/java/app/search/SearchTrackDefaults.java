package app.search;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters;

public abstract class SearchTrackDefaults {

    /**
     * One shared instance, so every caller of getDefaultParameters receives this same object.
     */
    public static final SearchTrackParameters defaultParameters = new SearchTrackParameters(0, null, 3, null);

    public static final SearchTrackParameters getDefaultParameters() {
        return defaultParameters;
    }
}
