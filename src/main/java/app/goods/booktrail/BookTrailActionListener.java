/*
 * Callbacks for the track, cart, notice, purchase and add-to-cart taps.
 */
package app.goods.booktrail;

public interface BookTrailActionListener {
    void onTrackClicked();

    void onCartClicked();

    void onNoticeClicked();

    void onPurchaseClicked();

    void onAddToCartClicked();
}
