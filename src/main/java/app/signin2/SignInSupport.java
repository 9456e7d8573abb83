/*
 * Declares the support for handing sign-in to another app by action: checking whether any activity
 * resolves that action, and building the Intent for it.
 */
package app.signin2;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixvinix.twmid.client.signin.model.SettingInfo;
import com.ixvinix.twmid.client.signin.model.SignInInput;

public interface SignInSupport {
    boolean isSignInAppAvailable(PackageManager packageManager, String action);

     Intent buildActionIntent(String action, SignInInput input, SettingInfo info);
}
