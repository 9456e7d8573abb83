package cart2;

/**
 * Told which button of the info dialog's footer was pressed (add to cart, purchase, notice).
 */
public interface ClickActionListener {
    void onAction(CartAction actionType);
}
