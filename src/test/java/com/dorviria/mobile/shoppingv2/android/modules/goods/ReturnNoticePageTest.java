package com.dorviria.mobile.shoppingv2.android.modules.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The goods page's return notice row opens the collection page, which shows the notice its action carries. */
@RunWith(RobolectricTestRunner.class)
public class ReturnNoticePageTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Test
    public void theReturnRowOpensTheNotice() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // As goods cards and the router open the page; the set goods' notice has the set's part.
        GoodsDetailActivity.Companion.start(app, "5000103", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        controllers.add(Robolectric.buildActivity(GoodsDetailActivity.class, started).setup());
        GoodsDetailActivity page = (GoodsDetailActivity) controllers.get(0).get();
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

        // The page's notice: the return rules, with the set goods' part and no SIM part.
        controllers.add(Robolectric.buildActivity(GoodsDetailCollectionPageActivity.class, next).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView notice = controllers.get(1).get().findViewById(R.id.recyclerEvsaRio);
        assertEquals("Returns are accepted within 7 days of delivery.",
                ((TextView) notice.findViewById(R.id.tv_return_goods_line1)).getText().toString());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.lay_return_goods_content_set).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.lay_return_goods_content_sim).getVisibility());
        assertEquals("Keep scrolling for more", ((TextView) notice.findViewById(R.id.txtCalriVioContent)).getText().toString());
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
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
