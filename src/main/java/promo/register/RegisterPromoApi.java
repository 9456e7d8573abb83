/*
 * Declares three promotion registration calls: register, status lookup and regPromoMech2. Each
 * takes a request parameter plus a Continuation and returns Object, which is the shape Kotlin
 * gives suspend functions on the JVM. Each result is typed as an ApiResult of the matching
 * response class.
 */
package promo.register;

import alarm.ApiResult;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechResult;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;

import kotlin.coroutines.Continuation;

public interface RegisterPromoApi {
    Object getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam, Continuation<? super ApiResult<GetRegPromoStatusResult>> continuation);

    Object regPromoMech2(RegPromoMechParam regPromoMechParam, Continuation<? super ApiResult<RegPromoMechResult>> continuation);

    Object registerPromo(RegisterPromoParam registerPromoParam, Continuation<? super ApiResult<RegisterPromoInfoResult>> continuation);
}
