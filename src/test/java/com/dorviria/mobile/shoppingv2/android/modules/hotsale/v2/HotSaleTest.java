package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import app.action.PageType;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot-sale ranking from the start: a Hot action (PageType 13, Navigator's openHotSale) on the home screen opens
 * HotSaleActivityV2, whose HotSaleFragment asks the stand-in for each tab's ranking (hotSaleList, data file key
 * hotSale): the tab titles, the goods most sold first with their rank and sale count. Another tab ranks its category's
 * goods; a long-pressed row opens its push feature, a tapped row its goods page.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSaleTest {

    @Test
    public void theRankingListsTheMostSoldGoodsOfEachTab() {
        HomeActivityV2 home = startHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.Hot.getCode());
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HotSaleActivityV2.class.getName(), intent.getComponent().getClassName());
        HotSaleActivityV2 page = started(Robolectric.buildActivity(HotSaleActivityV2.class, intent));

        ViewPager2 pager = page.findViewById(R.id.viewPager);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        RecyclerView all = waitForList(pager, 0, 13);
        assertEquals("Phones", ((TextView) tabs.getTabAt(2).getCustomView()).getText().toString());
        assertEquals("USB-C charger 30W", name(all, 0));
        assertEquals("1", rank(all, 0));
        assertEquals("Phone 128GB", name(all, 1));
        assertEquals("Oolong tea 24 bottles", name(all, 2));
        waitFor(() -> "Sold 3150".equals(((TextView) row(all, 0).findViewById(R.id.tvTotalSaleAmount)).getText().toString()));

        pager.setCurrentItem(1, false);
        RecyclerView appliances = waitForList(pager, 1, 3);
        assertEquals("Air fryer 4L", name(appliances, 0));
        assertEquals("Electric kettle", name(appliances, 1));
        assertEquals("Robot vacuum", name(appliances, 2));
        assertEquals("3", rank(appliances, 2));

        row(appliances, 0).performLongClick();
        idle(1);
        Intent feature = shadowOf(page).getNextStartedActivity();
        assertNotNull("a long press opened no push feature", feature);
        assertTrue(feature.getComponent().getClassName(), feature.getComponent().getClassName().endsWith("PushFeatureActivity"));

        row(appliances, 1).performClick();
        idle(3);
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertNotNull(goods);
        assertTrue(goods.getComponent().getClassName(), goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000102", goods.getStringExtra("bundle_goods_code"));
    }

    /** Launcher, then the home screen it opens. */
    private static HomeActivityV2 startHome() {
        Backend.forApp();
        LaunchActivity launch = started(Robolectric.buildActivity(LaunchActivity.class));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull(next);
        return started(Robolectric.buildActivity(HomeActivityV2.class, next));
    }

    /** The list of the pager's page at this position once it holds this many goods (and the list's end row). */
    private static RecyclerView waitForList(ViewPager2 pager, int position, int goods) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            layout(pages);
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
            list[0] = holder == null ? null : holder.itemView.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == goods + 1;
        });
        return list[0];
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_name)).getText().toString();
    }

    private static String rank(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txt_rank)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 1080), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(view.getHeight(), 1920), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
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
