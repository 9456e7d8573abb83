/*
 * Implements each promotion call the same way. ApiRequests builds an RxJava Observable for the
 * parameter, the Observable is checked to be non-null, and CoroutineAwaits.awaitResult bridges it
 * to the caller's continuation. No state is kept between calls, and whatever awaitResult returns
 * is passed back unchanged.
 */
package promo.register;

import app.api.request.ApiRequests;

import alarm.CoroutineAwaits;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Observable;

public final class RegisterPromoApiImpl implements RegisterPromoApi {
    @Override // promo.register.RegisterPromoApi
    public Object registerPromo(RegisterPromoParam registerPromoParam, Continuation continuation) {
        Observable custRegPromoInfo = ApiRequests.registerPromo(registerPromoParam);
        // Throws at once if the request builder returned null instead of passing null into
        // awaitResult; the message string is used only in that exception.
        Intrinsics.checkNotNullExpressionValue(custRegPromoInfo, "getCustRegPromoInfo(param)");
        return CoroutineAwaits.awaitResult(custRegPromoInfo, continuation);
    }

    @Override // promo.register.RegisterPromoApi
    public Object regPromoMech2(RegPromoMechParam regPromoMechParam, Continuation continuation) {
        Observable regPromoMech = ApiRequests.getRegPromoMech(regPromoMechParam);
        // Same guard as the other methods; only the request and response types differ.
        Intrinsics.checkNotNullExpressionValue(regPromoMech, "regPromoMech(param)");
        return CoroutineAwaits.awaitResult(regPromoMech, continuation);
    }

    @Override // promo.register.RegisterPromoApi
    public Object getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam, Continuation continuation) {
        Observable custRegPromoGiftOrderStatus = ApiRequests.getRegPromoStatus(getRegPromoStatusParam);
        Intrinsics.checkNotNullExpressionValue(custRegPromoGiftOrderStatus, "getCustRegPromoGiftOrderStatus(param)");
        return CoroutineAwaits.awaitResult(custRegPromoGiftOrderStatus, continuation);
    }
}
