/*
 * Shared singleton TopBarSettings built from fixed navigation-button and action-button flags, so
 * callers can reuse INSTANCE instead of rebuilding the settings.
 */
package app.main;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultScreenHost extends TopBarSettings {
    public static final DefaultScreenHost INSTANCE = new DefaultScreenHost();

    /**
     * Mask 4 sets only bit 2, so only the third argument, passed as null, is replaced by its
     * default.
     */
    public DefaultScreenHost() {
        // The trailing mask and marker arguments select the Kotlin constructors' default values.
        super(
                new NavigationButtonSettings(false, false, true, true, true),
                new ActionButtonSettings(false, true, true, false, false, false, false, false, 120, null),
                null, 4, null
        );
    }
}
