package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.SearchTrackDefaults;
import app.search2.GoodsBannerItem;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;

import navigation.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A keyword submitted on the category-only search page (reached from a category's full-site search page by its "Search
 * only in the … category" row) opens the category-limited result page, SearchLimitResultFragment: the stand-in's goods
 * of that category under a line that names it; with nothing there, the whole site's goods under a line that says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLimitResultTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Test
    public void aKeywordSubmittedInTheCategoryListsOnlyTheCategorysGoods() {
        SearchActivity results = searchInDrinks("bag");
        // The Snacks' "Rice crackers 12 bags" holds the keyword too, but is not in the category.
        assertEquals(List.of("5000303"), waitForGoods(results, List.of("5000303")));
        assertEquals("Results in the category Drinks", description(results));
    }

    @Test
    public void aKeywordWithNothingInTheCategoryListsTheWholeSite() {
        SearchActivity results = searchInDrinks("phone");
        assertEquals(List.of("5000201", "5000202"), waitForGoods(results, List.of("5000201", "5000202")));
        assertEquals("No match in the category Drinks; here are results from the whole site", description(results));
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
    }

    /** From the start: a category's full-site search page, its row to the Drinks only, the keyword typed and submitted. */
    private SearchActivity searchInDrinks(String keyword) {
        Backend.forApp();
        LaunchActivity launch = build(LaunchActivity.class, null);
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull(next);
        HomeActivityV2 home = build(HomeActivityV2.class, next);
        SearchPageParameters params = new SearchPageParameters(SearchOnboardingType.Main.INSTANCE,
                SearchMode.NormaCategoryFullSite.INSTANCE, new SearchParam(), new SearchHint("", ""), SpecialGoodsType.NONE,
                false, SearchTrackDefaults.getDefaultParameters(),
                new SearchPageParameters.CacheLimitSearchParameters("1302000000", "", "Drinks"), false, "");
        Navigator.instance.openSearchPage(home, params, false);
        SearchActivity fullSite = build(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        idle(5);
        fullSite.findViewById(R.id.change_to_limit_area).performClick();
        idle(2);
        SearchActivity limited = build(SearchActivity.class, shadowOf(fullSite).getNextStartedActivity());
        idle(5);
        limited.onQueryChanged(keyword);
        limited.submit();
        Intent result = shadowOf(limited).getNextStartedActivity();
        assertNotNull("the keyword searched nothing", result);
        return build(SearchActivity.class, result);
    }

    private <T extends android.app.Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    private static List<String> waitForGoods(SearchActivity results, List<String> expected) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 100 && !codes.equals(expected); i++) {
            idle(1);
            codes.clear();
            SearchLimitResultFragment page = (SearchLimitResultFragment) results.getSupportFragmentManager()
                    .findFragmentById(results.getBinding().fragmentLayout.getId());
            SearchResultFragment list = (SearchResultFragment) page.getChildFragmentManager()
                    .findFragmentByTag(SearchResultFragment.Companion.getTag());
            if (list == null) continue;
            for (Object item : list.getSearchPresenter().getCurrentList()) {
                if (item instanceof GoodsBannerItem) codes.add(((GoodsBannerItem) item).getRawData().getGoodsCode());
            }
        }
        return codes;
    }

    private static String description(SearchActivity results) {
        TextView description = results.findViewById(R.id.description);
        assertEquals(View.VISIBLE, description.getVisibility());
        return description.getText().toString();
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
