/*
 * Bridges the RxJava requests in ApiRequests to Kotlin coroutines, one method per repository
 * operation. Each method wraps the caller's continuation in a cancellable continuation and
 * subscribes a per-operation callback observer that resumes it with an ApiResult. It also
 * registers a cancel handler that disposes that same observer if the coroutine is cancelled.
 * Callbacks map an emitted value to ApiResult.Success and any onError to ApiResult.Error with an
 * empty message. The binding apply and delete callbacks map a response whose success flag is not
 * true to ApiResult.Failure.
 */
package app.parking;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import alarm.ApiResult;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsParam;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListParam;
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingParam;
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingResult;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListParamV2;
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListResultV2;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.net.NoOpObserver;

/**
 * Each call builds its own continuation, callback and cancel handler, so concurrent calls share no
 * per-request state.
 */
public final class ParkingFeeRepositoryImpl implements ParkingFeeRepository {
    public final CompositeDisposable api = new CompositeDisposable();

    @Override
    public Object getParkingFeeInfo(ParkingFeeInfoParamV2 parkingFeeInfoParamV2, Continuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation) {
        // Wraps the intercepted caller continuation so the resume is dispatched through the
        // caller's dispatcher and can be cancelled, the same steps suspendCancellableCoroutine
        // takes.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before the request starts. It links this continuation to the caller's Job, so
        // cancelling that Job cancels it and fires the handler registered below.
        cancellableContinuationImpl.initCancellability();
        // subscribeWith returns the observer it was given, so callback is the object that will
        // resume the continuation. A synchronous request may already have resumed it before this
        // line returns.
        ParkingFeeInfoCallback callback = (ParkingFeeInfoCallback) ApiRequests.getParkingFeeInfo(parkingFeeInfoParamV2).subscribeWith(new ParkingFeeInfoCallback(cancellableContinuationImpl));
        // Registered after subscribing because the handler needs the callback reference. If the
        // coroutine is already cancelled by now, kotlinx runs the handler at once, so the observer
        // is still disposed.
        cancellableContinuationImpl.invokeOnCancellation(new ParkingFeeInfoCancelHandler(callback));
        // Returns the ApiResult directly if the callback already resumed, throws the cancellation
        // exception if the coroutine was cancelled, and otherwise returns COROUTINE_SUSPENDED.
        Object objV = cancellableContinuationImpl.getResult();
        // Only the suspended path is reported to the coroutine debug probes, which are used by
        // coroutine debug tooling.
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // Callers must hand this value straight back. The suspended marker means the ApiResult
        // will arrive later through resumeWith from the callback.
        return objV;
    }

    /**
     * Same bridge and step order as getParkingFeeInfo, for the fee list request, resumed through
     * ParkingFeeListCallback.
     */
    @Override
    public Object getParkingFeeList(ParkingFeeListParamV2 parkingFeeListParamV2, Continuation<? super ApiResult<ParkingFeeListResultV2>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ParkingFeeListCallback callback = (ParkingFeeListCallback) ApiRequests.getParkingFeeList(parkingFeeListParamV2).subscribeWith(new ParkingFeeListCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new ParkingFeeListCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Same bridge as getParkingFeeInfo, for the fee detail request, resumed through
     * ParkingFeeDetailCallback.
     */
    @Override
    public Object getParkingFeeDetail(ParkingFeeDetailParamV2 parkingFeeDetailParamV2, Continuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ParkingFeeDetailCallback callback = (ParkingFeeDetailCallback) ApiRequests.getParkingFeeDetail(parkingFeeDetailParamV2).subscribeWith(new ParkingFeeDetailCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new ParkingFeeDetailCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Same bridge as getParkingFeeInfo. It subscribes to ApiRequests.getAutoPaymentCards and
     * resumes through AutoPaymentCreditCardsCallback.
     */
    @Override
    public Object getAutoPaymentCreditCards(AutoPaymentCreditCardsParam autoPaymentCreditCardsParam, Continuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        AutoPaymentCreditCardsCallback callback = (AutoPaymentCreditCardsCallback) ApiRequests.getAutoPaymentCards(autoPaymentCreditCardsParam).subscribeWith(new AutoPaymentCreditCardsCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new AutoPaymentCreditCardsCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Same bridge as getParkingFeeInfo, but its callback can also resume with ApiResult.Failure
     * when the response reports no success.
     */
    @Override
    public Object applyCreditCardBinding(ApplyCreditCardBindingParam applyCreditCardBindingParam, Continuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ApplyCreditCardBindingCallback callback = (ApplyCreditCardBindingCallback) ApiRequests.applyCreditCardBinding(applyCreditCardBindingParam).subscribeWith(new ApplyCreditCardBindingCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new ApplyCreditCardBindingCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Same bridge as getParkingFeeInfo, for the binding status list, resumed through
     * BindingStatusListCallback.
     */
    @Override
    public Object getBindingStatusList(BindingStatusListParam bindingStatusListParam, Continuation<? super ApiResult<BindingStatusListResult>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        BindingStatusListCallback callback = (BindingStatusListCallback) ApiRequests.getBindingStatusList(bindingStatusListParam).subscribeWith(new BindingStatusListCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new BindingStatusListCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Same bridge as applyCreditCardBinding, and it can likewise resume with ApiResult.Failure
     * when the response's success flag is not true.
     */
    @Override
    public Object deleteBinding(DeleteBindingParam deleteBindingParam, Continuation<? super ApiResult<DeleteBindingResult>> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        DeleteBindingCallback callback = (DeleteBindingCallback) ApiRequests.deleteBinding(deleteBindingParam).subscribeWith(new DeleteBindingCallback(cancellableContinuationImpl));
        cancellableContinuationImpl.invokeOnCancellation(new DeleteBindingCancelHandler(callback));
        Object objV = cancellableContinuationImpl.getResult();
        if (objV == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return objV;
    }

    /**
     * Observer for one fee-info request. It turns the request's outcome into exactly one resume of
     * the continuation it holds.
     */
    private static final class ParkingFeeInfoCallback extends NoOpObserver {
        /**
         * A continuation accepts one resume only. A second onNext or onError on the same callback
         * would make kotlinx reject the resume with IllegalStateException, unless the continuation
         * was cancelled first.
         */
        private final CancellableContinuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation;

        ParkingFeeInfoCallback(CancellableContinuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            // The cast fixes the expected element type. Any other type throws ClassCastException
            // here instead of resuming the caller.
            handleResult((ParkingFeeInfoResultV2) result);
        }

        public void handleResult(ParkingFeeInfoResultV2 parkingFeeInfoResultV2) {
            Continuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            // resumeWith receives the ApiResult itself, which kotlin.Result treats as a success
            // value, so the waiting caller gets this ApiResult rather than an exception.
            continuation.resumeWith(new ApiResult.Success(parkingFeeInfoResultV2));
        }

        @Override
        public void onError(Throwable th) {
            // super.onError runs first, before the caller is resumed.
            super.onError(th);
            Continuation<? super ApiResult<ParkingFeeInfoResultV2>> continuation = this.continuation;
            // The Throwable is not passed on, so every request error reaches the caller as an
            // ApiResult.Error with an empty message rather than as a thrown exception.
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Cancellation handler for a fee-info call. kotlinx invokes it with the cancellation cause
     * when the waiting coroutine is cancelled.
     */
    private static final class ParkingFeeInfoCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final ParkingFeeInfoCallback $callback;

        ParkingFeeInfoCancelHandler(ParkingFeeInfoCallback parkingFeeInfoCallback) {
            // Arity 1 matches Function1, which takes the cancellation cause.
            super(1);
            this.$callback = parkingFeeInfoCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            // Function1 must return a value, so Unit.INSTANCE is returned.
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            // The cause is ignored. Disposing the callback detaches the observer that
            // subscribeWith attached to the request.
            this.$callback.dispose();
        }
    }

    /**
     * Same shape as ParkingFeeInfoCallback for ParkingFeeListResultV2: one Success on onNext, and
     * Error("") after super.onError.
     */
    private static final class ParkingFeeListCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<ParkingFeeListResultV2>> continuation;

        ParkingFeeListCallback(CancellableContinuation<? super ApiResult<ParkingFeeListResultV2>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            // A value of another type throws ClassCastException here.
            handleResult((ParkingFeeListResultV2) result);
        }

        public void handleResult(ParkingFeeListResultV2 parkingFeeListResultV2) {
            Continuation<? super ApiResult<ParkingFeeListResultV2>> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(new ApiResult.Success(parkingFeeListResultV2));
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<ParkingFeeListResultV2>> continuation = this.continuation;
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the fee-list callback when the waiting coroutine is cancelled, ignoring the cause.
     */
    private static final class ParkingFeeListCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final ParkingFeeListCallback $callback;

        ParkingFeeListCancelHandler(ParkingFeeListCallback parkingFeeListCallback) {
            super(1);
            this.$callback = parkingFeeListCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            this.$callback.dispose();
        }
    }

    /**
     * Same shape as ParkingFeeInfoCallback for ParkingFeeDetailResultV2. It wraps every emitted
     * value as Success, with no check of its contents.
     */
    private static final class ParkingFeeDetailCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation;

        ParkingFeeDetailCallback(CancellableContinuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            handleResult((ParkingFeeDetailResultV2) result);
        }

        public void handleResult(ParkingFeeDetailResultV2 parkingFeeDetailResultV2) {
            Continuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(new ApiResult.Success(parkingFeeDetailResultV2));
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<ParkingFeeDetailResultV2>> continuation = this.continuation;
            // Errors reach the caller only as ApiResult.Error with an empty message.
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the fee-detail callback when the waiting coroutine is cancelled.
     */
    private static final class ParkingFeeDetailCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final ParkingFeeDetailCallback $callback;

        ParkingFeeDetailCancelHandler(ParkingFeeDetailCallback parkingFeeDetailCallback) {
            super(1);
            this.$callback = parkingFeeDetailCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            this.$callback.dispose();
        }
    }

    /**
     * Same shape as ParkingFeeInfoCallback for AutoPaymentCreditCardsResult. Any emitted value
     * becomes Success, whatever it contains.
     */
    private static final class AutoPaymentCreditCardsCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation;

        AutoPaymentCreditCardsCallback(CancellableContinuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            handleResult((AutoPaymentCreditCardsResult) result);
        }

        public void handleResult(AutoPaymentCreditCardsResult autoPaymentCreditCardsResult) {
            Continuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(new ApiResult.Success(autoPaymentCreditCardsResult));
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<AutoPaymentCreditCardsResult>> continuation = this.continuation;
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the auto-payment card callback when the waiting coroutine is cancelled.
     */
    private static final class AutoPaymentCreditCardsCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final AutoPaymentCreditCardsCallback $callback;

        AutoPaymentCreditCardsCancelHandler(AutoPaymentCreditCardsCallback autoPaymentCreditCardsCallback) {
            super(1);
            this.$callback = autoPaymentCreditCardsCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            this.$callback.dispose();
        }
    }

    /**
     * Observer for a binding request. Unlike the read callbacks, it inspects the response before
     * choosing Success or Failure.
     */
    private static final class ApplyCreditCardBindingCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation;

        ApplyCreditCardBindingCallback(CancellableContinuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            handleResult((ApplyCreditCardBindingResult) result);
        }

        public void handleResult(ApplyCreditCardBindingResult applyCreditCardBindingResult) {
            // Only a success flag equal to Boolean.TRUE counts; areEqual also accepts null.
            // Example: success null with resultCode null resumes Failure("", ""). Success false
            // with resultCode "E1" resumes Failure("E1", ""). Success true resumes Success with
            // the whole result.
            if (Intrinsics.areEqual(applyCreditCardBindingResult.getSuccess(), Boolean.TRUE)) {
                Continuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation = this.continuation;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(new ApiResult.Success(applyCreditCardBindingResult));
            } else {
                Continuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation2 = this.continuation;
                String resultCode = applyCreditCardBindingResult.getResultCode();
                // A null result code becomes an empty string, so Failure always gets a non-null
                // code. The second argument is always empty.
                ApiResult.Failure failure = new ApiResult.Failure(resultCode == null ? "" : resultCode, "");
                Result.Companion companion2 = Result.Companion;
                continuation2.resumeWith(failure);
            }
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<ApplyCreditCardBindingResult>> continuation = this.continuation;
            // Transport errors give Error(""), which lets callers tell them apart from a
            // server-reported Failure.
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the binding-apply callback when the waiting coroutine is cancelled.
     */
    private static final class ApplyCreditCardBindingCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final ApplyCreditCardBindingCallback $callback;

        ApplyCreditCardBindingCancelHandler(ApplyCreditCardBindingCallback applyCreditCardBindingCallback) {
            super(1);
            this.$callback = applyCreditCardBindingCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            this.$callback.dispose();
        }
    }

    /**
     * Same shape as ParkingFeeInfoCallback for BindingStatusListResult. Every emitted value
     * becomes Success.
     */
    private static final class BindingStatusListCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<BindingStatusListResult>> continuation;

        BindingStatusListCallback(CancellableContinuation<? super ApiResult<BindingStatusListResult>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            handleResult((BindingStatusListResult) result);
        }

        public void handleResult(BindingStatusListResult bindingStatusListResult) {
            Continuation<? super ApiResult<BindingStatusListResult>> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(new ApiResult.Success(bindingStatusListResult));
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<BindingStatusListResult>> continuation = this.continuation;
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the binding-status callback when the waiting coroutine is cancelled.
     */
    private static final class BindingStatusListCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final BindingStatusListCallback $callback;

        BindingStatusListCancelHandler(BindingStatusListCallback bindingStatusListCallback) {
            super(1);
            this.$callback = bindingStatusListCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            this.$callback.dispose();
        }
    }

    /**
     * Same success check as ApplyCreditCardBindingCallback, for deleting a binding.
     */
    private static final class DeleteBindingCallback extends NoOpObserver {
        private final CancellableContinuation<? super ApiResult<DeleteBindingResult>> continuation;

        DeleteBindingCallback(CancellableContinuation<? super ApiResult<DeleteBindingResult>> continuation) {
            this.continuation = continuation;
        }

        @Override
        public void onNext(Object result) {
            handleResult((DeleteBindingResult) result);
        }

        public void handleResult(DeleteBindingResult deleteBindingResult) {
            // Example: success false with resultCode null resumes Failure("", ""). Only
            // Boolean.TRUE resumes Success.
            if (Intrinsics.areEqual(deleteBindingResult.getSuccess(), Boolean.TRUE)) {
                Continuation<? super ApiResult<DeleteBindingResult>> continuation = this.continuation;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(new ApiResult.Success(deleteBindingResult));
            } else {
                Continuation<? super ApiResult<DeleteBindingResult>> continuation2 = this.continuation;
                String resultCode = deleteBindingResult.getResultCode();
                ApiResult.Failure failure = new ApiResult.Failure(resultCode == null ? "" : resultCode, "");
                Result.Companion companion2 = Result.Companion;
                continuation2.resumeWith(failure);
            }
        }

        @Override
        public void onError(Throwable th) {
            super.onError(th);
            Continuation<? super ApiResult<DeleteBindingResult>> continuation = this.continuation;
            // Errors after super.onError reach the caller as Error(""), never as an exception.
            ApiResult.Error error = new ApiResult.Error("");
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(error);
        }
    }

    /**
     * Disposes the delete-binding callback when the waiting coroutine is cancelled.
     */
    private static final class DeleteBindingCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final DeleteBindingCallback $callback;

        DeleteBindingCancelHandler(DeleteBindingCallback deleteBindingCallback) {
            super(1);
            this.$callback = deleteBindingCallback;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Throwable th) {
            onCancelled(th);
            return Unit.INSTANCE;
        }

        public final void onCancelled(Throwable th) {
            // The cancellation cause is ignored here, as in every other handler.
            this.$callback.dispose();
        }
    }
}
