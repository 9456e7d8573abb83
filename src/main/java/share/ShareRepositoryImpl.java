/*
 * Implements ShareRepository by awaiting ApiRequests Observables through CoroutineAwaits,
 * returning either a value or the coroutine-suspended marker. The short share URL passes through
 * ShortUrlExtractor, so callers get a plain string. Tabs are returned as awaited, and the
 * main-page call only waits for completion.
 */
package share;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import alarm.CoroutineAwaits;

import io.reactivex.rxjava3.core.Observable;

public final class ShareRepositoryImpl implements ShareRepository {
    @Override
    public Object getShortShareUrl(ShortShareUrlParam shortShareUrlParam, Continuation continuation){
        Observable observable = ApiRequests.getShortShareUrl(shortShareUrlParam);
        Intrinsics.checkNotNullExpressionValue(observable, "getShortShareUrlV2(param)");
        Object result = CoroutineAwaits.awaitWithMapper(observable, ShortUrlExtractor.INSTANCE,continuation);
        return result;
    }

    @Override
    public Object getTabs(String code, Continuation continuation) {
        Observable observable = ApiRequests.getTabs(code);
        Intrinsics.checkNotNullExpressionValue(observable, "getTabs(code)");
        Object result = CoroutineAwaits.awaitResult(observable,continuation);
        return result;
    }

    @Override
    public Object getRtbMainPage(Continuation continuation){
        Observable observable = ApiRequests.sendRTBMainPage();
        Intrinsics.checkNotNullExpressionValue(observable, "sendRTBMainPage()");
        // Unlike LimitBuyRepositoryImpl, this returns awaitUnit's result directly instead of
        // replacing a completed result with Unit.
        Object result = CoroutineAwaits.awaitUnit(observable,continuation);
        return result;
    }
}
