/*
 * Declares a one-method callback whose onConfirm takes no arguments and returns nothing.
 */
package app.callback;

public interface ActionCallback {

    void onConfirm();

}
