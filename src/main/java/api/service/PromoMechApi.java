package api.service;

import com.dorviria.mobile.domain.data.model.live.PromoMechCntPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryResult;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegResult;

import java.util.Map;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

/**
 * Paths end in .PROMO and carry no directory prefix. All three are suspend functions.
 */
public interface PromoMechApi {
    /**
     * The count comes back as a raw string-to-string map rather than a typed result.
     */
    @ee0.o_2("promoMechCnt.PROMO")
    Object countPromoMech(@ee0.a_2 PromoMechCntPost promoMechCntPost, Continuation<? super ApiResult<Map<String, String>>> continuation);

    @ee0.o_2("promoMechQry.PROMO")
    Object queryPromoMech(@ee0.a_2 PromoMechQryPost promoMechQryPost, Continuation<? super ApiResult<PromoMechQryResult>> continuation);

    @ee0.o_2("promoMechReg.PROMO")
    Object registerPromoMech(@ee0.a_2 PromoMechRegPost promoMechRegPost, Continuation<? super ApiResult<PromoMechRegResult>> continuation);
}
