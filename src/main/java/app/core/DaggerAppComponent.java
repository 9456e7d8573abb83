package app.core;

import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushContentListViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewModel;
import app.di.NzServiceProvider;
import app.di.QmBillingProvider;
import app.home.HomeActivityFieldBinder;
import app.home.HomeViewModelResolver;
import app.login.LoginViewModelNames;
import app.track2.TrackActivityViewModelName;
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageNavigator;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.di.ApiServiceModule;
import app.di.AppDatabaseProvider;
import app.di.DaoProvider;
import app.di.DataStoreProvider;
import app.di.StackProvider;
import app.di.WorkManagerProvider;
import api.service.AccountServiceApi;
import com.dorviria.mobile.shoppingv2.android.app.worker.LoginDailyWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.SyncServerTimeWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.TokenRefreshWorker;
import com.dorviria.mobile.shoppingv2.android.app.worker.WebViewSessionRefreshWorker;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;
import app.worker.MapWorkerFactory;
import app.worker.MapWorkerFactoryProvider;
import app.worker.WorkerCreator;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

/**
 * The component that InjectableApplication builds, written out the way Dagger generates it: the
 * singleton component injects {@link App} ({@link AppInitializer}), builds the activity-retained
 * components, which build the activity components ({@link AppComponentBase}), which build the
 * fragment components; view models come from the view-model components.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public SingletonCImpl build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    public static final class SingletonCImpl implements AppInitializer, SingletonComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint, goods.video.ui.VideoItemSource,
            app.search.inject.SearchModule, app.search.inject.SearchRepositoryAccess {
        public final ApplicationContextModule applicationContextModule;
        public final Provider<GroupInfo> groupInfoProvider;
        public final Provider<MapWorkerFactory> mapWorkerFactoryProvider;
        public final Provider<androidx.datastore.core.DataStore> dataStoreProvider;
        /** The worker-name stack that the workers share (AppModule.provideStack, one per component). */
        public final Provider<java.util.Stack> stackProvider;
        public final Provider<AppDatabase> appDatabaseProvider;
        /** AccountServiceApi as ApiServiceModule builds it, on its shared client and Gson converter. */
        public final Provider<AccountServiceApi> accountServiceApiProvider;

        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            this.groupInfoProvider = DoubleCheck.provider(new Provider<GroupInfo>() {
                @Override
                public GroupInfo get() {
                    // AppModule.provideGroupInfo's value; GroupInfoProvider takes over once app/di/AppModule is in.
                    return new GroupInfo(null, 1, null);
                }
            });
            this.mapWorkerFactoryProvider = DoubleCheck.provider(new Provider<MapWorkerFactory>() {
                @Override
                public MapWorkerFactory get() {
                    return MapWorkerFactoryProvider.create(workerCreators());
                }
            });
            this.dataStoreProvider = DoubleCheck.provider(new Provider<androidx.datastore.core.DataStore>() {
                @Override
                public androidx.datastore.core.DataStore get() {
                    return DataStoreProvider.provideDataStore(context());
                }
            });
            this.stackProvider = DoubleCheck.provider(new Provider<java.util.Stack>() {
                @Override
                public java.util.Stack get() {
                    return StackProvider.provide();
                }
            });
            this.appDatabaseProvider = DoubleCheck.provider(new Provider<AppDatabase>() {
                @Override
                public AppDatabase get() {
                    return AppDatabaseProvider.provideAppDatabase(context());
                }
            });
            this.accountServiceApiProvider = DoubleCheck.provider(new Provider<AccountServiceApi>() {
                @Override
                public AccountServiceApi get() {
                    return ApiServiceModule.INSTANCE.provideAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory());
                }
            });
        }

        /** The like counts of the video zone's cards, formatted with the app's strings. */
        @Override
        public app.goods.video3.LikeCountFormatter getVideoItem() {
            return new app.goods.video3.LikeCountFormatter(context());
        }

        public android.content.Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        /** The main search source: search actions open the search page (as the home and goods pages search). */
        @Override
        public app.search5.SearchNavigator getDefaultSource() {
            return SearchPageNavigator.INSTANCE;
        }

        /** The five-hour search source: its searches open the five-hour search results. */
        @Override
        public app.search5.SearchNavigator getFiveHourSource() {
            return new app.search5.SearchNavigatorImpl();
        }

        /** The search data (RepositoryModule.newUxRepository): one for the app, sharing the app's group number; its recent searches are newWmDataSource's. */
        private app.search4.SearchRepository searchRepository;

        /** SearchRepositoryAccess: the app's one search repository for callers without injection (KeywordSaver). */
        @Override
        public app.search4.SearchRepository getRepository() {
            return searchRepository();
        }

        public synchronized app.search4.SearchRepository searchRepository() {
            if (searchRepository == null) {
                okhttp3.OkHttpClient client = ApiServiceModule.INSTANCE.provideHttpClient();
                network.GsonConverterFactory gson = ApiServiceModule.INSTANCE.provideGsonConverterFactory();
                adapter.CallAdapterFactory calls = ApiServiceModule.INSTANCE.provideResourceCallAdapterFactory();
                searchRepository = app.di.ProductRecommendationProvider.provide(
                        ApiServiceModule.INSTANCE.provideCloudService(client, gson),
                        app.di.SearchHistoryProvider.provide(),
                        ApiServiceModule.INSTANCE.provideApiServiceV2(client, gson, calls),
                        ApiServiceModule.INSTANCE.provideProductApiServiceV2(client, gson, calls),
                        ApiServiceModule.INSTANCE.provideEcApiService(client, gson),
                        groupInfoProvider.get());
            }
            return searchRepository;
        }

        /** One creator per worker class name; a worker joins this map as it comes into the build. */
        public Map<String, Provider<WorkerCreator>> workerCreators() {
            Map<String, Provider<WorkerCreator>> creators = new HashMap<>();
            creators.put(LoginDailyWorker.class.getName(), () -> (context, params) -> new LoginDailyWorker(
                    stackProvider.get(), WorkManagerProvider.provide(context()),
                    DaoProvider.provideDao(appDatabaseProvider.get()), accountServiceApiProvider.get(), context, params));
            creators.put(TokenRefreshWorker.class.getName(), () -> (context, params) -> new TokenRefreshWorker(
                    stackProvider.get(), WorkManagerProvider.provide(context()), accountServiceApiProvider.get(),
                    DaoProvider.provideDao(appDatabaseProvider.get()), context, params));
            creators.put(SyncServerTimeWorker.class.getName(), () -> (context, params) -> new SyncServerTimeWorker(
                    stackProvider.get(), WorkManagerProvider.provide(context()), accountServiceApiProvider.get(),
                    context, params));
            creators.put(WebViewSessionRefreshWorker.class.getName(), () -> (context, params) ->
                    new WebViewSessionRefreshWorker(stackProvider.get(), WorkManagerProvider.provide(context()),
                            DaoProvider.provideDao(appDatabaseProvider.get()), context, params));
            // The review's picture and video compression and upload (GoodsCommentViewModel chains them).
            creators.put(com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.ImageCompressWorker.class.getName(), () -> (context, params) ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.ImageCompressWorker(context, params));
            creators.put(com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.VideoCompressWorker.class.getName(), () -> (context, params) ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.VideoCompressWorker(context, params));
            creators.put(com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.UploadWorker.class.getName(), () -> (context, params) ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.UploadWorker(context, params, askTokenSync(),
                            zenraRelApi(), ApiServiceModule.INSTANCE.provideMediaUploadService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            return Collections.unmodifiableMap(creators);
        }

        private androidx.datastore.core.DataStore memberCacheDataStore;
        private androidx.datastore.core.DataStore featureDiscoveryDataStore;

        /**
         * The member centre's data (MemberRepository): its section order, the member's data and its
         * buttons, the green member items, the payment switches, the push and biometric switches and
         * the Q&A count, each from its service; the section order cached in "MemberCache.pb" and the
         * feature discovery's flags in "feature_discovery" (DataStoreModule), one store a file.
         */
        public synchronized app.member.MemberCenterRepository memberCenterRepository() {
            if (memberCacheDataStore == null) {
                memberCacheDataStore = app.di.DataStoreModule.INSTANCE.createFeatureDataStore(context());
                featureDiscoveryDataStore = app.di.DataStoreModule.INSTANCE.createAppDataStore(context());
            }
            return new app.member.MemberRepository(askTokenSync(), zenraRelApi(),
                    ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    ApiServiceModule.INSTANCE.provideResourceApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory(), ApiServiceModule.INSTANCE.provideResourceCallAdapterFactory()),
                    ApiServiceModule.INSTANCE.provideFrontApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory(), ApiServiceModule.INSTANCE.provideResourceCallAdapterFactory()),
                    ApiServiceModule.INSTANCE.provideCloudService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    app.di.SearchProvider.provide(), memberCacheDataStore,
                    app.di.DataStoreModule.INSTANCE.loadAppList(context()), featureDiscoveryDataStore);
        }

        /** The member's push messages (RepositoryModule.newVuRepository): the push service and the signed-in member (newZmDataSource2). */
        public app.push2.PushStateRepository pushStateRepository() {
            return app.di.StoreListProvider.provide(ApiServiceModule.INSTANCE.provideShopApiService(
                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    app.di.HistoryProvider.provide());
        }

        /** The Q&A token fetch (AskTokenSync) on the member's stored user and the moec host's SearchAndAdApi. */
        public app.sync.AskTokenSync askTokenSync() {
            return new app.sync.AskTokenSync(DaoProvider.provideDao(appDatabaseProvider.get()),
                    ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()));
        }

        /** api.service.ZenraRelApi on the AWS host (the review and its signed uploads), as the module's other services are built. */
        public api.service.ZenraRelApi zenraRelApi() {
            return new retrofit2.Retrofit.Builder().client(ApiServiceModule.INSTANCE.provideHttpClient())
                    .baseUrl(app.net.ApiServices.INSTANCE.getAwsUrl())
                    .addConverterFactory(ApiServiceModule.INSTANCE.provideGsonConverterFactory())
                    .addCallAdapterFactory(new adapter.CallAdapterFactory()).build().create(api.service.ZenraRelApi.class);
        }

        @Override
        public void initialize(App app) {
            AppFieldInjector.setGroup(app, groupInfoProvider.get());
            AppFieldInjector.setHttpConfig(app, dataStoreProvider.get());
            AppFieldInjector.setAnalytics(app, mapWorkerFactoryProvider.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
        }
    }

    public static final class ActivityRetainedCImpl extends ActivityComponentBase {
        final SingletonCImpl singletonC;
        final SavedStateHandleHolder savedStateHandleHolder;
        private final Provider<ActivityRetainedLifecycle> lifecycleProvider;
        /** The trade-in evaluation's device type: one a retained activity, shared by its page and view models. */
        private app.zallanor.viewmodel.DeviceTypeState deviceTypeState;

        synchronized app.zallanor.viewmodel.DeviceTypeState deviceTypeState() {
            if (deviceTypeState == null) {
                deviceTypeState = new app.zallanor.viewmodel.DeviceTypeState("");
            }
            return deviceTypeState;
        }

        ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
            this.lifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
                @Override
                public ActivityRetainedLifecycle get() {
                    return new RetainedLifecycleImpl();
                }
            });
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonC, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }
    }

    static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private Activity activity;

        ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedC, activity);
        }
    }

    public static final class ActivityCImpl extends AppComponentBase {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final Activity activity;

        ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(singletonC, activityRetainedC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.of(viewModelKeys());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonC, activityRetainedC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonC, activityRetainedC, this);
        }

        /** The goods page searches through the main search source, as the home screen does. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity activity) {
            activity.searchNavigator = SearchPageNavigator.INSTANCE;
        }

        /** The trade-in evaluation keeps its device type (retained with the activity) and reads the member from the user table. */
        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity activity) {
            app.zallanor.ZallaNorActivityMembersInjector.injectRouter(activity, activityRetainedC.deviceTypeState());
            app.zallanor.ZallaNorActivityMembersInjector.injectAnalytics(activity, DaoProvider.provideDao(singletonC.appDatabaseProvider.get()));
        }

        /** The ask chat has no injected fields: its view models come from the view-model map. */
        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2 activity) {
        }

        @Override
        public void injectMainActivity(com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity activity) {
            // The member home has no injected fields: its view models come from the view-model map.
        }

        /** The home screen's search navigator is the main search source (SearchPageNavigator). */
        @Override
        public void injectActivity(HomeActivityV2 activity) {
            HomeActivityFieldBinder.setViewModel(activity, SearchPageNavigator.INSTANCE);
        }

        /** The video zone searches through the main search source, as the home screen does. */
        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListActivity activity) {
            video.list.GoodsVideoListActivityBinder.bindVideoAdapter(activity, SearchPageNavigator.INSTANCE);
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchIndicatorActivity activity) {
            // The image-search indicator has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultActivityV2 activity) {
            // The image-search result screen has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity activity) {
            // SearchActivity has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectLoginActivity(LoginActivityV2 activity) {
            // LoginActivityV2 has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void inject(TrackActivityV3 activity) {
            // TrackActivityV3 has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2 activity) {
            // DaldeRexActivityV2 has no injected fields: its view model is made by its own default factory.
        }

        @Override
        public void injectCheckOutActivity(com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity activity) {
            // CheckOutActivity has no injected fields.
        }

        /** The 5-hour page searches through the main search source, as the home screen does. */
        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity activity) {
            activity.searchNavigator = SearchPageNavigator.INSTANCE;
        }

        @Override
        public void injectPushActivity(com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity activity) {
            // PushActivity has no injected fields: its view models come from the view-model map.
        }

        @Override
        public void injectPointHistoryActivity(com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity activity) {
            // PointHistoryActivity has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectPointTransferActivity(com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferActivity activity) {
            // The transfer steps share the activity's PointTransferViewModel, from the view-model map.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity activity) {
            // The review list has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity activity) {
            // MemberETicketActivity has no injected fields: it is a web page host.
        }

        @Override
        public void injectGoodsCommentActivity(com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentActivity activity) {
            // The review page has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserActivity activity) {
            // The picture chooser has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserActivity activity) {
            // The video chooser has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraActivity activity) {
            // The review camera has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceActivity activity) {
            // The identity check has no injected fields: its view model (shared with its steps) comes from the view-model map.
        }

        @Override
        public void onBindingProcess(com.dorviria.mobile.shoppingv2.android.modules.auth.BindingProcessActivity activity) {
            // The device binding has no injected fields: its steps' view models come from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity activity) {
            // The promo zone has no injected fields: its view models come from the view-model factories.
        }

        @Override
        public void injectHotSaleActivity(com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2 activity) {
            // The hot-sale ranking has no injected fields: its fragment's view model comes from the view-model map.
        }

        /** The category goods list searches through the main search source, as the home screen does. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2 activity) {
            search.goods.ClassificationActivityFields.assignDependency(activity, SearchPageNavigator.INSTANCE);
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity activity) {
            // The recently-bought list has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectMyCouponActivity(com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity activity) {
            // The coupon list has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity activity) {
            // The coupon's goods have no injected fields: their view models come from the view-model factories.
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponActivity activity) {
            // The coupon transfer has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.makeup.FenneRoActivity activity) {
            // The makeup try-on has no injected fields: its view model comes from the view-model map.
        }

        @Override
        public void injectActivity(com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity activity) {
            // The live room has no injected fields: its view model is made by the activity's default factory.
        }

        private com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore streamingCore;

        /**
         * The activity's live player (the live room's pages and its PiP page share it): stream states from the
         * streaming project's Firestore (FirestoreStreamingRepository), its sign-in on that project's Firebase app, both
         * from StreamingModule (provideVideoPlayer, provideFirebaseAuth) once that app is set up.
         */
        @Override
        public com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore getStreamingCore() {
            if (streamingCore == null) {
                streamingApp(activity);
                streamingCore = new com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore(activity,
                        app.di.VideoPlayerProvider.provide(), app.di.FirebaseAuthProvider.provide());
            }
            return streamingCore;
        }
    }

    /**
     * The Firebase app named "streaming" that the live player's Firestore and sign-in read (StreamingModule names it and
     * nothing in the tree sets it up): made once, with the app's package as its id.
     */
    static com.google.firebase.FirebaseApp streamingApp(android.content.Context context) {
        for (com.google.firebase.FirebaseApp app : com.google.firebase.FirebaseApp.getApps(context)) {
            if (app.getName().equals("streaming")) return app;
        }
        return com.google.firebase.FirebaseApp.initializeApp(context, new com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId(context.getPackageName()).setProjectId("streaming").build(), "streaming");
    }

    /** The trade-in evaluation's view models (class names, as Hilt keys them). */
    static final String[] RECYCLING_VIEW_MODELS = {
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectServicesViewModel",
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelViewModel",
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationQuestionViewModel",
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationResultViewModel",
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel.OrderSubmitViewModel",
            "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelV2ViewModel"};

    /** The hot-sale ranking's list types by tab: "1" for the first tab of R.array.hot_sale_tabs, "2" for the next, … */
    static Map<Integer, String> hotSaleTypes(android.content.Context context) {
        String[] tabs = context.getResources().getStringArray(com.dorviria.mobile.shoppingv2.android.R.array.hot_sale_tabs);
        Map<Integer, String> types = new java.util.LinkedHashMap<>();
        for (int i = 0; i < tabs.length; i++) {
            types.put(i, String.valueOf(i + 1));
        }
        return types;
    }

    /** Class names of the view models that the view-model component provides. */
    static Map<String, Boolean> viewModelKeys() {
        Map<String, Boolean> keys = new HashMap<>();
        keys.put(HomeViewModelResolver.resolveViewModel(), true);
        keys.put(LoginViewModelNames.getViewModelClassName(), true);
        keys.put(app.push.PushViewModelNames.getViewModelClassName(), true);
        keys.put(app.push.PushContentListViewModelNames.getViewModelClassName(), true);
        keys.put(com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxViewModel.class.getName(), true);
        keys.put(app.member.MemberCenterViewModelResolver.resolveViewModelClass(), true);
        keys.put(com.dorviria.mobile.shoppingv2.android.modules.main.MainViewModel.class.getName(), true);
        keys.put(TrackActivityViewModelName.viewModelName(), true);
        keys.put(app.tallezo.TrackViewModelNames.viewModelClassName(), true);
        keys.put(ly.TrackBrandViewModelLookup.getViewModel(), true);
        keys.put(app.track2.ViewModelNames.getViewModelClassName(), true);
        keys.put(app.fivehours.address.ViewModelClassNames.viewModelClassName(), true);
        keys.put(app.point.viewmodel.PointHistoryViewModelName.getViewModelName(), true);
        keys.put(app.point.viewmodel.PointTransferViewModelName.getViewModelName(), true);
        keys.put(app.coupon.CouponViewModelName.getViewModelName(), true);
        keys.put(coupon.transfer.ui.TransferCouponViewModelLookup.resolveViewModel(), true);
        keys.put(coupon.search.ViewModelClassLookup.lookupViewModelClassName(), true);
        keys.put(app.search5.SearchViewModelProvider.getSearchViewModel(), true);
        keys.put(cyletor.CyleTorViewModelNames.viewModelClassName(), true);
        keys.put(app.common.JaldaLiaViewModelClassName.viewModelClassName(), true);
        keys.put(app.hotsale3.HotSaleViewModelProvider.resolveViewModelClass(), true);
        keys.put(marketing.ViewModelClassNames.viewModelClassName(), true);
        keys.put(app.home.common.HomePageViewModelProvider.resolveViewModelClass(), true);
        keys.put(search.result.ui.SearchResultViewModelNames.getViewModelClassName(), true);
        keys.put(com.dorviria.mobile.shoppingv2.android.modules.searchv3.galveria.GalveRiaSearchViewModel.class.getName(), true);
        keys.put(com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.GalveRiaViewModel.class.getName(), true);
        keys.put(app.search.ui.ViewModelClassNameHolder.getViewModelClassName(), true);
        keys.put(app.search.presenter.ViewModelClassNames.getFullSiteViewModelClassName(), true);
        keys.put(app.search.ui.SearchCategoryLimitViewModelClassName.viewModelClassName(), true);
        keys.put(app.search.presenter.ViewModelNames.getViewModelClassName(), true);
        keys.put(app.imagesearch.ImgSearchAzureResultViewModelName.getViewModelClassName(), true);
        keys.put(app.imagesearch.ImgSearchResultViewModelName.getViewModelClassName(), true);
        keys.put(video.list.GoodsVideoListViewModelKey.viewModelClassName(), true);
        keys.put(video.list.GoodsVideoViewModelKey.viewModelClassName(), true);
        keys.put(goods.detail.viewmodel.GoodsDetailViewModelName.getViewModelName(), true);
        keys.put(app.goodscomment.upload.GoodsCommentViewModelNames.viewModelClassName(), true);
        keys.put(chooser.PhotoChooserViewModelKeys.getViewModelClassName(), true);
        for (String name : RECYCLING_VIEW_MODELS) {
            keys.put(name, true);
        }
        keys.put(chooser.VideoChooserViewModelLookup.getViewModelName(), true);
        keys.put(app.allenix.camera.CommentCameraViewModelResolver.resolveViewModelClassName(), true);
        keys.put(app.biometric.CheckoutAuthEntranceViewModelResolver.resolveViewModelName(), true);
        keys.put(app.auth.update.UpdateStateViewModelProvider.getViewModel(), true);
        keys.put(checking.CheckingStateViewModelKeys.getViewModelKey(), true);
        keys.put(otp.OtpViewModelProvider.resolveViewModel(), true);
        keys.put(quasatro.QuasaTroActivityViewModelKeys.getViewModelKey(), true);
        keys.put(quasatro.QuasaTroViewModelKeys.getViewModelKey(), true);
        keys.put(com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel.class.getName(), true);
        keys.put(app.goods.optional.OptionalViewModelNameHolder.getClassName(), true);
        keys.put(app.hotsale2.LiveDetailViewModelKeyResolver.resolveViewModelKey(), true);
        keys.put(zalretia.ZalreTiaViewModelName.getViewModelName(), true);
        return keys;
    }

    static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private final ActivityCImpl activityC;
        private Fragment fragment;

        FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    public static final class FragmentCImpl extends ShoppingComponentBase implements app.livestream.FragmentInjector,
            app.base.hilt.EnvelopListener {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final ActivityCImpl activityC;
        final Fragment fragment;

        FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC,
                      Fragment fragment) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }

        /** The coupon's goods list has no injected fields: its view model comes from the view-model map. */
        @Override
        public void injectFragment(com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultFragment fragment) {
        }

        /** An image-search result page has no injected fields: its view models come from the view-model factories. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment fragment) {
        }

        /** The live page's lucky draw has no injected fields: its view models come from the view-model map. */
        @Override
        public void onEnvelopDismissed(app.base.hilt.LiveEnvelopFragment fragment) {
        }

        /** The live PiP page plays on the activity's live player, which the room's pages share. */
        @Override
        public void injectFragment(com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingPipFragment fragment) {
            fragment.streamingCore = activityC.getStreamingCore();
        }

        /** The identity check's update step has no injected fields: its view models come from the view-model factories. */
        @Override
        public void injectUpdateStateDialog(com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateDialogFragment fragment) {
        }

        /** The wish list's add / rename list page has no injected fields: its view models come from the view-model map. */
        @Override
        public void onFragment(app.track2.AddOrModifyTrackListFragment fragment) {
        }

        /** The wish list's goods tab has no injected fields: its view models come from the view-model map. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3 fragment) {
        }

        /** The wish list's brands tab has no injected fields: its view models come from the view-model map. */
        @Override
        public void injectTrackBrandFragment(com.dorviria.mobile.shoppingv2.android.modules.track.brands.TrackBrandFragment fragment) {
        }

        /** The identity check's binding-state and OTP steps have no injected fields: their view models come from the view-model factories. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateDialogFragment fragment) {
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpFragment fragment) {
        }

        /** The biometric binding offer has no injected fields: its view model comes from the view-model factories. */
        @Override
        public void onBindBiometricFragment(com.dorviria.mobile.shoppingv2.android.modules.auth.BindBiometricFragment fragment) {
        }

        /** The web pages' biometric binding dialog has no injected fields: its view model comes from the view-model factories. */
        @Override
        public void onDialogEvent(app.biometric.BindBiometricDialogFragment fragment) {
        }

        /** The binding's update step has no injected fields: its view model comes from the view-model factories. */
        @Override
        public void injectUpdateStateFragment(com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateFragment fragment) {
        }

        /** The buy sheet has no injected fields: its view models come from the view-model factories. */
        @Override
        public void injectPurchaseDialog(com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog dialog) {
        }

        /** The points history list has no injected fields: its view model is the activity's (PointHistoryViewModel). */
        @Override
        public void injectPointHistoryFragment(com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryFragment fragment) {
        }

        /** The transfer steps have no injected fields: their view model is the activity's (PointTransferViewModel). */
        @Override
        public void injectPointTransferInputFragment(com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferInputFragment fragment) {
        }

        @Override
        public void injectPointTransferConfirmFragment(com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferConfirmFragment fragment) {
        }

        @Override
        public void injectPointTransferCompleteFragment(com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferCompleteFragment fragment) {
        }

        /** A video-zone tab has no injected fields: its view model comes from the view-model map (GoodsVideoViewModel). */
        @Override
        public void injectGoodsVideoFragment(com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoFragment fragment) {
        }

        /** The pick-N promo page has no injected fields: its view model comes from the view-model map (OptionalViewModel). */
        @Override
        public void inject(app.goods.optional.OptionalFragment fragment) {
        }

        /** The recently-bought list has no injected fields: its view model is the activity's (JaldaLiaViewModelV2). */
        @Override
        public void injectFragment(jaldalia.JaldaLiaFragment fragment) {
        }

        /** The category search's full-site page opens the limited search through the main search source. */
        @Override
        public void injectFragment(app.search.ui.FullSiteSearchFragment fragment) {
            app.search.ui.NavigatorFieldSetter.setNavigator(fragment, SearchPageNavigator.INSTANCE);
        }

        /** The 5-hour hot goods page has no injected fields: its view models come from the view-model map and its activity. */
        @Override
        public void onSortChanged(com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment fragment) {
        }

        /** The hot-sale ranking has no injected fields: its view model comes from the view-model map (HotSaleViewModel). */
        @Override
        public void injectHotSaleFragment(com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleFragment fragment) {
        }

        /** The home tab has no injected fields: its view model comes from the view-model map (HomePageViewModel). */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment fragment) {
        }

        /** The search page's suggestions: their events go to a SearchPresenter of the mode on the page's activity. */
        @Override
        public void inject(app.search.presenter.FullSiteAutoCompleteFragment fragment) {
            app.search.presenter.SuggestionFactoryInjector.injectFactory(fragment,
                    mode -> new app.search.presenter.SearchPresenter(mode, activityC.activity, SearchPageNavigator.INSTANCE,
                            new app.search5.SearchLogger(activityC.activity), singletonC.searchRepository()));
        }

        /** The trade-in evaluation's steps have no injected fields: their view models come from the view-model map. */
        @Override
        public void injectSelectServicesFragment(com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectServicesFragment fragment) {
        }

        @Override
        public void injectSelectPhoneModelFragment(com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelFragment fragment) {
        }

        @Override
        public void injectSelectPhoneModelV2Fragment(com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelV2Fragment fragment) {
        }

        @Override
        public void injectEvaluationQuestionFragment(com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.EvaluationQuestionFragment fragment) {
        }

        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.EvaluationResultFragment fragment) {
        }

        /** The applicant's step keeps the evaluation's device type (retained with the activity). */
        @Override
        public void injectFragment(com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingUserInfoFragment fragment) {
            app.recycling.RecyclingUserFragmentBinder.bindNavigator(fragment, activityRetainedC.deviceTypeState());
        }

        @Override
        public void showNote(com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingNoteFragment fragment) {
        }

        @Override
        public void showOrderSubmit(com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingOrderSubmitFragment fragment) {
        }

        /** The search main page's recent searches: a history controller for its search mode, on the page's activity. */
        @Override
        public void injectInto(app.search.ui.SearchCommonMainFragment fragment) {
            app.search.ui.SearchCommonMainInjectorHelper.injectFactory(fragment,
                    mode -> new app.search.ui.SearchHistoryController(activityC.activity, singletonC.searchRepository(), mode));
        }

        /** A category-limited search page's recent searches: a history controller for its search mode; it searches through the main search source. */
        @Override
        public void injectSearchFragment(app.search.ui.SearchLimitFragment fragment) {
            app.search.ui.SearchFragmentSetter.setSearchEventDelegateFactory(fragment,
                    mode -> new app.search.ui.SearchHistoryController(activityC.activity, singletonC.searchRepository(), mode));
            app.search.ui.SearchFragmentSetter.setSearchNavigator(fragment, SearchPageNavigator.INSTANCE);
        }

        /** A category-limited search page's suggestions: their events go to a SearchPresenter of the mode, as the full-site ones do. */
        @Override
        public void inject(app.search.presenter.SearchLimitAutoCompleteFragment fragment) {
            app.search.presenter.SearchLimitBinder.setSuggestionEventDelegateFactory(fragment,
                    mode -> new app.search.presenter.SearchPresenter(mode, activityC.activity, SearchPageNavigator.INSTANCE,
                            new app.search5.SearchLogger(activityC.activity), singletonC.searchRepository()));
            app.search.presenter.SearchLimitBinder.setSearchNavigator(fragment, SearchPageNavigator.INSTANCE);
        }

        /** A tab of the ask chat has no injected fields: its view models come from the view-model map. */
        @Override
        public void injectQuasaTroFragment(zenrarel.chat.ZenraRelChatFragment fragment) {
        }

        /** The search results search again through the main search source, as the search page does. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment fragment) {
            fragment.setSearchNavigator(SearchPageNavigator.INSTANCE);
        }

        /** A category- or brand-limited result page gets the search navigator of the page, as its list does. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment fragment) {
            search.result.ui.ResultViewModelInjectorB.setViewModel(fragment, SearchPageNavigator.INSTANCE);
        }

        /** The whole-site result page has no injected fields: its view model is the search page's. */
        @Override
        public void inject(com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment fragment) {
        }
    }

    static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
        }
    }

    public static final class ViewModelCImpl implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final SavedStateHandle savedStateHandle;
        final ViewModelLifecycle viewModelLifecycle;

        ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
                       SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> providers = new HashMap<>();
            // The repositories come as RepositoryModule and UiModule make them.
            providers.put(HomeViewModelResolver.resolveViewModel(), () -> new HomeActivityViewModel(
                    app.di.WqRepositoryProvider.provideWqRepository(), app.di.SearchProvider.provide(),
                    NzServiceProvider.provideNzService(singletonC.context()), QmBillingProvider.provideQmBilling()));
            providers.put(LoginViewModelNames.getViewModelClassName(), () -> new LoginActivityViewModel(
                    ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(TrackActivityViewModelName.viewModelName(), () -> new TrackActivityViewModel(
                    ApiServiceModule.INSTANCE.provideListApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    FirebaseRemoteConfig.getInstance()));
            // The wish list's add / rename / delete list page: setTrackList on the moecapp host, the list from the page's arguments.
            providers.put(app.track2.ViewModelNames.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel(
                            ApiServiceModule.INSTANCE.provideListApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            savedStateHandle));
            // The wish list's tracked goods: the list, removals and moves on the moecapp host (TrackListApi), their sales counts.
            providers.put(app.tallezo.TrackViewModelNames.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.track.goods.TrackViewModelV3(
                            ApiServiceModule.INSTANCE.provideListApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            savedStateHandle));
            // The wish list's tracked brands: the list and (un)follow / pin on the moecapp host (ShopApi), their goods and
            // activities on the search host (TrackBrandApi), the member from the user table.
            providers.put(ly.TrackBrandViewModelLookup.getViewModel(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.track.brands.TrackBrandViewModel(
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideSearchService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(app.fivehours.address.ViewModelClassNames.viewModelClassName(), () -> new FiveHourActivityViewModel(
                    app.di.VoRepositoryProvider.provideVoRepository(), new record.SearchRecordRepositoryImpl(singletonC.appDatabaseProvider.get().getSearchDao())));
            providers.put(app.point.viewmodel.PointHistoryViewModelName.getViewModelName(), () -> new com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointHistoryViewModel(
                    ApiServiceModule.INSTANCE.provideAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            providers.put(app.point.viewmodel.PointTransferViewModelName.getViewModelName(), () -> new com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel(
                    ApiServiceModule.INSTANCE.provideAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            // The member's coupons: the signed-in member from the user table, the list and redeem on the moecapp host (ShopApi).
            providers.put(app.coupon.CouponViewModelName.getViewModelName(), () -> new com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel(
                    DaoProvider.provideDao(singletonC.appDatabaseProvider.get()),
                    ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            // The coupon transfer: the signed-in member from the user table; its receivers, check and transfer on the
            // moecapp host (ShopApi).
            providers.put(coupon.transfer.ui.TransferCouponViewModelLookup.resolveViewModel(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel(
                    DaoProvider.provideDao(singletonC.appDatabaseProvider.get()),
                    ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            // A coupon's goods: the goods search with the coupon on the moec host (SearchAndAdApi), their sale counts and
            // the member's tracking, the signed-in member from the user table.
            providers.put(coupon.search.ViewModelClassLookup.lookupViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.coupon.search.viewmodel.CouponSearchViewModel(
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            singletonC.searchRepository(),
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(app.search5.SearchViewModelProvider.getSearchViewModel(),
                    com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchViewModel::new);
            providers.put(cyletor.CyleTorViewModelNames.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorViewModel(
                            ApiServiceModule.INSTANCE.provideCommentApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get()), savedStateHandle));
            // A live page's detail: the live's detail and promotions (ShopApi), its chat (StreamingModule's ChatroomManager, on
            // the chat SDK's stand-in), its metadata's events, the signed-in member, and the goods' purchase data.
            providers.put(app.hotsale2.LiveDetailViewModelKeyResolver.resolveViewModelKey(), () -> {
                api.service.ShopApi shopApi = ApiServiceModule.INSTANCE.provideInterceptedAppApiService(
                        ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory());
                repository.LiveRepositoryImpl liveRepository = app.di.LiveRepositoryProvider.provide(shopApi, ApiServiceModule.INSTANCE
                        .provideAwayService(ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()));
                return new com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel(savedStateHandle,
                        singletonC.context(), app.di.ChatroomManagerProvider.provide(), shopApi,
                        DaoProvider.provideDao(singletonC.appDatabaseProvider.get()), FirebaseRemoteConfig.getInstance(),
                        app.di.SearchProvider.provide(), new app.chatroom.EventMetadataHolder(),
                        new repository.LiveSignatureProvider(app.di.SearchProvider.provide(), liveRepository), liveRepository,
                        new repository.GoodsPurchaseRepository(shopApi));
            });
            // A live page's lucky draw: the draw on the promo host (PromoMechApi), the signed-in member.
            providers.put(zalretia.ZalreTiaViewModelName.getViewModelName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia.ZalreTiaViewModel(
                            app.di.LiveRepositoryProvider.provide(ApiServiceModule.INSTANCE.provideInterceptedAppApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                                    ApiServiceModule.INSTANCE.provideAwayService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                            ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            app.di.SearchProvider.provide()));
            // The push screen's view models read and mark the member's push messages through PushRepositoryImpl
            // (RepositoryModule.newVuRepository on the push service and the signed-in member).
            providers.put(app.push.PushViewModelNames.getViewModelClassName(), () -> new PushViewModel(
                    singletonC.pushStateRepository(), singletonC.context()));
            providers.put(app.push.PushContentListViewModelNames.getViewModelClassName(), () -> new PushContentListViewModel(
                    singletonC.pushStateRepository(), savedStateHandle));
            // The gift box's sent and received gifts and the new-gift count, from the moecapp host (ShopApi).
            // The makeup try-on: the gallery's pictures, the purchase data of the activity's extras, the limit-buy cart (ShopApi).
            providers.put(com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel.class.getName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel(
                            app.di.ContentSourceProvider.provide(singletonC.context()), savedStateHandle,
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            // The pick-N promo page: the promo's goods and the threshold alert on the moec host (SearchAndAdApi), the
            // promo's result and the cart on the moecapp host (ShopApi), the spec sheet's selection kept in the saved state.
            providers.put(app.goods.optional.OptionalViewModelNameHolder.getClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel(
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            savedStateHandle, FirebaseRemoteConfig.getInstance()));
            // MainActivity's member home: the member centre (MemberCenterViewModel on MemberRepository) and, before its
            // route is set, the list's first state (MainViewModel); both read the signed-in member from SessionStore.
            providers.put(app.member.MemberCenterViewModelResolver.resolveViewModelClass(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.member3.MemberCenterViewModel(
                            app.di.SearchProvider.provide(), singletonC.memberCenterRepository(), app.prefs2.AppPrefs.instance));
            providers.put(com.dorviria.mobile.shoppingv2.android.modules.main.MainViewModel.class.getName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.main.MainViewModel(
                            app.di.SearchProvider.provide(), app.di.DataStoreModule.INSTANCE.loadAppList(singletonC.context())));
            providers.put(com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxViewModel.class.getName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxViewModel(
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()), savedStateHandle));
            providers.put(app.common.JaldaLiaViewModelClassName.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.jaldalia.viewmodel.JaldaLiaViewModelV2(
                            app.di.AdvertisingProvider.provide(),
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()))));
            // The hot-sale ranking: a list type for each tab of R.array.hot_sale_tabs ("1", "2", …), each tab's goods from
            // HotSaleSourceImpl (RepositoryModule.newFrRepository), their sale counts and the member's tracking.
            providers.put(app.hotsale3.HotSaleViewModelProvider.resolveViewModelClass(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.viewmodel.HotSaleViewModel(
                            hotSaleTypes(singletonC.context()), app.di.FrRepositoryProvider.provideFrRepository(),
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            savedStateHandle));
            // The promo zone's goods list: the promo's goods from the moec host (SearchRepository.searchMarketing), their
            // sale counts and the member's tracking.
            providers.put(marketing.ViewModelClassNames.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchViewModel(
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            singletonC.searchRepository()));
            // The home tab's feed: the main page, its ads and columns, from the moecapp host (ShopApi) and the track list.
            providers.put(app.home.common.HomePageViewModelProvider.resolveViewModelClass(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageViewModel(singletonC.context(),
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideListApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            // The search main page: the hot keywords of the search mode and its recent searches (SearchUseCaseModule's use case).
            providers.put(app.search.ui.ViewModelClassNameHolder.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCommonMainViewModel(singletonC.searchRepository(),
                            app.search.inject.SearchUseCaseFactory.INSTANCE.create(singletonC.searchRepository()), savedStateHandle));
            // The search page's suggestions while typing, from the search cloud's autocomplete.
            providers.put(app.search.presenter.ViewModelClassNames.getFullSiteViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchFullSiteAutoCompleteViewModel(
                            singletonC.searchRepository()));
            // A category-limited search page: its recent searches (SearchUseCaseModule's use case), and its suggestions
            // within the category from the search cloud's autocomplete.
            providers.put(app.search.ui.SearchCategoryLimitViewModelClassName.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main.SearchCategoryLimitMainViewModel(
                            app.search.inject.SearchUseCaseFactory.INSTANCE.create(singletonC.searchRepository()), savedStateHandle));
            providers.put(app.search.presenter.ViewModelNames.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete.SearchLimitAutoCompleteViewModel(
                            savedStateHandle, singletonC.searchRepository()));
            // The search results ask the search clouds through SearchRepositoryImpl (RepositoryModule.newUxRepository's parts).
            providers.put(search.result.ui.SearchResultViewModelNames.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultViewModel(
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            singletonC.searchRepository()));
            // The 5-hour goods list (GalveRiaSearchFragment): the warehouse's goods from the moecapp host
            // (SearchRepository.searchAddress), their sale counts and the member's tracking.
            providers.put(com.dorviria.mobile.shoppingv2.android.modules.searchv3.galveria.GalveRiaSearchViewModel.class.getName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.searchv3.galveria.GalveRiaSearchViewModel(
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            singletonC.searchRepository()));
            // The 5-hour hot goods page (HotGoodsFragment): the page's columns from the moecapp host (DeliveryApi), their sale
            // counts and the member's tracking.
            providers.put(com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.GalveRiaViewModel.class.getName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.GalveRiaViewModel(app.di.VoRepositoryProvider.provideVoRepository(),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            new app.sync.GoodsSaleCounts(ApiServiceModule.INSTANCE.provideCommentApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()))));
            // A result page's goods: its category's goods codes asked from ImageSearchService, tracked through GoodsTrackUpdater.
            providers.put(app.imagesearch.ImgSearchResultViewModelName.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchResultViewModel(savedStateHandle,
                            app.di.LrRepositoryProvider.provideLrRepository(),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()))));
            // The image search posts the picture through ImageSearchService; its countdown is ProgressEmitter's.
            providers.put(app.imagesearch.ImgSearchAzureResultViewModelName.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchAzureResultViewModel(
                            new com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressEmitter(),
                            app.di.LrRepositoryProvider.provideLrRepository(),
                            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()));
            // The video zone: its tabs and each tab's videos through GoodsVideoRepository; a tab's likes, tracks and
            // buy sheet for the signed-in member (SessionStore), its players' state kept per view model.
            providers.put(video.list.GoodsVideoListViewModelKey.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListViewModel(videoRepository(), savedStateHandle));
            providers.put(video.list.GoodsVideoViewModelKey.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoViewModel(videoRepository(), savedStateHandle,
                            app.di.SearchProvider.provide(),
                            new com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoStateRepository(),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()))));
            // The goods page's view model (GoodsDetailFragment, shared with its activity): the goods, real-time and
            // purchase answers, the comment summary and the member's tracking, each from its service.
            providers.put(goods.detail.viewmodel.GoodsDetailViewModelName.getViewModelName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailViewModel(
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get()),
                            ApiServiceModule.INSTANCE.provideCloudService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideGoogleAdsService(),
                            ApiServiceModule.INSTANCE.provideCommentApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            new app.sync.GoodsTrackUpdater(ApiServiceModule.INSTANCE.provideListApiService(
                                    ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())),
                            FirebaseRemoteConfig.getInstance()));
            providers.put(app.goodscomment.upload.GoodsCommentViewModelNames.viewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentViewModel(
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get()), singletonC.askTokenSync(),
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            singletonC.accountServiceApiProvider.get(), singletonC.zenraRelApi(),
                            ApiServiceModule.INSTANCE.provideCommentApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            WorkManagerProvider.provide(singletonC.context()), savedStateHandle));
            providers.put(chooser.PhotoChooserViewModelKeys.getViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserViewModel(
                            app.di.ContentSourceProvider.provide(singletonC.context())));
            // The trade-in evaluation: services, models, questions and quote from the account service (AccountServiceApi),
            // the device type the activity keeps, the member from the user table.
            providers.put(RECYCLING_VIEW_MODELS[0], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectServicesViewModel(
                            singletonC.accountServiceApiProvider.get(), activityRetainedC.deviceTypeState()));
            providers.put(RECYCLING_VIEW_MODELS[1], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelViewModel(
                            singletonC.accountServiceApiProvider.get(), DaoProvider.provideDao(singletonC.appDatabaseProvider.get()),
                            activityRetainedC.deviceTypeState()));
            providers.put(RECYCLING_VIEW_MODELS[2], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationQuestionViewModel(
                            singletonC.accountServiceApiProvider.get(), DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(RECYCLING_VIEW_MODELS[3], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationResultViewModel(
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            // The notes and the submitted order: the notices from the account service, the order through the recycling requests.
            providers.put(RECYCLING_VIEW_MODELS[4], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel.OrderSubmitViewModel(
                            singletonC.accountServiceApiProvider.get(), new app.zallanor.viewmodel.ZallaNorViewModel()));
            // Laptops and wearables: their models, or the one of a typed serial number, from the account service.
            providers.put(RECYCLING_VIEW_MODELS[5], () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelV2ViewModel(
                            singletonC.accountServiceApiProvider.get(), DaoProvider.provideDao(singletonC.appDatabaseProvider.get()),
                            activityRetainedC.deviceTypeState()));
            providers.put(chooser.VideoChooserViewModelLookup.getViewModelName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserViewModel(
                            app.di.AlleNixChooserProvider.provide(singletonC.context())));
            providers.put(app.auth.update.UpdateStateViewModelProvider.getViewModel(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateViewModel(
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            // The identity check's binding state and its OTP: the ec service (SearchAndAdApi), the member from the user table.
            providers.put(checking.CheckingStateViewModelKeys.getViewModelKey(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateViewModel(
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(otp.OtpViewModelProvider.resolveViewModel(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpViewModel(
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(app.biometric.CheckoutAuthEntranceViewModelResolver.resolveViewModelName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceViewModel(
                            ApiServiceModule.INSTANCE.provideUploadApiService(ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get())));
            providers.put(app.allenix.camera.CommentCameraViewModelResolver.resolveViewModelClassName(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.allenix.camera.CommentCameraViewModel(
                            app.di.ContentSourceProvider.provide(singletonC.context()),
                            app.di.AlleNixChooserProvider.provide(singletonC.context())));
            // The ask chat: its tabs (the activity's view model) and each tab's messages, on the Q&A host
            // (ZenraRelApi) with the member's ask token (AskTokenSync); the goods card and token A on the moec host.
            providers.put(quasatro.QuasaTroActivityViewModelKeys.getViewModelKey(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityViewModel(savedStateHandle,
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get()), singletonC.zenraRelApi(),
                            singletonC.askTokenSync(), new com.google.gson.Gson()));
            providers.put(quasatro.QuasaTroViewModelKeys.getViewModelKey(), () ->
                    new com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatViewModel(savedStateHandle,
                            DaoProvider.provideDao(singletonC.appDatabaseProvider.get()), singletonC.zenraRelApi(),
                            ApiServiceModule.INSTANCE.provideEcApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                                    ApiServiceModule.INSTANCE.provideGsonConverterFactory())));
            return LazyClassKeyMap.of(providers);
        }

        private static app.goods.video2.VideoRepository videoRepository() {
            return app.di.EqRepositoryProvider.provideEqRepository(
                    ApiServiceModule.INSTANCE.provideInterceptedAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
                    ApiServiceModule.INSTANCE.provideAppApiService(ApiServiceModule.INSTANCE.provideHttpClient(),
                            ApiServiceModule.INSTANCE.provideGsonConverterFactory()));
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
