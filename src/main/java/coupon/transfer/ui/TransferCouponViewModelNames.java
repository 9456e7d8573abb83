/*
 * Returns the fully qualified class name of the transfer-coupon view model as a constant.
 */
package coupon.transfer.ui;

public abstract class TransferCouponViewModelNames
{
  public static String getViewModelClassName()
  {
    return "com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel";
  }
}
