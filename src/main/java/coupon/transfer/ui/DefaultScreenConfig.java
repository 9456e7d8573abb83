/*
 * Supplies one fixed top-bar configuration: every navigation flag is false, and among the action
 * flags only the seventh is true.
 */
package coupon.transfer.ui;

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

public final class DefaultScreenConfig extends TopBarSettings
{
  /**
   * Both the top bar and the preview in TransferCouponComposables pass this shared instance.
   */
  public static final DefaultScreenConfig INSTANCE = new DefaultScreenConfig();
  
  public DefaultScreenConfig()
  {
    super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
  }
}
