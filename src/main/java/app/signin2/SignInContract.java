/*
 * Declares the two sign-in steps: building the Intent that starts a sign-in activity, and turning
 * its returned result code and Intent into a SignInResult.
 */
package app.signin2;

import android.content.Context;
import android.content.Intent;

import com.ixvinix.twmid.client.signin.model.SignInInput;
import com.ixvinix.twmid.client.signin.model.SignInResult;

public interface SignInContract {

    SignInResult parseActivityResult2(int resultCode, Intent intent);

    Intent buildSignInIntent(Context context, Class activityType, SignInInput input);
}
