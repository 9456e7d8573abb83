/*
 * Declares two Retrofit POST calls for goods data. Each sends its parameter object as the request
 * body and returns an RxJava 3 Observable. Unlike those in EvleDorApi, both paths start with
 * "api/moecapp/".
 */
package api;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult;

import retrofit2.http.POST;

public interface GoodsApi {

    /**
     * The path ends in "listV2" while the method name carries no version, so search by path when
     * tracing.
     */
    @POST("api/moecapp/api/limitBuy/listV2")
    io.reactivex.rxjava3.core.Observable<LimitBuyListResult> listLimitBuy(@retrofit2.http.Body LimitBuyListParameter parameter);

    /**
     * Unlike listLimitBuy, this path has no inner "api/" segment after "api/moecapp/".
     */
    @POST("api/moecapp/getKeywordForCategory")
    io.reactivex.rxjava3.core.Observable<KeyWordForCategoryResult> getKeywordForCategory(@retrofit2.http.Body GoodsInfoParameter parameter);

}
