package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.action.PageType;
import app.core.AppConfig;
import app.page.PageTarget;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.asiayo.AsiaYoActivity;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature.PushFeatureActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.vod.VodPlayYoutubeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.dorviria.ui.bottomsheet.promo.PromoMixBottomSheet;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The page commands (notifyApp) of a page in the in-app browser, reached from the home screen
 * through an Appweb action: the YouTube player page, the add-to-cart message, the customer chat
 * of an order, the page's event reminder, an author's book search, the travel payment, a checkout page's error,
 * a member page's native top bar;
 * and the bridge's page calls goPushFeature and autoEnterCartType.
 */
@RunWith(RobolectricTestRunner.class)
public class PageCommandsTest {

    private HomeActivityV2 home;
    private BrowserActivity browser;
    private MomoWebBridge bridge;

    @Before
    public void openAPageFromHome() {
        LaunchActivityTest.rearmComposeDispatcher();
        Backend.forApp();
        home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        ActionResult action = new ActionResult();
        action.setType(PageType.Appweb.getCode());
        action.setValue(AppConfig.mobileHomeUrl + "edm/summer.html");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        browser = built(Robolectric.buildActivity(BrowserActivity.class, shadowOf(home).getNextStartedActivity())).setup().get();
        idle();
        MomoWebView web = browser.findViewById(R.id.browser);
        bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
    }

    @Test
    public void aYouTubeLinkPlaysItsVideoInThePlayerPage() {
        // A phone has a system WebView, which the embedded player draws in; Robolectric names none.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        bridge.notifyApp("playLinkInYoutube", "https://www.youtube.com/watch?v=Ab3dEf9XyZ0&t=5");
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the command opened nothing", next);
        assertEquals(VodPlayYoutubeActivity.class.getName(), next.getComponent().getClassName());
        // The player page asks its display for the rotation: only an activity context has one, which
        // Robolectric gives when asked.
        VodPlayYoutubeActivity player;
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            player = built(Robolectric.buildActivity(VodPlayYoutubeActivity.class, next)).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        idle();
        // The player starts once the system reports the network (its sticky connectivity broadcast).
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        // The player's page reports the IFrame API and its player ready through its own bridge, as its script does;
        // the player page then loads the video whose id it took from the link.
        WebView playerWeb = webView(player.binding.video);
        YouTubePlayerBridge youTube = (YouTubePlayerBridge) shadowOf(playerWeb).getJavascriptInterface("YouTubePlayerBridge");
        youTube.sendYouTubeIFrameAPIReady();
        idle();
        youTube.sendReady();
        idle();
        assertEquals("javascript:loadVideo('Ab3dEf9XyZ0', 0.0)", shadowOf(playerWeb).getLastLoadedUrl());

        // When the video ends, the player page closes.
        youTube.sendStateChange("ENDED");
        idle();
        assertTrue(player.isFinishing());

        // A link that is not YouTube's opens no player.
        bridge.notifyApp("playLinkInYoutube", "https://video.example/watch?v=Ab3dEf9XyZ0");
        idle();
        assertNull(shadowOf(browser).getNextStartedActivity());
    }

    @Test
    public void aFailedAddToCartShowsThePagesMessageAndASoldOutOneGoesHome() {
        bridge.notifyApp("addCartMsg", "{\"status\":\"fail\",\"msgType\":\"alert\",\"resultCode\":\"SCS012\","
                + "\"statusMsg\":\"SCS012 The goods are sold out\"}");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no alert shown", dialog instanceof AlertDialog && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("SCS012 The goods are sold out", message.getText().toString());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the sold-out message's OK opened nothing", next);
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAddToCartWithAForwardLinkOpensCheckoutOnIt() {
        String cart = AppConfig.mobileHomeUrl + "cart/shoppingcart.momo?cartType=1";
        bridge.notifyApp("addCartMsg", "{\"status\":\"success\",\"msgType\":\"toast\",\"statusMsg\":\"Added\","
                + "\"forwardUrl\":\"" + cart + "\"}");
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the command opened nothing", next);
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("bundle_url"), next.getStringExtra("bundle_url").startsWith(cart));
    }

    @Test
    public void anOrdersAskButtonOpensTheCustomerChatOnThatOrder() {
        String order = "{\"goodsCode\":\"5000101\",\"orderNumber\":\"20261215000123\",\"order_d_seq\":\"1\","
                + "\"order_g_seq\":\"001\",\"order_w_seq\":\"1\",\"entpCode\":\"E001\",\"askType\":\"2\"}";
        bridge.notifyApp("zenrarelOrder", order);
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the command opened nothing", next);
        assertEquals(ZenraRelChatActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals(order, next.getStringExtra("bundle_zenrarel_notify_data"));
        assertEquals(1, next.getIntExtra("bundle_zenrarel_chat_type", 0));
    }

    @Test
    public void aPagesFeatureLinkOpensTheFeatureSheetOnIt() {
        String feature = AppConfig.mobileHomeUrl + "goods/feature.html?i_code=5000101";
        bridge.goPushFeature(feature);
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the call opened nothing", next);
        assertEquals(PushFeatureActivity.class.getName(), next.getComponent().getClassName());
        PushFeatureActivity sheet = built(Robolectric.buildActivity(PushFeatureActivity.class, next)).setup().get();
        assertEquals(feature, shadowOf((WebView) sheet.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aPagesCartTypeOpensCheckoutOnTheCartAndEndsTheBrowser() {
        String cart = AppConfig.mobileHomeUrl + "cart/shoppingCart.momo?cart=1";
        bridge.autoEnterCartType(cart);
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the call opened nothing", next);
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cart, next.getStringExtra("bundle_url"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aPagesEventReminderIsPostedAtItsTimeAndItsTapOpensItsAction() throws Exception {
        // The user has let the app set exact alarms (Android 12+ asks).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long at = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
        bridge.notifyApp("setNotification", "{\"notificationId\":\"live-0101\",\"alarmTime\":\"" + at + "\","
                + "\"alert\":{\"title\":\"Live at eight\",\"content\":\"The kitchen live starts now\"},"
                + "\"action\":{\"actionType\":" + PageType.GoodsInfo.getCode() + ",\"actionValue\":\"5000101\"}}");
        idle();
        AlarmManager alarms = (AlarmManager) browser.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no reminder set", alarm);
        assertEquals(at, alarm.triggerAtTime);

        alarm.operation.send();
        idle();
        NotificationManager manager = (NotificationManager) browser.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Live at eight", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The kitchen live starts now", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ActionResult tap = shadowOf(reminder.contentIntent).getSavedIntent().getParcelableExtra("bundle_action");
        assertEquals(Integer.valueOf(PageType.GoodsInfo.getCode()), tap.getType());
        assertEquals("5000101", tap.getValue());
    }

    @Test
    public void anAuthorsLinkSearchesTheBooksOfThatAuthor() {
        bridge.notifyApp("searchBookByAuthorNo", "Lin Hai##A00123");
        idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the command opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchPageParameters params = next.getParcelableExtra("search_page_params");
        assertEquals(SpecialGoodsType.BOOK, params.getSpecialGoodsType());
        assertEquals("Lin Hai", params.getSearchParam().getData().getSearchValue());
        assertEquals("A00123", params.getSearchParam().getData().getAuthorNo());
    }

    @Test
    public void aTravelPaymentOpensTheTravelPageAndCheckoutAndEndsTheBrowser() {
        String goods = "https://travel.example/hotel/77";
        String cart = AppConfig.mobileHomeUrl + "cart/shoppingCart.momo?cart=8";
        bridge.notifyApp("asiayo_payment", "{\"asiaYoGoodsPageURL\":\"" + goods + "\",\"shoppingCartURL\":\"" + cart + "\"}");
        idle();
        Map<String, Intent> opened = new HashMap<>();
        for (Intent next; (next = shadowOf(browser).getNextStartedActivity()) != null; ) {
            opened.put(next.getComponent().getClassName(), next);
        }
        Intent travel = opened.get(AsiaYoActivity.class.getName());
        assertNotNull("no travel page", travel);
        assertEquals(goods, travel.getStringExtra("bundle_key_url"));
        assertEquals(PageTarget.GOODS_PAGE, travel.getSerializableExtra("bundle_key_page_type"));
        Intent checkout = opened.get(CheckOutActivity.class.getName());
        assertNotNull("no checkout", checkout);
        assertEquals(cart, checkout.getStringExtra("bundle_url"));
        assertTrue(checkout.getBooleanExtra("bundle_key_asia_yo", false));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aCheckoutPagesErrorOpensItsLinkInABrowserAndEndsCheckout() {
        CheckOutActivity checkout = cartCheckout();
        MomoWebBridge checkoutBridge = (MomoWebBridge) shadowOf((WebView) checkout.findViewById(R.id.browser))
                .getJavascriptInterface("momoShopAppBridge");
        String link = AppConfig.mobileHomeUrl + "edm/payment-help.html";
        checkoutBridge.notifyApp("WebError", "{\"eventType\":\"newWebView\",\"url\":\"" + link + "\"}");
        idle();
        assertTrue(checkout.isFinishing());
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertNotNull("the error opened nothing", next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity page = built(Robolectric.buildActivity(BrowserActivity.class, next)).setup().get();
        idle();
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.browser)).getLastLoadedUrl());
    }

    /** A checkout page's top bar command without settings resets the bar, and the checkout stays open. */
    @Test
    public void aCheckoutPagesEmptyTopBarCommandKeepsCheckoutOpen() {
        CheckOutActivity checkout = cartCheckout();
        MomoWebBridge checkoutBridge = (MomoWebBridge) shadowOf((WebView) checkout.findViewById(R.id.browser))
                .getJavascriptInterface("momoShopAppBridge");
        checkoutBridge.notifyApp("nativeTopBar", "");
        idle();
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void aMemberPageHidesAndShowsTheNativeTopBar() throws InterruptedException {
        ActionResult action = new ActionResult();
        action.setType(PageType.ShoppingHelper.getCode());
        action.setValue(AppConfig.mobileHomeUrl + "mypage/helper.momo");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MemberBranchActivityV2.class.getName(), next.getComponent().getClassName());
        MemberBranchActivityV2 member = built(Robolectric.buildActivity(MemberBranchActivityV2.class, next)).setup().get();
        idle();
        MomoWebBridge memberBridge = (MomoWebBridge) shadowOf((WebView) member.findViewById(R.id.browser))
                .getJavascriptInterface("momoShopAppBridge");
        View topBar = member.findViewById(R.id.cymeTor);
        assertEquals(View.VISIBLE, topBar.getVisibility());
        memberBridge.notifyApp("showNativeTopBar", "1");
        idle();
        assertEquals(View.GONE, topBar.getVisibility());
        memberBridge.notifyApp("showNativeTopBar", "0");
        idle();
        assertEquals(View.VISIBLE, topBar.getVisibility());

        // The page's promoLayer call opens the promotion's sheet (getPromoInfo): its description and goods, on the goods side.
        memberBridge.promoLayer("PR1001", "goods");
        PromoMixBottomSheet sheet = null;
        for (int i = 0; i < 150 && sheet == null; i++) {
            idle();
            for (Fragment f : member.getSupportFragmentManager().getFragments()) {
                if (f instanceof PromoMixBottomSheet) sheet = (PromoMixBottomSheet) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertNotNull("the promo layer opened no sheet", sheet);
        assertEquals("Kitchen week", sheet.getSheetParam().getDescriptionTab().getPromoTitle());
        assertEquals("Air fryer 4L", sheet.getSheetParam().getGoodsTab().getGoodsList().get(0).getTitle());
        assertEquals(1, sheet.getViewBinding().viewPager.getCurrentItem());
    }

    /** The page's cart command opens checkout: the checkout screen it starts. */
    private CheckOutActivity cartCheckout() {
        bridge.autoEnterCartType(AppConfig.mobileHomeUrl + "cart/shoppingCart.momo?cart=1");
        idle();
        CheckOutActivity checkout = built(Robolectric.buildActivity(CheckOutActivity.class,
                shadowOf(browser).getNextStartedActivity())).setup().get();
        idle();
        return checkout;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @org.junit.After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
