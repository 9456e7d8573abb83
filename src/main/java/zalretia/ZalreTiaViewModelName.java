/*
 * Supplies the fully qualified view-model class name that ZalreTiaViewModelKey resolves.
 */
package zalretia;

public abstract class ZalreTiaViewModelName {
  public static String getViewModelName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia.ZalreTiaViewModel";
  }
}
