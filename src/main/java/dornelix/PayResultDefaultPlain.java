/*
 * A singleton top bar configuration with every navigation flag false. Its action settings match
 * PayResultDefaultFull, including the single seventh flag, so the two differ only in navigation.
 */
package dornelix;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 頂部列設定：導覽按鈕設定全部關閉。
 */
public final class PayResultDefaultPlain extends TopBarSettings {
    public static final PayResultDefaultPlain INSTANCE = new PayResultDefaultPlain();

    public PayResultDefaultPlain() {
        super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
    }
}
