package com.dorviria.mobile.shoppingv2.android.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.check.CheckAppPresenter;
import app.core.AppConfig;
import app.home.FullAdDialog;
import app.home.HomeCache;
import com.dorviria.mobile.domain.data.model.goods.mainpage.PreMainInfoResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult;
import app.home.items.BigBannerItem;
import app.home.items.HeaderItem;
import app.home.banner.MainAdViewHolder;
import app.goods2.HomePageItemWrapper;
import app.home.diff.HomeItemDiffCallback;
import app.home.banner.EdmWebViewHolder;
import app.home.banner.PersonalCardViewHolder;
import app.home.holder.BannerViewHolder;
import app.home.holder.DoubleRowItemHolder;
import app.home.holder.TitleViewHolder;
import app.home.items.RecommendGoodsItem;
import app.list.LimitProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.browser.BrowserActivity;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.momobannerlibrary.MoMoBanner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The home tab from the program's start: its view model's main page from the stand-in, drawn as the feed's rows (an EDM block's page, whose link opens the in-app browser), a goods card's tap to the goods page, a personal card's close, the full-screen ad it offers and the ad's tap to its goods page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theHomeTabTakesTheStandInsMainPageAndItsAdOpensTheGoodsPage() throws InterruptedException {
        Backend.forApp();
        // The stand-in offers guests one full-screen ad for this test: the air fryer's picture.
        JsonArray guestAds = Backend.running().data.getAsJsonObject("homePage").getAsJsonObject("fullAds").getAsJsonArray("guest");
        JsonObject ad = new JsonObject();
        ad.addProperty("bannerNo", "FA1");
        ad.addProperty("goods", "5000101");
        ad.addProperty("seconds", "5");
        guestAds.add(ad);
        // And an EDM block: a page of the mobile site in the feed.
        JsonArray edms = Backend.running().data.getAsJsonObject("homePage").getAsJsonArray("edm");
        JsonObject edm = new JsonObject();
        edm.addProperty("page", "edm/kitchen.html");
        edm.addProperty("heightRatio", 0.5f);
        edms.add(edm);
        // A fresh process: the check runs once, tabs and main page are cached and the ad offered once a process.
        CheckAppPresenter.Companion.getRunning().set(false);
        HomeCache.cachedTabs = null;
        HomeCache.cachedMainInfo = null;
        AppConfig.fullAdDialogShown = false;
        ActivityController<HomeActivityV2> homeRun = null;
        try {
            LaunchActivity launch = built(Robolectric.buildActivity(LaunchActivity.class)).setup().get();
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                LaunchActivityTest.showLatestDialog();
                idle();
                next = shadowOf(launch).getNextStartedActivity();
                if (next == null) Thread.sleep(20);
            }
            assertNotNull("LaunchActivity started nothing", next);
            // Frames run as the clock moves on, as on a phone (unpaused, the host runs an animation
            // to its end at once, and the ad's countdown would close it before anyone sees it).
            ShadowChoreographer.setPaused(true);
            homeRun = Robolectric.buildActivity(HomeActivityV2.class, next).setup();
            HomeActivityV2 home = homeRun.get();

            HomePageFragment tab = null;
            FullAdDialog shown = null;
            for (int i = 0; i < 1000 && (tab == null || shown == null || tab.getViewModel().getMainPage().getValue().isEmpty()); i++) {
                idle();
                Thread.sleep(20);
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HomePageFragment) tab = (HomePageFragment) f;
                }
                Dialog latest = ShadowDialog.getLatestDialog();
                if (latest instanceof FullAdDialog && latest.isShowing()) shown = (FullAdDialog) latest;
            }
            assertNotNull("the home tab is not shown", tab);

            // The main page's columns as the view model lays them out: the big banner with the
            // stand-in's banners, then the recommended goods under their header.
            List<LimitProvider> items = tab.getViewModel().getMainPage().getValue();
            List<LimitProvider> banners = new ArrayList<>();
            List<String> goods = new ArrayList<>();
            HeaderItem header = null;
            for (LimitProvider item : items) {
                if (item instanceof BigBannerItem) banners.add(item);
                if (item instanceof HeaderItem) header = (HeaderItem) item;
                if (item instanceof RecommendGoodsItem) goods.add(((RecommendGoodsItem) item).getContentInfo().getTitle().toString());
            }
            assertEquals(1, banners.size());
            assertEquals(2, ((BigBannerItem) banners.get(0)).getItemInfo().size());
            assertEquals("Kitchen week", ((BigBannerItem) banners.get(0)).getItemInfo().get(0).getAdTitle());
            assertNotNull("the recommended goods have no header", header);
            assertEquals(List.of("Air fryer 4L", "Phone 128GB", "Rice crackers 12 bags"), goods);

            // The feed draws those items, a row each: the banner row with the stand-in's two
            // banners, the menu of the top categories, the recommended goods' title and a goods card a
            // recommended goods with its name and promotion price.
            // (The tab's view is made again when the stand-in's tabs replace the cached ones: the feed is the one shown.)
            RecyclerView feed = tab.requireView().findViewById(R.id.rvHomePage);
            for (int i = 0; i < 1000 && (feed.getAdapter() == null || feed.getAdapter().getItemCount() < items.size() || feed.getChildCount() == 0); i++) {
                idle();
                Thread.sleep(20);
                feed = tab.requireView().findViewById(R.id.rvHomePage);
            }
            assertEquals(items.size(), feed.getAdapter().getItemCount());
            // The rows as a user scrolls down the feed.
            List<String> cards = new ArrayList<>();
            View phoneCard = null;
            int bannerRows = 0;
            List<String> menu = new ArrayList<>();
            View personalClose = null;
            int edmRows = 0;
            int seen = -1;
            while (true) {
                for (int c = 0; c < feed.getChildCount(); c++) {
                    RecyclerView.ViewHolder row = feed.getChildViewHolder(feed.getChildAt(c));
                    if (row.getBindingAdapterPosition() <= seen) continue;
                    seen = row.getBindingAdapterPosition();
                    if (row instanceof BannerViewHolder) {
                        bannerRows++;
                        assertEquals(2, ((MoMoBanner) row.itemView.findViewById(R.id.banner_guide_content)).getItemCount());
                    }
                    if (row instanceof TitleViewHolder) cards.add(((TextView) row.itemView.findViewById(R.id.titleTextView)).getText().toString());
                    if (row instanceof EdmWebViewHolder) edmRows++;
                    if (row instanceof PersonalCardViewHolder) personalClose = row.itemView.findViewById(R.id.viewClose);
                    if (row instanceof MainAdViewHolder) {
                        MainAdViewHolder m = (MainAdViewHolder) row;
                        for (TextView t : List.of(m.getTopText1(), m.getTopText2(), m.getTopText3(), m.getTopText4())) menu.add(t.getText().toString());
                    }
                    if (row instanceof DoubleRowItemHolder) {
                        String name = ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString();
                        cards.add(name + " " + ((TextView) row.itemView.findViewById(R.id.item_price)).getText());
                        if (name.equals("Phone 128GB")) phoneCard = row.itemView.findViewById(R.id.double_row_item);
                    }
                }
                if (!feed.canScrollVertically(1)) break;
                feed.scrollBy(0, feed.getHeight() / 2);
                idle();
            }
            assertEquals(items.size() - 1, seen);
            feed.scrollToPosition(0);
            assertEquals(1, bannerRows);
            assertEquals(List.of("Appliances", "Phones", "Food", "Clothing"), menu);
            assertEquals(List.of("Recommended for you", "Air fryer 4L $2490", "Phone 128GB $18900", "Rice crackers 12 bags $249"), cards);

            // The EDM block loads its page; a link to another EDM page on it opens that page in the in-app browser.
            // (The feed on the screen: its web view is made once the row is attached.)
            assertEquals(1, edmRows);
            RecyclerView onScreen = home.findViewById(R.id.rvHomePage);
            MomoWebView edmPage = null;
            for (int i = 0; i < 300 && edmPage == null; i++) {
                idle();
                Thread.sleep(20);   // the row is bound once the feed's answers, on the backend's threads, are in
                for (int c = 0; c < onScreen.getChildCount(); c++) {
                    if (onScreen.getChildViewHolder(onScreen.getChildAt(c)) instanceof EdmWebViewHolder) edmPage = webViewIn(onScreen.getChildAt(c));
                }
            }
            assertNotNull("the EDM block shows no page", edmPage);
            assertEquals(AppConfig.mobileHomeUrl + "edm/kitchen.html", shadowOf(edmPage).getLastLoadedUrl());
            // The page has loaded (Robolectric's WebView reports nothing): the block's shimmer gives way to it.
            shadowOf(edmPage).getWebViewClient().onPageFinished(edmPage, shadowOf(edmPage).getLastLoadedUrl());
            idle();
            String link = AppConfig.mobileHomeUrl + "edm/summer.html";
            assertTrue(shadowOf(edmPage).getWebViewClient().shouldOverrideUrlLoading(edmPage, link));
            idle();
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertNotNull("the EDM link opened nothing", browser);
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            BrowserActivity page = built(Robolectric.buildActivity(BrowserActivity.class, browser)).setup().get();
            idle();
            assertEquals(link, shadowOf((MomoWebView) page.findViewById(R.id.browser)).getLastLoadedUrl());

            // A tap on a goods card opens that goods' page.
            phoneCard.performClick();
            idle();
            assertEquals("Phone 128GB", goodsPageName(shadowOf(home).getNextStartedActivity()));

            // Closing the personal card takes it out of the feed, and it stays out when the main
            // page loads again (the card is remembered until its end date).
            assertNotNull("no personal card", personalClose);
            personalClose.performClick();
            for (int i = 0; i < 300 && feed.getAdapter().getItemCount() == items.size(); i++) {
                idle();
                Thread.sleep(20);
            }
            assertEquals(items.size() - 1, feed.getAdapter().getItemCount());
            List<LimitProvider> closed = tab.getViewModel().getMainPage().getValue();
            tab.getViewModel().loadMainPage(false);
            for (int i = 0; i < 300 && tab.getViewModel().getMainPage().getValue() == closed; i++) {
                idle();
                Thread.sleep(20);
            }
            idle();
            assertEquals(items.size() - 1, tab.getViewModel().getMainPage().getValue().size());

            // The guest's full-screen ad is shown once, with the stand-in's picture; its tap opens
            // the goods page of its action.
            assertNotNull("no full-screen ad", shown);
            assertEquals(Backend.running().imageUrl("5000101"), shown.ad.getAdvImg());
            shown.binding.adImage.performClick();
            idle();
            assertTrue(!shown.isShowing());
            assertEquals("Air fryer 4L", goodsPageName(shadowOf(home).getNextStartedActivity()));
        } finally {
            guestAds.remove(ad);
            edms.remove(edm);
            // The home screen goes, with its feed: left on the window, a later test's frames would bind its EDM row
            // again, whose shimmer runs until a page load that Robolectric never reports.
            if (homeRun != null) {
                View decor = homeRun.get().getWindow().getDecorView();
                homeRun.pause().stop().destroy();
                if (decor.isAttachedToWindow()) homeRun.get().getWindowManager().removeViewImmediate(decor);
                idle();
            }
            ShadowChoreographer.setPaused(false);
            HomeCache.cachedMainInfo = null;
        }
    }

    /** A logged-in user with two full-screen ads not seen yet gets the first now; the second stays unseen for a later start. */
    @Test
    public void aCustomizedUserIsShownTheFirstUnseenFullAdAndKeepsTheNextForLater() {
        android.app.Activity home = built(Robolectric.buildActivity(android.app.Activity.class)).setup().get();
        android.content.SharedPreferences seen = home.getSharedPreferences("pref_full_ad_dialog", android.content.Context.MODE_PRIVATE);
        seen.edit().clear().commit();
        PreMainInfoResult first = new PreMainInfoResult();
        first.setAdvImg("https://img.example/fa1.jpg");
        first.setBannerNo("FA1");
        PreMainInfoResult second = new PreMainInfoResult();
        second.setAdvImg("https://img.example/fa2.jpg");
        second.setBannerNo("FA2");
        AppConfig.fullAdDialogShown = false;
        FullAdDialog dialog = FullAdDialog.showIfNeeded(home, List.of(first, second), HomePageFragment.LoginState.NORMAL_CUSTOMIZED);
        assertTrue(dialog.isShowing());
        assertEquals(first.getAdvImg(), dialog.ad.getAdvImg());
        assertTrue(!seen.getBoolean(second.getAdvImg(), false));
        dialog.dismiss();
        seen.edit().clear().commit();
    }

    /** A fetch that lands while the saved main page is still being read keeps only the fetched sections. */
    @Test
    public void aFetchBeforeTheSavedMainPageIsReadKeepsOnlyTheFetchedSections() throws InterruptedException {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        MainInfoResult saved = new MainInfoResult();
        saved.setColumnType("saved");
        HomeCache.saveMainInfo(context, List.of(saved));
        HomeCache.cachedMainInfo = new ArrayList<>();
        HomeCache.resetMainInfoTimestamp();
        try {
            List<MainInfoResult> fresh = new ArrayList<>();
            for (String type : List.of("fresh1", "fresh2")) {
                MainInfoResult section = new MainInfoResult();
                section.setColumnType(type);
                fresh.add(section);
            }
            HomeCache.cacheMainInfo(context, fresh);
            HomeCache.collectImages(context, new android.os.Handler(Looper.getMainLooper()));
            assertEquals(2, HomeCache.getMainInfo().size());
            assertEquals(2, fresh.size());
        } finally {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("save to cache")) t.join();
            }
            HomeCache.saveMainInfo(context, null);
            HomeCache.cachedMainInfo = null;
            HomeCache.resetMainInfoTimestamp();
        }
    }

    /** A goods column whose card changes its price stays the same row, and gets the new cards as its change. */
    @Test
    public void aColumnWhoseCardsChangeStaysTheSameRowAndGetsTheNewCards() {
        HomePageItemWrapper before = firstLookColumn("$100");
        HomePageItemWrapper after = firstLookColumn("$90");
        HomeItemDiffCallback diff = new HomeItemDiffCallback();
        assertTrue(diff.areItemsTheSame(before, after));
        assertTrue(!diff.areContentsTheSame(before, after));
        assertEquals(after.getContentInfoList(), diff.getChangePayload(before, after));
    }

    private static HomePageItemWrapper firstLookColumn(String price) {
        ContentInfoResult card = new ContentInfoResult();
        card.setAdPriceString(List.of(price));
        MainInfoResult column = new MainInfoResult();
        column.setColumnType("53");
        column.setContentInfo(List.of(card));
        return new HomePageItemWrapper(column, false);
    }

    /** The goods page the intent opens, once it shows its goods' name. */
    private static String goodsPageName(Intent goodsPage) throws InterruptedException {
        assertNotNull("the tap opened nothing", goodsPage);
        assertEquals(GoodsDetailActivity.class.getName(), goodsPage.getComponent().getClassName());
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, goodsPage)).setup().get();
        TextView name = page.findViewById(R.id.goodsName);
        for (int i = 0; i < 300 && (name == null || name.getText().length() == 0); i++) {
            idle();
            Thread.sleep(20);
            name = page.findViewById(R.id.goodsName);
        }
        return name.getText().toString();
    }

    /** The web view a row's compose content holds, once composed. */
    private static MomoWebView webViewIn(View view) {
        if (view instanceof MomoWebView) return (MomoWebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MomoWebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
