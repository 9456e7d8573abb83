package rv;

import app.order.callback.OrderActionListener;

/**
 * The expiry field of the card setting page: keeps the digits typed as "MM/YY" (the 5 characters
 * the page checks), then tells the page to clear the field's error and to check its button.
 */
public final class ExpDateWatcher extends FieldWatcher {

    public ExpDateWatcher(OrderActionListener listener) {
        super(listener);
    }

    @Override
    String format(String text) {
        String digits = text.replaceAll("\\D", "");
        return digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
    }
}
