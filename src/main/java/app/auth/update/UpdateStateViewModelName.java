/*
 * Supplies the fully qualified UpdateStateViewModel class name as a constant.
 */
package app.auth.update;

public abstract class UpdateStateViewModelName {
  public static String getClassName() {
    return "com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateViewModel";
  }
}
