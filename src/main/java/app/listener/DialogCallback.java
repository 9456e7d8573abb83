/*
 * Receives a boolean dialog result together with a no-argument Function0.
 */
package app.listener;

import kotlin.jvm.functions.Function0;

public interface DialogCallback {
    void onDialogResult(boolean result, Function0 callback);
}
