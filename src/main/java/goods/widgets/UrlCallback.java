package goods.widgets;

/**
 * Callback interface to handle interactions with a URL.
 */
public interface UrlCallback {

    /**
     * Called when an action is performed on the given URL.
     *
     * @param url The URL associated with the action.
     */
    void onAction(String url);
}
