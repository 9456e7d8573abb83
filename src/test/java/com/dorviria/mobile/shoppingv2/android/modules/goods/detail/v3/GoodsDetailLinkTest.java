package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.GiftActivityDialog;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.browser.BrowserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A goods link, through PassSingleTaskActivityV2 and the app's router: the goods page shows the stand-in's goods for the link's code. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailLinkTest {

    @Test
    public void aGoodsLinkShowsItsGoods() throws InterruptedException {
        // As a phone starts the process: the manifest's startup provider runs the initializers (WorkManager).
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000101");
        // The link as a phone hands it over: the app-link activity checks the app, then routes it.
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, next)).setup().get();
        TextView name = page.findViewById(R.id.goodsName);
        for (int i = 0; i < 500 && (name == null || name.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            name = page.findViewById(R.id.goodsName);
        }
        assertNotNull(name);
        assertEquals("Air fryer 4L", name.getText().toString());
        assertEquals("2,490", ((TextView) page.findViewById(R.id.goodsPrice)).getText().toString());
        assertEquals("2,990", ((TextView) page.findViewById(R.id.tvPrice)).getText().toString());
        LinearLayout specs = page.findViewById(R.id.specContent);
        assertEquals(2, specs.getChildCount());
        assertEquals("Black", ((TextView) specs.getChildAt(0)).getText().toString());
        // The white one has no stock: it shows as sold out and can't be picked.
        assertFalse(specs.getChildAt(1).isEnabled());
        assertEquals("5000101", page.findGoodsDetailFragment().purchaseData().goodsInfo.getGoodsCode());

        // The page's sections, as GoodsDetailDispatcher builds them from the goods.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView rows = page.findViewById(R.id.rvList);
        List<String> texts = new ArrayList<>();
        collectTexts(rows, texts);
        // The name row with the goods code, the price forms, the spec form still to pick.
        int nameAt = texts.indexOf("Air fryer 4L");
        assertEquals(texts.toString(), "Product code: 5000101", texts.get(nameAt + 2));
        assertEquals(texts.toString(), "2,490", texts.get(texts.indexOf("Special price") + 2));
        assertEquals(texts.toString(), "2,990", texts.get(texts.indexOf("Price") + 1));
        // The gift activity row: its tag and one title a threshold, the one whose gifts are all gone marked so.
        int gift = texts.indexOf("Gift");
        assertTrue(texts.toString(), gift > 0);
        assertEquals("Buy 1: silicone basket", texts.get(gift - 2));
        assertTrue(texts.get(gift - 1), texts.get(gift - 1).startsWith("Buy 2") && texts.get(gift - 1).endsWith("(out of stock)"));

        // A tap on the gift row opens the gift activity dialog on that activity.
        View giftRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), rowTexts);
            if (rowTexts.contains("Gift")) giftRow = rows.getChildAt(i);
        }
        giftRow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Fragment shown = page.findGoodsDetailFragment().getChildFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof GiftActivityDialog);
        ((GiftActivityDialog) shown).dismissNow();

        // The insurance row (its tag and offer), through the page's ItemActionHandler: a tap opens the
        // activity dialog on that insurance, titled with the offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rowWith(rows, "Cover").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GiftActivityDialog insurance = null;
        for (Fragment f : page.findGoodsDetailFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof GiftActivityDialog) insurance = (GiftActivityDialog) f;
        }
        assertNotNull("the insurance row opened nothing", insurance);
        assertEquals(GoodsModuleType.INSURANCE, insurance.getArgument().getItemType());
        assertEquals("Two-year breakdown cover", insurance.getArgument().getDialogTitle());
        insurance.dismissNow();

        // A hot keyword of the goods opens the search page on that keyword.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rowWith(rows, "kettle");
        View chip = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup tags = rows.getChildAt(i).findViewById(R.id.layout_hot_search_tag);
            if (tags != null) chip = tags.getChildAt(1);
        }
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent search = shadowOf(page).getNextStartedActivity();
        assertNotNull("the keyword opened nothing", search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchPageParameters params = search.getExtras().getParcelable("search_page_params");
        assertEquals("kettle", params.searchHint.suggestionKeyword);

        // The flagship store row opens the store's page in the app's web view.
        rowWith(rows, "Kitchen brand store").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent store = shadowOf(page).getNextStartedActivity();
        assertNotNull("the store row opened nothing", store);
        assertEquals(BrowserActivity.class.getName(), store.getComponent().getClassName());
        BrowserActivity browser = built(Robolectric.buildActivity(BrowserActivity.class, store)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String loaded = shadowOf((WebView) browser.findViewById(R.id.browser)).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("/m.shop.example/brandStore?brand=kitchen"));
    }

    @Test
    public void aSetGoodsListsItsParts() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        GoodsDetailActivity.Companion.start(app, "5000103", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, started)).setup().get();
        RecyclerView rows = page.findViewById(R.id.rvList);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("Spare brush kit"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            texts.clear();
            collectTexts(rows, texts);
        }
        // The set's header, then a row a part: its price as the set content, its count, its spec
        // (the only one picked already; the part with two still to pick).
        List<List<String>> byRow = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), rowTexts);
            byRow.add(rowTexts);
        }
        int header = -1, vacuum = -1, brushes = -1;
        for (int i = 0; i < byRow.size(); i++) {
            if (byRow.get(i).contains("Set contents")) header = i;
            if (byRow.get(i).contains("Set content: 7,490")) vacuum = i;
            if (byRow.get(i).contains("Set content: 500")) brushes = i;
        }
        assertTrue(byRow.toString(), header >= 0 && vacuum == header + 1 && brushes == header + 2);
        assertTrue(byRow.get(vacuum).toString(), byRow.get(vacuum).containsAll(List.of("Robot vacuum", "Grey", "x1")));
        assertTrue(byRow.get(brushes).toString(), byRow.get(brushes).containsAll(List.of("Spare brush kit", "Select a specification", "x2")));

        // The set's review tab: a picture a part, the first picked, and the review page of the picked part;
        // a tap on the second picture turns the page to that part's.
        RecyclerView parts = null;
        WebView reviews = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The first such list: the recommendations further down hold pictures as well.
            if (parts == null && row.findViewById(R.id.rvList) instanceof RecyclerView) parts = row.findViewById(R.id.rvList);
            if (row.findViewById(R.id.webView) instanceof WebView) reviews = row.findViewById(R.id.webView);
        }
        List<View> pictures = new ArrayList<>();
        for (int i = 0; i < parts.getChildCount(); i++) {
            if (parts.getChildAt(i).findViewById(R.id.ivImage) != null) pictures.add(parts.getChildAt(i));
        }
        assertEquals(2, pictures.size());
        assertTrue(shadowOf(reviews).getLastLoadedUrl(), shadowOf(reviews).getLastLoadedUrl().endsWith("/m.shop.example/goodsAssess?i_code=5000103A"));
        pictures.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The changed row is bound again (a new holder while the change animates): its web view shows the new page.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.webView) instanceof WebView) reviews = row.findViewById(R.id.webView);
        }
        assertTrue(shadowOf(reviews).getLastLoadedUrl(), shadowOf(reviews).getLastLoadedUrl().endsWith("/m.shop.example/goodsAssess?i_code=5000103B"));

        // Row taps, through the page's ItemActionHandler: a part's picture opens that part's goods page ...
        View vacuumRow = rowWith(rows, "Set content: 7,490");
        vacuumRow.findViewById(R.id.ivImage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("the part's picture opened nothing", opened);
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5000103A", opened.getStringExtra("bundle_goods_code"));
        // ... and a tap elsewhere on a part's row opens the buy sheet on the set.
        rowWith(rows, "Set content: 500").performClick();
        PurchaseDialog sheet = null;
        for (int i = 0; i < 300 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (Fragment f : page.findGoodsDetailFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
        }
        assertNotNull("the part's row opened no buy sheet", sheet);
        sheet.dismissNow();
    }

    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), rowTexts);
            if (rowTexts.contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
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
