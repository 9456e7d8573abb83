/*
 * Packages a product-ID failure and its callback, so that PhotoMakeupInternal.onProductIdError can
 * be invoked later wherever the Runnable is executed.
 */
package com.renvivel.perfectlib;

public final class ProductIdErrorRunnable implements Runnable {
    public final Throwable error;
    public final VtoApplier.ProductIdCallback callback;

    public ProductIdErrorRunnable(Throwable error, VtoApplier.ProductIdCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(Throwable error, VtoApplier.ProductIdCallback callback) {
        return new ProductIdErrorRunnable(error, callback);
    }

    @Override
    public void run() {
        // Both values are captured at creation, and the throwable is reported as it was given.
        PhotoMakeupInternal.onProductIdError(this.error, this.callback);
    }
}
