package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.action.PageType;
import app.goods.video4.VideoContent;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video zone from the start: a VideoZone action (PageType 77, Navigator.openGoodsVideoList) opens
 * GoodsVideoListActivity, which shows the stand-in's video tabs and the named tab's videos, the linked goods video first.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoZoneTest {

    @Test
    public void theZoneListsTheTabsVideosLinkedOneFirst() throws Exception {
        Backend.forApp();
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));
        ActionResult action = new ActionResult();
        action.setType(PageType.VideoZone.getCode());
        action.setValue("V100");
        ExtraValueResult extra = new ExtraValueResult();
        extra.setSortedAheadGoodsCode("5000102");
        action.setExtraValue(extra);
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsVideoListActivity.class.getName(), intent.getComponent().getClassName());
        GoodsVideoListActivity zone = started(Robolectric.buildActivity(GoodsVideoListActivity.class, intent));
        RecyclerView videos = null;
        for (int i = 0; i < 100 && videoValues(videos).size() < 3; i++) {
            idle(1);
            videos = zone.findViewById(R.id.videos);
        }
        assertEquals(Arrays.asList("5000102", "5000101", "KITCHEN-WEEK"), videoValues(videos));

        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 5000);
        View first = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Electric kettle", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.findViewById(R.id.description_border).performClick();
        Intent goods = null;
        for (int i = 0; i < 30 && goods == null; i++) {
            idle(1);
            goods = shadowOf(zone).getNextStartedActivity();
        }
        assertNotNull("the goods video opened nothing", goods);
        assertTrue(goods.getComponent().getClassName(), goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000102", goods.getStringExtra("bundle_goods_code"));
    }

    /** The goods codes (activity codes) of the video cards the list shows, in order. */
    private static List<String> videoValues(RecyclerView videos) {
        List<String> values = new ArrayList<>();
        if (videos == null || !(videos.getAdapter() instanceof ListAdapter)) return values;
        for (Object item : ((ListAdapter<?, ?>) videos.getAdapter()).getCurrentList()) {
            if (item instanceof VideoContent) values.add(((VideoContent) item).getContent().getValue());
        }
        return values;
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
