/*
 * Declares three POST endpoints whose paths end in .PROMO, for promotion count, query and
 * registration. Each sends one post object as the body and returns an RxJava 3 Observable.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.live.PromoMechCntPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechQryResult;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost;
import com.dorviria.mobile.domain.data.model.live.PromoMechRegResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface GiveawayService {
    /**
     * The reply is read as a string-to-string map rather than a result class, so callers look
     * values up by key.
     */
    @POST("promoMechCnt.PROMO")
    Observable<Map<String, String>> promoMechCnt(@Body PromoMechCntPost parm);

    @POST("promoMechQry.PROMO")
    Observable<PromoMechQryResult> promoMechQry(@Body PromoMechQryPost parm);

    @POST("promoMechReg.PROMO")
    Observable<PromoMechRegResult> promoMechReg(@Body PromoMechRegPost parm);
}
