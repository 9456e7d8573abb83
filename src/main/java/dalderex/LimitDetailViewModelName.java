/*
 * Supplies the fully qualified view-model class name that LimitDetailViewModelKey resolves.
 */
package dalderex;

public abstract class LimitDetailViewModelName {
  public static String getViewModelName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.LimitDetailViewModel";
  }
}
