/*
 * Fixed, fully qualified class name of the push content list view model.
 */
package app.push;

public abstract class PushContentListViewModelNames {
   public static String getViewModelClassName() {
      return "com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushContentListViewModel";
   }
}
