/*
 * Turns RxJava requests from ApiRequests into the results of suspending calls.
 * fetchEvleDorHistory, fetchPayDetail and fetchParkingAutoPayRecords share one path: wrap the
 * caller's continuation in a cancellable continuation, subscribe a callback to the request,
 * register a cancel handler that disposes that callback, then return either the value already
 * delivered or the suspend marker. Each callback resumes the continuation with Success, with
 * Failure when the response is not flagged successful, or with Error when the stream fails.
 * fetchDebitInfo instead hands its request and DetailResultMapper to
 * CoroutineAwaits.awaitWithMapper. Every request reads SessionManager's customer number at call
 * time.
 */
package app.evledor;

import alarm.ApiResult;
import alarm.CoroutineAwaits;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult.ResultData;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.DebitArray;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListParam;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.EvleDorHistoryListResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult.PlateInfo;
import com.dorviria.mobile.domain.data.model.parking.ParkingRequestRawData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.net.NoOpObserver;

import app.session.SessionManager;

import app.text.ValueTransformer;

public final class EvleDorRepositoryImpl implements EvleDorRepository {
    @Override
    public Object fetchEvleDorHistory(Continuation<? super ApiResult<List<DebitArray>>> continuation) {
        // Intercepting the caller's continuation first makes the later resume go through the
        // caller's dispatcher rather than continue on whatever thread the callback fires on.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // This must run before the continuation is handed to the callback, so that cancelling the
        // caller's job also cancels this continuation.
        cancellable.initCancellability();
        CancellableContinuation cont = cancellable;
        // subscribeWith returns the observer it subscribed, so the cast is to the HistoryCallback
        // just created. If the request delivers synchronously, the continuation is already resumed
        // when this returns, and getResult below detects that.
        HistoryCallback callback = (HistoryCallback) ApiRequests.getEvleDorHistoryList(new EvleDorHistoryListParam(new EvleDorHistoryListParam.Data(SessionManager.getCustNo()), "app"))
                .subscribeWith(new HistoryCallback(cont));
        // Registered after subscribing because the handler needs the callback to dispose. If the
        // caller was cancelled in the meantime, kotlinx runs the handler at once.
        cancellable.invokeOnCancellation(new HistoryCancelHandler(callback));
        // Returns the resumed value if a callback already fired and COROUTINE_SUSPENDED otherwise.
        // It throws the cause if the continuation was cancelled.
        Object result = cancellable.getResult();
        // Both branches return the same object; the suspended branch only reports the suspension
        // to the coroutine debug probes.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
            return result;
        }
        return result;
    }

    @Override
    public Object fetchDebitInfo(String chargeInfo, Continuation<? super ApiResult<ResultData>> continuation) {
        // Takes the same parameters as fetchPayDetail (customer number, chargeInfo and "app") but
        // is sent through getCTBCDebitInfo.
        io.reactivex.rxjava3.core.Observable observable = ApiRequests.getCTBCDebitInfo(new EvleDorHistoryDetailParam(new EvleDorHistoryDetailParam.Data(SessionManager.getCustNo(), chargeInfo), "app"));
        // Fails at once, before anything is subscribed, if the request factory returned null.
        Intrinsics.checkNotNullExpressionValue(observable, "getCTBCDebitInfo(param)");
        io.reactivex.rxjava3.core.Observable source = observable;
        // Suspension here is left to CoroutineAwaits.awaitWithMapper. The mapper reads getRtnData
        // without looking at the response's success flag.
        return CoroutineAwaits.awaitWithMapper(source, DetailResultMapper.INSTANCE, continuation);
    }

    @Override
    public Object fetchPayDetail(String chargeInfo, Continuation<? super ApiResult<ResultData>> continuation) {
        // Same suspend pattern as fetchEvleDorHistory, applied to the record request.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CancellableContinuation cont = cancellable;
        DetailCallback callback = (DetailCallback) ApiRequests.getEvleDorRecord(new EvleDorHistoryDetailParam(new EvleDorHistoryDetailParam.Data(SessionManager.getCustNo(), chargeInfo), "app"))
                .subscribeWith(new DetailCallback(cont));
        cancellable.invokeOnCancellation(new DetailCancelHandler(callback));
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
            return result;
        }
        return result;
    }

    @Override
    public Object fetchParkingAutoPayRecords(Continuation<? super ApiResult<List<PlateInfo>>> continuation) {
        // Same suspend pattern as fetchEvleDorHistory. The request carries only the user id.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CancellableContinuation cont = cancellable;
        ParkingAutoPayCallback callback = (ParkingAutoPayCallback) ApiRequests.submitParkingData(new ParkingRequestRawData(SessionManager.getCustNo()))
                .subscribeWith(new ParkingAutoPayCallback(cont));
        cancellable.invokeOnCancellation(new ParkingAutoPayCancelHandler(callback));
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
            return result;
        }
        return result;
    }

    /**
     * Bridges the history-list stream to the waiting continuation: each onNext or onError call
     * resumes it once with an ApiResult built from the response or the throwable.
     */
    public static final class HistoryCallback extends NoOpObserver<EvleDorHistoryListResult> {
        public final CancellableContinuation<? super ApiResult<List<DebitArray>>> continuation;

        public HistoryCallback(CancellableContinuation<? super ApiResult<List<DebitArray>>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            super.onError(throwable);
            Continuation<? super ApiResult<List<DebitArray>>> target = this.continuation;
            // A successful Result is passed to resumeWith as the bare value.
            String localizedMessage = throwable.getLocalizedMessage();
            // A failed stream becomes ApiResult.Error with the localized message, or "" when the
            // throwable has none, so the caller never receives a null message.
            target.resumeWith(new ApiResult.Error(localizedMessage == null ? "" : localizedMessage));
        }

        @Override
        public void onNext(EvleDorHistoryListResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Only a response flagged successful yields Success; any other response becomes
            // Failure carrying its result code and message.
            if (result.getSuccess()) {
                Continuation<? super ApiResult<List<DebitArray>>> target = this.continuation;
                List<DebitArray> debitArray = result.getRtnData().getDebitArray();
                // A successful response without a debit array resumes with an empty list instead
                // of null; for example, a null debitArray gives Success(emptyList()).
                target.resumeWith(new ApiResult.Success(debitArray == null ? CollectionsKt.emptyList() : debitArray));
            } else {
                Continuation<? super ApiResult<List<DebitArray>>> target = this.continuation;
                String code = result.getResultCode();
                String message = result.getResultMessage();
                // A null code or message is replaced by "", so a null code with message "x" gives
                // Failure("", "x").
                target.resumeWith(new ApiResult.Failure(code == null ? "" : code, message == null ? "" : message));
            }
        }
    }

    /**
     * Detail counterpart of HistoryCallback: Success carries getRtnData exactly as returned, and
     * Failure and Error are built the same way.
     */
    public static final class DetailCallback extends NoOpObserver<EvleDorHistoryDetailResult> {
        public final CancellableContinuation<? super ApiResult<ResultData>> continuation;

        public DetailCallback(CancellableContinuation<? super ApiResult<ResultData>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            super.onError(throwable);
            Continuation<? super ApiResult<ResultData>> target = this.continuation;
            String localizedMessage = throwable.getLocalizedMessage();
            target.resumeWith(new ApiResult.Error(localizedMessage == null ? "" : localizedMessage));
        }

        @Override
        public void onNext(EvleDorHistoryDetailResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            if (result.getSuccess()) {
                Continuation<? super ApiResult<ResultData>> target = this.continuation;
                target.resumeWith(new ApiResult.Success(result.getRtnData()));
            } else {
                Continuation<? super ApiResult<ResultData>> target = this.continuation;
                String code = result.getResultCode();
                String message = result.getResultMessage();
                target.resumeWith(new ApiResult.Failure(code == null ? "" : code, message == null ? "" : message));
            }
        }
    }

    /**
     * Parking counterpart of HistoryCallback, differing only in how the success flag is tested and
     * in delivering a plate list.
     */
    public static final class ParkingAutoPayCallback extends NoOpObserver<AutoPayRecordResult> {
        public final CancellableContinuation<? super ApiResult<List<PlateInfo>>> continuation;

        public ParkingAutoPayCallback(CancellableContinuation<? super ApiResult<List<PlateInfo>>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(AutoPayRecordResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Compared with Boolean.TRUE rather than unboxed, so a null success flag counts as
            // unsuccessful and goes to Failure instead of failing on unboxing.
            if (Intrinsics.areEqual(result.getSuccess(), Boolean.TRUE)) {
                Continuation<? super ApiResult<List<PlateInfo>>> target = this.continuation;
                List<PlateInfo> plateNoList = result.getPlateNoList();
                // A null plate list becomes an empty list, so Success always carries a list.
                target.resumeWith(new ApiResult.Success(plateNoList == null ? CollectionsKt.emptyList() : plateNoList));
            } else {
                Continuation<? super ApiResult<List<PlateInfo>>> target = this.continuation;
                String code = result.getResultCode();
                String message = result.getResultMessage();
                target.resumeWith(new ApiResult.Failure(code == null ? "" : code, message == null ? "" : message));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            super.onError(throwable);
            Continuation<? super ApiResult<List<PlateInfo>>> target = this.continuation;
            String localizedMessage = throwable.getLocalizedMessage();
            target.resumeWith(new ApiResult.Error(localizedMessage == null ? "" : localizedMessage));
        }
    }

    /**
     * Stateless singleton used by fetchDebitInfo to turn each detail response into its ResultData.
     * transform casts its input, so any object other than an EvleDorHistoryDetailResult fails with
     * ClassCastException.
     */
    public static final class DetailResultMapper implements ValueTransformer {
        public static final DetailResultMapper INSTANCE = new DetailResultMapper();
        DetailResultMapper() {
        }

        @Override
        public Object transform(Object input) {
            return toResultData((EvleDorHistoryDetailResult) input);
        }

        public final ResultData toResultData(final EvleDorHistoryDetailResult result) {
            return result.getRtnData();
        }
    }

    /**
     * Cancellation hook for fetchParkingAutoPayRecords, written as a Kotlin one-argument function
     * object so that invokeOnCancellation accepts it; the 1 passed to Lambda is that arity.
     */
    public static final class ParkingAutoPayCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final ParkingAutoPayCallback callback;

        public ParkingAutoPayCancelHandler(ParkingAutoPayCallback callback) {
            super(1);
            this.callback = callback;
        }

        /**
         * Ignores the cause and calls dispose on the callback that is subscribed to the request.
         */
        public final void onCancellation(Throwable it) {
            this.callback.dispose();
        }

        /**
         * This is the entry point the coroutine library calls; it delegates to onCancellation and
         * returns Unit.INSTANCE as Function1 requires.
         */
        @Override
        public Unit invoke(Throwable it) {
            onCancellation(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Works the same as ParkingAutoPayCancelHandler, for the DetailCallback of fetchPayDetail.
     */
    public static final class DetailCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final DetailCallback callback;

        public DetailCancelHandler(DetailCallback callback) {
            super(1);
            this.callback = callback;
        }

        public final void onCancellation(Throwable it) {
            this.callback.dispose();
        }

        @Override
        public Unit invoke(Throwable it) {
            onCancellation(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Works the same as ParkingAutoPayCancelHandler, for the HistoryCallback of
     * fetchEvleDorHistory.
     */
    public static final class HistoryCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final HistoryCallback callback;

        public HistoryCancelHandler(HistoryCallback callback) {
            super(1);
            this.callback = callback;
        }

        public final void onCancellation(Throwable it) {
            this.callback.dispose();
        }

        @Override
        public Unit invoke(Throwable it) {
            onCancellation(it);
            return Unit.INSTANCE;
        }
    }
}
