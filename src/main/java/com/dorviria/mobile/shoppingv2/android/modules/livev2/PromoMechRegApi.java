/*
 * Declares one call that takes a PromoMechRegPost and delivers an ApiResult holding a
 * PromoMechRegResult through a Kotlin coroutine continuation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface PromoMechRegApi {
    Object submitPromoMechReg(PromoMechRegPost promoMechRegPost, Continuation<? super ApiResult<PromoMechRegResult>> continuation);
}
