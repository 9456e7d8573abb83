/*
 * Static factory that builds a SearchRepository through RepositoryModule.newUxRepository. It takes
 * four Retrofit services from ApiServiceModule (GoodsApi, SearchApi, SearchKeywordApi and
 * SearchAndAdApi) plus MessageDataSource and GroupInfo, passed through in parameter order. A null
 * result throws NullPointerException.
 */
package app.di;

import api.SearchApi;
import app.core.GroupInfo;
import dagger.internal.Preconditions;
import localdata.hourly.MessageDataSource;
import app.search4.SearchRepository;
import api.service.GoodsApi;
import api.service.SearchAndAdApi;
import api.service.SearchKeywordApi;

public abstract class ProductRecommendationProvider implements javax.inject.Provider {
    public static SearchRepository provide(GoodsApi goodsApi, MessageDataSource messageDataSource, SearchApi searchApi, SearchKeywordApi searchKeywordApi, SearchAndAdApi searchAndAdApi, GroupInfo groupInfo) {
        return (SearchRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newUxRepository(goodsApi, messageDataSource, searchApi, searchKeywordApi, searchAndAdApi, groupInfo));
    }
}
