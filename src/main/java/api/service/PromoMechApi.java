/*
 * Declares three Retrofit suspend endpoints ending in .PROMO for counting, querying and
 * registering promo mechanisms. Each posts its own post-object type as the body. Each resumes with
 * an ApiResult of the typed reply.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.live.PromoMechCntPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryResult;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegResult;

import java.util.Map;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface PromoMechApi {
    /**
     * The count reply is not modelled; it is parsed as a plain Map<String, String>.
     */
    @retrofit2.http.POST("promoMechCnt.PROMO")
    Object countPromoMech(@retrofit2.http.Body PromoMechCntPost promoMechCntPost, Continuation<? super ApiResult<Map<String, String>>> continuation);

    @retrofit2.http.POST("promoMechQry.PROMO")
    Object queryPromoMech(@retrofit2.http.Body PromoMechQryPost promoMechQryPost, Continuation<? super ApiResult<PromoMechQryResult>> continuation);

    @retrofit2.http.POST("promoMechReg.PROMO")
    Object registerPromoMech(@retrofit2.http.Body PromoMechRegPost promoMechRegPost, Continuation<? super ApiResult<PromoMechRegResult>> continuation);
}
