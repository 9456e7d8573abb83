/*
 * Sends analytics events, page views, aliases and resets to the AnalysysAgent SDK. Apart from
 * initAnalysys, every tracking entry point first checks AppFunctionState for "analysysAgent" and
 * returns without doing anything when that check is true. Otherwise it wraps its arguments in a
 * small Function0 task and hands it to SafeExecutor.execute, and the task's run later builds a
 * String-keyed property map from PropertyKey names and calls the SDK. The shared singleton lets
 * the item and category tasks reuse splitCategoryCrumbs, which cuts breadcrumbs to at most four
 * codes and names. The static loginMethod is written by setLoginMethod and read by the login task
 * when that task runs.
 */
package analytics3;

import android.content.Context;

import app.text.AppFunctionState;
import app.text.SafeExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.notifyApp.AnalysysAgentEvent;

import logging.Logger;
import util.ViewUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import analysis.AnalysisProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state plus the singleton. The nested task classes are created fresh for each
 * call, except InitTask, ResetTask and LoginTrackTask, which each reuse one shared INSTANCE
 * because they carry no per-call data.
 */
public final class AnalyticsTracker {
    /**
     * Singleton that ItemViewAction and CategoryViewAction pass to toCategoryPair. The class has
     * no instance fields, so one shared object is enough.
     */
    public static final AnalyticsTracker instance;
    /**
     * Login method reported by the login_in event. It starts as "general" and is changed by
     * setLoginMethod, but it is public and non-final, so other code can also assign it directly.
     */
    public static String loginMethod;

    static {
        instance = new AnalyticsTracker();
        loginMethod = "general";
    }

    /**
     * Static bridge through which the nested task classes call splitCategoryCrumbs on the given
     * tracker. It only delegates and adds no logic.
     */
    public static final Pair toCategoryPair(AnalyticsTracker analyticsTracker, List list) {
        return analyticsTracker.splitCategoryCrumbs(list);
    }

    public static final String getLoginMethod() {
        return loginMethod;
    }

    /**
     * Records a btn_click event with channel details. Only the context is checked non-null; every
     * String may be null, because ButtonClickTask either substitutes an empty string or leaves the
     * value out.
     */
    public final void trackChannelClick(Context context, String btnLocation, String btnName, String itemId, String tvChannel, String youtubeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When this check returns true the call is dropped without tracking. The same guard comes
        // first in every entry point below except initAnalysys, the getters and the category
        // splitter.
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        // The arguments are captured in the task now, but the property map is built only when the
        // task's run executes.
        SafeExecutor.execute(new ButtonClickTask(btnLocation, btnName, itemId, tvChannel, youtubeId, context));
    }

    /**
     * Unlike the tracking methods, this has no feature-state guard, so the SDK is configured
     * whenever it is called.
     */
    public final void initAnalysys() {
        SafeExecutor.execute(InitTask.INSTANCE);
    }

    /**
     * Runs AnalysysAgent.reset through the shared ResetTask. That task takes its context from
     * AnalysisProvider, so no caller context is needed here.
     */
    public final void resetTracker() {
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(ResetTask.INSTANCE);
    }

    /**
     * Passes the customer number to AnalysysAgent.alias along with the caller's context. Both
     * arguments are checked non-null before the guard, so a null throws even when tracking is
     * switched off.
     */
    public final void aliasUser(Context context, String customerNo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customerNo, "customerNo");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new AliasTask(context, customerNo));
    }

    /**
     * Generic event path whose keys are PropertyKey values. The keys are turned into key names
     * only when CustomTrackTask runs, so the caller's map is held by reference until then, and
     * changes made to it before that point are what get sent.
     */
    public final void trackEvent(TrackAction trackAction, Map<PropertyKey, ? extends Object> propertyMap) {
        Intrinsics.checkNotNullParameter(trackAction, "trackAction");
        Intrinsics.checkNotNullParameter(propertyMap, "propertyMap");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new CustomTrackTask(propertyMap, this, trackAction));
    }

    /**
     * Builds two parallel lists from at most the first four crumbs; index i in each list belongs
     * to the same crumb. Example: crumbs (code "10", name "Toys") and (code null, name "Cars")
     * give (["10", ""], ["Toys", "Cars"]). A six-crumb list yields four entries in each list, and
     * an empty list gives two empty lists.
     */
    public final Pair<List<String>, List<String>> splitCategoryCrumbs(List<CategoryCrumbsResult> list) {
        ArrayList categoryCodes = new ArrayList();
        ArrayList categoryNames = new ArrayList();
        // take(list, 4) caps the depth at four, which matches the four first-to-fourth category
        // keys the view tasks fill.
        for (CategoryCrumbsResult categoryCrumbsResult : CollectionsKt.take(list, 4)) {
            String categoryCode = categoryCrumbsResult.getCategoryCode();
            // Putting "" in place of a missing value keeps both lists the same length, so
            // positions still line up when only the code or only the name is absent.
            if (categoryCode == null) {
                categoryCode = "";
            }
            categoryCodes.add(categoryCode);
            String categoryName = categoryCrumbsResult.getCategoryName();
            if (categoryName == null) {
                categoryName = "";
            }
            categoryNames.add(categoryName);
        }
        return new Pair<>(categoryCodes, categoryNames);
    }

    /**
     * Shared stateless task that configures and starts the SDK. INSTANCE is reused for every
     * initAnalysys call.
     */
    public static final class InitTask extends Lambda implements Function0 {
        public static final InitTask INSTANCE;

        /**
         * Arity 0 matches Function0; every task class in this file passes the same value.
         */
        public InitTask() {
            super(0);
        }

        public final void run() {
            // Uses the provider's application context. The non-null check throws a
            // NullPointerException if the provider returns null, so AnalysisProvider must be ready
            // before this task runs.
            Context context = AnalysisProvider.getInstance().getAnalysisProviderAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getInstance().getAnalysisProviderAppContext()");
            // The upload and visitor-config endpoints are applied first. AnalysysAgent.init comes
            // last, after the config object below has been filled.
            AnalysysAgent.setUploadURL(context, "https://analytics-upload.example:443");
            AnalysysAgent.setVisitorConfigURL(context, "https://analytics-visitor.example:443");
            AnalysysAgent.setDebugMode(context, 0);
            // The config carries the app key, the auto-profile flag and the channel name into
            // init.
            AnalysysConfig analysysConfig = new AnalysysConfig();
            analysysConfig.setAppKey("YOUR_ANALYSYS_APP_KEY");
            analysysConfig.setAutoProfile(true);
            analysysConfig.setChannel("GooglePlay");
            AnalysysAgent.init(context, analysysConfig);
        }

        /**
         * invoke delegates to run and returns Unit.INSTANCE because the Kotlin function type needs
         * a result. Every task class below has this same shape.
         */
        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        static {
            // Built once in the static initializer. Sharing one instance works because the task
            // holds no per-call data.
            InitTask initTask = new InitTask();
            INSTANCE = initTask;
        }
    }

    /**
     * Shared stateless task that reads the application context from AnalysisProvider at the moment
     * it runs.
     */
    public static final class ResetTask extends Lambda implements Function0 {
        public static final ResetTask INSTANCE;

        public ResetTask() {
            super(0);
        }

        public final void run() {
            AnalysysAgent.reset(AnalysisProvider.getInstance().getAnalysisProviderAppContext());
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        static {
            ResetTask resetTask = new ResetTask();
            INSTANCE = resetTask;
        }
    }

    /**
     * Holds the caller's context and customer number until run. A new instance is made for each
     * aliasUser call because the data differs every time.
     */
    public static final class AliasTask extends Lambda implements Function0 {
        public final Context $context;
        public final String $customerNo;

        public AliasTask(Context context, String customerNo) {
            super(0);
            this.$context = context;
            this.$customerNo = customerNo;
        }

        public final void run() {
            AnalysysAgent.alias(this.$context, this.$customerNo);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds a btn_click event for channel clicks. btn_name is always sent, while location, item
     * id, TV channel and video id are added only when ViewUtils.isNotEmpty accepts them.
     */
    public static final class ButtonClickTask extends Lambda implements Function0 {
        public final String $btnLocation;
        public final String $btnName;
        public final Context $context;
        public final String $itemId;
        public final String $tvChannel;
        public final String $youtubeId;

        public ButtonClickTask(String btnLocation, String btnName, String itemId, String tvChannel, String youtubeId, Context context) {
            super(0);
            this.$btnLocation = btnLocation;
            this.$btnName = btnName;
            this.$itemId = itemId;
            this.$tvChannel = tvChannel;
            this.$youtubeId = youtubeId;
            this.$context = context;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            if (ViewUtils.isNotEmpty(this.$btnLocation)) {
                hashMap.put(PropertyKey.BtnLocation.getKeyName(), this.$btnLocation == null ? "" : this.$btnLocation);
            }
            // btn_name is added unconditionally: a null name is sent as an empty string rather
            // than left out.
            hashMap.put(PropertyKey.BtnName.getKeyName(), this.$btnName == null ? "" : this.$btnName);
            if (ViewUtils.isNotEmpty(this.$itemId)) {
                hashMap.put(PropertyKey.ItemId.getKeyName(), this.$itemId == null ? "" : this.$itemId);
            }
            if (ViewUtils.isNotEmpty(this.$tvChannel)) {
                hashMap.put(PropertyKey.TvChannel.getKeyName(), this.$tvChannel == null ? "" : this.$tvChannel);
            }
            if (ViewUtils.isNotEmpty(this.$youtubeId)) {
                hashMap.put(PropertyKey.YoutubeId.getKeyName(), this.$youtubeId == null ? "" : this.$youtubeId);
            }
            // Sends with the caller's context, whereas CustomTrackTask and the UTM and hotkey
            // tasks fetch the provider's context.
            AnalysysAgent.track(this.$context, TrackAction.BtnClick.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the caller's enum-keyed map, the tracker and the action. The tracker is used only
     * for its class name in the log tag.
     */
    public static final class CustomTrackTask extends Lambda implements Function0 {
        public final TrackAction $action;
        public final Map $propertyMap;
        public final AnalyticsTracker $tracker;

        public CustomTrackTask(Map propertyMap, AnalyticsTracker tracker, TrackAction trackAction) {
            super(0);
            this.$propertyMap = propertyMap;
            this.$tracker = tracker;
            this.$action = trackAction;
        }

        public final void run() {
            Map map = this.$propertyMap;
            // LinkedHashMap keeps the source map's iteration order, so the log line lists
            // properties in that order. mapCapacity sizes it for map.size() entries so it does not
            // have to grow, and since each PropertyKey has a distinct key name, no entry
            // overwrites another.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Values pass through unchanged; only the keys are turned into their string names.
                linkedHashMap.put(((PropertyKey) entry.getKey()).getKeyName(), entry.getValue());
            }
            Logger.Companion logger = Logger.Companion;
            String simpleName = this.$tracker.getClass().getSimpleName();
            String expression = "this.javaClass.simpleName";
            Intrinsics.checkNotNullExpressionValue(simpleName, expression);
            // Logs the event name and the converted properties at info level under the tracker's
            // class name before sending, for example "track: search, properties:
            // {key_word=shoes}".
            logger.withTag(simpleName).info("track: " + this.$action.getEventName() + ", properties: " + linkedHashMap);
            // Uses the provider's application context, since trackEvent takes no Context argument.
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), this.$action.getEventName(), (Map<String, Object>) linkedHashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared task for the login_in event. It stores nothing itself and reads loginMethod inside
     * run, so the value reported is whatever the field holds when the task runs, not when it was
     * submitted.
     */
    public static final class LoginTrackTask extends Lambda implements Function0 {
        public static final LoginTrackTask INSTANCE;

        public LoginTrackTask() {
            super(0);
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // is_success is always true; within this class, only trackLoginSuccess submits this
            // task.
            hashMap.put(PropertyKey.IsSuccess.getKeyName(), Boolean.TRUE);
            hashMap.put(PropertyKey.LoginMethod.getKeyName(), AnalyticsTracker.getLoginMethod());
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), TrackAction.LoginIn.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        static {
            LoginTrackTask loginTrackTask = new LoginTrackTask();
            INSTANCE = loginTrackTask;
        }
    }

    /**
     * Unlike the other guarded methods this submits no task and writes the static field directly.
     * When the guard returns early, the previous value stays in place ("general" unless something
     * changed it).
     */
    public static final void setLoginMethod(String loginMethodName) {
        Intrinsics.checkNotNullParameter(loginMethodName, "loginMethod");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        loginMethod = loginMethodName;
    }

    /**
     * Reports a page view by title through AnalysysAgent.pageView, using the provider's context
     * rather than a caller context.
     */
    public static final void trackPageView(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new PageViewAction(title));
    }

    static final class PageViewAction extends Lambda implements Function0 {
        final String $title;

        PageViewAction(String title) {
            super(0);
            this.$title = title;
        }

        public final void run() {
            AnalysysAgent.pageView(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), this.$title);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Submits a view_item event. The crumbs list is captured by reference and split only when the
     * task runs.
     */
    public static final void trackItemView(Context context, String itemId, String itemName, List<CategoryCrumbsResult> categoryCrumbs, int price, String fromWhere) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemId, "itemID");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(categoryCrumbs, "categoryCrumbs");
        Intrinsics.checkNotNullParameter(fromWhere, "fromWhere");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new ItemViewAction(context, itemId, itemName, categoryCrumbs, fromWhere, price));
    }

    /**
     * Sends item id, item name and referrer, all eight category fields, and a price only when it
     * is positive.
     */
    static final class ItemViewAction extends Lambda implements Function0 {
        final List<CategoryCrumbsResult> $categoryCrumbs;
        final Context $context;
        final String $fromWhere;
        final String $itemId;
        final String $itemName;
        final int $price;

        ItemViewAction(Context context, String itemId, String itemName, List<CategoryCrumbsResult> categoryCrumbs, String fromWhere, int price) {
            super(0);
            this.$context = context;
            this.$itemId = itemId;
            this.$itemName = itemName;
            this.$categoryCrumbs = categoryCrumbs;
            this.$fromWhere = fromWhere;
            this.$price = price;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            hashMap.put(PropertyKey.ItemId.getKeyName(), this.$itemId);
            hashMap.put(PropertyKey.ItemName.getKeyName(), this.$itemName);
            // fromWhere is stored under the "$referrer" key.
            hashMap.put(PropertyKey.Referrer.getKeyName(), this.$fromWhere);
            // Both lists come from splitCategoryCrumbs, so each holds at most four entries.
            Pair categoryPair = AnalyticsTracker.toCategoryPair(AnalyticsTracker.instance, this.$categoryCrumbs);
            List codes = (List) categoryPair.component1();
            List names = (List) categoryPair.component2();
            String firstCodeKey = PropertyKey.FirstCategoryCode.getKeyName();
            // getOrNull with the "" fallback fills all eight category keys even when fewer than
            // four crumbs exist. Example: one crumb (code "10", name "Toys") sends
            // first_category_code "10" and first_category "Toys", with "" for the second to fourth
            // codes and names.
            String firstCode = (String) CollectionsKt.getOrNull(codes, 0);
            if (firstCode == null) {
                firstCode = "";
            }
            hashMap.put(firstCodeKey, firstCode);
            String secondCodeKey = PropertyKey.SecondCategoryCode.getKeyName();
            String secondCode = (String) CollectionsKt.getOrNull(codes, 1);
            if (secondCode == null) {
                secondCode = "";
            }
            hashMap.put(secondCodeKey, secondCode);
            String thirdCodeKey = PropertyKey.ThirdCategoryCode.getKeyName();
            String thirdCode = (String) CollectionsKt.getOrNull(codes, 2);
            if (thirdCode == null) {
                thirdCode = "";
            }
            hashMap.put(thirdCodeKey, thirdCode);
            String fourthCodeKey = PropertyKey.FourthCategoryCode.getKeyName();
            String fourthCode = (String) CollectionsKt.getOrNull(codes, 3);
            if (fourthCode == null) {
                fourthCode = "";
            }
            hashMap.put(fourthCodeKey, fourthCode);
            String firstNameKey = PropertyKey.FirstCategory.getKeyName();
            String firstName = (String) CollectionsKt.getOrNull(names, 0);
            if (firstName == null) {
                firstName = "";
            }
            hashMap.put(firstNameKey, firstName);
            String secondNameKey = PropertyKey.SecondCategory.getKeyName();
            String secondName = (String) CollectionsKt.getOrNull(names, 1);
            if (secondName == null) {
                secondName = "";
            }
            hashMap.put(secondNameKey, secondName);
            String thirdNameKey = PropertyKey.ThirdCategory.getKeyName();
            String thirdName = (String) CollectionsKt.getOrNull(names, 2);
            if (thirdName == null) {
                thirdName = "";
            }
            hashMap.put(thirdNameKey, thirdName);
            String fourthNameKey = PropertyKey.FourthCategory.getKeyName();
            String fourthName = (String) CollectionsKt.getOrNull(names, 3);
            if (fourthName == null) {
                fourthName = "";
            }
            hashMap.put(fourthNameKey, fourthName);
            // A price of zero or below leaves price2 out entirely rather than sending 0. Example:
            // price 0 adds no price2 key, while price 1200 sends Integer 1200.
            if (this.$price > 0) {
                hashMap.put(PropertyKey.Price2.getKeyName(), Integer.valueOf(this.$price));
            }
            AnalysysAgent.track(this.$context, TrackAction.ViewItem.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Submits a view_cate_page event that carries category names only.
     */
    public static final void trackCategoryView(Context context, List<CategoryCrumbsResult> categoryCrumbs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryCrumbs, "categoryCrumbs");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new CategoryViewAction(context, categoryCrumbs));
    }

    static final class CategoryViewAction extends Lambda implements Function0 {
        final List<CategoryCrumbsResult> $categoryCrumbs;
        final Context $context;

        CategoryViewAction(Context context, List<CategoryCrumbsResult> categoryCrumbs) {
            super(0);
            this.$context = context;
            this.$categoryCrumbs = categoryCrumbs;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // Only component2, the names, is used; the code list built alongside it is discarded.
            List names = (List) AnalyticsTracker.toCategoryPair(AnalyticsTracker.instance, this.$categoryCrumbs).component2();
            String firstKey = PropertyKey.FirstCategory.getKeyName();
            // Same padding as the item view: all four category-name keys are always present, and
            // any key past the crumb depth is blank.
            String firstName = (String) CollectionsKt.getOrNull(names, 0);
            if (firstName == null) {
                firstName = "";
            }
            hashMap.put(firstKey, firstName);
            String secondKey = PropertyKey.SecondCategory.getKeyName();
            String secondName = (String) CollectionsKt.getOrNull(names, 1);
            if (secondName == null) {
                secondName = "";
            }
            hashMap.put(secondKey, secondName);
            String thirdKey = PropertyKey.ThirdCategory.getKeyName();
            String thirdName = (String) CollectionsKt.getOrNull(names, 2);
            if (thirdName == null) {
                thirdName = "";
            }
            hashMap.put(thirdKey, thirdName);
            String fourthKey = PropertyKey.FourthCategory.getKeyName();
            String fourthName = (String) CollectionsKt.getOrNull(names, 3);
            if (fourthName == null) {
                fourthName = "";
            }
            hashMap.put(fourthKey, fourthName);
            AnalysysAgent.track(this.$context, TrackAction.ViewCatePage.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Only context, shareType and url are checked non-null. The item fields and shareMethod may be
     * null, and the task leaves out any that are null or empty.
     */
    public static final void trackShareItem(Context context, String shareType, String url, String itemId, String itemName, String firstCategory, String secondCategory, int price, String shareMethod) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(url, "url");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new ShareItemAction(context, shareType, url, itemId, itemName, firstCategory, secondCategory, price, shareMethod));
    }

    static final class ShareItemAction extends Lambda implements Function0 {
        final Context $context;
        final String $firstCategory;
        final String $itemId;
        final String $itemName;
        final int $price;
        final String $secondCategory;
        final String $shareMethod;
        final String $shareType;
        final String $url;

        ShareItemAction(Context context, String shareType, String url, String itemId, String itemName, String firstCategory, String secondCategory, int price, String shareMethod) {
            super(0);
            this.$context = context;
            this.$shareType = shareType;
            this.$url = url;
            this.$itemId = itemId;
            this.$itemName = itemName;
            this.$firstCategory = firstCategory;
            this.$secondCategory = secondCategory;
            this.$price = price;
            this.$shareMethod = shareMethod;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // share_type and url are always sent; the remaining fields are optional.
            hashMap.put(PropertyKey.ShareType.getKeyName(), this.$shareType);
            hashMap.put(PropertyKey.URL.getKeyName(), this.$url);
            CharSequence itemIdText = this.$itemId;
            boolean shareMethodEmpty = false;
            // A null or zero-length item id is left out of the event rather than sent as blank.
            // The name and category checks below follow the same rule.
            if (itemIdText == null || itemIdText.length() == 0) {
            } else {
                hashMap.put(PropertyKey.ItemId.getKeyName(), this.$itemId);
            }
            CharSequence itemNameText = this.$itemName;
            if (itemNameText == null || itemNameText.length() == 0) {
            } else {
                hashMap.put(PropertyKey.ItemName.getKeyName(), this.$itemName);
            }
            CharSequence firstCategoryText = this.$firstCategory;
            if (firstCategoryText == null || firstCategoryText.length() == 0) {
            } else {
                hashMap.put(PropertyKey.FirstCategory.getKeyName(), this.$firstCategory);
            }
            CharSequence secondCategoryText = this.$secondCategory;
            if (secondCategoryText == null || secondCategoryText.length() == 0) {
            } else {
                hashMap.put(PropertyKey.SecondCategory.getKeyName(), this.$secondCategory);
            }
            // Same rule as the item view: the price is sent only when it is positive.
            if (this.$price > 0) {
                hashMap.put(PropertyKey.Price2.getKeyName(), Integer.valueOf(this.$price));
            }
            CharSequence shareMethodText = this.$shareMethod;
            // shareMethodEmpty records the null-or-empty test, so share_method is added only when
            // the value is non-empty.
            if (shareMethodText == null || shareMethodText.length() == 0) {
                shareMethodEmpty = true;
            }
            if (!shareMethodEmpty) {
                hashMap.put(PropertyKey.ShareMethod.getKeyName(), this.$shareMethod);
            }
            AnalysysAgent.track(this.$context, TrackAction.ShareItem.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Reports the search keyword and whether any results were found; both properties are always
     * sent.
     */
    public static final void trackSearch(Context context, String keyWord, boolean hasResult) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keyWord, "keyWord");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new SearchAction(context, keyWord, hasResult));
    }

    static final class SearchAction extends Lambda implements Function0 {
        final Context $context;
        final boolean $hasResult;
        final String $keyWord;

        SearchAction(Context context, String keyWord, boolean hasResult) {
            super(0);
            this.$context = context;
            this.$keyWord = keyWord;
            this.$hasResult = hasResult;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            hashMap.put(PropertyKey.KeyWord.getKeyName(), this.$keyWord);
            // Boolean.valueOf boxes the flag so it fits the Object-valued property map.
            hashMap.put(PropertyKey.HasResult.getKeyName(), Boolean.valueOf(this.$hasResult));
            AnalysysAgent.track(this.$context, TrackAction.Search.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards an AnalysysAgentEvent: getTrack supplies the event name and getProperties supplies
     * a JSON object string with its properties.
     */
    public static final void trackCustomEvent(AnalysysAgentEvent analysysAgentEvent) {
        Intrinsics.checkNotNullParameter(analysysAgentEvent, "event");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new CustomEventAction(analysysAgentEvent));
    }

    static final class CustomEventAction extends Lambda implements Function0 {
        final AnalysysAgentEvent $event;

        CustomEventAction(AnalysysAgentEvent analysysAgentEvent) {
            super(0);
            this.$event = analysysAgentEvent;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // Gson parses the JSON into a raw HashMap; the empty hashMap serves only to supply
            // that class. With a raw map, nested objects become maps, arrays become lists and
            // every number becomes a Double. Example: {"price":5} arrives as price = 5.0.
            Object fromJson = new Gson().fromJson(this.$event.getProperties(), hashMap.getClass());
            // If the properties string is null or empty, Gson returns null and this check throws a
            // NullPointerException instead of tracking. Malformed JSON throws from fromJson
            // itself.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(event.properties, info.javaClass)");
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), this.$event.getTrack(), (Map<String, Object>) (Map) fromJson);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * All five strings must be non-null; empty strings are allowed and decide which keys the task
     * sends.
     */
    public static final void trackUtmButtonClick(String btnLocation, String btnName, String utmSource, String utmMedium, String url) {
        Intrinsics.checkNotNullParameter(btnLocation, "btnLocation");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        Intrinsics.checkNotNullParameter(utmSource, "utmSource");
        Intrinsics.checkNotNullParameter(utmMedium, "utmMedium");
        Intrinsics.checkNotNullParameter(url, "url");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new UtmButtonClickAction(utmSource, utmMedium, url, btnLocation, btnName));
    }

    static final class UtmButtonClickAction extends Lambda implements Function0 {
        final String $btnLocation;
        final String $btnName;
        final String $url;
        final String $utmMedium;
        final String $utmSource;

        UtmButtonClickAction(String utmSource, String utmMedium, String url, String btnLocation, String btnName) {
            super(0);
            this.$utmSource = utmSource;
            this.$utmMedium = utmMedium;
            this.$url = url;
            this.$btnLocation = btnLocation;
            this.$btnName = btnName;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // Example: utmSource "" with utmMedium "mail" sends only $utm_medium and btn_name.
            // utmSource "news" with utmMedium "" sends $utm_source, $url, btn_location and
            // btn_name.
            if (this.$utmSource.length() > 0) {
                hashMap.put(PropertyKey.UTMSource.getKeyName(), this.$utmSource);
            }
            if (this.$utmMedium.length() > 0) {
                hashMap.put(PropertyKey.UTMMedium.getKeyName(), this.$utmMedium);
            }
            // The url and the button location are only sent along with a utm source
            if (this.$utmSource.length() > 0) {
                hashMap.put(PropertyKey.PushURL.getKeyName(), this.$url);
            }
            if (this.$utmSource.length() > 0) {
                hashMap.put(PropertyKey.BtnLocation.getKeyName(), this.$btnLocation);
            }
            // btn_name is sent whatever the UTM values are.
            hashMap.put(PropertyKey.BtnName.getKeyName(), this.$btnName);
            // Uses the provider's context, since this entry point takes no Context.
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), TrackAction.BtnClick.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * All three arguments must be non-null, but empty ones are simply left out of the event by the
     * task.
     */
    public static final void trackHotkeyScroll(String goodsCode, String goodsName, String lastCategoryCode) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(lastCategoryCode, "lastCategoryCode");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new HotkeyScrollAction(goodsCode, goodsName, lastCategoryCode));
    }

    static final class HotkeyScrollAction extends Lambda implements Function0 {
        final String $goodsCode;
        final String $goodsName;
        final String $lastCategoryCode;

        HotkeyScrollAction(String goodsCode, String goodsName, String lastCategoryCode) {
            super(0);
            this.$goodsCode = goodsCode;
            this.$goodsName = goodsName;
            this.$lastCategoryCode = lastCategoryCode;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // The fixed btn_name "hotkeyScroll" marks these among other btn_click events; the
            // goods fields are added only when ViewUtils.isNotEmpty accepts them.
            hashMap.put(PropertyKey.BtnName.getKeyName(), "hotkeyScroll");
            if (ViewUtils.isNotEmpty(this.$goodsCode)) {
                hashMap.put(PropertyKey.ItemId.getKeyName(), this.$goodsCode);
            }
            if (ViewUtils.isNotEmpty(this.$goodsName)) {
                hashMap.put(PropertyKey.ItemName.getKeyName(), this.$goodsName);
            }
            if (ViewUtils.isNotEmpty(this.$lastCategoryCode)) {
                // lastCategoryCode is sent under item_category_code.
                hashMap.put(PropertyKey.ItemCategoryCode.getKeyName(), this.$lastCategoryCode);
            }
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), TrackAction.BtnClick.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * All six arguments must be non-null. Empty ones are left out by the task, except that the
     * fixed btn_name is always present.
     */
    public static final void trackHotkeyClick(String goodsName, String hotTagName, String hotTagID, String hotKeyType, String goodsCode, String lastCategoryCode) {
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(hotTagName, "hotTagName");
        Intrinsics.checkNotNullParameter(hotTagID, "hotTagID");
        Intrinsics.checkNotNullParameter(hotKeyType, "hotKeyType");
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(lastCategoryCode, "lastCategoryCode");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new HotkeyClickAction(goodsName, hotTagName, hotTagID, hotKeyType, goodsCode, lastCategoryCode));
    }

    static final class HotkeyClickAction extends Lambda implements Function0 {
        final String $goodsCode;
        final String $goodsName;
        final String $hotKeyType;
        final String $hotTagID;
        final String $hotTagName;
        final String $lastCategoryCode;

        HotkeyClickAction(String goodsName, String hotTagName, String hotTagID, String hotKeyType, String goodsCode, String lastCategoryCode) {
            super(0);
            this.$goodsName = goodsName;
            this.$hotTagName = hotTagName;
            this.$hotTagID = hotTagID;
            this.$hotKeyType = hotKeyType;
            this.$goodsCode = goodsCode;
            this.$lastCategoryCode = lastCategoryCode;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            // The fixed btn_name "hotkeyClick" separates these events from other btn_click events
            // that share the same event name.
            hashMap.put(PropertyKey.BtnName.getKeyName(), "hotkeyClick");
            if (ViewUtils.isNotEmpty(this.$goodsName)) {
                hashMap.put(PropertyKey.ItemName.getKeyName(), this.$goodsName);
            }
            if (ViewUtils.isNotEmpty(this.$hotTagName)) {
                hashMap.put(PropertyKey.HotTagName.getKeyName(), this.$hotTagName);
            }
            if (ViewUtils.isNotEmpty(this.$hotTagID)) {
                hashMap.put(PropertyKey.HotTagID.getKeyName(), this.$hotTagID);
            }
            if (ViewUtils.isNotEmpty(this.$goodsCode)) {
                // goodsCode is reported as item_id, the same key the item view uses for the item
                // id.
                hashMap.put(PropertyKey.ItemId.getKeyName(), this.$goodsCode);
            }
            if (ViewUtils.isNotEmpty(this.$hotKeyType)) {
                // hotKeyType is reported under btn_location rather than under a key of its own.
                hashMap.put(PropertyKey.BtnLocation.getKeyName(), this.$hotKeyType);
            }
            if (ViewUtils.isNotEmpty(this.$lastCategoryCode)) {
                hashMap.put(PropertyKey.ItemCategoryCode.getKeyName(), this.$lastCategoryCode);
            }
            AnalysysAgent.track(AnalysisProvider.getInstance().getAnalysisProviderAppContext(), TrackAction.BtnClick.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Submits the shared LoginTrackTask; nothing is captured at this point.
     */
    public static final void trackLoginSuccess() {
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(LoginTrackTask.INSTANCE);
    }

    /**
     * Only context and btnName are checked non-null. pageName and btnLocation may be null or
     * empty, and are then left out of the event.
     */
    public static final void trackButtonClick(Context context, String pageName, String btnLocation, String btnName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        if (AppFunctionState.isFunctionEnabled("analysysAgent")) {
            return;
        }
        SafeExecutor.execute(new ButtonClickAction(context, pageName, btnLocation, btnName));
    }

    static final class ButtonClickAction extends Lambda implements Function0 {
        final String $btnLocation;
        final String $btnName;
        final Context $context;
        final String $pageName;

        ButtonClickAction(Context context, String pageName, String btnLocation, String btnName) {
            super(0);
            this.$context = context;
            this.$pageName = pageName;
            this.$btnLocation = btnLocation;
            this.$btnName = btnName;
        }

        public final void run() {
            HashMap hashMap = new HashMap();
            CharSequence pageNameText = this.$pageName;
            // btnLocationEmpty records the null-or-empty test on the location, so btn_location is
            // added only when it holds text.
            boolean btnLocationEmpty = false;
            if (!(pageNameText == null || pageNameText.length() == 0)) {
                hashMap.put(PropertyKey.PageName.getKeyName(), this.$pageName);
            }
            CharSequence btnLocationText = this.$btnLocation;
            if (btnLocationText == null || btnLocationText.length() == 0) {
                btnLocationEmpty = true;
            }
            if (!btnLocationEmpty) {
                hashMap.put(PropertyKey.BtnLocation.getKeyName(), this.$btnLocation);
            }
            // btn_name is always added, so every event from this task has at least that one
            // property.
            hashMap.put(PropertyKey.BtnName.getKeyName(), this.$btnName);
            AnalysysAgent.track(this.$context, TrackAction.BtnClick.getEventName(), (Map<String, Object>) hashMap);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Event names passed as the event identifier: every task in this file sends getEventName of
     * one of these constants to AnalysysAgent.track.
     */
    public enum TrackAction {
        BtnClick("btn_click"),
        ViewCatePage("view_cate_page"),
        ViewItem("view_item"),
        ShareItem("share_item"),
        LoginIn("login_in"),
        Search("search"),
        AddCart("add_to_cart"),
        AddFavour("add_to_favour"),
        CancelFavour("cancel_favour"),
        Slide("slide");
        
        public final String eventName;

        TrackAction(String eventName) {
            this.eventName = eventName;
        }

        public final String getEventName() {
            return this.eventName;
        }
    }

    /**
     * Property names sent to the SDK. The tasks always go through getKeyName, so the wire key is
     * this string, not the constant's name. Every keyName is distinct, which CustomTrackTask's
     * conversion relies on so that no entry overwrites another.
     */
    public enum PropertyKey {
        FirstCategory("first_category"),
        SecondCategory("second_category"),
        ThirdCategory("third_category"),
        FourthCategory("fourth_category"),
        FirstCategoryCode("first_category_code"),
        SecondCategoryCode("second_category_code"),
        ThirdCategoryCode("third_category_code"),
        FourthCategoryCode("fourth_category_code"),
        ShareType("share_type"),
        ShareMethod("share_method"),
        URL("url"),
        ItemId("item_id"),
        ItemName("item_name"),
        Price2("price2"),
        NavCategory("nav_category"),
        IsSuccess("is_success"),
        LoginMethod("login_method"),
        KeyWord("key_word"),
        HasResult("has_result"),
        PageName("page_name"),
        BtnLocation("btn_location"),
        BtnName("btn_name"),
        TvChannel("tv_channel"),
        YoutubeId("youtube_id"),
        ExperimentId("experiment_id"),
        VariationId("variation_id"),
        /**
         * These three keys and Referrer begin with "$", unlike the rest; the string is sent
         * exactly as written.
         */
        UTMSource("$utm_source"),
        UTMMedium("$utm_medium"),
        PushURL("$url"),
        HotTagName("hottag_name"),
        HotTagID("hottag_id"),
        ItemCategoryCode("item_category_code"),
        PushId("push_id"),
        Referrer("$referrer");
        
        public final String keyName;

        PropertyKey(String keyName) {
            this.keyName = keyName;
        }

        public final String getKeyName() {
            return this.keyName;
        }
    }
}
