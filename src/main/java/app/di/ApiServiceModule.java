/*
 * Builds the Retrofit service interfaces for the app's backends. Most methods take the
 * OkHttpClient from provideHttpClient and the converter factory from provideGsonConverterFactory,
 * set a base URL read from ApiServices, and register a CallAdapterFactory. That factory is either
 * created on the spot or injected from provideResourceCallAdapterFactory. Some methods put a
 * NullOnEmptyConverterFactory ahead of the Gson converter. A few ignore the injected client and
 * build their own. Each created service passes a non-null check before being returned.
 */
package app.di;

import adapter.CallAdapterFactory;
import api.SearchApi;
import kotlin.jvm.internal.Intrinsics;
import app.net.ApiServices;
import app.net.NullOnEmptyConverterFactory;
import network.ConverterFactory;
import okhttp3.OkHttpClient;
import app.api.request.HttpClientFactory;
import retrofit2.Retrofit;
import network.GsonConverterFactory;
import api.service.AccountServiceApi;
import api.service.AppEventApi;
import api.service.AppUpdateApi;
import api.AwsApi;
import api.service.GoodsApi;
import api.service.GoodsCommentApi;
import api.service.GreenMemberApi;
import api.service.EvleDorApi;
import api.service.MarCoEventApi;
import api.service.PromoMechApi;
import api.service.PushApi;
import api.service.RootApi;
import api.service.SearchAndAdApi;
import api.service.SearchKeywordApi;
import api.service.ShopApi;
import api.service.TrackBrandApi;
import api.service.TrackListApi;

public final class ApiServiceModule {
    public static final ApiServiceModule INSTANCE = new ApiServiceModule();

    /**
     * TrackBrandApi uses the apisearch base URL with a call adapter factory created here.
     * provideApiServiceV2 uses the same URL but takes an injected adapter instance.
     */
    public final TrackBrandApi provideSearchService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getApisearchUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(TrackBrandApi.class);
        // This throws NullPointerException if create returned null. The string is only the text of
        // that exception.
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…earchService::class.java)");
        return (TrackBrandApi) objCreate;
    }

    public final GoodsApi provideCloudService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        // Retrofit asks converter factories in the order they were added.
        // NullOnEmptyConverterFactory therefore gets the first chance at each GoodsApi response
        // body before Gson. Swapping the two calls would let Gson take every body first.
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getAppCloudUrl()).addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(GoodsApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…CloudService::class.java)");
        return (GoodsApi) objCreate;
    }

    /**
     * Each call builds a new client. provideUploadApiService builds its own client with the same
     * createBuilder arguments instead of taking this one.
     */
    public final OkHttpClient provideHttpClient() {
        return HttpClientFactory.INSTANCE.createBuilder(true, 6L).build();
    }

    /**
     * PromoMechApi targets the event base URL with a fresh call adapter factory and the injected
     * Gson converter only.
     */
    public final PromoMechApi provideAwayService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getEventUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(PromoMechApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…eawayService::class.java)");
        return (PromoMechApi) objCreate;
    }

    /**
     * This reuses the converter factory held by ApiServices rather than creating a new one.
     * Services built from the injected factory therefore all use that same object.
     */
    public final GsonConverterFactory provideGsonConverterFactory() {
        GsonConverterFactory converterFactory = ApiServices.INSTANCE.getConverterFactory();
        Intrinsics.checkNotNullExpressionValue(converterFactory, "MoMoServiceFactory.gsonConverterFactory");
        return converterFactory;
    }

    /**
     * This method takes the injected call adapter factory instead of creating one.
     * provideFrontApiService, provideApiServiceV2, provideProductApiServiceV2 and
     * provideMoreApiService follow the same pattern.
     */
    public final EvleDorApi provideResourceApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "resourceCallAdapterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getEvleDorAwsUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build().create(EvleDorApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ayApiService::class.java)");
        return (EvleDorApi) objCreate;
    }

    /**
     * AccountServiceApi shares its base URL with provideInterceptedAppApiService. Unlike that
     * method, it has no NullOnEmptyConverterFactory, so Gson sees every body.
     */
    public final AccountServiceApi provideAppApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getMoecAppUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(AccountServiceApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ppApiService::class.java)");
        return (AccountServiceApi) objCreate;
    }

    /**
     * This method takes no injected dependencies. It builds its own client with false as the first
     * createBuilder argument, where provideHttpClient passes true. It uses a fixed Google Ad
     * Services host and a converter from ConverterFactory.create instead of the Gson factory.
     */
    public final MarCoEventApi provideGoogleAdsService() {
        Object objCreate = new Retrofit.Builder().client(HttpClientFactory.INSTANCE.createBuilder(false, 6L).build()).baseUrl("https://www.googleadservices.com/").addConverterFactory(ConverterFactory.Companion.create()).addCallAdapterFactory(new CallAdapterFactory()).build().create(MarCoEventApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…CoApiService::class.java)");
        return (MarCoEventApi) objCreate;
    }

    public final RootApi provideMediaUploadService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        // No call adapter factory is registered here, so RootApi methods can use only Retrofit's
        // built-in adapters. The base URL is the MEDIA_UPLOAD_URL constant, not a getter.
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.MEDIA_UPLOAD_URL).addConverterFactory(converterFactory).build().create(RootApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ploadService::class.java)");
        return (RootApi) objCreate;
    }

    /**
     * GreenMemberApi uses the push-member base URL with the injected converter and call adapter
     * factories.
     */
    public final GreenMemberApi provideFrontApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "resourceCallAdapterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getPushMemberUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build().create(GreenMemberApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…FrontService::class.java)");
        return (GreenMemberApi) objCreate;
    }

    /**
     * SearchAndAdApi uses the getMoecUrl base URL, not the app-specific getMoecAppUrl used by the
     * account and shop services.
     */
    public final SearchAndAdApi provideEcApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getMoecUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(SearchAndAdApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ecApiService::class.java)");
        return (SearchAndAdApi) objCreate;
    }

    /**
     * ShopApi uses the same base URL as provideAppApiService, but NullOnEmptyConverterFactory is
     * added first so it is consulted before Gson.
     */
    public final ShopApi provideInterceptedAppApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getMoecAppUrl()).addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(ShopApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ppApiService::class.java)");
        return (ShopApi) objCreate;
    }

    /**
     * AwsApi uses the getAwsUrl base URL, which is separate from the getEvleDorAwsUrl used by
     * provideResourceApiService.
     */
    public final AwsApi provideWsApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getAwsUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(AwsApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…wsApiService::class.java)");
        return (AwsApi) objCreate;
    }

    /**
     * GoodsCommentApi uses the comment base URL with a fresh call adapter factory.
     */
    public final GoodsCommentApi provideCommentApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getCommentUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(GoodsCommentApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…mmentService::class.java)");
        return (GoodsCommentApi) objCreate;
    }

    /**
     * The injected client is not used; a new one is built with the same arguments as
     * provideHttpClient. The base URL matches provideCloudService, but without the
     * NullOnEmptyConverterFactory in front.
     */
    public final AppUpdateApi provideUploadApiService(GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(HttpClientFactory.INSTANCE.createBuilder(true, 6L).build()).baseUrl(ApiServices.INSTANCE.getAppCloudUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(AppUpdateApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…udApiService::class.java)");
        return (AppUpdateApi) objCreate;
    }

    /**
     * PushApi uses the push base URL, with NullOnEmptyConverterFactory ahead of Gson.
     */
    public final PushApi provideShopApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getPushUrl()).addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(PushApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…shApiService::class.java)");
        return (PushApi) objCreate;
    }

    /**
     * Each call returns a new factory. Only the methods that take a CallAdapterFactory parameter
     * receive the injected instance; the rest create their own inline.
     */
    public final CallAdapterFactory provideResourceCallAdapterFactory() {
        return new CallAdapterFactory();
    }

    /**
     * SearchApi shares the apisearch base URL with provideSearchService but uses the injected call
     * adapter factory.
     */
    public final SearchApi provideApiServiceV2(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "resourceCallAdapterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getApisearchUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build().create(SearchApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ApiServiceV2::class.java)");
        return (SearchApi) objCreate;
    }

    /**
     * SearchKeywordApi uses the apisearch cloud base URL, not the plain apisearch URL.
     */
    public final SearchKeywordApi provideProductApiServiceV2(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "resourceCallAdapterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getApisearchCloudUrl()).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build().create(SearchKeywordApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…ApiServiceV2::class.java)");
        return (SearchKeywordApi) objCreate;
    }

    /**
     * No client is injected here. This method builds one with false as the first createBuilder
     * argument, like provideGoogleAdsService, and targets a fixed external host. It still uses the
     * injected Gson converter and call adapter factories.
     */
    public final AppEventApi provideMoreApiService(GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "resourceCallAdapterFactory");
        Object objCreate = new Retrofit.Builder().client(HttpClientFactory.INSTANCE.createBuilder(false, 6L).build()).baseUrl("https://dm.aralego.com/").addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build().create(AppEventApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…wMoreService::class.java)");
        return (AppEventApi) objCreate;
    }

    /**
     * TrackListApi uses the alternate app base URL, with NullOnEmptyConverterFactory ahead of
     * Gson.
     */
    public final TrackListApi provideListApiService(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(converterFactory, "gsonConverterFactory");
        Object objCreate = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiServices.INSTANCE.getMoecAppAltUrl()).addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(converterFactory).addCallAdapterFactory(new CallAdapterFactory()).build().create(TrackListApi.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "Builder()\n            .c…kListService::class.java)");
        return (TrackListApi) objCreate;
    }
}
