/*
 * Turns the subscription-based hot-sale request into a coroutine call. fetch wraps the caller's
 * continuation in a cancellable one, subscribes a HotSaleCallback to the request for the keyword,
 * and returns either a ready result or the suspended marker. The callback resumes that
 * continuation with one of three ApiResult values: Success holding a Pair of titles and goods,
 * Failure holding result code and message, or Error holding the throwable's message. CancelHandler
 * ties coroutine cancellation back to the subscription by disposing the callback.
 */
package app.hotsale;

import app.api.request.ApiRequests;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.hotsale.HotSaleResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.net.NoOpObserver;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class HotSaleSourceImpl implements HotSaleSource {

    /**
     * Cancellation hook for invokeOnCancellation; as a one-argument Lambda it can be called as a
     * Kotlin function of the cancellation cause.
     */
    public static final class CancelHandler extends Lambda implements Function1 {
        public final HotSaleCallback callback;

        public CancelHandler(HotSaleCallback callback) {
            super(1);
            this.callback = callback;
        }

        /**
         * Disposes the callback whatever the cause is, so a null cause works too.
         */
        public final void onFailure(Throwable throwable) {
            this.callback.dispose();
        }

        @Override
        public Object invoke(Object cause) {
            onFailure((Throwable) cause);
            return Unit.INSTANCE;
        }
    }

    /**
     * Subscribed observer that holds the continuation and resumes it from onNext or onError; other
     * callbacks come from NoOpObserver.
     */
    public static final class HotSaleCallback extends NoOpObserver {

        public final CancellableContinuation continuation;

        public HotSaleCallback(CancellableContinuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            // Runs the base error handling first, then resumes with Error; a null localized
            // message becomes an empty string.
            super.onError(throwable);
            Continuation cont = continuation;
            String message = throwable.getLocalizedMessage();
            if (message == null) message = "";
            cont.resumeWith(new ApiResult.Error(message));
        }

        @Override
        public void onNext(Object value) {
            handleResult((HotSaleResult) value);
        }

        /**
         * A null success flag counts as false and goes to Failure. Example: success true with null
         * data resumes with Success(Pair(empty list, empty list)).
         */
        public void handleResult(HotSaleResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Boolean success = result.getSuccess();
            boolean successBool = success != null ? success.booleanValue() : false;

            if (successBool) {
                HotSaleResult.Data data = result.getData();
                List titles = data != null ? data.getTitleArray() : null;
                // Missing data or a missing title list falls back to an empty list rather than passing
                // null on.
                if (titles == null) titles = CollectionsKt.emptyList();

                // Data is read again here; null data or a null goods list gives an empty goods
                // list, just as for titles.
                HotSaleResult.Data data2 = result.getData();
                List<GoodsInfoListResult> goods = data2 != null ? data2.getGoodsInfoList() : null;
                if (goods == null) goods = CollectionsKt.emptyList();

                Continuation cont = continuation;
                // The Pair keeps titles first and goods second.
                cont.resumeWith(new ApiResult.Success(new kotlin.Pair(titles, goods)));
            } else {
                Continuation cont = continuation;
                // A null code or message becomes an empty string, so Failure never holds null
                // fields.
                String code = result.getResultCode();
                if (code == null) code = "";
                String message = result.getResultMessage();
                cont.resumeWith(new ApiResult.Failure(code, message != null ? message : ""));
            }
        }
    }

    // Suspends until the request observer resumes the continuation; cancelling disposes the observer.
    @Override
    public Object fetch(String keyword, Continuation continuation) {
        // The intercepted continuation is wrapped so the resume goes through the caller's
        // dispatcher.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Cancellation support is set up before the request is subscribed and the handler
        // registered.
        cancellableContinuationImpl.initCancellability();
        // Subscribing starts the request; subscribeWith returns the observer it was given, which
        // is why the cast gives back the same HotSaleCallback for the cancel handler.
        final HotSaleCallback callback = (HotSaleCallback) ApiRequests.getHotSale(keyword).subscribeWith(new HotSaleCallback(cancellableContinuationImpl));
        // On cancellation the handler disposes this request's observer.
        cancellableContinuationImpl.invokeOnCancellation(new CancelHandler(callback));
        // If the callback already resumed during subscription this is the final ApiResult;
        // otherwise it is COROUTINE_SUSPENDED and the caller waits for the resume.
        Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // A debug probe notification only; the returned value is unchanged.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
