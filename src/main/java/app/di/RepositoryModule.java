/*
 * Constructs the repository and data-source implementations that the Dagger providers hand out,
 * binding each interface type to a concrete class. Methods without arguments return a newly
 * constructed object on each call. Methods with arguments first null-check every dependency, then
 * pass them to the constructor in the same order. The two session methods instead both go through
 * SessionStore.getOrCreate, so one factory backs both the SessionStore and GoodsScreenActions
 * types.
 */
package app.di;

import api.service.AccountServiceApi;
import api.service.GoodsApi;
import api.service.PromoMechApi;
import api.service.PushApi;
import api.service.SearchAndAdApi;
import api.service.SearchKeywordApi;
import api.service.ShopApi;
import app.core.GroupInfo;
import app.delivery.DeliveryApi;
import app.delivery.DeliveryApiImpl;
import app.goods4.GoodsRemoteDataSource;
import app.goods4.GoodsRepository;
import app.hotsale.HotSaleSource;
import app.hotsale.HotSaleSourceImpl;
import app.imageloader.ImageSearchService;
import app.imageloader.ImgSearchRemoteSource;
import localdata.hourly.HourDataRepository;
import localdata.hourly.MessageDataSource;
import repository.GoodsPurchaseRepository;
import repository.LiveRepositoryImpl;
import app.push2.PushRepositoryImpl;
import app.push2.PushStateRepository;
import app.purchase2.PelvoFenRepository;
import app.purchase2.PelvoFenRepositoryImpl;
import app.member.receive.ReceiveSwitchRepo;
import app.member.receive.ReceiveSwitchRepoImpl;
import app.search4.SearchRepository;
import app.search4.SearchRepositoryImpl;
import api.SearchApi;
import app.limitbuy3.GoodsScreenActions;
import app.limitbuy3.SessionStore;
import share.ShareRepository;
import share.ShareRepositoryImpl;
import app.goods.video2.GoodsVideoRepository;
import app.goods.video2.VideoRepository;

public final class RepositoryModule {

    public static final RepositoryModule INSTANCE = new RepositoryModule();

    public final GoodsRemoteDataSource newZpRepository() {
        return new GoodsRepository();
    }

    public final DeliveryApi newVoRepository() {
        return new DeliveryApiImpl();
    }

    public final GoodsPurchaseRepository newKsService(ShopApi shopApi) {
        // Kotlin's intrinsic throws on a null argument and puts the given name, here "service", in
        // the message. The other checks in this module work the same way.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopApi, "service");
        return new GoodsPurchaseRepository(shopApi);
    }

    /**
     * Returns a GoodsVideoRepository typed as VideoRepository. Both APIs are required and are
     * passed in shopApi, accountServiceApi order.
     */
    public final VideoRepository newEqRepository(ShopApi shopApi, AccountServiceApi accountServiceApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopApi, "moecAppApiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountServiceApi, "mappApiService");
        return new GoodsVideoRepository(shopApi, accountServiceApi);
    }

    public final ShareRepository newWqRepository() {
        return new ShareRepositoryImpl();
    }

    public final HotSaleSource newFrRepository() {
        return new HotSaleSourceImpl();
    }

    public final ImgSearchRemoteSource newLrRepository() {
        return new ImageSearchService();
    }

    /**
     * Builds LiveRepositoryImpl over the shop API and the promotion API. The return type is the
     * concrete class, not an interface.
     */
    public final LiveRepositoryImpl newKsGiveawayService(ShopApi shopApi, PromoMechApi promoMechApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopApi, "moecAppApiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoMechApi, "giveawayService");
        return new LiveRepositoryImpl(shopApi, promoMechApi);
    }

    public final ReceiveSwitchRepo newCvRepository() {
        return new ReceiveSwitchRepoImpl();
    }

    /**
     * Pairs the push API with the screen-actions source, which this module can produce itself
     * through newZmDataSource2.
     */
    public final PushStateRepository newVuRepository(PushApi pushApi, GoodsScreenActions goodsScreenActions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushApi, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsScreenActions, "userDataSource");
        return new PushRepositoryImpl(pushApi, goodsScreenActions);
    }

    public final PelvoFenRepository newYwRepository() {
        return new PelvoFenRepositoryImpl();
    }

    public final MessageDataSource newWmDataSource() {
        // The constructor's default: the app's database.
        return new HourDataRepository();
    }

    /**
     * All six dependencies are checked in parameter order, so the exception names the earliest
     * null one in the list. They are then handed to SearchRepositoryImpl unchanged.
     */
    public final SearchRepository newUxRepository(GoodsApi goodsApi, MessageDataSource messageDataSource, SearchApi searchApi, SearchKeywordApi searchKeywordApi, SearchAndAdApi searchAndAdApi, GroupInfo groupInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsApi, "appCloudService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageDataSource, "localDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchApi, "searchApiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchKeywordApi, "searchCloudApiServiceV2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchAndAdApi, "moecApiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupInfo, "cacheDataHolder");
        return new SearchRepositoryImpl(goodsApi, messageDataSource, searchApi, searchKeywordApi, searchAndAdApi, groupInfo);
    }

    public final SessionStore newZmDataSource() {
        // getOrCreate's own defaults: Dispatchers.Default and a new BannerDataSourceImpl.
        return SessionStore.getOrCreate();
    }

    /**
     * Makes the same call as newZmDataSource, but types the result as GoodsScreenActions so it can
     * satisfy that dependency, for example newVuRepository's.
     */
    public final GoodsScreenActions newZmDataSource2() {
        return SessionStore.getOrCreate();
    }

}
