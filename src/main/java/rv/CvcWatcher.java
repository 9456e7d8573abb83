package rv;

import app.order.callback.OrderActionListener;

/**
 * The verification code field of the card setting page: each change tells the page to clear the
 * field's error and to check its button.
 */
public final class CvcWatcher extends FieldWatcher {

    public CvcWatcher(OrderActionListener listener) {
        super(listener);
    }
}
