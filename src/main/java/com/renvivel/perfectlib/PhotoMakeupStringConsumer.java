/*
 * Stateless Consumer that sends each emitted String to PhotoMakeup.handleResult.
 */
package com.renvivel.perfectlib;

public final class PhotoMakeupStringConsumer implements io.reactivex.functions.Consumer {
    public static final PhotoMakeupStringConsumer INSTANCE = new PhotoMakeupStringConsumer();

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        // Input that is not a String fails the cast with ClassCastException.
        PhotoMakeup.handleResult((String) obj);
    }
}
