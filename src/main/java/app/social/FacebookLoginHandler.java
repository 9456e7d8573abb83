/*
 * Contract for Facebook login: starting a read-permission login, registering success and error
 * callbacks, forwarding activity results, and logging out. The companion's NoOp implementation
 * only null-checks its arguments, so when it is in use no login callback ever fires.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface FacebookLoginHandler {

    public static final FacebookLoginHandler.FacebookLoginHandlerCompanion Companion =
            FacebookLoginHandler.FacebookLoginHandlerCompanion.INSTANCE;

    /**
     * The host activity forwards its results here so that a pending login can reach its callbacks.
     * Both shown implementations throw on a null data intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logOut();

    void logInWithPermissions(Activity activity, List<String> permissions);

    /**
     * On success the first callback gets the user id and access token. On error the second
     * gets a message, empty when the SDK gives none. Cancellation calls neither.
     */
    void logInWithCallbacks(
            Function2<? super String, ? super String, Unit> onLoginSuccess,
            Function1<? super String, Unit> onLoginError
    );

    public static final class FacebookLoginHandlerCompanion {
        public static final FacebookLoginHandlerCompanion INSTANCE = new FacebookLoginHandlerCompanion();
        /**
         * A shared stateless instance. logOut checks nothing because it takes no arguments, while
         * the other methods only run their null checks.
         */
        public static final FacebookLoginHandler NoOp = new FacebookLoginHandler() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Intrinsics.checkNotNullParameter(data, "data");
            }

            @Override
            public void logOut() {
            }

            @Override
            public void logInWithPermissions(Activity activity, List<String> permission) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(permission, "permission");
            }

            @Override
            public void logInWithCallbacks(
                    Function2<? super String, ? super String, Unit> onLoginSuccess,
                    Function1<? super String, Unit> onLoginError
            ) {
                Intrinsics.checkNotNullParameter(onLoginSuccess, "onLoginSuccess");
                Intrinsics.checkNotNullParameter(onLoginError, "onLoginError");
            }
        };

        public final FacebookLoginHandler getNoOp() {
            return NoOp;
        }
    }
}
