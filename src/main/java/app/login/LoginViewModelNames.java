/*
 * Fixed, fully qualified class name of the login view model.
 */
package app.login;

public abstract class LoginViewModelNames {
   public static String getViewModelClassName() {
      return "com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityViewModel";
   }
}
