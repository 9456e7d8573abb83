package com.dorviria.mobile.shoppingv2.android.modules.fivehours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.fivehours2.FiveHourPagerFragment;
import app.hotgoods.adapter.HotGoodsAdapter;
import app.prefs2.AppPrefs;
import app.search.ui.SearchCommonMainFragment;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.google.android.material.tabs.TabLayout;

import galveria.GalveRiaGoodsItem;
import search.ui.HotHeaderItem;
import search.ui.KeywordItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 5-hour hub from its link, with an address saved: the stand-in's tabs, the hot goods page, a goods' cart button, and its search. */
@RunWith(RobolectricTestRunner.class)
public class FiveHourHubTest {

    @Test
    public void theHomepageLinkShowsTheTabsAndHotGoodsAndTheCartButtonOpensTheBuySheet() throws InterruptedException {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        AppPrefs.instance.setLastAddress("Taipei City,Da'an District,No. 1,106,");
        GalveRiaActivity page = open();

        // No search yet: the warehouse's hub, its tabs from the stand-in (the hot goods tab first).
        LimitBuyTest.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("FiveHourPagerFragment") != null);
        FiveHourPagerFragment hub = (FiveHourPagerFragment) page.getSupportFragmentManager().findFragmentByTag("FiveHourPagerFragment");
        TabLayout tabs = hub.requireView().findViewById(R.id.tabLayout);
        LimitBuyTest.waitFor(() -> tabs.getTabCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        assertEquals(List.of("Hot now", "Appliances", "Phones", "Food", "Clothing"), names);

        // The first page lists the hot goods of the data file, in their order.
        LimitBuyTest.waitFor(() -> hotGoods(hub) != null && LimitBuyTest.withText(hotGoods(hub).requireView(), "Oolong tea 24 bottles") != null);
        HotGoodsFragment hot = hotGoods(hub);
        LimitBuyTest.waitFor(() -> codes(hot).size() == 3);
        assertEquals(List.of("5000302", "5000101", "5000203"), codes(hot));

        // A goods' cart button: its goods is fetched for the saved address and the buy sheet opens on it.
        View row = LimitBuyTest.withText(hot.requireView(), "Oolong tea 24 bottles");
        while (row.findViewById(R.id.item_buy_pic) == null) row = (View) row.getParent();
        assertNotNull("the cart button shows no image", ((ImageView) row.findViewById(R.id.item_buy_pic)).getDrawable());
        row.findViewById(R.id.item_buy_pic).performClick();
        LimitBuyTest.waitFor(() -> hot.getChildFragmentManager().findFragmentByTag("PurchaseDialog") != null);
        PurchaseDialog sheet = (PurchaseDialog) hot.getChildFragmentManager().findFragmentByTag("PurchaseDialog");
        LimitBuyTest.waitFor(() -> sheet.getView() != null && LimitBuyTest.withText(sheet.getView(), "Oolong tea") != null);
    }

    @Test
    public void signedOutTheCartButtonOpensTheLoginInsteadOfTheBuySheet() throws InterruptedException {
        Backend.forApp();
        SessionManager.logout();
        AppPrefs.instance.setLastAddress("Taipei City,Da'an District,No. 1,106,");
        GalveRiaActivity page = open();
        LimitBuyTest.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("FiveHourPagerFragment") != null);
        FiveHourPagerFragment hub = (FiveHourPagerFragment) page.getSupportFragmentManager().findFragmentByTag("FiveHourPagerFragment");
        LimitBuyTest.waitFor(() -> hotGoods(hub) != null && LimitBuyTest.withText(hotGoods(hub).requireView(), "Air fryer 4L") != null);
        HotGoodsFragment hot = hotGoods(hub);

        View row = LimitBuyTest.withText(hot.requireView(), "Air fryer 4L");
        while (row.findViewById(R.id.item_buy_pic) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_buy_pic).performClick();
        LimitBuyTest.idle(5);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull("the cart button opened nothing", login);
        assertEquals(LoginActivityV2.class.getName(), login.getComponent().getClassName());
        assertNull(hot.getChildFragmentManager().findFragmentByTag("PurchaseDialog"));
    }

    /**
     * The hub's search area opens the search page in the five-hour mode, whose onboarding shows the five-hour main page
     * (its header over the stand-in's hot keywords); a submitted keyword opens the hub's five-hour search of it.
     */
    @Test
    public void theSearchAreaOpensTheFiveHourSearchWhichSearchesInTheHub() throws InterruptedException {
        Backend.forApp();
        AppPrefs.instance.setLastAddress("Taipei City,Da'an District,No. 1,106,");
        GalveRiaActivity hub = open();
        hub.findViewById(R.id.laySearchArea).performClick();
        Intent search = shadowOf(hub).getNextStartedActivity();
        assertNotNull("the hub's search opened nothing", search);
        SearchActivity page = built(Robolectric.buildActivity(SearchActivity.class, search)).setup().get();
        LimitBuyTest.waitFor(() -> searchMain(page) != null);
        SearchCommonMainFragment main = searchMain(page);
        assertEquals(SearchMode.FiveHour.INSTANCE, main.getSearchMode());
        List<String> rows = new ArrayList<>();
        List<String> expected = List.of("five-hour header", "air fryer", "phone", "tea", "shoes");
        LimitBuyTest.waitFor(() -> {
            rows.clear();
            for (Object item : main.getKeywordAdapter().getCurrentList()) {
                if (item instanceof HotHeaderItem) rows.add("five-hour header");
                if (item instanceof KeywordItem) rows.add(((KeywordItem) item).getKeyword().getName());
            }
            return rows.equals(expected);
        });

        page.getViewModel().setQuery("kettle");
        page.submit();
        LimitBuyTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent searched = shadowOf(page).getNextStartedActivity();
        assertEquals(GalveRiaActivity.class.getName(), searched.getComponent().getClassName());
        GalveRiaSearchParam param = searched.getParcelableExtra("bundle_key_search_param");
        assertEquals("kettle", param.getData().getSearchValue());
    }

    @After
    public void signOut() {
        SessionManager.logout();
    }

    private static GalveRiaActivity open() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/5hHomepage.momo")).setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            LimitBuyTest.idle(1);
            next = shadowOf(trampoline).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GalveRiaActivity.class.getName(), next.getComponent().getClassName());
        return built(Robolectric.buildActivity(GalveRiaActivity.class, next)).setup().visible().get();
    }

    private static List<String> codes(HotGoodsFragment hot) {
        List<String> codes = new ArrayList<>();
        RecyclerView list = hot.requireView().findViewById(R.id.rvList);
        for (Object row : ((HotGoodsAdapter) list.getAdapter()).getCurrentList()) {
            if (row instanceof GalveRiaGoodsItem) codes.add(((GalveRiaGoodsItem) row).goodsInfo.getGoodsCode());
        }
        return codes;
    }

    private static SearchCommonMainFragment searchMain(SearchActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchCommonMainFragment && f.getView() != null) return (SearchCommonMainFragment) f;
        }
        return null;
    }

    private static HotGoodsFragment hotGoods(FiveHourPagerFragment hub) {
        for (Fragment f : hub.getChildFragmentManager().getFragments()) {
            if (f instanceof HotGoodsFragment && f.getView() != null) return (HotGoodsFragment) f;
        }
        return null;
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
