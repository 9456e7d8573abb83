package com.dorviria.mobile.shoppingv2.android.modules.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods page's return notice row opens the collection page with the notice its action carries. */
@RunWith(RobolectricTestRunner.class)
public class ReturnNoticePageTest {

    @Test
    public void theReturnRowOpensTheNotice() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // As goods cards and the router open the page; the set goods' notice has the set's part.
        GoodsDetailActivity.Companion.start(app, "5000103", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
        for (int i = 0; i < 500 && (page.findGoodsDetailFragment() == null || page.findGoodsDetailFragment().purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView rows = page.findViewById(R.id.rvList);
        View returns = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Returns and refunds")) returns = rows.getChildAt(i);
        }
        assertNotNull("no return notice row", returns);
        returns.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(GoodsDetailCollectionPageActivity.class.getName(), next.getComponent().getClassName());

        // The page's notice comes with it: the set goods' kind, under its title (the page's EvsaRioFragment runs on
        // flexible-adapter, whose Java 21 classes the tests' JDK 17 can't load).
        GoodsInfoGoodsAction action = next.getExtras().getParcelable("bundle_goods_info_collection_page_data");
        assertEquals("Returns and refunds", action.getExtraValue().getPageTitle());
        assertTrue(action.getExtraValue().getEvsaRio().isSetGoods());
        assertFalse(action.getExtraValue().getEvsaRio().isSimGoods());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return out;
    }
}
