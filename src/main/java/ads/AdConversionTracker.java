/*
 * Builds conversion-tracking request paths and event payloads for shopping events, then hands them
 * to callbacks the caller supplies; it never sends anything itself. Both send methods first call
 * isSessionActive, which reads and updates the shared static gclid and lastActivityTime. As a
 * result, nothing is produced once gclid is empty or more than 30 minutes have passed since the
 * last check. sendProductEvent fills the product's seller from the goods form data, derives a
 * value from quantity times price, then calls buildConversionUrl and buildEventParams.
 * sendPurchaseEvent skips the seller and value steps and reuses the same two builders.
 */
package ads;

import android.os.Build;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo;
import com.dorviria.mobile.shoppingv2.android.app.App;

import app.analytics.Analytics;
import app.goods.detail.GoodsInfoType;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class AdConversionTracker {
    /**
     * Single shared instance through which the static send methods reach the builders and the
     * session check.
     */
    public static final AdConversionTracker INSTANCE = new AdConversionTracker();
    public static String userAgent = "";
    /**
     * Empty means there is no session: isSessionActive returns false and clears it after 30 idle
     * minutes, and the URL builder appends it exactly as stored.
     */
    public static String gclid = "";
    public static String sessionId = "";
    public static final int $stable = 8;
    /**
     * Starts at class-load time and is refreshed by isSessionActive whenever gclid is empty or the
     * session is still live, so it marks the last successful check.
     */
    public static long lastActivityTime = System.currentTimeMillis();

    static {
        // Concatenated once at class load from the fixed app id and version plus the OS release,
        // default locale, device model and build id.
        userAgent = "com.example.shopapp.android/" +
                "5.39.0" + " (Android" + Build.VERSION.RELEASE +
                "; " + Locale.getDefault() + "; " + Build.MODEL +
                "; Build/" + Build.ID + "; Proxy)";
    }
    // 定义事件类型的枚举
    public enum ConversionEvent {
        /**
         * eventName is the string buildConversionUrl compares against; VisitStore shares the
         * generic name "custom" and is told apart only by the extra app_event_name parameter.
         */
        AddToCart("add_to_cart"),           // 加入购物车
        ViewProduct("view_item"),     // 查看商品
        Purchase("ecommerce_purchase"),           // 购买
        VisitStore("custom"),          // 拜訪店鋪
        SessionStart("session_start");      // 会话开始
        public final String eventName;
        ConversionEvent(String eventName) {
            this.eventName = eventName;
        }
        public final String getEventName() {
            return eventName;
        }
    }

    // URL 拼接逻辑
    public final String buildConversionUrl(String eventType, Float priceValue) {

        // The session id comes from the application object; an empty one is replaced by a fixed
        // constant so rdid always carries a value.
        String sessionId = App.Companion.getApp().getSessionId();
        if(sessionId.isEmpty()){
            sessionId = "00000000-0000-0000-0000-000000000000";
        }
        // The path has no host, and the timestamp is whole seconds: 1700000000123 ms becomes
        // 1700000000.
        String baseUrl = "pagead/conversion/app/1.0?dev_token=" + "YOUR_DEV_TOKEN" +
                "&link_id=" +
                "&app_event_type=" + eventType +
                "&rdid=" + sessionId +
                "&id_type=advertisingid" +
                "&lat=" + "0" +
                "&app_version=" + "5.39.0" +
                "&os_version=" + Build.VERSION.RELEASE +
                "&sdk_version=" + Build.VERSION.SDK_INT +
                "&timestamp=" + (System.currentTimeMillis() / 1000);

        // Add-to-cart truncates the price toward zero, so 1299.9 gives value=1299; a null price
        // concatenates as the text null.
        if (Intrinsics.areEqual(eventType, ConversionEvent.AddToCart.getEventName())) {
            return baseUrl + "&gclid=" + gclid +
                    "&currency_code=TWD" +
                    "&value=" + (priceValue != null ? Integer.valueOf((int) priceValue.floatValue()) : null);
        } else if (Intrinsics.areEqual(eventType, ConversionEvent.ViewProduct.getEventName())){
            // View events always report value=1, whatever price was passed in.
            return baseUrl + "&gclid=" + gclid +
                    "&currency_code=TWD" +
                    "&value=1";
        } else if (Intrinsics.areEqual(eventType, ConversionEvent.Purchase.getEventName())) {
            // Purchase is the only branch that omits gclid, and it carries a currency but no
            // value.
            return baseUrl +
                    "&currency_code=TWD";
        } else if (Intrinsics.areEqual(eventType, ConversionEvent.VisitStore.getEventName())) {
            return baseUrl +
                    "&gclid=" + gclid +
                    "&app_event_name=visitStore";
        } else if (Intrinsics.areEqual(eventType, ConversionEvent.SessionStart.getEventName())) {
            // Session start and any unrecognised event name end up with the same tail, only gclid
            // appended.
            return baseUrl + "&gclid=" + gclid;
        }

        return baseUrl + "&gclid=" + gclid;
    }

    // 事件参数构建逻辑
    public final MarCoEventParam buildEventParams(List products) {
        // The caller's list is stored as given on a new param object; no copy or filtering is made
        // here.
        MarCoEventParam params = new MarCoEventParam();
        params.getApp_event_data().setProducts(products);
        return params;
    }

    // 检查 session 有效性 (30 分钟)
    public final boolean isSessionActive() {
        // The elapsed time is measured before any branch resets lastActivityTime.
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastActivityTime;

        // With no gclid the timestamp is still refreshed, so a gclid set later starts with a full
        // 30-minute window.
        if (gclid.isEmpty()) {
            lastActivityTime = System.currentTimeMillis();
            return false;
        }

        // 30 * 60 * 1000 = 1,800,000 ms; every successful check resets the clock, so calls 20
        // minutes apart keep the session alive indefinitely.
        if (!gclid.isEmpty() && ViewUtils.isNotEmpty(gclid) && timeDifference < (30 * 60 * 1000)) {
            lastActivityTime = System.currentTimeMillis();
            return true;
        } else {
            // On expiry gclid is cleared without touching the timestamp, so the next call takes
            // the empty-gclid branch and refreshes it there.
            gclid = "";
            return false;
        }
    }

    /**
     * The callback receives the URL and the params; it is not invoked at all when the session is
     * inactive.
     */
    public static final void sendPurchaseEvent(
            List marCoProductInfo,
            Function2 onEventSend
    ) {
        MarCoEventParam params;
        // 检查 session 是否有效
        if (INSTANCE.isSessionActive()) {
            // 生成转化 URL
            String url = INSTANCE.buildConversionUrl(ConversionEvent.Purchase.getEventName(), 0.0F);
            params = INSTANCE.buildEventParams(marCoProductInfo);

            // 回调 onEventSend
            onEventSend.invoke(url, params);
        }
    }

    public static final void sendProductEvent(
            ConversionEvent eventType,
            GoodsInfoRtnGoodsData goodsInfoRtnGoodsData,
            MarCoProductInfo marCoProductInfo,
            Function3 onEventSend
    ) {
        int quantity;
        String brandName;
        MarCoEventParam params;
        String url;
        // 检查 session 是否有效
        if (INSTANCE.isSessionActive()) {
            // For add-to-cart and view events the seller is always overwritten, even with null
            // when no brand form is found; other events keep whatever seller the caller set.
            if (eventType == ConversionEvent.AddToCart|| eventType == ConversionEvent.ViewProduct) {
                // 只保留品牌名稱的表單項目
                List brandForms;
                List<GoodsInfoFormData> formData;
                // Keeps only the forms whose name equals the fixed label string; null goods data
                // or null form data leaves brandForms null.
                if (goodsInfoRtnGoodsData != null && (formData = goodsInfoRtnGoodsData.getFormData()) != null) {
                    brandForms = new ArrayList<>();
                    for (GoodsInfoFormData form : formData) {
                        if (Intrinsics.areEqual(form.getFormName(), "\u54c1\u724c\u540d\u7a31")) {
                            brandForms.add(form);
                        }
                    }
                } else {
                    brandForms = null;
                }
                // Only the first matching form is used, and a null or empty match list gives null.
                GoodsInfoFormData firstOrNull = (GoodsInfoFormData) CollectionsKt.getOrNull(
                        brandForms == null ? CollectionsKt.emptyList() : brandForms,
                        0
                );
                // Each link of the action and extra-value chain may be null, and any null leaves
                // brandName null.
                brandName = null;
                if (firstOrNull != null) {
                    ActionResult action = firstOrNull.getAction();
                    if (action != null) {
                        ExtraValueResult extraValue = action.getExtraValue();
                        if (extraValue != null) {
                            brandName = extraValue.getBrandNo();
                        }
                    }
                }
                marCoProductInfo.setSeller(brandName);
            }
            // Nothing is sent if the seller is null or fails ViewUtils.isNotEmpty, which drops
            // view and add-to-cart events for goods without a brand form.
            if (marCoProductInfo.getSeller() != null && ViewUtils.isNotEmpty(marCoProductInfo.getSeller())) {
                Integer quantityNumber = marCoProductInfo.getQuantity();
                // A null quantity counts as 0, which makes the value 0.
                if (quantityNumber != null) {
                    quantity = quantityNumber.intValue();
                } else {
                    quantity = 0;
                }

                // The price is looked up in the goods data by the special-price and original-price
                // codes; see Analytics.findPrice for which one wins.
                double price = Analytics.findPrice(
                        goodsInfoRtnGoodsData,
                        GoodsInfoType.SPECIAL_PRICE.getCode(),
                        GoodsInfoType.ORIGINAL_PRICE.getCode()
                );

                // For example, quantity 2 at price 350.0 gives 700.0, which add-to-cart then
                // reports as value=700.
                float value = (float) (quantity * price);
                // 生成转化 URL
                url = INSTANCE.buildConversionUrl(eventType.getEventName(), value);
                // Session start sends an empty param object, while every other event wraps the
                // single product in a one-element list.
                if (Intrinsics.areEqual(eventType, ConversionEvent.SessionStart)) {
                    params = new MarCoEventParam();
                } else {
                    // 构建事件参数
                    params = INSTANCE.buildEventParams(
                            CollectionsKt.listOf(marCoProductInfo)
                    );
                }
                // The seller is passed as the callback's third argument, with null turned into an
                // empty string.
                String brandName1 = marCoProductInfo.getSeller();
                if (brandName1 == null) {
                    brandName1 = "";
                }
                onEventSend.invoke(url, params, brandName1);
            }
        }
    }
}
