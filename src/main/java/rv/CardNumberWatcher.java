package rv;

import android.text.Editable;
import android.text.TextWatcher;

import app.order.callback.OrderActionListener;

/**
 * The card number field of the card setting page: keeps the digits typed in groups of four
 * ("1234 5678 9012 3456", the 19 characters the page allows), then tells the page to clear the
 * field's error (onPrimaryAction) and to check its button (onSecondaryAction).
 */
public final class CardNumberWatcher implements TextWatcher {
    private final OrderActionListener listener;
    private boolean formatting;

    public CardNumberWatcher(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
        listener.onPrimaryAction();
        listener.onSecondaryAction();
    }
}
