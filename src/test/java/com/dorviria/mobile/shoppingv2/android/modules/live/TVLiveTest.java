package com.dorviria.mobile.shoppingv2.android.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.live.TVVideoGood;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * TV product video: nothing in the app opens it, so the test starts it as the system would, with its clip and goods.
 * It lists the goods; buy opens the goods with the highest second sale price; the full-screen exit hands the clip back.
 */
@RunWith(RobolectricTestRunner.class)
public class TVLiveTest {

    @Test
    public void theVideosGoodsAreListedAndBuyOpensTheOneWithTheHighestSalePrice() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String clip = "https://img.shop.example/vod/5000101.mp4";
        ArrayList<TVVideoGood> goods = new ArrayList<>(List.of(
                new TVVideoGood("5000101", "", "Air fryer 4L", List.of("1,990", "1,280")),
                new TVVideoGood("5000102", "", "Air fryer 6L", List.of("3,990", "2,480")),
                new TVVideoGood("5000103", "", "Fryer basket", List.of("590", "2,480"))));
        Intent start = new Intent(app, TVLiveActivity.class).putExtra("video_url", clip).putParcelableArrayListExtra("video_goods", goods);
        ActivityController<TVLiveActivity> controller = Robolectric.buildActivity(TVLiveActivity.class, start).setup();
        ActivityController<TVLiveActivity> second = Robolectric.buildActivity(TVLiveActivity.class, start).setup();
        try {
            TVLiveActivity tv = controller.get();
            RecyclerView list = tv.findViewById(R.id.productList);
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 600, 2000);
            assertEquals(3, list.getChildCount());
            assertEquals("Air fryer 6L", ((TextView) list.getChildAt(1).findViewById(R.id.product_title)).getText().toString());
            assertEquals("2,480", ((TextView) list.getChildAt(1).findViewById(R.id.product_price1)).getText().toString());

            // 2,480 is the highest second price; the first goods that has it wins.
            tv.findViewById(R.id.buy_btns).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent opened = shadowOf(tv).getNextStartedActivity();
            assertNotNull("buy opened nothing", opened);
            assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("5000102", opened.getStringExtra("bundle_goods_code"));
            assertTrue(tv.isFinishing());

            TVLiveActivity other = second.get();
            other.findViewById(R.id.full_screen_exit).performClick();
            assertTrue(other.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
            assertEquals(clip, shadowOf(other).getResultIntent().getStringExtra("video_url"));
        } finally {
            controller.pause().stop().destroy();
            second.pause().stop().destroy();
        }
    }

    @Test
    public void buyOnAClipWithoutGoodsOpensNothingAndTheClipStays() {
        Backend.forApp();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), TVLiveActivity.class)
                .putExtra("video_url", "https://img.shop.example/vod/5000101.mp4").putParcelableArrayListExtra("video_goods", new ArrayList<TVVideoGood>());
        ActivityController<TVLiveActivity> controller = Robolectric.buildActivity(TVLiveActivity.class, start).setup();
        try {
            TVLiveActivity tv = controller.get();
            tv.findViewById(R.id.buy_btns).performClick();
            assertNull(shadowOf(tv).getNextStartedActivity());
            assertFalse(tv.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
