package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import app.search.SearchTrackDefaults;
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

import navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A category's full-site search page: the search page opened in the category's full-site mode (as the category
 * screen's search box does, SearchGoodsViewModel's NormaCategoryFullSite parameters; that screen is still a plain
 * page) shows FullSiteSearchFragment, whose row offers to search the category only; a tap on it opens the search page
 * limited to the category (NormalCategoryLimit, the category as the search's original category) and closes this one.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFullSiteSearchTest {

    @Test
    public void theFullSitePageLeadsBackToTheCategory() {
        HomeActivityV2 home = startHome();
        SearchPageParameters params = new SearchPageParameters(SearchOnboardingType.Main.INSTANCE,
                SearchMode.NormaCategoryFullSite.INSTANCE, new SearchParam(), new SearchHint("", ""), SpecialGoodsType.NONE,
                false, SearchTrackDefaults.getDefaultParameters(),
                new SearchPageParameters.CacheLimitSearchParameters("1101000000", "", "Kitchen"), false, "");
        Navigator.instance.openSearchPage(home, params, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle(5);

        TextView row = page.findViewById(R.id.change_to_limit_search);
        assertNotNull("no full-site page", row);
        assertTrue(row.getText().toString(), row.getText().toString().contains("Search only in the Kitchen category"));

        page.findViewById(R.id.change_to_limit_area).performClick();
        idle(2);
        Intent limited = shadowOf(page).getNextStartedActivity();
        assertNotNull(limited);
        assertEquals(SearchActivity.class.getName(), limited.getComponent().getClassName());
        SearchPageParameters next = limited.getParcelableExtra("search_page_params");
        assertEquals(SearchMode.NormalCategoryLimit.INSTANCE, next.getSearchMode());
        assertEquals("1101000000", next.getSearchParam().getData().getOriginalCateCode());
        assertTrue(page.isFinishing());
    }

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
