/*
 * Logout routine that SessionManager.logout runs through JobGuard. It first clears the
 * SessionStore credentials, then resets the device id, test, log, adult and sex fields in
 * AppConfig, drops the App's browser fragment, blanks the saved last address, local Wh code and
 * ZenraRelTokenB in AppPrefs, turns off full log collection and clears MoLog's user name.
 */
package app.session;

import app.core.AppConfig;
import app.limitbuy3.SessionStore;
import app.prefs2.AppPrefs;
import com.galsaro.molog.MoLog;
import com.dorviria.mobile.shoppingv2.android.app.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    public final void perform() {
        SessionStore.getOrCreate().clearCredentials();
        AppConfig.deviceId = null;
        AppConfig.isTestMode = false;
        AppConfig.isLogEnabled = false;

        App.Companion.getInstance().setBrowserFragment(null);
        AppConfig.isAdult = false;
        AppPrefs.instance.setLastAddress("");
        AppPrefs.setLocalWhCode("");
        MoLog.INSTANCE.setUserName("");
        AppConfig.sex = "";
        AppPrefs.instance.setCollectAllLog(false);
        AppPrefs.setZenraRelTokenB("");
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
