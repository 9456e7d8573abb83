/*
 * Exposes a User config, title, loading flag and dismiss-listener setter.
 */
package app.limitbuy3;

import kotlin.jvm.functions.Function1;

import app.model2.User;

public interface GoodsScreenActions {
    User getConfig();

    String getTitle();

    boolean isLoading();

    void setOnDismissListener(Function1 listener);
}
