/*
 * Supplies one fixed top bar setup: a navigation settings object and an action settings object
 * with set boolean flags, passed to the TopBarSettings constructor with null for the remaining
 * settings. DEFAULT holds a shared instance, so callers need not build their own.
 */
package video.list;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 預設頂部欄面板設定。
 */
public final class DefaultVideoConfig extends TopBarSettings {

    /**
     * 單例模式：預設欄位。
     */
    public final static DefaultVideoConfig DEFAULT = new DefaultVideoConfig();

    /**
     * Every flag is positional, so reordering or inserting an argument changes which setting each
     * value fills; what each position means comes from NavigationButtonSettings and
     * ActionButtonSettings.
     */
    public DefaultVideoConfig() {
        // 120 與 4 為預設參數遮罩，未指定的參數採用預設值。
        super(
                new NavigationButtonSettings(
                        false,
                        true,
                        false,
                        false,
                        false
                ),
                new ActionButtonSettings(
                        false,
                        true,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        120,
                        null
                ),
                null,
                4,
                null
        );
    }
}
