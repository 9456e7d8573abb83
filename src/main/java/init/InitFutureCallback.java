/*
 * Reacts to the outcome of the init future that SdkInitHandler.start attaches it to. On success it
 * only logs the production domain. On failure it clears the handler's initFuture while holding the
 * shared lock, so a later start call launches a fresh init instead of returning the failed future.
 */
package init;

import api.InitResponse;
import app.cache.Logger;
import app.future.DefaultFutureCallback;

public class InitFutureCallback extends DefaultFutureCallback<InitResponse> {
    public final SdkInitHandler handler;

    public InitFutureCallback(SdkInitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(InitResponse initResponse) {
        onInitResult(initResponse);
    }

    public void onInitResult(InitResponse initResponse) {
        Logger.debug(SdkInitHandler.TAG, "[requestInit] onSuccess. result=" + initResponse.getProductionDomain());
    }

    /**
     * Clears the handler's init future so that the next start call begins a new init.
     *
     * @param throwable cause of the failure.
     */
    @Override
    public void onFailure(Throwable throwable) {
        Logger.error(SdkInitHandler.TAG, "[requestInit] onFailure", throwable);
        // This is the same lock start holds for its second null check, so the reset cannot land
        // between that check and the assignment of a new future.
        synchronized (SdkInitHandler.getLock()) {
            Logger.debug(SdkInitHandler.TAG, "[requestInit] reset future");
            handler.initFuture = null;
            Logger.debug(SdkInitHandler.TAG, "[requestInit] future reset");
        }
        Logger.debug(SdkInitHandler.TAG, "[requestInit] onFailure. exit");
    }
}
