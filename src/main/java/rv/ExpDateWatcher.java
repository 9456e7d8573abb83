package rv;

import android.text.Editable;
import android.text.TextWatcher;

import app.order.callback.OrderActionListener;

/**
 * The expiry field of the card setting page: keeps the digits typed as "MM/YY" (the 5 characters
 * the page checks), then tells the page to clear the field's error and to check its button.
 */
public final class ExpDateWatcher implements TextWatcher {
    private final OrderActionListener listener;
    private boolean formatting;

    public ExpDateWatcher(OrderActionListener listener) {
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
        String date = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!date.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), date);
            formatting = false;
        }
        listener.onPrimaryAction();
        listener.onSecondaryAction();
    }
}
