package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.search.SearchTrackDefaults;
import app.search.ui.FullSiteSearchFragment;
import app.search.ui.SearchLimitFragment;
import app.ui.style.ExpandedSearchStyle;
import app.ui.style.SearchResultWithTitle;
import app.ui.style.ToggleSearchStyle;
import app.ui.theme2.ColorSource;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import search.onboarding.SearchOnboarding;

/**
 * The search page's onboardings: the title bar that each page gets (the toggle bar on a main page; on a result page a
 * titled bar for hot keywords, books, barcodes and brand pages, else the expanded bar), and the brand modes' pages in
 * the brand colours.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOnboardingModesTest {

    @Test
    public void eachPageGetsTheTitleBarOfItsKind() {
        Backend.forApp();
        SearchOnboarding main = open(SearchOnboardingType.Main.INSTANCE, SearchMode.FullSite.INSTANCE, data("phone"),
                SpecialGoodsType.NONE, false).getOnboarding();
        assertEquals(ToggleSearchStyle.instance, main.getTitleBarState().getValue());

        SearchActivity plain = open(SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE, data("phone"),
                SpecialGoodsType.NONE, false);
        assertEquals(ExpandedSearchStyle.instance, plain.getOnboarding().getTitleBarState().getValue());
        assertTrue(first(plain) instanceof SearchFullSiteResultFragment);

        SearchParam.SearchDataParam hot = data("phone");
        hot.setHotKeywords(true);
        hot.setHotKeywordsTitle("Summer picks");
        assertTitled("Summer picks", true, open(SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE, hot,
                SpecialGoodsType.NONE, false).getOnboarding());
        assertTitled("Tea", true, open(SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE, data("Tea"),
                SpecialGoodsType.BOOK, false).getOnboarding());
        assertTitled("Barcode results", false, open(SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE,
                data("4710088123456"), SpecialGoodsType.BARCODE, false).getOnboarding());
        assertTitled("Kitchen brand", true, open(SearchOnboardingType.Result.INSTANCE, SearchMode.FullSite.INSTANCE,
                data("Kitchen brand"), SpecialGoodsType.NONE, true).getOnboarding());
    }

    @Test
    public void brandPagesShowTheirCategoryPagesInTheBrandColours() {
        Backend.forApp();
        SearchActivity fullSite = open(SearchOnboardingType.Main.INSTANCE, SearchMode.BrandCategoryFullSite.INSTANCE,
                data(""), SpecialGoodsType.NONE, true);
        assertTrue(first(fullSite) instanceof FullSiteSearchFragment);
        assertEquals(ColorSource.Secondary.INSTANCE, fullSite.getOnboarding().getModeState().getValue());

        SearchActivity limited = open(SearchOnboardingType.Main.INSTANCE, SearchMode.BrandCategoryLimit.INSTANCE,
                data(""), SpecialGoodsType.NONE, true);
        assertTrue(first(limited) instanceof SearchLimitFragment);
        assertEquals(ColorSource.Secondary.INSTANCE, limited.getOnboarding().getModeState().getValue());
    }

    private static void assertTitled(String title, boolean searchButton, SearchOnboarding onboarding) {
        assertEquals(new SearchResultWithTitle(searchButton), onboarding.getTitleBarState().getValue());
        assertEquals(title, onboarding.getTitleText().getValue());
    }

    private static SearchParam.SearchDataParam data(String keyword) {
        SearchParam.SearchDataParam data = new SearchParam.SearchDataParam();
        data.setSearchValue(keyword);
        return data;
    }

    private SearchActivity open(SearchOnboardingType type, SearchMode mode, SearchParam.SearchDataParam data,
                                SpecialGoodsType special, boolean brandPage) {
        SearchPageParameters params = new SearchPageParameters(type, mode, new SearchParam(data), new SearchHint("", ""),
                special, brandPage, SearchTrackDefaults.getDefaultParameters(),
                new SearchPageParameters.CacheLimitSearchParameters("1302000000", "", "Drinks"), false, "");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)
                .putExtra("search_page_params", params);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        built.add(0, controller);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.get();
    }

    private static Fragment first(SearchActivity page) {
        return page.getSupportFragmentManager().findFragmentById(page.getBinding().fragmentLayout.getId());
    }

    private final java.util.List<ActivityController<?>> built = new java.util.ArrayList<>();

    @After
    public void destroyTheActivities() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
    }
}
