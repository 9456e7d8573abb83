/*
 * Implements LimitBuyRepository by turning each ApiRequests Observable into a suspending call
 * through CoroutineAwaits. Adding and removing a track discard the response and finish with Unit,
 * while tabs and the list return the awaited result unchanged.
 */
package app.limitbuy.list;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListParameter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import alarm.CoroutineAwaits;

import io.reactivex.rxjava3.core.Observable;

public final class LimitBuyRepositoryImpl implements LimitBuyRepository {
    @Override
    public Object addTrack(String fsCode, Continuation continuation) {
        Observable observable = ApiRequests.getLimitBuyAddTrack(fsCode);
        Intrinsics.checkNotNullExpressionValue(observable, "getLimitBuyAddTrack(fsCode)");
        Object result = CoroutineAwaits.awaitUnit(observable, continuation);
        // When the await suspends, the marker must be passed up unchanged so the caller suspends
        // too. Only a completed await is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getTabs(Continuation continuation) {
        Observable observable = ApiRequests.getLimitBuyTabsV2();
        Intrinsics.checkNotNullExpressionValue(observable, "getLimitBuyTabsV2()");
        // There is no marker check here: either the awaited value or the suspension marker is
        // returned directly.
        return CoroutineAwaits.awaitResult(observable, continuation);
    }

    @Override
    public Object removeTrack(String fsCode, Continuation continuation) {
        Observable observable = ApiRequests.getLimitBuyRemoveTrack(fsCode);
        Intrinsics.checkNotNullExpressionValue(observable, "getLimitBuyRemoveTrack(fsCode)");
        Object result = CoroutineAwaits.awaitUnit(observable, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getLimitBuyList(List intervals, String sortedAhead, Continuation continuation) {
        // The request carries the sort key and the interval list exactly as given; neither is
        // checked or defaulted here.
        LimitBuyListParameter param = new LimitBuyListParameter();
        param.setSortedAhead(sortedAhead);
        param.setIntervals(intervals);
        Observable observable = ApiRequests.getLimitBuyList(param);
        Intrinsics.checkNotNullExpressionValue(observable, "getLimitBuyList(param)");
        return CoroutineAwaits.awaitResult(observable, continuation);
    }
}
