package promo.register;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam;
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam;
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam;

import sa0.d_2;

/**
 * Each call takes one request parameter. The implementation passes the second argument to the
 * await.
 */
public interface RegisterPromoApi {
    Object getRegPromoStatus(GetRegPromoStatusParam getRegPromoStatusParam, d_2 continuation);

    Object regPromoMech2(RegPromoMechParam regPromoMechParam, d_2 continuation);

    Object registerPromo(RegisterPromoParam registerPromoParam, d_2 continuation);
}
