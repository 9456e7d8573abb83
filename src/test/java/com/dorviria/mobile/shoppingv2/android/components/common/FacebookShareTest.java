package com.dorviria.mobile.shoppingv2.android.components.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.internal.NativeProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Facebook share screen, started as the system starts a share target: it takes the link out of the shared
 * text (title lines, then the link) and shares it through the Facebook SDK's share dialog; with no Facebook app on
 * the device, the SDK opens its own web share dialog (FacebookActivity) on the link and its title.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    @Test
    public void theSharedTextsLinkGoesToFacebooksShareDialog() {
        // A phone creates the SDK's init provider as the process starts; Robolectric only when asked.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // INTERNET, a normal permission of the manifest, is granted at install on a phone; Robolectric grants none.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.INTERNET);
        Intent send = new Intent(ApplicationProvider.getApplicationContext(), FacebookShareActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Rice cooker\n 20% off today\n\nhttps://m.shop.example/goods.momo?i_code=5000101");
        FacebookShareActivity screen = built(Robolectric.buildActivity(FacebookShareActivity.class, send)).setup().get();
        assertEquals("https://m.shop.example/goods.momo?i_code=5000101", screen.shareText);
        assertFalse(screen.shareLaunched);

        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the share opened nothing", opened);
        // No Facebook app here: the SDK's web feed dialog, on the link with the title lines as its quote.
        assertEquals(FacebookActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(FacebookDialogFragment.TAG, opened.intent.getAction());
        Bundle dialog = opened.intent.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_ARGS);
        assertEquals("feed", dialog.getString(NativeProtocol.WEB_DIALOG_ACTION));
        Bundle params = dialog.getBundle(NativeProtocol.WEB_DIALOG_PARAMS);
        assertEquals("https://m.shop.example/goods.momo?i_code=5000101", params.getString("link"));
        assertEquals("Rice cooker\n20% off today", params.getString("quote"));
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
