/*
 * Receives the throttled taps on the full-site search prompt row.
 */
package search.ui;

public interface FullSiteListener {
    void onFullSiteClicked();
}
