package com.dorviria.mobile.shoppingv2.android.modules.fivehours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.prefs2.AppPrefs;
import app.search2.GoodsBannerItem;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.galveria.search.GalveRiaSearchFragment;

/** The 5-hour goods list from its link: the goods of the warehouse that serves the saved address, a tap opening the goods page. */
@RunWith(RobolectricTestRunner.class)
public class FiveHourGoodsTest {

    @Test
    public void theSubpageLinkListsTheWarehousesGoodsAndATapOpensOne() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        // An address picked before (the address panel stores it so), in Taipei's warehouse.
        AppPrefs.instance.setLastAddress("Taipei City,Da'an District,No. 1,106,");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/5hSubpage.momo")).setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            LimitBuyTest.idle(1);
            next = shadowOf(trampoline).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GalveRiaActivity.class.getName(), next.getComponent().getClassName());
        GalveRiaActivity page = built(Robolectric.buildActivity(GalveRiaActivity.class, next)).setup().visible().get();

        // The warehouse is asked for the address, then its goods are listed (the other warehouse's charger is not).
        View root = page.getWindow().getDecorView();
        LimitBuyTest.waitFor(() -> LimitBuyTest.withText(root, "Electric kettle") != null);
        assertEquals("TPE", AppPrefs.getLocalWhCode());
        GalveRiaSearchFragment list = (GalveRiaSearchFragment) page.getSupportFragmentManager().findFragmentByTag("GalveRiaSearchFragment");
        List<String> codes = new ArrayList<>();
        for (Object row : list.getSearchAdapter().getCurrentList()) {
            if (row instanceof GoodsBannerItem) codes.add(((GoodsBannerItem) row).getRawData().getGoodsCode());
        }
        assertEquals(List.of("5000101", "5000102", "5000301", "5000302"), codes);

        View row = LimitBuyTest.withText(root, "Electric kettle");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent goods = null;
        for (int i = 0; i < 50 && goods == null; i++) {
            LimitBuyTest.idle(1);
            goods = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("no goods page", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5000102", goods.getStringExtra("bundle_goods_code"));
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
