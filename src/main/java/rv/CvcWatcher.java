package rv;

import android.text.Editable;
import android.text.TextWatcher;

import app.order.callback.OrderActionListener;

/**
 * The verification code field of the card setting page: each change tells the page to clear the
 * field's error and to check its button.
 */
public final class CvcWatcher implements TextWatcher {
    private final OrderActionListener listener;

    public CvcWatcher(OrderActionListener listener) {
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
        listener.onPrimaryAction();
        listener.onSecondaryAction();
    }
}
