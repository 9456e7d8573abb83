/*
 * Implemented by the generated component; PushActivityBase.inject casts to it.
 */
package app.push;

import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity;

public interface PushActivityInjector {
   void injectPushActivity(PushActivity activity);
}
