package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;
import com.dorviria.ui.bottomsheet.AStyleBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods page's bottom sheets, on a goods opened from its link: the ask-the-shop sheet and a book's author sheet. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSheetsTest {

    @Test
    public void theAskIconOpensTheShopsTopicsAndATopicOpensItsChat() throws InterruptedException {
        signIn();
        GoodsDetailActivity page = openGoods("5000101");
        View askIcon = page.findViewById(R.id.zenrarel_icon);
        assertEquals(View.VISIBLE, askIcon.getVisibility());
        askIcon.performClick();
        AStyleBottomSheet sheet = waitForSheet(page.getSupportFragmentManager());
        RecyclerView rows = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(List.of("Installation", "Delivery", "The goods", "After-sales service"), titles(rows));

        // The delivery topic opens the ask chat on the goods' shop with the transport service code, and the sheet closes.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertNotNull("the topic opened nothing", chat);
        assertEquals(ZenraRelChatActivityV2.class.getName(), chat.getComponent().getClassName());
        assertEquals("002", chat.getStringExtra("bundle_zenrarel_ask_type"));
        assertEquals("goods", chat.getStringExtra("bundle_zenrarel_source"));
        RtnDataItem item = chat.getParcelableExtra("bundle_zenrarel_record_item");
        assertEquals("5000101", item.getGoodsCode());
        assertEquals("E1001", item.getEntpCode());
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void aShopThatDeliversItselfOffersOnlyTheGoodsAndAfterSalesTopics() throws InterruptedException {
        signIn();
        GoodsDetailActivity page = openGoods("5000102");
        page.findViewById(R.id.zenrarel_icon).performClick();
        AStyleBottomSheet sheet = waitForSheet(page.getSupportFragmentManager());
        RecyclerView rows = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(List.of("The goods", "After-sales service"), titles(rows));
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("004", shadowOf(page).getNextStartedActivity().getStringExtra("bundle_zenrarel_ask_type"));
    }

    @Test
    public void aBookWithSeveralAuthorsOpensTheAuthorSheetAndAnAuthorOpensTheSearchForThem() throws InterruptedException {
        SessionManager.logout();
        GoodsDetailActivity page = openGoods("5000701");
        RecyclerView rows = page.findViewById(R.id.rvList);
        View authorsRow = null;
        for (int i = 0; i < 300 && authorsRow == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            authorsRow = rowWith(rows, "Authors");
        }
        assertNotNull("the book shows no author row", authorsRow);
        // The row names both authors.
        List<String> rowTexts = new ArrayList<>();
        collectTexts(authorsRow, rowTexts);
        assertTrue(rowTexts.toString(), rowTexts.contains("Mei Lin、Tom Hart"));
        authorsRow.performClick();
        AStyleBottomSheet sheet = waitForSheet(page.findGoodsDetailFragment().getChildFragmentManager());
        RecyclerView authors = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(List.of("Mei Lin", "Tom Hart"), titles(authors));

        authors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent search = shadowOf(page).getNextStartedActivity();
        assertNotNull("the author opened nothing", search);
        assertEquals(com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity.class.getName(),
                search.getComponent().getClassName());
        com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters params =
                search.getExtras().getParcelable("search_page_params");
        assertEquals("Tom Hart", params.searchParam.getData().getSearchValue());
        assertEquals("AU1002", params.searchParam.getData().getAuthorNo());
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        SessionManager.logout();
    }

    private static void signIn() {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
    }

    /** The goods' link, as a phone hands it over, through the app-link activity and the router: the goods page once its goods show. */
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
        assertNotNull("the goods never showed", page.findGoodsDetailFragment().purchaseData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page;
    }

    private static AStyleBottomSheet waitForSheet(FragmentManager fragments) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);   // the page's requests answer on the backend's own threads
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof AStyleBottomSheet && f.getView() != null) return (AStyleBottomSheet) f;
            }
        }
        throw new AssertionError("no sheet opened");
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), rowTexts);
            if (rowTexts.contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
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
