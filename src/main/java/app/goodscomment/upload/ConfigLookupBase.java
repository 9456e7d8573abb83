package app.goodscomment.upload;

public abstract class ConfigLookupBase implements na0.a_2 {
  /**
   * The result is cast to String: null passes through, and any other type throws
   * ClassCastException.
   */
  public static String readConfigValue() {
    return (String) e90.b_2.d(GoodsCommentViewModelNames.viewModelClassName());
  }
}
