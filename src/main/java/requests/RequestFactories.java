/*
 * Provides a shared thread pool and Rx scheduler for network requests, plus the factory types that
 * turn a RequestTask.Builder into a Single. The build helpers wrap a callable in Single.defer, so
 * nothing starts before subscription. On subscription the callable sets the factory priority on
 * the builder, starts it on the API client with subscription moved to the pool, and keeps the
 * first emission. Concrete factories pass that Single, together with the default data handler, to
 * the inherited policy in build.
 */
package requests;

import app.cache.HttpRequest2;
import app.cache.Logger;
import app.concurrent.NamedThreadFactory;
import app.download3.DownloadRequestBuilder;
import app.download3.RequestTask;
import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import defaultrequest.DefaultRequest;

import init.Singletons;

import app.task.ProviderHolder;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.schedulers.Schedulers;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class RequestFactories {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: 4 processors give 7 core threads. One processor gives a single thread.
     */
    public static final int CORE_POOL_SIZE = PROCESSOR_COUNT * 2 - 1;
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE;
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * Static fields initialize in textual order, so this must stay after the size constants.
     * Otherwise it would read zero sizes, and the constructor would throw
     * IllegalArgumentException.
     */
    public static final Executor EXECUTOR = createExecutor();
    public static final Scheduler SCHEDULER = Schedulers.from(EXECUTOR);

    public static Scheduler getScheduler() {
        return SCHEDULER;
    }

    public static Executor createExecutor() {
        // The queue is unbounded, so once all core threads are busy, new tasks wait in the queue.
        // The equal maximum is never exceeded.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, KEEP_ALIVE_UNIT,
                new LinkedBlockingQueue(), NamedThreadFactory.newNumberedFactory("RequestFactoryExecutor#"));
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static abstract class RequestFactory extends DownloadRequestBuilder {

        public static SingleSource deferNetworkSingleWithResponseWrapper(RequestFactory requestFactory, RequestTask.Builder request) {
            Logger.debug("Factory", "[buildNetworkSingleWithResponseWrapper][defer] start");
            // This changes the builder that was passed in, so the priority stays set on it after
            // this call.
            request.setPriority(requestFactory.priority);
            // Differs from deferNetworkSingle only in calling startRx instead of start.
            // firstOrError signals an error if the source completes without emitting.
            final Single networkSingle = request.startRx(Singletons.getApiClient(), null).subscribeOn(getScheduler()).firstOrError();
            Logger.debug("Factory", "[buildNetworkSingleWithResponseWrapper][defer] end");
            return networkSingle;
        }

        public static SingleSource deferNetworkSingle(RequestFactory requestFactory, RequestTask.Builder request) {
            Logger.debug("Factory", "[buildNetworkSingle][defer] start");
            request.setPriority(requestFactory.priority);
            final Single networkSingle = request.start(Singletons.getApiClient(), null).subscribeOn(getScheduler()).firstOrError();
            Logger.debug("Factory", "[buildNetworkSingle][defer] end");
            return networkSingle;
        }

        public final Single buildNetworkSingle(RequestTask.Builder builder) {
            Logger.debug("Factory", "[buildNetworkSingle]");
            // Deferral means the builder starts on each subscription, not here. Subscribing twice
            // runs the request twice on the same builder.
            return Single.defer(NetworkSingleCallable.of(this, builder));
        }

        public final Single buildNetworkSingleWithResponseWrapper(RequestTask.Builder builder) {
            Logger.debug("Factory", "[buildNetworkSingleWithResponseWrapper]");
            return Single.defer(ResponseWrapperCallable.of(this, builder));
        }
    }

    public static class CustomRequestFactory extends RequestFactory {

        /**
         * Request target. The field named builder below holds the HTTP method that build passes to
         * setMethod.
         */
        public final String endpoint;
        public final RequestTask.HttpMethod builder;

        public CustomRequestFactory(String endpoint, RequestTask.HttpMethod builder) {
            super();
            // A null endpoint or method throws NullPointerException at construction.
            this.endpoint = (String) Preconditions.checkNotNull(endpoint);
            this.builder = (RequestTask.HttpMethod) Preconditions.checkNotNull(builder);
        }


        public static HttpRequest2 createRequest(CustomRequestFactory factory) {
            return new HttpRequest2(factory.endpoint);
        }

        @Override
        public Single build() {
            // The request is rebuilt from the endpoint through CustomRequestProvider, and the
            // response goes to the string converter. It runs through the startRx path of
            // buildNetworkSingleWithResponseWrapper.
            return policy.request(DataHandlers.defaultHandler(), buildNetworkSingleWithResponseWrapper(new RequestTask.Builder(new ProviderHolder(CustomRequestProvider.create(this)), new ResponseConverter.StringResponseConverter())
                    .setMethod(this.builder)));
        }
    }

    public static final class DefaultRequestFactory extends RequestFactory {
        @Override
        public Single build() {
            // Same flow as the custom factory, but it starts from DefaultRequest.builder().
            return policy.request(
                DataHandlers.defaultHandler(),
                buildNetworkSingleWithResponseWrapper(DefaultRequest.builder())
            );
        }
    }
}
