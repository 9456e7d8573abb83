/*
 * Supplies the fully qualified tracking view model class name that TrackViewModelProvider uses as
 * its key.
 */
package app.tallezo;

public abstract class TrackViewModelNames {
  public static String viewModelClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.track.goods.TrackViewModelV3";
  }
}
