/*
 * A singleton top bar configuration. In its navigation settings only the second flag is true, and
 * in its action settings only the seventh flag is true. The remaining numbers and nulls are passed
 * to the constructors as given.
 */
package dornelix;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 頂部列設定：導覽按鈕設定僅開啟第二項。
 */
public final class PayResultDefaultFull extends TopBarSettings {
    public static final PayResultDefaultFull INSTANCE = new PayResultDefaultFull();

    public PayResultDefaultFull() {
        super(new NavigationButtonSettings(false, true, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
