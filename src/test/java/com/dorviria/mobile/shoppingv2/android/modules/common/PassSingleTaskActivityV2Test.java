package com.dorviria.mobile.shoppingv2.android.modules.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.time.Duration;

import app.action.PageType;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link and notification trampoline: it runs the start's check, then routes through ActionRouter and PageType. */
@RunWith(RobolectricTestRunner.class)
public class PassSingleTaskActivityV2Test {

    @Test
    public void aGoodsLinkAndAGoodsNotificationTapOpenThatGoodsPage() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();

        // A link to a goods page of the shop's site, as a browser hands it to the system.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/goods.momo?i_code=5000101"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo taker = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes the link", taker);
        assertEquals(PassSingleTaskActivityV2.class.getName(), taker.activityInfo.name);
        assertEquals("5000101", openedGoods(link.setClassName(app, taker.activityInfo.name)));

        // A push notification's tap: its action rides in the extras.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.GoodsInfo.getCode(), "5000102", true, null, null, "", 0L, null));
        assertEquals("5000102", openedGoods(tap));
    }

    @Test
    public void aWebActionOpensItsAddressInTheExternalBrowser() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        // PageType.Web ("外開browser") hands the address to AppLinkLauncher.openWebUrl, which adds a missing scheme.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.Web.getCode(), "www.partner.example/sale?id=7", true, null, null, "", 0L, null));
        Intent next = started(tap);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://www.partner.example/sale?id=7", next.getDataString());
        assertEquals(null, next.getPackage());
    }

    /** The goods code of the goods page that the trampoline opened for the intent. */
    private static String openedGoods(Intent intent) throws InterruptedException {
        Intent next = started(intent);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("bundle_goods_code");
    }

    /** The first activity that the trampoline started for the intent. */
    private static Intent started(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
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
