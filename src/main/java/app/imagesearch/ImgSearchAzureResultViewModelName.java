/*
 * Supplies the fully qualified class name of one image search view model as a string.
 */
package app.imagesearch;

public abstract class ImgSearchAzureResultViewModelName {
  public static String getViewModelClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchAzureResultViewModel";
  }
}
