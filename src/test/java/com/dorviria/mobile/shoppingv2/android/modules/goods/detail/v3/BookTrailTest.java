package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.core.AppConfig;
import app.goods.booktrail.BookTrailDialog;
import app.intent.NotifyAppBridge;
import app.session.SessionManager;
import backend.Backend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion.BookPageView;
import com.dorviria.mobile.shoppingv2.android.modules.goods.booktrailversion.BookPurchaseView;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A book's goods page: its picture opens the read trial, whose pager turns the preview pages and ends on the purchase
 * page; for a signed-in member its track button puts the book on the wish list and takes it off, and with the wish
 * list full shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTrailTest {

    @Test
    public void aBooksPictureOpensItsPreviewPages() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // The cart's web page tells the app its cart count through the bridge.
        NotifyAppBridge.dispatch(app, "cartCount", "3");
        GoodsDetailActivity page = openBook();

        // The book's picture opens the read trial on the stand-in's three preview pages and the purchase page.
        BookTrailDialog trial = openTrial(page);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = trial.binding.pagerBookContent;
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("1/4", trial.binding.tvPageMark.getText().toString());
        assertEquals("Picture book: The night garden", trial.binding.tvBookTitle.getText().toString());
        assertEquals(View.VISIBLE, trial.binding.blockBadgeCart.getVisibility());
        assertEquals("3", trial.binding.txtBadgeCartBook.getText().toString());
        BookPageView first = (BookPageView) pager.getChildAt(0);
        assertEquals("1/4", first.binding.pageInfo.getText().toString());
        assertTrue("the tap areas lie on one another", first.binding.leftView.getRight() > 0 && first.binding.centerView.getLeft() >= first.binding.leftView.getRight());

        // "Next" turns the page; the seek bar takes the reader to the last one, the purchase page.
        trial.binding.tvNextPage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/4", trial.binding.tvPageMark.getText().toString());
        trial.binding.seekbarSearchPage.setProgress(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("4/4", trial.binding.tvPageMark.getText().toString());
        BookPurchaseView purchase = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof BookPurchaseView) purchase = (BookPurchaseView) pager.getChildAt(i);
        }
        assertNotNull("no purchase page", purchase);
        assertEquals("$320", purchase.binding.bookPrice.getText().toString());
        assertEquals("4/4", purchase.binding.pageInfo.getText().toString());

        // Its "Buy now" closes the trial and opens the page's buy sheet on the stand-in's purchase forms.
        assertEquals(page.getString(R.string.goods_detail_goods_txt_on_buy), purchase.binding.buyNow.getText().toString());
        purchase.binding.buyNow.performClick();
        GoodsDetailFragment fragment = page.findGoodsDetailFragment();
        PurchaseDialog sheet = null;
        for (int i = 0; i < 500 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertFalse(trial.isShowing());
        assertNotNull("no buy sheet", sheet);
        assertEquals("5000701", sheet.getPurchaseData().getGoodsInfo().getGoodsCode());
    }

    /** A tap on a preview page's right third turns the page, also after a drag on the page. */
    @Test
    public void aTapAfterADragTurnsThePage() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        BookTrailDialog trial = openTrial(openBook());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = trial.binding.pagerBookContent;
        BookPageView first = (BookPageView) pager.getChildAt(0);
        float x = first.getWidth() * 5 / 6f, y = first.getHeight() / 2f;
        touch(first, MotionEvent.ACTION_DOWN, x, y);
        touch(first, MotionEvent.ACTION_MOVE, x - 100, y);
        touch(first, MotionEvent.ACTION_UP, x - 100, y);
        assertEquals(0, pager.getCurrentItem());
        touch(first, MotionEvent.ACTION_DOWN, x, y);
        touch(first, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/4", trial.binding.tvPageMark.getText().toString());
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theTrialsTrackButtonPutsTheBookOnTheWishListAndTakesItOff() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        LoginActivityV2Test.signInFromHome();
        GoodsDetailActivity page = openBook();
        BookTrailDialog trial = openTrial(page);
        TextView label = trial.binding.tvAddTrack;
        assertEquals(page.getString(R.string.add_to_tracklist), label.getText().toString());

        trial.binding.btnTrack.performClick();
        waitFor(() -> tracked().contains("5000701") && label.getText().toString().equals(page.getString(R.string.tracked)));
        trial.binding.btnTrack.performClick();
        waitFor(() -> !tracked().contains("5000701") && label.getText().toString().equals(page.getString(R.string.add_to_tracklist)));

        // With the wish list full, the server refuses the track and the page shows its reason; the book stays off.
        limit = trackLimit().get("limit");
        trackLimit().addProperty("limit", tracked().size());
        trial.binding.btnTrack.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != trial);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("The wish list holds at most " + tracked().size() + " goods",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertFalse(tracked().contains("5000701"));
        assertEquals(page.getString(R.string.add_to_tracklist), label.getText().toString());
    }

    /** The wish list's size limit of the data file, while a test holds it lower. */
    private JsonElement limit;

    private static JsonObject trackLimit() {
        return Backend.running().data.getAsJsonObject("track");
    }

    /** A book's goods link, as a phone hands it over, followed to its goods page once the page shows the book. */
    private static GoodsDetailActivity openBook() throws InterruptedException {
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000701");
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
        TextView name = page.findViewById(R.id.goodsName);
        for (int i = 0; i < 500 && (name == null || name.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            name = page.findViewById(R.id.goodsName);
        }
        assertEquals("Picture book: The night garden", name.getText().toString());
        return page;
    }

    private static BookTrailDialog openTrial(GoodsDetailActivity page) {
        page.findViewById(R.id.ivBookTrial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("no read trial", latest instanceof BookTrailDialog);
        LaunchActivityTest.showLatestDialog();
        return (BookTrailDialog) latest;
    }

    /** The signed-in member's tracked goods on the stand-in. */
    private static List<String> tracked() {
        List<String> codes = new ArrayList<>();
        for (JsonObject line : Backend.running().wishList.getOrDefault("3000001", List.of())) {
            if (line.has("goodsCode")) codes.add(line.get("goodsCode").getAsString());
        }
        return codes;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void resetCartCount() {
        LoginActivityV2Test.destroyTheSignInScreens();
        AppConfig.cartCountFlow.setValue(0);
        // Signed out, with the member's wish list as the data file has it, for the test classes that follow.
        SessionManager.logout();
        Backend.running().wishList.clear();
        if (limit != null) trackLimit().add("limit", limit);
        Backend.running().data.getAsJsonObject("track").getAsJsonObject("members").getAsJsonObject("3000001").remove("seeded");
    }

    @After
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
