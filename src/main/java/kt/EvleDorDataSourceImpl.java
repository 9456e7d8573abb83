/*
 * Issues the bank, eTag, top-up and payment-down requests through ApiRequests, filling each
 * request with the session's customer number and the channel tag "app". The four suspend methods
 * share one pattern: build a cancellable continuation, subscribe an observer that resumes it,
 * register a cancel handler that disposes that observer, then return the result or the suspension
 * marker. The two delete methods instead add their observers to the shared CompositeDisposable,
 * which clear empties, and report nothing back.
 */
package kt;

import app.api.request.ApiRequests;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam;
import com.dorviria.mobile.domain.data.model.evledor.etag.ETagTopUpInfoParam;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import app.bank.account.CommonAccount;
import app.bank.account.CommonCar;

import alarm.ApiResult;

import app.session.SessionManager;

public final class EvleDorDataSourceImpl implements EvleDorDataSource {
    /**
     * Holds only the delete observers; the suspend calls' observers are released by their cancel
     * handlers instead.
     */
    public final CompositeDisposable cache = new CompositeDisposable();

    @Override
    public Object evleDorDown(String merchantId, String recNo, String paySeqNo, String fieldSeqNo, String payerId, String payChannel, String outSideRefNo, String payOusideDate, boolean saveAccount, String format, Continuation<? super ApiResult<? extends Pair<String, String>>> completion) {
        // Resume mode 1 is the cancellable mode, the same setup suspendCancellableCoroutine builds
        // around the caller's intercepted continuation.
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        // Links the continuation to the caller's Job so that cancelling the caller runs the
        // handler registered below.
        cancellableContinuation.initCancellability();

        String userId = SessionManager.getCustNo();
        // Fixed value sent on every call, independent of the arguments.
        String fixedSuperId = "03624059";
        // Boolean flags go to the server as "1" for true and "0" for false.
        String saveAccountFlag = saveAccount ? "1" : "0";
        // 15779796 marks the arguments that are left at their defaults
        EvleDorDownParam.Data data = new EvleDorDownParam.Data(merchantId, payerId, "",
                userId, "", fixedSuperId, "", "", "", "", "", recNo,
                paySeqNo, fieldSeqNo, "", "", payChannel, outSideRefNo, payOusideDate,
                saveAccountFlag, "", "", "", new java.util.ArrayList<>(), format);
        EvleDorDownParam param = new EvleDorDownParam(data, "app");

        EvleDorDownObserver observer = new EvleDorDownObserver(cancellableContinuation);

        // Subscribing before getResult lets an observer that resumes at once make getResult return
        // the value directly instead of suspending.
        ApiRequests.getEvleDorDown(param)
                .subscribeWith(observer);
        // On cancellation the handler disposes the observer, ending its subscription to the
        // request.
        cancellableContinuation.invokeOnCancellation(new EvleDorDownCancelHandler(observer));
        // Either the resumed ApiResult, when the observer already ran, or COROUTINE_SUSPENDED,
        // which tells the Kotlin caller to wait for a later resume.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Debug-probe hook for suspension; it does not change the returned value.
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }

    @Override
    public void deleteEtagInfo(String seq) {
        Intrinsics.checkNotNullParameter(seq, "seq");

        // The CommonlyInfo usage type selects which kind of saved entry the seq is deleted from;
        // deleteBankInfo differs only in passing USED_TYPE_BANK.
        CommonlyInfoDeleteParam param = new CommonlyInfoDeleteParam(new CommonlyInfoDeleteParam.Data(seq, CommonlyInfo.USED_TYPE_ETAG.getValue(), SessionManager.getCustNo()), "app");
        DeleteEtagObserver observer = new DeleteEtagObserver();

        ApiRequests.deleteCommonlyInfo(param)
                .subscribeWith(observer);
        // Tracked so that clear disposes this subscription.
        cache.add(observer);
    }

    @Override
    public Object getEtagTopUpInfo(String plateNo, String plateType, boolean isDefaultCard, String cardNo, Continuation<? super ApiResult<UUIDInfo>> completion) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        cancellableContinuation.initCancellability();

        // Same "1"/"0" encoding as saveAccount in evleDorDown.
        String isDefaultCardStr = isDefaultCard ? "1" : "0";
        // Argument order is customer number, plate number, plate type, default-card flag, card
        // number.
        ETagTopUpInfoParam.Data data = new ETagTopUpInfoParam.Data(SessionManager.getCustNo(), plateNo, plateType, isDefaultCardStr, cardNo);
        ETagTopUpInfoParam param = new ETagTopUpInfoParam("app", data);

        TopUpInfoObserver observer = new TopUpInfoObserver(cancellableContinuation);

        ApiRequests.getEtagTopUpInfo(param)
                .subscribeWith(observer);
        cancellableContinuation.invokeOnCancellation(new TopUpInfoCancelHandler(observer));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }

    @Override
    public void clear() {
        // CompositeDisposable.clear disposes every tracked delete subscription and keeps the
        // container usable for later ones.
        cache.clear();
    }

    @Override
    public Object getBankInfo(Continuation<? super ApiResult<? extends List<CommonAccount>>> completion) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        cancellableContinuation.initCancellability();
        // Same getCommonlyInfo request as getEtagInfo, told apart only by the usage type.
        CommonlyInfoGetParam param = new CommonlyInfoGetParam(new CommonlyInfoGetParam.Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_BANK.getValue()), "app");

        BankInfoObserver observer = new BankInfoObserver(cancellableContinuation);

        ApiRequests.getCommonlyInfo(param)
                .subscribeWith(observer);
        cancellableContinuation.invokeOnCancellation(new BankInfoCancelHandler(observer));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }

    @Override
    public void deleteBankInfo(String seq) {
        Intrinsics.checkNotNullParameter(seq, "seq");

        CommonlyInfoDeleteParam param = new CommonlyInfoDeleteParam(new CommonlyInfoDeleteParam.Data(seq, CommonlyInfo.USED_TYPE_BANK.getValue(), SessionManager.getCustNo()), "app");
        DeleteBankObserver observer = new DeleteBankObserver();

        ApiRequests.deleteCommonlyInfo(param)
                .subscribeWith(observer);
        // Without this, clear could not stop the delete request.
        cache.add(observer);
    }

    @Override
    public Object getEtagInfo(Continuation<? super ApiResult<? extends List<CommonCar>>> completion) {
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        cancellableContinuation.initCancellability();

        // USED_TYPE_ETAG here; EtagInfoObserver reads the eTag list from the response.
        CommonlyInfoGetParam param = new CommonlyInfoGetParam(new CommonlyInfoGetParam.Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_ETAG.getValue()), "app");

        EtagInfoObserver observer = new EtagInfoObserver(cancellableContinuation);

        ApiRequests.getCommonlyInfo(param)
                .subscribeWith(observer);
        cancellableContinuation.invokeOnCancellation(new EtagInfoCancelHandler(observer));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
