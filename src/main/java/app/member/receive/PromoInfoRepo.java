/*
 * Declares a suspend-style fetch of promo info that takes the request params and the caller's
 * Continuation.
 */
package app.member.receive;

import com.dorviria.mobile.domain.data.model.member.PromoInfoParams;

import kotlin.coroutines.Continuation;

public interface PromoInfoRepo {
    Object fetchPromoInfo(PromoInfoParams params, Continuation continuation);
}
