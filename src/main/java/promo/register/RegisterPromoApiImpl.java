package promo.register;

import app.api.request.ApiRequests;

import alarm.CoroutineAwaits;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;

import sa0.d_2;

import x90.e_2;

/**
 * Each method builds one request through ApiRequests and returns what CoroutineAwaits.awaitResult
 * gives for it.
 */
public final class RegisterPromoApiImpl implements RegisterPromoApi {
    @Override // promo.register.RegisterPromoApi
    public Object registerPromo(RegisterPromoParam registerPromoParam, d_2 continuation) {
        // The request behind registerPromo is getCustRegPromoInfo, not a request named after the
        // method.
        e_2 custRegPromoInfo = ApiRequests.getCustRegPromoInfo(registerPromoParam);
        q_2.g(custRegPromoInfo, "getCustRegPromoInfo(param)");
        return CoroutineAwaits.awaitResult(custRegPromoInfo, continuation);
    }

    @Override // promo.register.RegisterPromoApi
    public Object regPromoMech2(RegPromoMechParam regPromoMechParam, d_2 continuation) {
        e_2 regPromoMech = ApiRequests.regPromoMech(regPromoMechParam);
        q_2.g(regPromoMech, "regPromoMech(param)");
        return CoroutineAwaits.awaitResult(regPromoMech, continuation);
    }

    @Override // promo.register.RegisterPromoApi
    public Object getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam, d_2 continuation) {
        // The status is read through the gift-order status request.
        e_2 custRegPromoGiftOrderStatus = ApiRequests.getCustRegPromoGiftOrderStatus(getRegPromoStatusParam);
        q_2.g(custRegPromoGiftOrderStatus, "getCustRegPromoGiftOrderStatus(param)");
        return CoroutineAwaits.awaitResult(custRegPromoGiftOrderStatus, continuation);
    }
}
