package com.dorviria.mobile.shoppingv2.android.modules.common.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buy sheet's picture opens the full-screen gallery on the goods' pictures. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFromBuySheetTest {

    @Test
    public void theBuySheetsPictureOpensTheGallery() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        GoodsDetailActivity.Companion.start(app, "5000101", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, started)).setup().get();
        GoodsDetailFragment fragment = null;
        for (int i = 0; i < 500 && (fragment == null || fragment.purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            fragment = page.findGoodsDetailFragment();
        }
        assertNotNull("the goods did not load", fragment.purchaseData());
        fragment.showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        // The page's view model first asks the stand-in for the purchase forms, then opens the sheet.
        PurchaseDialog sheet = null;
        for (int i = 0; i < 500 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertNotNull("no buy sheet", sheet);
        View picture = sheet.getDialog().getWindow().getDecorView().findViewById(R.id.ivImage);
        assertNotNull("no picture in the sheet", picture);
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent gallery = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("the gallery did not open", gallery);
        assertEquals(GalleryActivityV2.class.getName(), gallery.getComponent().getClassName());
        List<String> pictures = gallery.getStringArrayListExtra("pic_urls");
        assertEquals(List.of(Backend.running().imageUrl("5000101")), pictures);
        GalleryActivityV2 screen = built(Robolectric.buildActivity(GalleryActivityV2.class, gallery)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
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
