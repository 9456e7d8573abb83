/*
 * Provides process-wide instances through holder classes whose static fields the JVM initializes
 * on first access. The handler is created on the first getSdkInitHandler call, and the client on
 * the first getApiClient call, which also pulls in the handler to pass to the client's
 * constructor.
 */
package init;

import app.download3.NetworkTaskManager;

/**
 * Singletons needed for SdkInit
 */
public abstract class Singletons {

    /**
     * @return the SdkInitHandler instance.
     */
    public static SdkInitHandler getSdkInitHandler() {
        return HandlerHolder.handler;
    }

    /**
     * @return the NetworkTaskManager instance.
     */
    public static NetworkTaskManager getApiClient() {
        return ClientHolder.client;
    }

    public abstract static class HandlerHolder {
        public static final SdkInitHandler handler = new SdkInitHandler();
    }

    public abstract static class ClientHolder {
        public static final NetworkTaskManager client = new NetworkTaskManager(getSdkInitHandler());
    }
}
