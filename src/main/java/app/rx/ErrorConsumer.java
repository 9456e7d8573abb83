/*
 * RxJava error callback that casts each received object to Throwable and logs it under the tag
 * "ErrorConsumers".
 */
package app.rx;

import io.reactivex.functions.Consumer;

import app.cache.Logger;

public final class ErrorConsumer implements Consumer {

    @Override
    public void accept(Object throwable) { onError((Throwable) throwable); }

    public void onError(Throwable throwable) { Logger.error("ErrorConsumers", "onError", throwable); }
}
