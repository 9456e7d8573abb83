package com.dorviria.mobile.shoppingv2.android.modules.limitbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.LimitBuyTravelCardActivity;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The limit-buy travel card page: nothing in the app opens it, so the test starts it as the system would, with the
 * card's page (bundle_url). It shows the page zoomed to fit under its titled toolbar; the back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyTravelCardTest {

    @Test
    public void theTravelCardPageShowsItsPageAndClosesOnBack() {
        String page = "https://m.shop.example/limitBuy/travelCard.momo?fs_code=FS1001";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LimitBuyTravelCardActivity.class)
                .putExtra("bundle_url", page);
        LimitBuyTravelCardActivity card = built(Robolectric.buildActivity(LimitBuyTravelCardActivity.class, intent)).setup().get();
        Toolbar toolbar = card.findViewById(R.id.webTravelCardToolbar);
        assertEquals(card.getString(R.string.limit_buy_travel_card_detail_title), toolbar.getTitle().toString());
        MomoWebView web = card.findViewById(R.id.webTravelCardDetail);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getLoadWithOverviewMode() && web.getSettings().getUseWideViewPort());

        // The back arrow is the toolbar's navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(card.isFinishing());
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
