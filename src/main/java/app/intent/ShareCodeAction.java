/*
 * Packages an authorization code, an activity and page settings as a no-argument function that
 * SafeExecutor can run; invoking it builds a form body from the code and opens the page with it.
 */
package app.intent;

import android.app.Activity;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.Navigator;

/**
 * Closes the activity and opens the web page with the login code posted to it.
 */
public final class ShareCodeAction extends Lambda<Unit>
        implements Function0<Unit> {
    public final String code;
    public final Activity activity;
    public final WebPageURLResult result;

    public ShareCodeAction(
            String code,
            Activity activity,
            WebPageURLResult result){
        super(0);
        this.code = code;
        this.activity = activity;
        this.result = result;
    }
    /**
     * The body is "code=<value>&isApp=1" with the code URL-encoded as UTF-8, so code "a/b" becomes
     * "code=a%2Fb&isApp=1".
     */
    public final void openCodeUrl() {
        try {
            var postDataString = new StringBuilder();
            postDataString.append("code=");
            postDataString.append(URLEncoder.encode(code, "UTF-8"));
            postDataString.append("&isApp=1");

            String postData = postDataString.toString();
            // The activity is finished before the browser opens, and is still passed as the
            // context for opening it.
            activity.finish();
            Navigator.WebPageNavigator.instance.openBrowserWithPostData(activity, this.result, postData);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is not swallowed; it escapes invoke as the original exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Unit invoke() {
        openCodeUrl();
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
