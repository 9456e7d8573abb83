/*
 * Declares a callback pair reporting a search keyword being selected or removed.
 */
package app.callback;

public interface TextCallback {

    void onSearchSelected(String keyword);

    void onSearchRemoved(String keyword);

}
