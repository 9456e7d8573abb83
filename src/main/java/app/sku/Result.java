/*
 * Holds either a non-null value or a non-null error, never both. Each constructor rejects null
 * with NullPointerException, so isSuccess tests the value alone, and getOrThrow either returns the
 * value or rethrows the error as a runtime exception.
 */
package app.sku;

import app.cache.ExceptionUtils;

public final class Result {
    public final Object value;     // either a value
    public final Throwable error;  // or an error

    public Result(Object value) {
        this.value = com.google.common.base.Preconditions.checkNotNull(value);
        this.error = null;
    }

    public Result(Throwable error) {
        this.error = com.google.common.base.Preconditions.checkNotNull(error);
        this.value = null;
    }

    public boolean isSuccess() {
        return value != null;
    }

    public Object getOrThrow() {
        if (!isSuccess()) {
            throw ExceptionUtils.asRuntimeException(error);
        }

        return value;
    }
}
