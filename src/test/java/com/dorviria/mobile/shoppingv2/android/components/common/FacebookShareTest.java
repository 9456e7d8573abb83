package com.dorviria.mobile.shoppingv2.android.components.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Facebook share screen, started as the system starts a share target: it takes the link out of the shared
 * text (title lines, then the link) and hands it to the Facebook share (a stand-in that shares nothing, so the
 * screen stays open).
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    @Test
    public void theSharedTextsLinkIsWhatGoesToFacebook() {
        Intent send = new Intent(ApplicationProvider.getApplicationContext(), FacebookShareActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Rice cooker\n 20% off today\n\nhttps://m.shop.example/goods.momo?i_code=5000101");
        FacebookShareActivity screen = built(Robolectric.buildActivity(FacebookShareActivity.class, send)).setup().get();
        assertEquals("https://m.shop.example/goods.momo?i_code=5000101", screen.shareText);
        assertFalse(screen.shareLaunched);
        assertFalse(screen.isFinishing());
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
