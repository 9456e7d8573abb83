package com.dorviria.mobile.shoppingv2.android.modules.goods.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.action.PageType;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category goods list from the start: a Classification action (PageType 10) on the home screen opens
 * ClassificationActivityV2, which reads the action's category and the sort and filters of its URL parameter
 * (SearchGoodsViewModel.applyActionResult: "stock=y" becomes stockYN "Y") and asks the stand-in for the category's
 * goods (getCategoryGoodsV3): a top category's goods of all its sub-categories, the sold-out one left out, cheapest
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void aCategoryActionListsItsGoodsAsItsUrlParameterSortsAndFilters() {
        HomeActivityV2 home = startHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.Classification.getCode());
        action.setValue("1300000000");
        action.setExtraValue(new ExtraValueResult("sortType=2&stock=y"));
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ClassificationActivityV2.class.getName(), intent.getComponent().getClassName());

        ClassificationActivityV2 page = Robolectric.buildActivity(ClassificationActivityV2.class, intent).setup().get();
        assertNotNull(page.searchNavigator);
        Pair<GoodsListResult, GoodsDataParameter>[] loaded = new Pair[1];
        waitFor(() -> (loaded[0] = page.getSearchGoodsViewModel().getGoodsListLiveData().getValue()) != null);

        GoodsDataParameter sent = loaded[0].getSecond();
        assertEquals("1300000000", sent.getCateCode());
        assertEquals("2", sent.getSortType());
        assertEquals("Y", sent.getStockYN());
        List<String> codes = new ArrayList<>();
        for (GoodsInfoListResult goods : loaded[0].getFirst().getRtnGoodsData().getGoodsInfoList()) codes.add(goods.getGoodsCode());
        assertEquals(List.of("5000501", "5000301", "5000302", "5000304"), codes);
    }

    /** Launcher, then the home screen it opens. */
    private static HomeActivityV2 startHome() {
        Backend.forApp();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull(next);
        return Robolectric.buildActivity(HomeActivityV2.class, next).setup().get();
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
}
