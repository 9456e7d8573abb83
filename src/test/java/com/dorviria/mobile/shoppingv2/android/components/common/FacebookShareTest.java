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
        FacebookShareActivity screen = Robolectric.buildActivity(FacebookShareActivity.class, send).setup().get();
        assertEquals("https://m.shop.example/goods.momo?i_code=5000101", screen.shareText);
        assertFalse(screen.shareLaunched);
        assertFalse(screen.isFinishing());
    }
}
