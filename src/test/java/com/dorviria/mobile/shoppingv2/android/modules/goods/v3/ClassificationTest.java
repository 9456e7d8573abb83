package com.dorviria.mobile.shoppingv2.android.modules.goods.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppConfig;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import kotlin.Pair;

import org.junit.After;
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
 * first. An 18+ category asks for the age confirmation first: refusing closes the list, confirming keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void forgetTheAgeConfirmation() {
        AppConfig.isTestMode = false;
    }

    @Test
    public void aCategoryLinkListsItsGoodsAsItsParametersSortAndFilter() {
        startProcess();
        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1300000000&sortType=2&stock=y");
        assertNotNull(page.searchNavigator);
        Pair<GoodsListResult, GoodsDataParameter> loaded = loaded(page);

        GoodsDataParameter sent = loaded.getSecond();
        assertEquals("1300000000", sent.getCateCode());
        assertEquals("2", sent.getSortType());
        assertEquals("Y", sent.getStockYN());
        assertEquals(List.of("5000501", "5000301", "5000302", "5000305", "5000304"), codes(loaded));
        // Food itself is no 18+ category: no age confirmation is asked.
        assertEquals(null, ageConfirmation(page));
    }

    @Test
    public void anAdultCategoryAsksForTheAgeFirstRefusingLeavesAndConfirmingLists() {
        startProcess();
        String wine = "https://m.shop.example/category.momo?cn=1303000000";

        ClassificationActivityV2 refused = openLink(wine);
        loaded(refused);
        Intent gate = ageConfirmation(refused);
        assertNotNull("no age confirmation was asked", gate);
        AdultLimitActivity leave = Robolectric.buildActivity(AdultLimitActivity.class, gate).setup().get();
        button(leave, R.string.adult_limit_leave).performClick();
        assertTrue(leave.isFinishing());
        shadowOf(refused).receiveResult(gate, shadowOf(leave).getResultCode(), shadowOf(leave).getResultIntent());
        assertTrue("refusing left the list open", refused.isFinishing());
        assertFalse(AppConfig.isTestMode);

        ClassificationActivityV2 confirmed = openLink(wine);
        Pair<GoodsListResult, GoodsDataParameter> loaded = loaded(confirmed);
        gate = ageConfirmation(confirmed);
        AdultLimitActivity enter = Robolectric.buildActivity(AdultLimitActivity.class, gate).setup().get();
        button(enter, R.string.adult_limit_enter).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        shadowOf(confirmed).receiveResult(gate, Activity.RESULT_OK, shadowOf(enter).getResultIntent());
        assertFalse("confirming closed the list", confirmed.isFinishing());
        assertEquals(List.of("5000305"), codes(loaded));
        assertTrue(AppConfig.isTestMode);
    }

    /** As a phone starts the process: the manifest's startup provider runs the initializers (WorkManager). */
    private static void startProcess() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
    }

    /** The category screen a link opens, as a phone hands it over (the app-link activity, the app's router). */
    private static ClassificationActivityV2 openLink(String link) {
        Activity pass = Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            intent = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", intent);
        assertEquals(ClassificationActivityV2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ClassificationActivityV2.class, intent).setup().get();
    }

    private static Pair<GoodsListResult, GoodsDataParameter> loaded(ClassificationActivityV2 page) {
        Pair<GoodsListResult, GoodsDataParameter>[] loaded = new Pair[1];
        waitFor(() -> (loaded[0] = page.getSearchGoodsViewModel().getGoodsListLiveData().getValue()) != null);
        return loaded[0];
    }

    private static List<String> codes(Pair<GoodsListResult, GoodsDataParameter> loaded) {
        List<String> codes = new ArrayList<>();
        for (GoodsInfoListResult goods : loaded.getFirst().getRtnGoodsData().getGoodsInfoList()) codes.add(goods.getGoodsCode());
        return codes;
    }

    /** The age confirmation the page started for its result, if any. */
    private static Intent ageConfirmation(Activity page) {
        Intent gate = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
                started != null; started = shadowOf(page).getNextStartedActivityForResult()) {
            if (AdultLimitActivity.class.getName().equals(started.intent.getComponent().getClassName())) gate = started.intent;
        }
        return gate;
    }

    private static Button button(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (Button) found.get(0);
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
