/*
 * Callback with two no-argument hooks, one for adding to cart and one for purchasing.
 */
package cart2;

public interface CartActionListener {
    void onAddToCart();
    void onPurchase();
}
