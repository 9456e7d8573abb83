/*
 * Returns the view-model class name from TransferCouponViewModelNames, passed through
 * Preconditions.checkNotNullFromProvides.
 */
package coupon.transfer.ui;

import dagger.internal.Preconditions;

public abstract class TransferCouponViewModelLookup
  implements javax.inject.Provider
{
  public static String resolveViewModel()
  {
    return (String)Preconditions.checkNotNullFromProvides(TransferCouponViewModelNames.getViewModelClassName());
  }
}
