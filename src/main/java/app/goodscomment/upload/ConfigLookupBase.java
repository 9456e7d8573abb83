/*
 * Supplies the goods-comment view-model class name, rejecting null through Dagger's
 * provides-method null check.
 */
package app.goodscomment.upload;

public abstract class ConfigLookupBase implements javax.inject.Provider {
  public static String readConfigValue() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(GoodsCommentViewModelNames.viewModelClassName());
  }
}
