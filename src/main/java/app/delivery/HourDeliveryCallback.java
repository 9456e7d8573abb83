/*
 * Resumes the getHourDeliveryDates coroutine with the response's commonAddresses list rather than
 * the response object. A null list becomes an empty list, so success always carries a List; no
 * result code is checked. A stream error resumes with ApiResult.Error carrying an empty message.
 */
package app.delivery;

import alarm.ApiResult;

import app.net.NoOpObserver;

import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class HourDeliveryCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public HourDeliveryCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onError(throwable);
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith((new ApiResult.Error("")));
    }

    @Override
    public void onNext(Object obj) {
        handleResult((AddressListResult) obj);
    }

    public void handleResult(AddressListResult result) {
        Intrinsics.checkNotNullParameter(result, "t");
        CancellableContinuation cancellableContinuation = this.$continuation;
        Result.Companion companion = Result.Companion;
        List<AddressListResult.Data> commonAddresses = result.getCommonAddresses();
        // For example, a response whose commonAddresses is null resumes Success(emptyList()), not
        // Success(null).
        cancellableContinuation.resumeWith((new ApiResult.Success(commonAddresses == null ? CollectionsKt.emptyList() : commonAddresses)));
    }
}
