/*
 * Process-wide state kept entirely in static fields: service addresses, session and member data,
 * feature flags, counters published as StateFlows, and navigation caches. The singleton instance
 * has no state of its own, so its getters and setters read and write the same static fields as
 * direct static access. Plain fields carry no synchronization. The MutableStateFlow fields are the
 * ones observers can collect to hear about changes. Every value returns to the initializer shown
 * when the process starts again.
 */
package app.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Holds application-wide configurable settings and state. */
public final class AppConfig {
    /**
     * Created first during static initialization, before the later fields receive their initial
     * values. This works only because the constructor touches no field.
     */
    public static final AppConfig instance = new AppConfig();

    public static String sessionId;

    public static String mobileHomeUrl = "https://m.shop.example/";
    public static String plainHomeUrl = "http://m.shop.example/";
    public static String cartUrl = "https://cart.shop.example/";
    public static String webHomeUrl = "https://www.shop.example/";
    /**
     * Ends with a slash, so a relative endpoint path is appended without a leading slash.
     */
    public static String apiBaseUrl = "https://www.shop.example/api/ecapp/";

    public static String mobileHost = "m.shop.example";

    public static String rcUrl = "https://rc.shop.example/tracker/rc/APPRC.do";
    /** The web-analytics collector that ServerEnvironment points at the chosen server. */
    public static String momowaUrl = "https://wa.shop.example/wa/rc/APPRC.MMW";
    public static String xiaoiUrl = "https://m.shop.example/myshop/xiaoiInitial.do";

    /**
     * The query string already carries fromDevice, so any further parameter must be joined with
     * "&".
     */
    public static String chatUrl = "https://chat.shop.example/WebChat/index.html?fromDevice=ios";


    /**
     * ExtraInfoKt.applyExtraInfo sets this to true only for the exact string "true"; any other
     * value, or null, gives false.
     */
    public static boolean isAdult;
    /** Whether the web page last reported the adult-content permission as granted. */
    public static boolean adultPermissionChecked;
    /** Set once a web page has asked to continue on the mobile site. */
    public static boolean isRedirectM;
    /** The customer-service chat room to resume, as the web page last reported it. */
    public static String xiaoiRoomId = "";


    public static String defaultValue = "";
    public static boolean isNotificationsOn = true;
    public static boolean isTestMode;
    public static boolean IS_MOCK_DATA_TEST_MODE;
    public static boolean isDebug;
    public static boolean isLogEnabled;
    public static boolean isAnalyticsOn;

    public static boolean isEnabled = true;
    public static String memberId = "";
    /**
     * Written by applyExtraInfo, which turns a missing value into false. emNo below likewise
     * becomes "" when the value is missing.
     */
    public static boolean fgDiscount;
    public static String emNo = "";
    /** The user agent last set on a WebView, for pages and logs that need it. */
    public static String lastUa = "";
    /**
     * applyExtraInfo sets age and sex together with the analytics tracker's copies, using "" for
     * null.
     */
    public static String age = "";
    public static String sex = "";

    /**
     * Raw-typed, so readers must cast the value to Integer. All four counters start at 0.
     */
    public static final MutableStateFlow badgeCountFlow =
            StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public static final MutableStateFlow<Integer> messageCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public static final MutableStateFlow cartCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public static final MutableStateFlow orderCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

    /**
     * Starts as Kotlin's read-only empty map, so calling put on it throws. Assign a new map
     * instead of adding entries.
     */
    public static Map defaultParams = MapsKt.emptyMap();

    public static HashMap<String, kotlin.Pair<Integer, Integer>> cacheMap = new HashMap<>();
    /**
     * The category side menu's saved choices (CategoriesMenuViewModel), for the process: the parent
     * as (kind, code, id) and the child as (kind, code, name); null until one is saved.
     */
    public static kotlin.Triple<Integer, String, String> parentSelection;
    public static kotlin.Triple<Integer, String, String> childSelection;
    public static long cacheDuration = 0L;

    /** Set once the home tab's full-screen ad has been offered, so it is offered once a process (FullAdDialog.showIfNeeded). */
    public static boolean fullAdDialogShown;

    public static boolean isActive;
    public static boolean isReady;

    public static boolean isInitialized;
    public static long lastLoadTime = 0L;
    public static long lastSyncTime;

    public static Object primaryCallback;
    public static Object secondaryCallback;

    /** Play Store link for the given utm_medium, with the action appended as utm_term. */
    public static final String buildReferralUrl(String activeName, String actionName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeName, "activeName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionName, "actionName");
        // The medium and action are appended without encoding, so they should be plain tokens. For
        // example, ("home", "share") ends in "utm_medium%3Dhome%26utm_term%3Dshare", and the
        // encoded & and = keep both values inside the single referrer parameter.
        return AppConfig.instance.buildStoreUrl(activeName) + "%26utm_term%3D" + actionName;
    }


    /**
     * The fixed referrer prefix is already percent-encoded. Only the medium is added, and it is
     * added as given.
     */
    public final String buildStoreUrl(String medium) {
        return
                "https://play.google.com/store/apps/details?id=com.example.app"
                        + "&referrer=utm_source%3Dandroid_app%26utm_medium%3D"
                        + medium;
    }

    public final String getTrackingParam() {
        return trackingParam;
    }

    /**
     * Rejects null through checkNotNullParameter, so the field always holds a string once set
     * here.
     */
    public final void setTrackingParam(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        trackingParam = value;
    }

    public static String trackingParam = "";

    public static final MutableStateFlow notifyCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

    public final MutableStateFlow getNotifyCountFlow() { return notifyCountFlow; }
    public final MutableStateFlow getLoadingFlow() {
        return isLoadingFlow;
    }
    public static final MutableStateFlow isLoadingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));

    public static final MutableStateFlow refreshCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(0));

    public final long getCacheDuration() {
        return cacheDuration;
    }

    public final void setCacheDuration(long value) {
        cacheDuration = value;
    }

    public static String deviceId;

    /**
     * Taken when AppConfig is first initialized, which is its first use. That can be later than
     * the moment the process started.
     */
    public static long launchTimeMillis = System.currentTimeMillis();

    public static String lastUrl = "";

    public static Map routeMap = new LinkedHashMap();

    public final List getTabList() {
        return tabList;
    }

    public final void setTabList(List value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        tabList = value;
    }

    public static List<com.dorviria.mobile.domain.data.model.tabs.Tabs> tabList = kotlin.collections.CollectionsKt.emptyList();
    public static String lastTab = "";

    public static MutableStateFlow<Boolean> isRefreshingFlow =
            StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
    public static MutableStateFlow isVisibleFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));

    public final Environment2 getEnvironment() {
        return environment;
    }

    public final void setEnvironment(Environment2 value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        environment = value;
    }

    public static Environment2 environment = Environment2.Prod;

    public static Map extraParams = new LinkedHashMap();

    /**
     * Returns the live map, not a copy, so entries put through it are seen by every reader.
     */
    public final Map getExtraParams() {
        return extraParams;
    }

    public final MutableStateFlow<Boolean> getPopupShownFlow() {
        return isPopupShownFlow;
    }

    /**
     * Like the other non-final flows, this field can be reassigned. Collectors already attached to
     * the old flow would then stop seeing updates.
     */
    public static MutableStateFlow<Boolean> isPopupShownFlow =
            StateFlowKt.MutableStateFlow(Boolean.valueOf(false));

    public final boolean isActive() {
        return isActive;
    }

    public final void setActive(boolean value) {
        isActive = value;
    }

    public final boolean isReady() {
        return isReady;
    }

    public final void setReady(boolean value) {
        isReady = value;
    }
}
