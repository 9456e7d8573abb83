package com.dorviria.mobile.shoppingv2.android.modules.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store map: an e-ticket sale item's available stores, whose address opens the map page of the stand-in's stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreMapTest {

    @Test
    public void aStoresAddressOpensTheMapOfTheStores() throws Exception {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1&fs_code=FS1003")).setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            LimitBuyTest.idle(1);
            next = shadowOf(trampoline).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DaldeRexActivityV2.class.getName(), next.getComponent().getClassName());
        DaldeRexActivityV2 item = built(Robolectric.buildActivity(DaldeRexActivityV2.class, next)).setup().visible().get();
        RecyclerView list = item.findViewById(R.id.rvDaldeRex);

        // The e-ticket's "Available stores" row opens its store list.
        for (int i = 0; i < 500 && scrollTo(list, "Available stores") == null; i++) Thread.sleep(20);
        assertNotNull(texts(list), scrollTo(list, "Available stores"));
        scrollTo(list, "Available stores").performClick();
        LimitBuyTest.waitFor(() -> scrollTo(list, "No. 100, Sec. 2, Heping E. Rd., Taipei") != null);
        scrollTo(list, "No. 100, Sec. 2, Heping E. Rd., Taipei").performClick();

        Intent map = shadowOf(item).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Da'an store", map.getStringExtra("STORE_TITLE"));
        MapActivity page = built(Robolectric.buildActivity(MapActivity.class, map)).setup().get();
        String url = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
        assertEquals(map.getStringExtra("ADDRESS_LINK"), url);
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Both stores, the picked one first and marked, each with its place.
        assertTrue(html, html.indexOf("class=\"picked\"") < html.indexOf("Da'an store —"));
        assertTrue(html, html.indexOf("Da'an store —") < html.indexOf("Banqiao store —"));
        assertTrue(html, html.contains("(25.0255, 121.5435)"));
    }

    private static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The row of the list showing the text, scrolled into view; null while no row shows it. */
    private static View scrollTo(RecyclerView list, String text) {
        for (int pos = 0; list.getAdapter() != null && pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            LimitBuyTest.idle(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = LimitBuyTest.withText(list.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
