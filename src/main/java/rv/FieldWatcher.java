package rv;

import android.text.Editable;
import android.text.TextWatcher;

import app.order.callback.OrderActionListener;

/**
 * A field of the card setting page: each change is put into the field's own form (format), then
 * the page is told to clear the field's error (onPrimaryAction) and to check its button
 * (onSecondaryAction).
 */
abstract class FieldWatcher implements TextWatcher {
    private final OrderActionListener listener;
    private boolean formatting;

    FieldWatcher(OrderActionListener listener) {
        this.listener = listener;
    }

    /** The field's text in its own form; the text as it is by default. */
    String format(String text) {
        return text;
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
        String formatted = format(s.toString());
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        listener.onPrimaryAction();
        listener.onSecondaryAction();
    }
}
