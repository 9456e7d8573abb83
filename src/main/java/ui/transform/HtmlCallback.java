/*
 * Receives the two results that WebViewWatchDog's JsBridge forwards from page script: the body's
 * child node count and the page's HTML text.
 */
package ui.transform;

public interface HtmlCallback {
    void onChildCount(int count);

    void onHtml(java.lang.String html);
}
