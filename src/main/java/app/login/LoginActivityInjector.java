/*
 * Implemented by the generated component; LoginActivityBase.inject casts to it.
 */
package app.login;

import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;

public interface LoginActivityInjector {
   void injectLoginActivity(LoginActivityV2 activity);
}
