/*
 * Five seconds after start, checks the WebView on the main thread and runs a javascript: URL that
 * passes the markup of the whole html element to window.watchDogBridge.showHTML. start cancels any
 * pending check before scheduling, so repeated starts restart the countdown instead of stacking
 * checks, and stop cancels a check that has not yet run. The check runs once per start and is
 * skipped when the WebView is null or the activity is finishing.
 */
package browser;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class WatchDog {
    public final Activity activity;
    public final String bridgeName;
    public Handler handler;
    public String logTag;
    /**
     * Kept in a field so that start and stop pass the same Runnable to removeCallbacks.
     */
    public final Runnable dumpTask = new Runnable() {
        public final void run() {
            WatchDog.onTimeout(WatchDog.this);
        }
    };
    public final int timeoutMillis;
    public final WebView webView;

    public WatchDog(Activity activity, WebView webView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.webView = webView;
        this.logTag = "ecApp:WebViewWatchDogTask:" + activity.getClass().getSimpleName();
        this.bridgeName = "watchDogBridge";
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutMillis = 5000;
    }

    public static final void onTimeout(WatchDog watchDog) {
        Intrinsics.checkNotNullParameter(watchDog, "this$0");
        if (watchDog.webView != null) {
            Timber.tag(watchDog.logTag).d("[WebView Parser]post JS commend.");
            watchDog.scheduleDump();
        }
    }

    public final void scheduleDump() {
        // This second runnable is a new object each time, so stop cannot remove it once it is
        // posted.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                WatchDog.dumpHtml(WatchDog.this);
            }
        });
    }

    // Hands the page's current HTML to the JavaScript bridge.
    public static final void dumpHtml(WatchDog watchDog) {
        Intrinsics.checkNotNullParameter(watchDog, "this$0");
        if (!watchDog.activity.isFinishing()) {
            WebView view = watchDog.webView;
            if (view != null) {
                // The page must expose an object named by bridgeName with a showHTML method, or
                // the script fails inside the page.
                view.loadUrl("javascript:window." + watchDog.bridgeName + ".showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        }
    }

    public final void start() {
        Timber.tag(this.logTag).d("Start task");
        this.handler.removeCallbacks(this.dumpTask);
        this.handler.postDelayed(this.dumpTask, (long) this.timeoutMillis);
    }

    public final void stop() {
        Timber.tag(this.logTag).d("Stop task");
        this.handler.removeCallbacks(this.dumpTask);
    }
}
