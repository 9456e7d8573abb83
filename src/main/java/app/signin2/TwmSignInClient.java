/*
 * Builds the Intents that start a sign-in flow, either by action or to a given activity class, and
 * turns the returned result code and Intent into a SignInResult. Both build methods store the
 * outgoing state in the static pendingState, which parseResultData2 later compares with the state
 * sent back. So a build must run in the same process before the result is parsed, and each new
 * build replaces the previous state. Cancellations, unknown result codes and state mismatches all
 * end in SignInResult.Fail, and incoming extras are logged through a DefaultSignInLogger before
 * parsing.
 */
package app.signin2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import bundle.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import com.ixvinix.twmid.client.signin.model.SettingInfo;
import com.ixvinix.twmid.client.signin.model.SignInInput;
import com.ixvinix.twmid.client.signin.model.SignInResult;
import com.ixvinix.twmid.common.enum_.TwmSignInError;

import java.io.Serializable;
import java.util.Collection;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import sdklog.DefaultSignInLogger;
import sdklog.SignInLogger;

public final class TwmSignInClient implements SignInContract  , SignInSupport{

    // 暫存等待回應的 state
    public static volatile String pendingState;

    public  final String TAG = TwmSignInClient.class.getSimpleName();

    public  final SignInLogger logger = new DefaultSignInLogger();

    /**
     * RESULT_CANCELED reads the error extras through parseFailResult. Any other code that isn't
     * RESULT_OK gives Fail(UNKNOWN, null); for example, result code 5 lands there. For RESULT_OK,
     * the "result_key_login_from_web" flag returns the SignInFromWeb singleton; otherwise the auth
     * code and state are checked.
     */
    @Override
     public SignInResult parseActivityResult2(int resultCode, Intent intent) {
        SignInLogger logger = this.logger;
        String TAG = this.TAG + " parseActivityResult()";
        Bundle extras;
        String extrasText;
        // The extras are rendered to text only for the log entry; the text is null when the intent
        // or its extras are absent.
        if (intent != null && (extras = intent.getExtras()) != null) {
            extrasText = BundleKt.asString(extras);
        } else {
            extrasText = null;
        }
        logger.log(TAG, MapsKt.mapOf(TuplesKt.to("intent", extrasText)));
        if (resultCode == Activity.RESULT_CANCELED) {
            return parseFailResult(intent);
        }
        if (resultCode != Activity.RESULT_OK) {
            return new SignInResult.Fail(TwmSignInError.UNKNOWN, null);
        }
        if (intent != null && intent.getBooleanExtra("result_key_login_from_web", false)) {
            return SignInResult.SignInFromWeb.INSTANCE;
        }
        return parseResultData2(intent);
    }

    // 統一管理 Intent 的 extras 建立及設定
    @Override
    public Intent buildActionIntent(final String action, final SignInInput signInInput, final SettingInfo settingInfo) {
        Intrinsics.checkNotNullParameter(action, "action");


        // The state is recorded even when it is null, so a null input clears any earlier pending
        // state, and a later parse then succeeds only if the returned state is also null, since
        // areEqual(null, null) is true.
        TwmSignInClient.pendingState = signInInput != null ? signInInput.getState() : null;


        // This Intent is resolved by action alone. Fields from a null input or setting are put as
        // null extras, and unlike buildSignInIntent it carries the client package name and the two
        // display settings.
        Intent intent = new Intent(action);
        intent.putExtra("extra_param_client_id", signInInput != null ? signInInput.getClientId() : null);
        intent.putExtra("extra_param_client_package_name", signInInput != null ? signInInput.getClientPackageName() : null);
        intent.putExtra("extra_param_auth_state", signInInput != null ? signInInput.getState() : null);
        intent.putExtra("extra_param_support_dark_mode", settingInfo != null ? settingInfo.getSupportDarkMode() : null);
        intent.putExtra("extra_param_enable_horizontal_progressbar", settingInfo != null ? settingInfo.getEnableHorizontalProgressBar() : null);
        return intent;
    }

    @Override
    public Intent buildSignInIntent(Context context, Class activityType, SignInInput signInInput) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityType, "activityType");

        // Shares pendingState with buildActionIntent, so whichever build ran last decides which
        // returned state is accepted.
        pendingState = signInInput != null ? signInInput.getState() : null;

        // 建立 Intent
        Intent intent = new Intent(context, activityType);

        // 設置 Intent 的額外參數
        intent.putExtra("extra_param_client_id", signInInput != null ? signInInput.getClientId() : null);
        // The explicit Intent carries only the client id, state and redirect URI; it has no
        // package-name or display-setting extras.
        intent.putExtra("extra_param_auth_state", signInInput != null ? signInInput.getState() : null);
        intent.putExtra("extra_param_redirect_url", signInInput != null ? signInInput.getRedirectUri() : null);

        return intent;
    }


    // 檢查此裝置上是否有可處理登入 action 的 Activity
    @Override
    public boolean isSignInAppAvailable(final PackageManager packageManager, final String action) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        Intrinsics.checkNotNullParameter(action, "action");

        // The query uses the given action. MATCH_DEFAULT_ONLY counts only activities that accept
        // CATEGORY_DEFAULT.
        Collection activities = packageManager.queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
        // The message string is used only if the platform returns null, in which case this call
        // throws.
        Intrinsics.checkNotNullExpressionValue(activities, "packageManager\n         \u2026nager.MATCH_DEFAULT_ONLY)");
        // true as soon as at least one matching activity is found.
        return !activities.isEmpty();
    }


    // 解析用戶登入成功的結果資料
    public final SignInResult parseResultData2(Intent intent)  {
        SignInLogger logger = this.logger;
        String message = this.TAG + " parseResultData()";
        Bundle extras;
        String extrasText;
        if (intent != null && (extras = intent.getExtras()) != null) {
            extrasText = BundleKt.asString(extras);
        } else {
            extrasText = null;
        }
        logger.log(message, MapsKt.mapOf(TuplesKt.to("intent", extrasText)));

        // Success needs the returned "result_key_auth_state" to equal pendingState, with null
        // matching null, and a non-null "result_key_auth_code". For example, pending "abc" with
        // returned "xyz" goes to parseFailResult, which gives Fail(UNKNOWN, null) when the intent
        // has no error extras.
        String authState = intent != null ? intent.getStringExtra("result_key_auth_state") : null;
        if (Intrinsics.areEqual(TwmSignInClient.pendingState, authState) && intent != null) {
            String authCode = intent.getStringExtra("result_key_auth_code");
            if (authCode != null) {
                // This re-reads the same extra, so the Success carries the returned state, which
                // at this point equals pendingState.
                String resultState = intent.getStringExtra("result_key_auth_state");
                return new SignInResult.Success(authCode, resultState);
            }
        }
        return parseFailResult(intent);
    }

    // custom SignIn Error
    public final SignInResult parseFailResult(Intent intent)  {
        // The description may be null. The error code stays UNKNOWN unless the extra is a
        // TwmSignInError, so other Serializable values are ignored, and a null intent gives
        // Fail(UNKNOWN, null).
        String fail=  intent != null ? intent.getStringExtra("result_key_error_desc") : null;

        TwmSignInError errorCode = TwmSignInError.UNKNOWN;

        Serializable value = intent != null ? intent.getSerializableExtra("result_key_error_code") : null;
        if (value != null && value instanceof TwmSignInError) {
            errorCode = (TwmSignInError) value;
        }
        return new SignInResult.Fail(
                errorCode,
                fail
        );
    }
}
