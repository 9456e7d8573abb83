package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import app.text.SafeExecutor;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;
import com.dorviria.momobannerlibrary.MoMoBanner;
import goods2.GoodsDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The goods page's photo banner and the pieces around it, on the page a goods link opens: the banner over the
 * goods' pictures with its indicator, the video played over it, the 3D model, the live badge, the collocation
 * section's goods, the reload at the sale's start and the card's picture that the shared-element transition flies in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPhotoBannerTest {

    @Test
    public void theBannerShowsThePicturesASwipeMovesItAndATapOpensTheGallery() throws InterruptedException {
        GoodsDetailActivity page = openGoods("5000402");
        MoMoBanner banner = page.findViewById(R.id.bannerImage);
        TextView indicator = page.findViewById(R.id.tvIndicatorNum);
        waitFor(() -> banner.getItemCount() == 3);
        assertEquals("1/3", indicator.getText().toString());

        swipe(banner, -1);
        assertEquals(1, banner.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        shownPage(banner).performClick();
        idle();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertNotNull("the tap opened nothing", gallery);
        assertEquals(GalleryActivityV2.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, gallery.getStringArrayListExtra("pic_urls").size());
        assertEquals(Backend.running().imageUrl("5000402"), gallery.getStringArrayListExtra("pic_urls").get(0));
        assertEquals(1, gallery.getIntExtra("start_page_position", -1));
    }

    @Test
    public void theGoodsVideoPlaysInTheBannerStopsOnASwipeAndGoesOnBack() throws InterruptedException {
        // A phone has a system WebView, which the embedded player draws in; Robolectric names none. The app reads it
        // once, as it starts.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
        SafeExecutor.isSafe = SafeExecutor.isYoutubeAvailable();
        Context app = ApplicationProvider.getApplicationContext();
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("action_close_page"));

        GoodsDetailActivity page = openGoods("5000402");
        MoMoBanner banner = page.findViewById(R.id.bannerImage);
        View player = page.findViewById(R.id.imagePlayer);
        waitFor(() -> banner.getItemCount() == 3 && shownPage(banner) != null);
        View play = shownPage(banner).findViewById(R.id.ivPlay);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, player.getVisibility());

        play.performClick();
        idle();
        // The page takes the video over from a full-screen player that may be open, and plays it over the banner.
        assertEquals(List.of("action_close_page"), heard);
        assertEquals(View.VISIBLE, player.getVisibility());

        swipe(banner, -1);
        assertEquals(View.GONE, player.getVisibility());
        swipe(banner, 1);
        assertEquals(0, banner.getCurrentItem());
        assertEquals(View.VISIBLE, player.getVisibility());

        player.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void theGoodsModelOpensTheThreeDViewer() throws InterruptedException {
        GoodsDetailActivity page = openGoods("5000402");
        MoMoBanner banner = page.findViewById(R.id.bannerImage);
        waitFor(() -> banner.getItemCount() == 3 && shownPage(banner) != null);
        View model = shownPage(banner).findViewById(R.id.iv3D);
        assertEquals(View.VISIBLE, model.getVisibility());
        model.performClick();
        idle();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertNotNull("the 3D button opened nothing", viewer);
        assertEquals(Goods3DViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Backend.running().url() + "/m.shop.example/goods3d?i_code=5000402", viewer.getStringExtra("bundle_url"));

        // The viewer loads the model page it was given, and its close button ends it.
        Goods3DViewerActivity shown = built(Robolectric.buildActivity(Goods3DViewerActivity.class, viewer)).setup().get();
        assertEquals(viewer.getStringExtra("bundle_url"), shadowOf((WebView) shown.findViewById(R.id.wvWeb)).getLastLoadedUrl());
        shown.findViewById(R.id.ivClose).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aGoodsOnALiveShowHasTheBadgeThatOpensTheRoom() throws InterruptedException {
        LaunchActivityTest.rearmComposeDispatcher();
        GoodsDetailActivity page = openGoods("5000201");
        View sticky = page.findViewById(R.id.stickySpirit);
        SemanticsNode[] badge = new SemanticsNode[1];
        waitFor(() -> {
            RootForTest root = composeRoot(sticky);
            if (root == null) return false;
            root.measureAndLayoutForTest();
            badge[0] = withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), "LIVE");
            return badge[0] != null;
        });
        Rect bounds = badge[0].getBoundsInRoot();
        tap((View) composeRoot(sticky), (bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
        Intent room = null;
        for (int i = 0; i < 50 && room == null; i++) {
            idle();
            room = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the badge opened nothing", room);
        assertEquals(LiveStreamingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("l2002", room.getStringExtra("bundle_live_id"));
    }

    @Test
    public void aCollocationGoodsOpensItsPageAndATurnedPageGetsItsPrices() throws InterruptedException {
        GoodsDetailActivity page = openGoods("5000401");
        MoMoBanner dress = collocationBanner(page);
        View first = shownPage(dress).findViewById(R.id.item0);
        assertTrue(((TextView) first.findViewById(R.id.tvPrice)).getText().length() > 0);

        // The second page's goods come without prices; turned to, the page asks for them.
        turnToTheSecondPage(dress);
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getInstantGoodsStatus") && c.text.contains("5000101")));

        dress.setCurrentItem(0, false);
        idle();
        shownPage(dress).findViewById(R.id.item0).performClick();
        idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the collocation goods opened nothing", next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("5000402"));
    }

    @Test
    public void aCollocationPageWhosePricesCameIsNotAskedForAgain() throws InterruptedException {
        MoMoBanner dress = collocationBanner(openGoods("5000401"));
        turnToTheSecondPage(dress);
        long asked = Backend.running().calls.stream().filter(c -> c.path.endsWith("getInstantGoodsStatus")).count();

        // Back to the first page and on to the second again: its prices are there, so nothing is asked.
        dress.setCurrentItem(0, false);
        idle();
        dress.setCurrentItem(1, false);
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(asked, Backend.running().calls.stream().filter(c -> c.path.endsWith("getInstantGoodsStatus")).count());
    }

    /** The goods page's collocation banner (two pages), once its first page shows the goods that replace the placeholders. */
    private static MoMoBanner collocationBanner(GoodsDetailActivity page) throws InterruptedException {
        RecyclerView rows = page.findViewById(R.id.rvList);
        MoMoBanner[] dress = new MoMoBanner[1];
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            // Looked for afresh each time: the section's placeholders (seven blank goods, two pages) sit in another
            // row view than the goods that replace them (a change without payload is bound to a new view holder).
            dress[0] = null;
            for (int c = 0; c < rows.getChildCount() && dress[0] == null; c++) {
                MoMoBanner found = rows.getChildAt(c).findViewById(R.id.dressBanner);
                if (found != null && found.getItemCount() == 2 && shownPage(found) != null) dress[0] = found;
            }
            return dress[0] != null
                    && ((TextView) shownPage(dress[0]).findViewById(R.id.item0).findViewById(R.id.tvName)).getText().toString().equals("Running shoes");
        });
        return dress[0];
    }

    /** Turns the collocation banner to its second page and waits for that page's prices. */
    private static void turnToTheSecondPage(MoMoBanner dress) throws InterruptedException {
        dress.setCurrentItem(1, false);
        waitFor(() -> {
            View turned = shownPage(dress);
            return turned != null && ((TextView) turned.findViewById(R.id.item0).findViewById(R.id.tvPrice)).getText().length() > 0;
        });
    }

    @Test
    public void aGoodsWhoseSaleStartsLaterIsAskedForAgainWhenItStarts() throws InterruptedException {
        Backend.forApp();
        com.google.gson.JsonObject lantern = Backend.running().goods("5000801");
        com.google.gson.JsonElement onSale = lantern.get("onSale");
        try {
            // The lantern's sale starts a minute from now.
            lantern.addProperty("onSale", System.currentTimeMillis() / 1000 + 60);
            GoodsDetailActivity page = openGoods("5000801");
            long loads = goodsAsked("5000801");
            for (int i = 0; i < 100; i++) idle();
            assertEquals("asked again before the sale started", loads, goodsAsked("5000801"));
            for (int i = 0; i < 600 && goodsAsked("5000801") == loads; i++) {
                idle();
                Thread.sleep(20);
            }
            assertEquals(loads + 1, goodsAsked("5000801"));
            waitFor(() -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        } finally {
            lantern.add("onSale", onSale);
        }
    }

    @Test
    public void aCardsPictureCoversTheBannerUntilTheBannerIsThere() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // A goods card hands the goods page its picture and flies it in (PageType's shared-element launch).
        Activity list = built(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class)).setup().get();
        View card = new View(list);
        list.setContentView(card);
        GoodsDataCache.putData("5000101", Backend.running().imageUrl("5000101"), "Air fryer 4L");
        GoodsDetailActivity.Companion.startWithTransition(list, "5000101", null, card, 0, "list", null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("hasSharedElement", false));
        org.robolectric.android.controller.ActivityController<GoodsDetailActivity> opening =
                built(Robolectric.buildActivity(GoodsDetailActivity.class, next)).create().start().postCreate(null).resume();
        View cache = opening.get().findViewById(R.id.ivCache);
        assertEquals(View.VISIBLE, cache.getVisibility());
        assertEquals(app.getString(R.string.transition_name_goods_image), cache.getTransitionName());
        opening.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, cache.getVisibility());
        assertEquals("", cache.getTransitionName());
    }

    /** How many times the page asked the stand-in for the goods of the code with their live stock (a load of the page). */
    private static long goodsAsked(String code) {
        return Backend.running().calls.stream().filter(c -> c.path.endsWith("getGoodsRealTimeInfo") && c.text.contains(code)).count();
    }

    /** A finger's swipe over the banner's pages: -1 on to the next page, 1 back to the one before. */
    private static void swipe(MoMoBanner banner, int direction) {
        ViewPager2 pager = (ViewPager2) banner.getRecyclerView().getParent();
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(direction * pager.getWidth() * 0.07f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        for (int i = 0; i < 10; i++) idle();
    }

    /** The banner page on show. */
    private static View shownPage(MoMoBanner banner) {
        RecyclerView.ViewHolder holder = banner.getRecyclerView().findViewHolderForAdapterPosition(
                ((ViewPager2) banner.getRecyclerView().getParent()).getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString t : texts) if (t.getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("waited in vain", condition.holds());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The goods page of a goods link, as the phone hands the link to the app, with its goods shown. */
    private static GoodsDetailActivity openGoods(String code) throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=" + code);
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, next)).setup().get();
        for (int i = 0; i < 500 && page.findGoodsDetailFragment().purchaseData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return page;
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
