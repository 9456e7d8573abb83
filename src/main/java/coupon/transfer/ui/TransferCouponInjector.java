/*
 * Single injection entry point that receives a TransferCouponActivity.
 */
package coupon.transfer.ui;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponActivity;

public interface TransferCouponInjector
{
  void inject(TransferCouponActivity activity);
}
