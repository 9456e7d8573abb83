/*
 * A TopBarSettings preset for the home page's default top bar, exposed as INSTANCE, which is built
 * when the class loads. Its arguments match HomeStyleHighlight's except the first
 * ActionButtonSettings flag, which is false here and true there. The constructor is public, so
 * other instances with the same settings can still be made.
 */
package app.home;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.SearchBarSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

/**
 * 首頁預設風格的 TopBar 配置
 */
public final class HomeStyleDefault extends TopBarSettings {
    
    // 單例實例
    public static final HomeStyleDefault INSTANCE = new HomeStyleDefault();
    
    public HomeStyleDefault() {
        super(
            new NavigationButtonSettings(
                false,
                false,
                true,
                true,
                false
            ),
            new ActionButtonSettings(
                false,
                false,
                true,
                false,
                false, false, false, false, 240, null
            ),
            new SearchBarSettings(
                false, false, false, false, 14, null
            )
        );
    }
}
