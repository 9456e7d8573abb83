package rv;

import app.order.callback.OrderActionListener;

/**
 * The card number field of the card setting page: keeps the digits typed in groups of four
 * ("1234 5678 9012 3456", the 19 characters the page allows), then tells the page to clear the
 * field's error and to check its button.
 */
public final class CardNumberWatcher extends FieldWatcher {

    public CardNumberWatcher(OrderActionListener listener) {
        super(listener);
    }

    @Override
    String format(String text) {
        String digits = text.replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }
}
