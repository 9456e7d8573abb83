package coupon.transfer.ui;

import e90.Preconditions;

public abstract class TransferCouponViewModelLookup
  implements na0.a_2
{
  /**
   * Returns the name from TransferCouponViewModelNames after passing it through Preconditions.d.
   */
  public static String resolveViewModel()
  {
    return (String)Preconditions.d(TransferCouponViewModelNames.getViewModelClassName());
  }
}
