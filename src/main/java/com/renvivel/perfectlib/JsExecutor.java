package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Runs the skin care recommendation's script for the SDK: the host app hands one in (it owns the
 * JavaScript engine, e.g. a web view) and calls back with the script's result.
 */
@Keep
@KeepPublicClassMembers
public interface JsExecutor {
    void executeJs(String script, ResultCallback callback);

    @Keep
    @KeepPublicClassMembers
    interface ResultCallback {
        void onResult(String result);
    }
}
