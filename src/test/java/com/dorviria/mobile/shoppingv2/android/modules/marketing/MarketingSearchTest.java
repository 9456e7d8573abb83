package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
 * The promo zone from the start: an Appweb action on a promotion's page (promoDtList.shop?promoNo=…) on the home screen
 * becomes a MarketingSearchResult action (PageType 67) and opens MarketingSearchActivity, whose MarketingSearchFragment asks the stand-in for the promotion's goods
 * (getSearchPromoGoods, data file key promos: the goods of its categories, the most sold first) and lists them under
 * the promotion's banner; the filter bar's price sort lists them cheapest first; a tapped goods opens its goods page.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingSearchTest {

    @Test
    public void thePromotionsGoodsAreListedMostSoldFirstOrCheapestFirst() {
        HomeActivityV2 home = startHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.Appweb.getCode());
        action.setValue("https://m.shop.example/promoDtList.shop?promoNo=PR1001");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MarketingSearchActivity.class.getName(), intent.getComponent().getClassName());
        MarketingSearchActivity page = started(Robolectric.buildActivity(MarketingSearchActivity.class, intent));

        RecyclerView list = page.findViewById(R.id.search_marketing_rv);
        waitFor(() -> goodsNames(list).size() == 6);
        assertEquals(List.of("Oolong tea 24 bottles", "Air fryer 4L", "Electric kettle", "Drip coffee 50 bags",
                "Single malt whisky 700ml", "Cafe drink voucher"), goodsNames(list));
        // The filter bar's price sort asks again, the cheapest first.
        page.findViewById(R.id.search_price).performClick();
        List<String> cheapestFirst = List.of("Cafe drink voucher", "Oolong tea 24 bottles", "Drip coffee 50 bags",
                "Electric kettle", "Single malt whisky 700ml", "Air fryer 4L");
        waitFor(() -> goodsNames(list).equals(cheapestFirst));

        View kettle = goodsRow(list, "Electric kettle");
        kettle.performClick();
        idle(3);
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertNotNull(goods);
        assertTrue(goods.getComponent().getClassName(), goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000102", goods.getStringExtra("bundle_goods_code"));
    }

    /** The names of the list's goods rows, in order. */
    private static List<String> goodsNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() == null) return names;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.item_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View goodsRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView text = row.findViewById(R.id.item_name);
            if (text != null && name.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("no row " + name);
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
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(1);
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
