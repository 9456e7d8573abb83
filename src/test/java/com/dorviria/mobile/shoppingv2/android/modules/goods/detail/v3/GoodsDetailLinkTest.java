package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A goods link, through PassSingleTaskActivityV2 and the app's router: the goods page shows the stand-in's goods for the link's code. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailLinkTest {

    @Test
    public void aGoodsLinkShowsItsGoods() throws InterruptedException {
        // As a phone starts the process: the manifest's startup provider runs the initializers (WorkManager).
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000101");
        // The link as a phone hands it over: the app-link activity checks the app, then routes it.
        Activity pass = Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        TextView name = page.findViewById(R.id.goodsName);
        for (int i = 0; i < 500 && (name == null || name.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            name = page.findViewById(R.id.goodsName);
        }
        assertNotNull(name);
        assertEquals("Air fryer 4L", name.getText().toString());
        assertEquals("2,490", ((TextView) page.findViewById(R.id.goodsPrice)).getText().toString());
        assertEquals("2,990", ((TextView) page.findViewById(R.id.tvPrice)).getText().toString());
        LinearLayout specs = page.findViewById(R.id.specContent);
        assertEquals(2, specs.getChildCount());
        assertEquals("Black", ((TextView) specs.getChildAt(0)).getText().toString());
        // The white one has no stock: it shows as sold out and can't be picked.
        assertFalse(specs.getChildAt(1).isEnabled());
        assertEquals("5000101", page.findGoodsDetailFragment().purchaseData().goodsInfo.getGoodsCode());
    }
}
