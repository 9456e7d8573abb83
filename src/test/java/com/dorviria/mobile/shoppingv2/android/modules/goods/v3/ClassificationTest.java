package com.dorviria.mobile.shoppingv2.android.modules.goods.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category goods list from a category link: PassSingleTaskActivityV2 and the app's router
 * (ActionRouter.resolveClassification) make it a Classification action that opens ClassificationActivityV2, which reads
 * the action's category and the sort and filters of the link's query (SearchGoodsViewModel.applyActionResult: "stock=y"
 * becomes stockYN "Y") and asks the stand-in for the category's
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
    public void aCategoryLinkListsItsGoodsAsItsParametersSortAndFilter() {
        // As a phone starts the process: the manifest's startup provider runs the initializers (WorkManager).
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/category.momo?cn=1300000000&sortType=2&stock=y");
        Activity pass = Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            intent = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", intent);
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
