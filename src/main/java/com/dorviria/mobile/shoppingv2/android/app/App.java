package com.dorviria.mobile.shoppingv2.android.app;

import android.content.Context;

import androidx.work.Configuration;

import java.util.List;

import analytics.AnalyticsSession;
import analytics.SdkApplication;
import app.core.AppConfig;
import app.core.GroupInfo;
import app.core.InjectableApplication;
import app.worker.MapWorkerFactory;

/**
 * The application. The component injects the fields below before {@code onCreate} goes on; the
 * process-wide instance and context are kept for the code that has no context of its own.
 */
public class App extends InjectableApplication implements Configuration.Provider {

    public static final Companion Companion = new Companion();
    /** Other names the callers use for the same companion. */
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;

    public static App instance;
    /** Screen state kept for the whole process. */
    public static final AppState appState = new AppState();
    public static Context context;
    public static Context appContext;

    /** Analytics key of this app; the analytics session is created with it. */
    public static final String ANALYTICS_APP_KEY = "shoppingv2-android";

    /** Set by the component: AppFieldInjector.setGroup. */
    public GroupInfo cacheDataHolder;
    /** Set by the component: AppFieldInjector.setHttpConfig. */
    public androidx.datastore.core.DataStore memberDataStore;
    /** Set by the component: AppFieldInjector.setAnalytics; WorkManager builds workers with it. */
    public MapWorkerFactory workerFactory;

    /** The advertising id once AppInitializer has read it; empty until then. */
    public String sessionId = "";

    /** The colour scheme the Compose screens are themed with. */
    public app.ui.theme2.ColorSource appMode = app.ui.theme2.ColorSource.Primary.INSTANCE;

    /** The cc session and guid that goods requests carry; empty until a server gives them. */
    public final CcInfo ccInfo = new CcInfo();

    /** Menu keys of the member page, when the app has its own list; null means the defaults. */
    public List items;

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static SdkApplication getSdkApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        context = this;
        appContext = this;
        super.onCreate();
        // The process-wide setup: advertising id, MoLog's fields, the logger, the tracker's visitor, remote config.
        new app.startup.AppInitializer(this).initialize();
    }

    public Context getContext() {
        return this;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId == null ? "" : sessionId;
    }

    public final String getGaid() {
        return sessionId;
    }

    /** The analytics session; its visitor id is the one MoLog and the tracker report. */
    public final AnalyticsSession getTracker() {
        return getSdk();
    }

    public final AnalyticsSession getMowaSession() {
        return getSdk();
    }

    public final app.ui.theme2.ColorSource getAppMode() {
        return appMode;
    }

    public final CcInfo getCcInfo() {
        return ccInfo;
    }

    /** A page of the app was opened: the analytics session counts as active again. */
    public final void reportAppOpen() {
        AnalyticsSession session = getSdk();
        if (session != null) {
            session.resume();
        }
    }

    /**
     * Drops the cached API services, so that ApiServices builds each one again against the
     * server environment now selected.
     */
    public final void initServices() {
        Companion.clearServices();
    }

    /** The in-app browser page that is showing, or null; logging out clears it. */
    public final void setBrowserFragment(androidx.fragment.app.Fragment browserFragment) {
        appState.browserFragment = browserFragment;
    }

    public final List getItems() {
        return items;
    }

    @Override
    public String getAppKey() {
        return ANALYTICS_APP_KEY;
    }

    @Override
    public String getSdkUserId() {
        return AppConfig.memberId;
    }

    @Override
    public StringCallback getCallback() {
        return null;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        if (workerFactory != null) {
            builder.setWorkerFactory(workerFactory);
        }
        return builder.build();
    }

    public static final class AppState {
        public androidx.fragment.app.Fragment browserFragment;
    }

    public static final class CcInfo {
        public String ccSession = "";
        public String ccGuid = "";

        public final String getCcSession() {
            return ccSession;
        }

        public final String getCcGuid() {
            return ccGuid;
        }
    }

    /**
     * The companion also caches the API services that ApiServices hands out; a cached service is
     * returned as it is, and a null one is built afresh by ApiServices on each call.
     */
    public static final class Companion {
        public api.XiaoiApi xiaoiService;
        public api.ImageSearchApi azureService;
        public api.ImageSearchApi visionSearchService;
        public api.SystemApi pushService;
        public api.MiscApiService moecService;
        public api.SelsaNixApi evleDorCtbcService;
        public api.GoodsApi appCloudService;
        public api.MainApiService moecAppService;
        public api.MainApiService moecAppLongService;
        public api.EvleDorApi evleDorAwsService;
        public api.AwsApi awsService;
        public api.AwsApi awsAskService;
        public api.ParkingFeeApi parkingService;

        final void clearServices() {
            xiaoiService = null;
            azureService = null;
            visionSearchService = null;
            pushService = null;
            moecService = null;
            evleDorCtbcService = null;
            appCloudService = null;
            moecAppService = null;
            moecAppLongService = null;
            evleDorAwsService = null;
            awsService = null;
            awsAskService = null;
            parkingService = null;
        }

        public final api.XiaoiApi getXiaoiService() {
            return xiaoiService;
        }

        public final api.ImageSearchApi getAzureService() {
            return azureService;
        }

        public final api.ImageSearchApi getVisionSearchService() {
            return visionSearchService;
        }

        public final api.SystemApi getPushService() {
            return pushService;
        }

        public final api.MiscApiService getMoecService() {
            return moecService;
        }

        public final api.SelsaNixApi getEvleDorCtbcService() {
            return evleDorCtbcService;
        }

        public final api.GoodsApi getAppCloudService() {
            return appCloudService;
        }

        public final api.MainApiService getMoecAppService() {
            return moecAppService;
        }

        public final api.MainApiService getMoecAppLongService() {
            return moecAppLongService;
        }

        public final api.EvleDorApi getEvleDorAwsService() {
            return evleDorAwsService;
        }

        public final api.AwsApi getAwsService() {
            return awsService;
        }

        public final api.AwsApi getAwsAskService() {
            return awsAskService;
        }

        public final api.ParkingFeeApi getParkingService() {
            return parkingService;
        }

        public final App getInstance() {
            return instance;
        }

        public final App getApp() {
            return instance;
        }

        public final Context getContext() {
            return context;
        }

        public final Context getAppContext() {
            return appContext;
        }
    }
}
