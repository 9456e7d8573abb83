package promo.register;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;

import kotlin.coroutines.Continuation;

/**
 * Each call takes one request parameter. The implementation passes the second argument to the
 * await.
 */
public interface RegisterPromoApi {
    Object getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam, Continuation continuation);

    Object regPromoMech2(RegPromoMechParam regPromoMechParam, Continuation continuation);

    Object registerPromo(RegisterPromoParam registerPromoParam, Continuation continuation);
}
