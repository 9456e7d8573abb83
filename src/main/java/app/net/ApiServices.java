/*
 * Builds Retrofit service proxies for the app's backend hosts from base URLs held in mutable
 * static fields, which the setters overwrite at runtime. Most factory methods first ask
 * App.companion for an existing service and build one only when it returns null; askService,
 * evleDorCtbcLongService, rtbService and marCoService build a new Retrofit and HTTP client on
 * every call. Services on the configurable hosts share one Gson converter factory and one RxJava 3
 * call adapter factory, each created lazily on first use, and take a client from HttpClientFactory
 * with 6 or 30 as its timeout argument. A URL change reaches only services built after it, because
 * Retrofit fixes the base URL at build time.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.DateTypeAdapter;
import com.dorviria.mobile.shoppingv2.android.common.gson.TypeAdapter.MoStringTypeAdapter;

import java.util.Date;

import api.AwsApi;
import api.GoodsApi;
import api.ImageSearchApi;
import api.EvleDorApi;
import api.MainApiService;
import api.MarcoEventApi;
import api.MiscApiService;
import api.ParkingFeeApi;
import api.SelsaNixApi;
import api.SystemApi;
import api.TagApi;
import api.XiaoiApi;
import api.ZenraRelApi;

import app.api.request.HttpClientFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import network.ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import network.GsonConverterFactory;

/**
 * Retrofit service factory methods for the app's API hosts.
 * Each base URL can be updated at runtime, and services use different timeout policies.
 */
public final class ApiServices {
    /**
     * Instance the static factory methods use for the timeout helpers and lazy getters; it is
     * created before gson is assigned, which does not matter because the lazies read gson only on
     * first use.
     */
    public static final ApiServices INSTANCE = new ApiServices();
    // Hosts
    public static String VISION_SEARCH_URL = "https://visionsearch.shop.example/api/";
    /**
     * Each factory reads its host field when it builds a service, so the value must already be set
     * by then; Retrofit's baseUrl throws IllegalArgumentException when the path does not end in a
     * slash, and the setters do not check this.
     */
    public static String AZURE_URL = "https://vs-general.visualsearch.example/api/";
    /**
     * Base host for awsAskService, askService and awsService, and the prefix from which the two
     * LIVING_PAY URLs below are built.
     */
    public static String AWS_URL = "https://api2.mall.example/";
    public static String COMMENT_URL = "https://comment.mall.example/";
    /** Where review pictures and videos are uploaded (ApiServiceModule.provideMediaUploadService). */
    public static String MEDIA_UPLOAD_URL = "https://uploads.example/";
    public static String MOEC_APP_URL = "https://app.shop.example/api/moecapp/";
    public static String MOEC_APP_ALT_URL = "https://app.shop.example/api/moecapp/";
    public static String MOEC_URL = "https://app.shop.example/api/moec/";
    /**
     * Read by both appCloudService and pushService, so setAppCloudUrl moves both of them.
     */
    public static String APP_CLOUD_URL = "https://appcloud.shop.example/";
    public static String APISEARCH_URL = "https://apisearch.shop.example/";
    public static String APISEARCH_CLOUD_URL = "https://apisearchcloud.shop.example/";
    public static String XIAOI_URL = "https://assistant.shop.example/";
    public static String PARKING_URL = "https://parking.shop.example/";
    public static String LIVING_PAY_AWS_URL = AWS_URL + "eBillKGI/";
    /**
     * Same one-time derivation with eBillCTBC/; read by evleDorCtbcService and
     * evleDorCtbcLongService and replaced only by setEvleDorCtbcUrl.
     */
    public static String LIVING_PAY_CTBC_AWS_URL = AWS_URL + "eBillCTBC/";
    public static String EVENT_URL = "https://event.shop.example/";
    public static String PUSH_API_URL = "https://pushapi.shop.example/api/notification/";
    public static String PUSH_MEMBER_URL = "https://pushapi.shop.example/member/";

    // region getters/setters
    public final String getParkingUrl() {
        return PARKING_URL;
    }

    public final void setParkingUrl(String url) {
        // Kotlin's checkNotNullParameter throws on a null argument, so each setter can replace a
        // host but never clear it.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        PARKING_URL = url;
    }

    public final String getEvleDorAwsUrl() {
        return LIVING_PAY_AWS_URL;
    }

    public final void setEvleDorAwsUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        // Replaces the derived URL outright, so an evleDorAwsService built afterwards uses it no
        // matter what AWS_URL holds.
        LIVING_PAY_AWS_URL = url;
    }

    public final void setEvleDorCtbcUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        LIVING_PAY_CTBC_AWS_URL = url;
    }

    public final String getEventUrl() {
        return EVENT_URL;
    }

    public final void setEventUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        EVENT_URL = url;
    }

    public final String getAwsUrl() {
        return AWS_URL;
    }

    public final void setAppCloudUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        APP_CLOUD_URL = url;
    }

    public final String getApisearchCloudUrl() {
        return APISEARCH_CLOUD_URL;
    }

    public final void setAwsUrl(String url) {
        // Moves the host for awsAskService, askService and awsService built afterwards, but not
        // the LIVING_PAY URLs derived from the old value.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        AWS_URL = url;
    }

    public final String getCommentUrl() {
        return COMMENT_URL;
    }

    public final void setCommentUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        COMMENT_URL = url;
    }

    public final String getMoecAppUrl() {
        return MOEC_APP_URL;
    }

    public final void setMoecAppUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        MOEC_APP_URL = url;
    }

    public final String getAppCloudUrl() {
        return APP_CLOUD_URL;
    }

    public final String getApisearchUrl() {
        return APISEARCH_URL;
    }

    public final void setApisearchUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        APISEARCH_URL = url;
    }

    public final String getMoecAppAltUrl() {
        return MOEC_APP_ALT_URL;
    }

    public final void setMoecAppAltUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        MOEC_APP_ALT_URL = url;
    }

    public final String getMoecUrl() {
        return MOEC_URL;
    }

    public final void setMoecUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        MOEC_URL = url;
    }

    public final void setXiaoiUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        XIAOI_URL = url;
    }

    public final String getPushUrl() {
        return PUSH_API_URL;
    }

    public final void setPushApiUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        PUSH_API_URL = url;
    }

    public final String getPushMemberUrl() {
        return PUSH_MEMBER_URL;
    }

    public final void setPushMemberUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        PUSH_MEMBER_URL = url;
    }

    // endregion

    // region serialization & converters
    public static final Gson gson = (new GsonBuilder())
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .registerTypeAdapter(MoString.class, new MoStringTypeAdapter())
            .create();
    public static final int POOL_SIZE = 8;
    /**
     * Kotlin's lazy defaults to synchronized mode, so GsonConverterFactoryProvider runs once even
     * when several threads ask first; the Lazy is raw, hence the casts in the getters.
     */
    public static final Lazy converterFactory = LazyKt.lazy(GsonConverterFactoryProvider.INSTANCE);
    /**
     * Same one-time creation for the call adapter factory shared by every service built here.
     */
    public static final Lazy callAdapterFactory = LazyKt.lazy(RxCallAdapterFactoryProvider.INSTANCE);

    /** The shared [com.google.gson.Gson] used across services. */
    public final Gson getGson() {
        return gson;
    }

    /**
     * Retrofit converter factory built from [getGson].
     */
    public final GsonConverterFactory getConverterFactory() {
        // Once the lazy has been initialized, each call returns the same factory instance.
        return (GsonConverterFactory) converterFactory.getValue();
    }

    /** Retrofit call adapter factory for RxJava 3 (the api interfaces return RxJava 3 Observables). */
    public final RxJava3CallAdapterFactory getRxCallAdapterFactory() {
        return (RxJava3CallAdapterFactory) callAdapterFactory.getValue();
    }

    /**
     * Holds the ConverterFactory that rtbService and marCoService use in place of the Gson
     * converter; created on the first getClientConfig call.
     */
    public static final Lazy clientConfig = LazyKt.lazy(ClientConfigProvider.INSTANCE);

    /** Returns the shared [ConverterFactory]. */
    public final ConverterFactory getClientConfig() {
        return (ConverterFactory) clientConfig.getValue();
    }

    /**
     * Adds a new HTTP client from HttpClientFactory with true and 6 as arguments, then the shared
     * Gson converter and RxJava 3 adapter, to a builder whose base URL the caller has already set;
     * every call builds a separate client.
     */
    public final Retrofit.Builder withShortTimeout(Retrofit.Builder builder) {
        // Builder for services with shorter timeout
        return builder
                .client(HttpClientFactory.INSTANCE.createBuilder(true, 6L).build())
                .addConverterFactory(this.getConverterFactory())
                .addCallAdapterFactory(this.getRxCallAdapterFactory());
    }

    /**
     * Differs from withShortTimeout only in passing 30; azureService, visionSearchService,
     * awsAskService, askService, moecService and evleDorAwsService build through it.
     */
    public final Retrofit.Builder withLongTimeout(Retrofit.Builder builder) {
        // Builder for services that need longer timeouts
        return builder
                .client(HttpClientFactory.INSTANCE.createBuilder(true, 30L).build())
                .addConverterFactory(this.getConverterFactory())
                .addCallAdapterFactory(this.getRxCallAdapterFactory());
    }
    // endregion

    // region service factory methods
    public static final XiaoiApi xiaoiService() {
        // A service returned by App.companion is used as is, even if XIAOI_URL has changed since
        // it was built; the host field is read only when this returns null.
        XiaoiApi service = App.companion.getXiaoiService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(XIAOI_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(XiaoiApi.class);
        }
        return service;
    }

    /**
     * Short-timeout client on PARKING_URL; as with the other cached factories, a non-null
     * App.companion value wins over the current host.
     */
    public static final ParkingFeeApi parkingService() {
        ParkingFeeApi service = App.companion.getParkingService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(PARKING_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(ParkingFeeApi.class);
        }
        return service;
    }

    /**
     * Same host as moecAppLongService but with the short-timeout client and a separate
     * App.companion slot, so the two services differ only in timeout.
     */
    public static final MainApiService moecAppService() {
        MainApiService service = App.companion.getMoecAppService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(MOEC_APP_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(MainApiService.class);
        }
        return service;
    }

    /**
     * azureService and visionSearchService both yield ImageSearchApi on the long timeout and
     * differ only in host field and App.companion slot, so one interface serves both image-search
     * hosts.
     */
    public static final ImageSearchApi azureService() {
        ImageSearchApi service = App.companion.getAzureService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(AZURE_URL);
            
            service = INSTANCE.withLongTimeout(builder)
                    .build()
                    .create(ImageSearchApi.class);
        }
        return service;
    }

    public static final ImageSearchApi visionSearchService() {
        ImageSearchApi service = App.companion.getVisionSearchService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(VISION_SEARCH_URL);
            
            service = INSTANCE.withLongTimeout(builder)
                    .build()
                    .create(ImageSearchApi.class);
        }
        return service;
    }

    /**
     * awsAskService and awsService build the same AwsApi on AWS_URL; this one passes 30 as the
     * timeout argument and has its own App.companion slot, while awsService passes 6.
     */
    public static final AwsApi awsAskService() {
        AwsApi service = App.companion.getAwsAskService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(AWS_URL);
            
            service = INSTANCE.withLongTimeout(builder)
                    .build()
                    .create(AwsApi.class);
        }
        return service;
    }

    /**
     * The ask (zenrarel) endpoints on AWS_URL, with the long timeout like awsAskService. Not
     * cached: each call builds its own Retrofit and client.
     */
    public static final ZenraRelApi askService() {
        Retrofit.Builder builder = (new Retrofit.Builder())
                .baseUrl(AWS_URL);
        return INSTANCE.withLongTimeout(builder)
                .build()
                .create(ZenraRelApi.class);
    }

    public static final AwsApi awsService() {
        AwsApi service = App.companion.getAwsService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(AWS_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(AwsApi.class);
        }
        return service;
    }

    /**
     * MiscApiService on MOEC_URL, built with the long timeout.
     */
    public static final MiscApiService moecService() {
        MiscApiService service = App.companion.getMoecService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(MOEC_URL);
            
            service = INSTANCE.withLongTimeout(builder)
                    .build()
                    .create(MiscApiService.class);
        }
        return service;
    }

    /**
     * Configured inline with the same settings as withLongTimeout, including the 30 timeout
     * argument, but cached in a separate slot.
     */
    public static final MainApiService moecAppLongService() {
        MainApiService service = App.companion.getMoecAppLongService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(MOEC_APP_URL);
            
            service = builder
                    .addConverterFactory(INSTANCE.getConverterFactory())
                    .addCallAdapterFactory(INSTANCE.getRxCallAdapterFactory())
                    .client(HttpClientFactory.INSTANCE.createBuilder(true, 30L).build())
                    .build()
                    .create(MainApiService.class);
        }
        return service;
    }

    /**
     * Short timeout counterpart of evleDorCtbcLongService; unlike that one, it checks the
     * App.companion cache first.
     */
    public static final SelsaNixApi evleDorCtbcService() {
        // Reads LIVING_PAY_CTBC_AWS_URL at build time, so setEvleDorCtbcUrl affects it only while
        // App.companion holds no service.
        SelsaNixApi service = App.companion.getEvleDorCtbcService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(LIVING_PAY_CTBC_AWS_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(SelsaNixApi.class);
        }
        return service;
    }

    public static final SelsaNixApi evleDorCtbcLongService() {
        // Reads LIVING_PAY_CTBC_AWS_URL and creates a new Retrofit and HTTP client with the 30
        // argument on each call, so every call pays for a fresh client.
        return (new Retrofit.Builder())
                .baseUrl(LIVING_PAY_CTBC_AWS_URL)
                .client(HttpClientFactory.INSTANCE.createBuilder(true, 30L).build())
                .addConverterFactory(INSTANCE.getConverterFactory())
                .addCallAdapterFactory(INSTANCE.getRxCallAdapterFactory())
                .build()
                .create(SelsaNixApi.class);
    }

    /**
     * EvleDorApi on LIVING_PAY_AWS_URL with the long timeout, checked against App.companion first.
     */
    public static final EvleDorApi evleDorAwsService() {
        EvleDorApi service = App.companion.getEvleDorAwsService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(LIVING_PAY_AWS_URL);
            
            service = INSTANCE.withLongTimeout(builder)
                    .build()
                    .create(EvleDorApi.class);
        }
        return service;
    }

    /**
     * Fixed host that no setter changes, a new client on every call, and the ConverterFactory from
     * getClientConfig instead of Gson; this and marCoService are the only factories here passing
     * false to createBuilder.
     */
    public static final TagApi rtbService() {
        return (TagApi) (new Retrofit.Builder())
                .baseUrl("https://asia.creativecdn.com/")
                .addCallAdapterFactory(INSTANCE.getRxCallAdapterFactory())
                .addConverterFactory(INSTANCE.getClientConfig())
                .client(HttpClientFactory.INSTANCE.createBuilder(false, 6L).build())
                .build()
                .create(TagApi.class);
    }

    /**
     * Built exactly like rtbService, differing only in its fixed host and the interface created.
     */
    public static final MarcoEventApi marCoService() {
        return (MarcoEventApi) (new Retrofit.Builder())
                .baseUrl("https://www.googleadservices.com/")
                .addCallAdapterFactory(INSTANCE.getRxCallAdapterFactory())
                .addConverterFactory(INSTANCE.getClientConfig())
                .client(HttpClientFactory.INSTANCE.createBuilder(false, 6L).build())
                .build()
                .create(MarcoEventApi.class);
    }

    /**
     * GoodsApi on APP_CLOUD_URL with the short-timeout settings.
     */
    public static final GoodsApi appCloudService() {
        GoodsApi service = App.companion.getAppCloudService();
        if (null == service) {
            // If not exists, create the service
            Retrofit.Builder builder = (new Retrofit.Builder())
                    .baseUrl(APP_CLOUD_URL);
            
            service = INSTANCE.withShortTimeout(builder)
                    .build()
                    .create(GoodsApi.class);
        }
        return service;
    }

    /**
     * Builds SystemApi on APP_CLOUD_URL, the same host as appCloudService, with the settings of
     * withShortTimeout written inline and its own App.companion slot.
     */
    public static final SystemApi pushService() {
        SystemApi push = App.companion.getPushService();
        if (null == push) {
            push = (SystemApi) (new Retrofit.Builder())
                    .baseUrl(APP_CLOUD_URL)
                    .addConverterFactory(INSTANCE.getConverterFactory())
                    .addCallAdapterFactory(INSTANCE.getRxCallAdapterFactory())
                    .client(HttpClientFactory.INSTANCE.createBuilder(true, 6L).build())
                    .build()
                    .create(SystemApi.class);
        }
        return push;
    }
    // endregion

}
