/*
 * Five seconds after start, asks the WebView's page by JavaScript to send its HTML back through a
 * Java bridge named watchDogBridge. If the reply contains opening and closing body tags, it asks
 * for the body's child node count and logs a blank-body error when that count is 0, or a pass
 * otherwise. Bridge replies reach onHtml and onChildCount through JsBridge. Each follow-up script
 * is posted to the handler made at construction and is skipped if the context is a finishing
 * Activity or webView is null. A reply without body tags ends the check with no log.
 */
package ui.transform;

// Checks some time after start that the WebView has rendered a body with content.
public class WebViewWatchDog implements ui.transform.HtmlCallback {
    public final java.lang.String BRIDGE_NAME = "watchDogBridge";
    public final int TIMEOUT_MS = 5000;
    /**
     * The one delayed check; start and stop remove it by identity, so it must stay the same
     * object.
     */
    public java.lang.Runnable checkRunnable = new java.lang.Runnable() {
        @Override
        public void run() {
            if (ui.transform.WebViewWatchDog.this.webView != null) {
                timber.log.Timber.tag(ui.transform.WebViewWatchDog.this.tag).i("[WebView Parser]post JS commend.");
                ui.transform.WebViewWatchDog.this.requestHtml();
            }
        }
    };
    public final android.content.Context context;
    public android.os.Handler handler;
    public java.lang.String tag;
    public android.webkit.WebView webView;

    public class JsBridge {
        public final ui.transform.HtmlCallback listener;

        public JsBridge(ui.transform.HtmlCallback htmlCallback) {
            this.listener = htmlCallback;
        }

        @android.webkit.JavascriptInterface
        public void childCount(int count) {
            this.listener.onChildCount(count);
        }

        @android.webkit.JavascriptInterface
        public void showHTML(java.lang.String html) {
            this.listener.onHtml(html);
        }
    }

    public WebViewWatchDog(android.content.Context context, android.webkit.WebView webView) {
        this.context = context;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("ecApp:WebViewWatchDogTask:");
        sb.append(context.getClass().getSimpleName());
        this.tag = sb.toString();
        this.webView = webView;
        // Binds to the constructing thread's Looper, where all scripts are sent; that thread must
        // have a Looper or this throws.
        this.handler = new android.os.Handler();
        registerBridge();
    }

    public final void registerBridge() {
        // The name must match the object the two scripts call; WebView exposes it to page script
        // only after the next page load.
        this.webView.addJavascriptInterface(new ui.transform.WebViewWatchDog.JsBridge(this), "watchDogBridge");
    }

    public void checkBodyHtml(java.lang.String html) {
        // For example, '<html><head></head><body></body></html>' passes and leads to a count of 0.
        if (html.contains("<body") && html.contains("</body")) {
            requestChildCount();
        }
    }

    public void handleChildCount(int count) {
        // childNodes counts text and comment nodes too, so a body holding only whitespace text
        // reports at least 1.
        if (count == 0) {
            timber.log.Timber.tag(this.tag).e("[WebView Parser]Find body blank.");
        } else {
            timber.log.Timber.tag(this.tag).i("[WebView Parser]Success Pass.");
        }
    }

    @Override // ui.transform.HtmlCallback
    public void onChildCount(int count) {
        handleChildCount(count);
    }

    @Override // ui.transform.HtmlCallback
    public void onHtml(java.lang.String html) {
        checkBodyHtml(html);
    }

    public final void requestChildCount() {
        this.handler.post(new java.lang.Runnable() {
            @Override
            public void run() {
                // Skips the script once a hosting Activity is finishing.
                if (ui.transform.WebViewWatchDog.this.context instanceof android.app.Activity) {
                    android.app.Activity activity = (android.app.Activity) ui.transform.WebViewWatchDog.this.context;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                if (ui.transform.WebViewWatchDog.this.webView != null) {
                    // A javascript: URL runs the script in the current page, which answers through
                    // watchDogBridge.childCount.
                    ui.transform.WebViewWatchDog.this.webView.loadUrl("javascript: var count = document.body.childNodes; watchDogBridge.childCount(count.length);");
                }
            }
        });
    }

    public final void requestHtml() {
        this.handler.post(new java.lang.Runnable() {
            @Override
            public void run() {
                if (ui.transform.WebViewWatchDog.this.context instanceof android.app.Activity) {
                    android.app.Activity activity = (android.app.Activity) ui.transform.WebViewWatchDog.this.context;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                if (ui.transform.WebViewWatchDog.this.webView != null) {
                    // Rewraps the html element's innerHTML in html tags and sends it to showHTML.
                    ui.transform.WebViewWatchDog.this.webView.loadUrl("javascript:window.watchDogBridge.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                }
            }
        });
    }

    public void start() {
        timber.log.Timber.tag(this.tag).i("Start task");
        if (this.handler != null) {
            // Removing first keeps only one pending check, so calling start again restarts the
            // 5000 ms wait.
            this.handler.removeCallbacks(this.checkRunnable);
            this.handler.postDelayed(this.checkRunnable, 5000L);
            return;
        }
        timber.log.Timber.tag(this.tag).e("Initialization failed. Can't start task.");
    }

    public void stop() {
        timber.log.Timber.tag(this.tag).i("Stop task");
        android.os.Handler handler = this.handler;
        if (handler != null) {
            // Cancels only the pending check; scripts already posted or running still report back.
            handler.removeCallbacks(this.checkRunnable);
        }
    }
}
