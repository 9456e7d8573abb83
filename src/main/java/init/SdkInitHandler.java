/*
 * Runs SDK init against a list of server domains in parallel and applies the first accepted
 * answer. start is the entry point: it creates at most one init future at a time, using
 * double-checked locking on LOCK, and caches it in initFuture until the failure callback or
 * resetInitState clears it. startInit subscribes to initParallelly, which gives each domain its
 * own DomainInitRequest and emits the first response that gets through, or a CompositeException
 * once all have failed. startInit then turns HTTP error codes into exceptions, saves the returned
 * domains and completes a SettableFuture.
 */
package init;

import static com.google.common.base.Preconditions.checkNotNull;

import android.util.Pair;

import com.renvivel.perfectlib.exceptions.AuthorizationFailedException;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import io.reactivex.exceptions.CompositeException;

import api.InitResponse;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import app.concurrent.ThreadPools;
import app.download3.NetworkTaskManager.RequestFutureFactory;
import app.download3.RequestTask;
import app.download3.RequestTask.Response;
import app.download3.TaskStarter;
import app.future.FutureUtils;
import app.rx.FutureBridge;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import request.InitRequests;
import io.reactivex.schedulers.Schedulers;
import sdk.preferences.SdkPreferences;
import server.ServerConfig;
import sitesettings.SiteSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles SDK initialization by calling the init API on the configured domains
 * and updating the domain settings from the first successful response.
 */
public final class SdkInitHandler implements TaskStarter {

    static final String TAG = "SDKInitHandler";

    public static final Object LOCK = new Object();
    /**
     * start always initializes against this list. initParallelly sends one request per entry, so
     * the list's size is the number of failures needed before init reports an error.
     */
    public static final List<String> defaultDomains = ServerConfig.INSTANCE.serverDomains;

    /**
     * Holds the in-flight or completed init future, and null means the next start call begins a
     * new init. It is volatile so start's unlocked first read sees a future published by another
     * thread, and every write in this code happens while holding LOCK.
     */
    public volatile ListenableFuture initFuture;
    /**
     * Read when start creates a new init and passed as startInit's useCache argument, so changing
     * it does not affect an init future that already exists.
     */
    public volatile boolean forceRefresh;

    /**
     * An init request for one domain.
     */
    public static final class DomainInitRequest {
        public final String domain;
        public final boolean useCache;

        /**
         * create a request for init
         */
        public DomainInitRequest(String domain, boolean useCache) {
            // A null domain fails here with NullPointerException, before any request is built.
            this.domain = checkNotNull(domain);
            this.useCache = useCache;
        }

        /**
         * @return a single emitting the domain together with its init response
         */
        public Single<Pair<String, Response>> execute(final RequestFutureFactory config) {
            Logger.debug(TAG, "[InitRequest][init] start. domain=" + this.domain);
            final RequestTask.Builder requestTaskBuilder = InitRequests.create(this.domain, this.useCache);
            // The reset check runs when execute is called, not when the single is subscribed, so
            // the header decision is fixed for each execute call.
            if (SdkPreferences.getInstance().needsReset()) {
                requestTaskBuilder.addHeader("Cache-Control", "no-cache");
            }
            Logger.debug(TAG, "[InitRequest][init] create single. domain=" + this.domain);
            // Deferring builds the task and creates the request future per subscription, so
            // nothing is sent until initParallelly subscribes, and each subscription sends its own
            // request.
            final Single<Pair<String, Response>> single = Single.defer(new Callable<SingleSource<Response>>() {
                @Override
                public SingleSource<Response> call() {
                    Logger.debug(TAG, "[InitRequest][init] create init request task. domain=" + domain);
                    final RequestTask requestTask = requestTaskBuilder.build();
                    Logger.debug(TAG, "[InitRequest][init] create init future. domain=" + domain);
                    final ListenableFuture<Response> initFuture = config.createFuture(requestTask);
                    Logger.debug(TAG,
                            "[InitRequest][init] create init single. domain=" + domain);
                    Single<Response> initSingle = FutureBridge.toSingle(initFuture, ThreadPools.ANY);
                    Logger.debug(TAG,
                            "[InitRequest][init] return init future single. domain=" + domain);
                    return initSingle;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Response, Pair<String, Response>>() {
                        @Override
                        public Pair<String, Response> apply(Response response) throws Exception {
                            // Only responses below 400 are validated here. A 400+ response passes
                            // through as a normal emission, so in initParallelly it can win the
                            // race, and startInit then turns it into an error. For example, a 200
                            // whose body status is not OK fails here, while a 503 reaches
                            // startInit.
                            if (response.getResponseCode() < 400) {
                                final InitResponse initResponse = (InitResponse) checkNotNull(response.getBody());
                                Logger.debug(TAG,
                                        "[InitRequest][init] got response. domain=" + domain + ", response=" + initResponse.toLogString());
                                if (initResponse.getStatus() != NetworkManager.Status.OK) {
                                    throw new NetworkManager.StatusErrorException();
                                }
                            }
                            return Pair.create(domain, response);
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Logger.error(TAG, "InitRequest failed. domain=" + domain, throwable);
                        }
                    });
            Logger.debug(TAG, "[InitRequest][init] end. domain=" + domain);
            return single;
        }

    }

    /**
     * Calls the init API on the given domains and applies the first successful response.
     *
     * @return A future completed with the init response.
     */
    public static ListenableFuture startInit(final RequestFutureFactory config,
                                             final Collection<String> initDomains,
                                             final boolean useCache) {
        Logger.debug(TAG, "[startInit] start");
        final SettableFuture<InitResponse> resultFuture = SettableFuture.create();
        // Deferring calls initParallelly on each subscription, so its success flag, error counter
        // and error list are fresh for every init run.
        Single.defer(new Callable<SingleSource<Pair<String, Response>>>() {
            @Override
            public SingleSource<Pair<String, Response>> call() {
                return initParallelly(config, initDomains, useCache);
            }
        })
                .map(new Function<Pair<String, Response>, InitResponse>() {
                    @Override
                    public InitResponse apply(Pair<String, Response> responsePair) throws Exception {
                        final int statusCode = responsePair.second.getResponseCode();
                        // The winning response may be an HTTP error, since DomainInitRequest lets
                        // 400+ through. Credentials are cleared before checkResponseCode throws,
                        // so the error reaches resultFuture with them already gone.
                        if (statusCode >= 400) {
                            SdkPreferences.getInstance().clearCredentials();
                            checkResponseCode(statusCode);
                        }
                        // A null body aborts with a NullPointerException carrying this message,
                        // which completes resultFuture exceptionally.
                        final Pair<String, InitResponse> initResponsePair = Pair.<String, InitResponse>create(responsePair.first, (InitResponse) checkNotNull(responsePair.second.getBody(), "InitResponse is null"));
                        Logger.debug(TAG, "[startInit] Init response. domain=" + initResponsePair.first + ", response=" + initResponsePair.second.toLogString());
                        return initResponsePair.second;
                    }
                })
                .map(new Function<InitResponse, InitResponse>() {
                    @Override
                    public InitResponse apply(InitResponse response) {
                        Logger.debug(TAG, "[startInit] update setting by response start");
                        // Domain settings are applied before resultFuture is set, so callers
                        // waiting on the future see the updated domains.
                        updateDomainByResponse(response);
                        Logger.debug(TAG, "[startInit] update setting by response end");
                        return response;
                    }
                })
                .subscribe(new Consumer<InitResponse>() {
                    @Override
                    public void accept(InitResponse response) {
                        Logger.debug(TAG, "[startInit] Init end.");
                        resultFuture.set(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(TAG, "[startInit] Init failed.", throwable);
                        resultFuture.setException(throwable);
                    }
                });
        Logger.debug(TAG, "[startInit] end");
        return resultFuture;
    }

    /**
     * Sends init requests to all domains at once; emits the first success,
     * or a {@link CompositeException} once every request has failed.
     */
    public static SingleSource<Pair<String, Response>> initParallelly(final RequestFutureFactory config,
                                                                     final Collection<String> initDomains,
                                                                     final boolean useCache) {
        Logger.debug(TAG, "[initParallelly] start. initDomains=" + initDomains);

        // Every domain must fail before an error is emitted. With three domains where the first
        // fails, the second succeeds and the third fails, errorCount ends at 2, never 3, so only
        // the success is emitted.
        final int totalCount = initDomains.size();
        // compareAndSet lets exactly one success through even when several domains answer at once;
        // later successes are dropped.
        final AtomicBoolean success = new AtomicBoolean();
        final AtomicInteger errorCount = new AtomicInteger();
        final CompositeDisposable compositeDisposable = new CompositeDisposable();

        // Error callbacks can run on different threads, hence the synchronized list; it is handed
        // to CompositeException in arrival order.
        final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());

        Logger.debug(TAG, "[initParallelly] create single");
        final SingleSource<Pair<String, Response>> single = Single.create(new SingleOnSubscribe<Pair<String, Response>>() {
            @Override
            public void subscribe(final SingleEmitter<Pair<String, Response>> emitter) {
                Logger.debug(TAG, "[initParallelly] got emitter");
                // Each entry, duplicates included, gets its own request, and all are started
                // within this loop without waiting for any result.
                for (String domain : initDomains) {
                    Logger.debug(TAG, "[initParallelly] start init request. domain=" + domain);
                    final Disposable disposable = new DomainInitRequest(domain, useCache)
                            .execute(config)
                            .subscribe(
                                    new Consumer<Pair<String, Response>>() {
                                        @Override
                                        public void accept(Pair<String, Response> stringResponsePair) {
                                            Logger.debug(TAG, "[initParallelly] onSuccess. domain=" + stringResponsePair.first + ", successFlag=" + success.get());
                                            if (success.compareAndSet(false, true)) {
                                                Logger.debug(TAG, "[initParallelly] emit success");
                                                emitter.onSuccess(stringResponsePair);
                                            }
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            Logger.error(TAG, "[initParallelly] onError", throwable);
                                            errors.add(throwable);
                                            final int errorCountValue = errorCount.incrementAndGet();
                                            Logger.warn(TAG, "[initParallelly] onError. errorCount=" + errorCountValue + ", totalCount=" + totalCount);
                                            // The error is emitted only by the callback that
                                            // brings the count to totalCount. Each error is added
                                            // before its count is incremented, so the single
                                            // CompositeException holds every collected error.
                                            if (errorCountValue == totalCount) {
                                                Logger.warn(TAG, "[initParallelly] emit error");
                                                emitter
                                                        .onError(new CompositeException(errors));
                                            }
                                        }
                                    });
                    Logger.debug(TAG, "[initParallelly] add init request disposable");
                    compositeDisposable.add(disposable);
                }
                Logger.debug(TAG, "[initParallelly] exit loop");
            }
        })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        compositeDisposable.dispose();
                    }
                });
        Logger.debug(TAG, "[initParallelly] end");
        return single;
    }

    /**
     * check if the http response status-code is valid for init
     */
    public static void checkResponseCode(int statusCode) {
        // Maps a status to an outcome. Below 400 passes; 400 through 599 throws the IOException
        // passed through ExceptionUtils.asRuntimeException; 600 or above throws
        // AuthorizationFailedException. For example, 404 gives the IOException and 601 the
        // authorization failure.
        if (statusCode < 400) {
            return;
        }
        if (statusCode < 600) {
            throw ExceptionUtils.asRuntimeException(new IOException("Init SDK with server failed. responseCode=" + statusCode));
        } else {
            throw new AuthorizationFailedException(statusCode);
        }
    }

    /**
     * Returns the single static lock shared by every handler instance and by InitFutureCallback,
     * so the domain updates and init future resets in this code never interleave.
     */
    public static Object getLock() {
        return LOCK;
    }

    /**
     * Update domain settings according to the response of Init-API.
     */
    public static void updateDomainByResponse(InitResponse result) {
        Logger.debug(TAG, "[updateDomainByResponse] start");
        // Holding the lock makes the three preference writes and the network manager update one
        // step relative to updateDomain, which reads the same testbed and production domains under
        // this lock.
        synchronized (getLock()) {
            Logger.debug(TAG, "[updateDomainByResponse] enter critical section");
            SdkPreferences.getInstance().setTestbedDomain(result.getTestbedDomain());
            SdkPreferences.getInstance().setProductionDomain(result.getProductionDomain());
            SdkPreferences.getInstance().setHeServerDomain(result.getHeServerDomain());
            NetworkManager.updateByInitResponse(result);
            Logger.debug(TAG, "[updateDomainByResponse] Update domain finished. current domain=" + NetworkManager.getCurrentDomain());
            Logger.debug(TAG, "[updateDomainByResponse] exit critical section");
        }
        Logger.debug(TAG, "[updateDomainByResponse] end");
    }

    /**
     * Update domain
     */
    public static void updateDomain(boolean enablePreviewMode) {
        Logger.debug(TAG, "[updateDomain] start");
        synchronized (getLock()) {
            Logger.debug(TAG, "[updateDomain] enter critical section");
            SdkPreferences.getInstance().setEnablePreviewMode(enablePreviewMode);
            // Preview mode selects the stored testbed domain, otherwise the stored production
            // domain.
            NetworkManager.setDomain(enablePreviewMode ? SdkPreferences.getInstance().getTestbedDomain() : SdkPreferences.getInstance().getProductionDomain());
            Logger.debug(TAG, "[updateDomain] Update domain finished. current domain=" + NetworkManager.getCurrentDomain());
            Logger.debug(TAG, "[updateDomain] exit critical section");
        }
        Logger.debug(TAG, "[updateDomain] end");
    }


    @Override
    public ListenableFuture start(final RequestFutureFactory requestFutureFactory) {
        Logger.debug(TAG,  "[requestInit] start");
        // Double-checked locking: the unlocked read returns a cached future without contention,
        // and the second read under the lock stops two threads that both saw null from starting
        // two inits.
        ListenableFuture localInitFuture = initFuture;
        Logger.debug(TAG,  "[requestInit] check local future (1)");
        if (localInitFuture == null) {
            Logger.debug(TAG,  "[requestInit] local future (1) is null");
            synchronized (getLock()) {
                Logger.debug(TAG,  "[requestInit] enter critical section");
                localInitFuture = initFuture;
                Logger.debug(TAG,  "[requestInit] check local future (2)");
                if (localInitFuture == null) {
                    Logger.debug(TAG,  "[requestInit] local future (2) is null");
                    // Once set, the future stays cached and later calls return it, including after
                    // success; the failure callback and resetInitState clear it.
                    localInitFuture = initFuture = startInit(requestFutureFactory, defaultDomains, forceRefresh);
                    Logger.debug(TAG,  "[requestInit] future created");
                    // The callback is attached to the stored future while the lock is still held,
                    // and its failure path takes the same lock before clearing initFuture.
                    FutureUtils.addCallback(this.initFuture, new InitFutureCallback(this), ThreadPools.ANY);
                    Logger.debug(TAG,  "[requestInit] future callback added");
                } else {
                    Logger.debug(TAG,  "[requestInit] local future (2) isn't null");
                }
                Logger.debug(TAG,  "[requestInit] exit critical section");
            }
        } else {
            Logger.debug(TAG,  "[requestInit] local future (1) isn't null");
        }
        Logger.debug(TAG,  "[requestInit] return local future");
        return localInitFuture;
    }

    /**
     * The site settings of the init answer (the licence and analytics settings): the init that
     * start() runs on the SDK's API client, or the one already done.
     */
    public ListenableFuture<SiteSettings> requestSiteSettings() {
        // Triggers or reuses the shared init through start, using the API client's scheduler as
        // the request factory.
        ListenableFuture<InitResponse> init = start(Singletons.getApiClient().scheduler);
        // The direct executor runs getSiteSettings on whichever thread completes the init future;
        // an init failure propagates to the returned future.
        return Futures.transform(init, InitResponse::getSiteSettings, MoreExecutors.directExecutor());
    }

    public void setForceRefresh(boolean forceRefresh) {
        // Affects only the next init created by start; call resetInitState first to force one.
        this.forceRefresh = forceRefresh;
    }

    public void resetInitState() {
        Logger.debug(TAG,  "[resetInitState] start");
        synchronized (getLock()) {
            Logger.debug(TAG,  "[resetInitState] enter critical section");
            // The next start call then begins a new init, while a future already handed out keeps
            // running and still completes.
            this.initFuture = null;
            Logger.debug(TAG,  "[resetInitState] exit critical section");
        }
        Logger.debug(TAG,  "[resetInitState] end");
    }

}
