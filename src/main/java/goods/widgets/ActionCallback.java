package goods.widgets;

/**
 * Callback interface for handling user actions.
 */
public interface ActionCallback {

    /**
     * Implementations must provide both onRetry and onDismiss, even when one of them does nothing.
     */
    void onRetry();

    void onDismiss();
}
