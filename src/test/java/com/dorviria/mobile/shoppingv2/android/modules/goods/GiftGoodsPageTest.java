package com.dorviria.mobile.shoppingv2.android.modules.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * The goods page's gift row (PurchaseGiftDelegate) shows the gifts' pictures; a tap opens the collection page on what
 * its action carries: the gift goods (MineBexFragment) or the gift activities (GiftActivityListFragment), whose "See
 * the gifts" opens the activity's gifts (GiftActivityFragment2).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftGoodsPageTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Test
    public void theGiftRowOpensTheGiftGoods() throws InterruptedException {
        // As goods cards and the router open the page: the phone comes with a charger.
        View gifts = giftRow("5000201");
        RecyclerView pictures = gifts.findViewById(R.id.rvList);
        assertEquals(1, pictures.getAdapter().getItemCount());

        Activity page = open(gifts.findViewById(R.id.viewClick), GoodsDetailCollectionPageActivity.class);
        // The page's title, from the stand-in's extra values, in the top bar (TopToolbarFragment).
        assertEquals("Gifts", ((TextView) page.findViewById(R.id.txtToolbarTitle)).getText().toString());
        assertEquals(Arrays.asList("Free with every phone", "USB-C charger 30W",
                page.getString(R.string.goods_detail_go_gift_note_title), page.getString(R.string.goods_detail_go_gift_note_content)),
                texts(page.findViewById(R.id.recyclerCollectionPage)));
    }

    @Test
    public void aGiftActivityOpensItsGifts() throws InterruptedException {
        Activity list = open(giftRow("5000202").findViewById(R.id.viewClick), GoodsDetailCollectionPageActivity.class);
        RecyclerView activities = list.findViewById(R.id.recyclerCollectionPage);
        assertEquals(1, activities.getAdapter().getItemCount());
        View activity = activities.getChildAt(0);
        assertTrue(texts(activity).containsAll(Arrays.asList("Gift", "Year-end phone gifts", "Until 2026/12/31")));
        // One picture from each of its two gift groups.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layGiftImageMid).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layGiftImageRight).getVisibility());

        Activity gifts = open(activity.findViewById(R.id.btnGiftDetailAction), GoodsDetailCollectionListPageActivity.class);
        assertEquals(Arrays.asList("Buy the phone; the gifts come with it", "For every phone", "USB-C charger 30W",
                "For the first 100", Backend.running().goods("5000401").get("name").getAsString()),
                texts(gifts.findViewById(R.id.recyclerCollectionPage)));
    }

    /** Starts the goods page as goods cards and the router do and finds its gift row. */
    private View giftRow(String code) throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        GoodsDetailActivity.Companion.start(app, code, "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup();
        controllers.add(controller);
        GoodsDetailActivity page = controller.get();
        for (int i = 0; i < 500 && (page.findGoodsDetailFragment() == null || page.findGoodsDetailFragment().purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView rows = page.findViewById(R.id.rvList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(page.getString(R.string.goods_detail_purchase_gift_title))) return rows.getChildAt(i);
        }
        throw new AssertionError("no gift row");
    }

    /** Taps the view and starts the page it opens, which must be of the given class. */
    private Activity open(View view, Class<? extends Activity> expected) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(expected, next).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return controller.get();
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }

    /** The texts that the view shows, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
