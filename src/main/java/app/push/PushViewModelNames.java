/*
 * Fixed, fully qualified class name of the push view model.
 */
package app.push;

public abstract class PushViewModelNames {
   public static String getViewModelClassName() {
      return "com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewModel";
   }
}
