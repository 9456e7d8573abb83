package api;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter;
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListParameter;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult;

import ee0.o_2;

/**
 * Unlike the other interfaces here, these annotation strings start with "api/moecapp/".
 */
public interface GoodsApi {

    /**
     * The method name lacks the string's "V2" suffix.
     */
    @o_2("api/moecapp/api/limitBuy/listV2")
    x90.e_2<LimitBuyListResult> listLimitBuy(@ee0.a_2 LimitBuyListParameter parameter);

    /**
     * Takes GoodsInfoParameter as its request type.
     */
    @o_2("api/moecapp/getKeywordForCategory")
    x90.e_2<KeyWordForCategoryResult> getKeywordForCategory(@ee0.a_2 GoodsInfoParameter parameter);

}
