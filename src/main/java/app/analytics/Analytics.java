/*
 * Sends e-commerce tracking events to the EcommerceTracker singleton and writes a log line for
 * each one. Public log* methods check their non-null arguments, then hand SafeExecutor.execute a
 * lambda that calls a private send* helper, and every helper reaches the tracker through
 * tracker(), which delegates to getTracker(). logVisitor and syncVisitorId are the only public
 * senders without the function-state check. findPrice and categoryNames turn goods data into the
 * price and category names for the view-content event, and parsePrice turns price text into an
 * integer.
 */
package app.analytics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;

import util.ViewUtils;

import app.text.AppFunctionState;
import app.text.SafeExecutor;

import app.analytics.ecommerce.EcommerceBundle;
import app.analytics.ecommerce.EcommerceTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import ads.AnalyticsTracker2;

public final class Analytics {
    /**
     * Shared instance; the static code uses it to call parsePrice and to prefix every log line
     * with this class's simple name.
     */
    public static final Analytics INSTANCE = new Analytics();

    /**
     * Strips every bracketed section (non-greedy, so '[a]1[b]2' keeps '12'), then the character 元
     * and all commas, and converts the rest with -1 as the default; '[sale]1,280元' reaches the
     * conversion as '1280'. findPrice treats any negative result as text that did not parse.
     */
    public final int parsePrice(String str) {
        return ViewUtils.toIntOrDefault(StringsKt.replace(StringsKt.replace(str.replaceAll("\\[.*?\\]", ""), "元", "", false), ",", "", false), -1);
    }

    /**
     * Registers visitorId as the tracker's client id through sendVisitor, not as its visitor id.
     */
    public static final void logVisitor(String visitorId) {
        Intrinsics.checkNotNullParameter(visitorId, "visitorId");
        SafeExecutor.execute(() -> {
            sendVisitor(visitorId);
            return Unit.INSTANCE;
        });
    }

    /**
     * Copies the visitor id held by AnalyticsTracker2 onto the tracker.
     */
    public static final void syncVisitorId() {
        SafeExecutor.execute(() -> {
            tracker().setVisitorId(AnalyticsTracker2.INSTANCE.getVisitorId());
            return Unit.INSTANCE;
        });
    }

    // Each tracking call is skipped while the "taMedia" switch is set.
    public static final void logAddToCart(String goodsCode, String goodsName, List<String> categoryList, int quantity, double price) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendAddToCart(goodsCode, goodsName, categoryList, quantity, price);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sends one line item per TrackingItem, in list order; totalPrice and currency are passed
     * through as given, not recomputed from the items.
     */
    public static final void logPurchase(List<TrackingItem> itemList, double totalPrice, String currency) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(currency, "currency");
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendPurchase(itemList, totalPrice, currency);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Same item conversion as logPurchase, but reported as a cart view.
     */
    public static final void logViewCart(List<TrackingItem> itemList, double totalPrice, String currency) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(currency, "currency");
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendViewCart(itemList, totalPrice, currency);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void logViewCategory(List<String> categoryList) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendViewCategory(categoryList);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Takes nullable code and goods data, so it has no parameter checks; the two form types choose
     * where findPrice looks for the price.
     */
    public static final void logViewContent(String code, GoodsInfoRtnGoodsData goodsData, int priceFormType, int fallbackFormType) {
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendViewContent(code, goodsData, priceFormType, fallbackFormType);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void logViewEdm(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                sendViewEdm(title, url);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Calls the tracker inline rather than through a send* helper, and the event carries no data.
     */
    public static final void logViewFrontPage() {
        if (!AppFunctionState.isFunctionEnabled("taMedia")) {
            SafeExecutor.execute(() -> {
                tracker().viewFrontpage();
                Logger.Companion.i(INSTANCE.getClass().getSimpleName() + "_logViewedFrontPageEvent");
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Returns a new empty list for null or empty input; otherwise one entry per crumb, in crumb
     * order, each name passed through String.valueOf.
     */
    public static final List<String> categoryNames(List<CategoryCrumbsResult> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        List<CategoryCrumbsResult> crumbs = list;
        List<String> arrayList = new ArrayList<>();
        for (CategoryCrumbsResult categoryName : crumbs) {
            arrayList.add(String.valueOf(categoryName.getCategoryName()));
        }
        return arrayList;
    }

    // Tries the form of the price type (its first content entry, then its form content),
    // then the form content of the fallback type; 0 when nothing parses.
    public static final double findPrice(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData, int priceFormType, int fallbackFormType) {
        int parsePrice;
        // Missing goods data or a missing form list yields 0.0 before any parsing.
        if (goodsInfoRtnGoodsData == null) {
            return 0.0d;
        }
        List<GoodsInfoFormData> formData = goodsInfoRtnGoodsData.getFormData();
        if (formData == null) {
            return 0.0d;
        }
        Iterable<GoodsInfoFormData> iterable = formData;
        // Picks the first form entry whose non-null type equals priceFormType; entries with a null
        // type never match.
        Iterator<GoodsInfoFormData> it = iterable.iterator();
        GoodsInfoFormData goodsInfoFormData;
        while (true) {
            if (!it.hasNext()) {
                goodsInfoFormData = null;
                break;
            }
            GoodsInfoFormData next = it.next();
            Integer formType = next.getFormType();
            if (formType != null && formType.intValue() == priceFormType) {
                goodsInfoFormData = next;
                break;
            }
        }
        List contentArray = goodsInfoFormData != null ? goodsInfoFormData.getFormContentArray() : null;
        if (contentArray == null) {
            contentArray = CollectionsKt.emptyList();
        }
        // Only the first content entry is tried, so a first entry of '1,280元' returns 1280.0
        // whatever later entries hold.
        if ((goodsInfoFormData != null ? goodsInfoFormData.getFormContentArray() : null) != null && !contentArray.isEmpty()) {
            String content = ((GoodsInfoFormData.GoodsInfoFormContentArray) contentArray.get(0)).getContent();
            // A parsed 0 is accepted, since only negative values mean the text did not parse.
            if (content != null && (parsePrice = INSTANCE.parsePrice(content)) >= 0) {
                return (double) parsePrice;
            }
        }
        // When the content array is absent, empty or unparseable, the same entry's formContent is
        // tried next.
        if (goodsInfoFormData != null) {
            String formContent = goodsInfoFormData.getFormContent();
            if (formContent != null && (parsePrice = INSTANCE.parsePrice(formContent)) >= 0) {
                return (double) parsePrice;
            }
        }
        GoodsInfoFormData fallbackFormData = null;
        // Walks the whole form list again for the first entry of fallbackFormType; only its
        // formContent is used, never its content array.
        for (GoodsInfoFormData item : iterable) {
            Integer formType = item.getFormType();
            if (formType != null && formType.intValue() == fallbackFormType) {
                fallbackFormData = item;
                break;
            }
        }
        if (fallbackFormData != null) {
            String formContent = fallbackFormData.getFormContent();
            if (formContent != null && (parsePrice = INSTANCE.parsePrice(formContent)) >= 0) {
                return (double) parsePrice;
            }
        }
        // Reached when no candidate text parses, for example when no entry has either form type.
        return 0.0d;
    }

    /**
     * Sends the raw arguments; the log line reports only the category count, e.g. 'category[3]'.
     */
    private static void sendAddToCart(String goodsCode, String goodsName, List list, int quantity, double price) {
        tracker().addToCart(goodsCode, goodsName, list, quantity, price);
        Logger.Companion.i(INSTANCE.getClass().getSimpleName() + "_logAddedToCartEvent = " + goodsCode + ", goodsName = " + goodsName + ", quantity = " + quantity + ", price = " + price + ", category[" + list.size() + "]");
    }

    /**
     * Builds one EcommerceBundle.LineItem per TrackingItem from its id, name, categories, quantity
     * and price; checkNotNullExpressionValue makes the method fail before anything is sent if
     * create returns null.
     */
    private static void sendPurchase(List list, double totalPrice, String currency) {
        List arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TrackingItem trackingItem = (TrackingItem) it.next();
            EcommerceBundle.LineItem create = EcommerceBundle.LineItem.create(trackingItem.getContentId(), trackingItem.getContentName(), trackingItem.getCategoryList(), trackingItem.getQuantity(), trackingItem.getPrice());
            Intrinsics.checkNotNullExpressionValue(create, "createLineitem(it.conten\u2026t, it.quantity, it.price)");
            arrayList.add(create);
        }
        tracker().purchase(arrayList, totalPrice, currency);
        Logger.Companion.i(INSTANCE.getClass().getSimpleName() + "_logPurchasedEvent, item size =" + list.size() + ", total price = " + totalPrice + " , currency = " + currency);
    }

    /**
     * Mirrors sendPurchase step for step, differing only in the tracker call and the log text.
     */
    private static void sendViewCart(List list, double totalPrice, String currency) {
        List arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TrackingItem trackingItem = (TrackingItem) it.next();
            EcommerceBundle.LineItem create = EcommerceBundle.LineItem.create(trackingItem.getContentId(), trackingItem.getContentName(), trackingItem.getCategoryList(), trackingItem.getQuantity(), trackingItem.getPrice());
            Intrinsics.checkNotNullExpressionValue(create, "createLineitem(it.conten\u2026t, it.quantity, it.price)");
            arrayList.add(create);
        }
        tracker().viewCart(arrayList, totalPrice, currency);
        Logger.Companion.i(INSTANCE.getClass().getSimpleName() + "_logViewedCartEvent, item size =" + list.size() + ", total price = " + totalPrice + " , currency = " + currency);
    }

    /**
     * Expects a non-empty list, since the log line reads the first and last names: ['A','B','C']
     * logs 'category[A...C]' and ['A'] logs 'category[A...A]'.
     */
    private static void sendViewCategory(List list) {
        tracker().viewCategory(list);
        Logger.Companion logger = Logger.Companion;
        StringBuilder sb = new StringBuilder();
        sb.append(INSTANCE.getClass().getSimpleName());
        sb.append("_logViewedCategoryEvent, category[");
        sb.append(list.get(0));
        sb.append("...");
        sb.append(list.get(list.size() - 1));
        sb.append("]");
        logger.i(sb.toString());
    }

    /**
     * Normalises nullable inputs before sending: a null code becomes an empty string, and missing
     * goods data or a missing name becomes a new MoString whose toString is sent as the name.
     */
    private static void sendViewContent(String code, GoodsInfoRtnGoodsData goodsInfoRtnGoodsData, int priceFormType, int fallbackFormType) {
        MoString moString;
        String codeText = code == null ? "" : code;
        if (goodsInfoRtnGoodsData == null || (moString = goodsInfoRtnGoodsData.getGoodsName()) == null) {
            moString = new MoString();
        }
        // Both helpers accept null goods data, giving an empty list and 0.0 respectively.
        List<String> categoryNames = categoryNames(goodsInfoRtnGoodsData != null ? goodsInfoRtnGoodsData.getCategoryCrumbs() : null);
        double findPrice = findPrice(goodsInfoRtnGoodsData, priceFormType, fallbackFormType);
        tracker().viewContent(codeText, moString.toString(), categoryNames, findPrice);
        Logger.Companion logger = Logger.Companion;
        StringBuilder sb = new StringBuilder();
        sb.append(INSTANCE.getClass().getSimpleName());
        sb.append("_logViewedContentEvent, goodsCode = ");
        // The goods code is read only for logging and prints as 'null' when goods data is missing.
        sb.append(goodsInfoRtnGoodsData != null ? goodsInfoRtnGoodsData.getGoodsCode() : null);
        sb.append(", code = ");
        sb.append(codeText);
        sb.append(", name = ");
        sb.append(moString);
        sb.append(", category list = ");
        sb.append(categoryNames);
        sb.append(", price = ");
        sb.append(findPrice);
        logger.i(sb.toString());
    }

    /**
     * Only the title reaches the tracker; the url appears only in the log line.
     */
    private static void sendViewEdm(String title, String url) {
        tracker().viewEdm(title);
        Logger.Companion.i(INSTANCE.getClass().getSimpleName() + "_logViewedEDMEvent, title = " + title + ", url = " + url);
    }

    /**
     * Alias of getTracker used by every send path.
     */
    public static final EcommerceTracker tracker() {
        return getTracker();
    }

    public static final EcommerceTracker getTracker() {
        // checkNotNullExpressionValue throws if getInstance returns null, so callers never receive
        // null.
        EcommerceTracker instance = EcommerceTracker.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }

    /**
     * Sets the client id; the visitor id is set only by syncVisitorId.
     */
    private static void sendVisitor(String visitorId) {
        tracker().setClientId(visitorId);
    }
}
