package com.renvivel.perfectlib;

/**
 * Stateless. Each result String goes to PhotoMakeup.handleResult.
 */
public final class PhotoMakeupStringConsumer implements Functions.Consumer {
    public static final PhotoMakeupStringConsumer INSTANCE = new PhotoMakeupStringConsumer();

    public static Functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeup.handleResult((String) obj);
    }
}
