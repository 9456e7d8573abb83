package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.SearchTrackDefaults;
import app.search.presenter.SearchLimitAutoCompleteFragment;
import app.search.ui.SearchLimitFragment;
import search.ui.RecentSearchItem;
import app.search.suggestion.SearchSuggestion;
import app.search2.GoodsBannerItem;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;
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
import search.onboarding.SearchOnboardingPresenter;

import org.junit.After;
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
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class, intent));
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

    /**
     * The category-only search page that the row opens (SearchLimitFragment, as NormalLimitOnboarding places it) offers
     * the whole site; typed text gives the stand-in's suggestions within the category (SearchLimitAutoCompleteViewModel,
     * SearchRepository.fetchLimitSuggestions): the keyword in the category, in the whole site, then the category's goods
     * names that hold it (the Snacks' "Rice crackers 12 bags" is left out). The first one searches the keyword in the
     * category.
     */
    @Test
    public void theCategoryOnlyPageSuggestsWithinTheCategory() {
        HomeActivityV2 home = startHome();
        SearchPageParameters params = new SearchPageParameters(SearchOnboardingType.Main.INSTANCE,
                SearchMode.NormaCategoryFullSite.INSTANCE, new SearchParam(), new SearchHint("", ""), SpecialGoodsType.NONE,
                false, SearchTrackDefaults.getDefaultParameters(),
                new SearchPageParameters.CacheLimitSearchParameters("1302000000", "", "Drinks"), false, "");
        Navigator.instance.openSearchPage(home, params, false);
        SearchActivity fullSite = started(Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()));
        idle(5);
        fullSite.findViewById(R.id.change_to_limit_area).performClick();
        idle(2);
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class, shadowOf(fullSite).getNextStartedActivity()));
        idle(5);
        TextView toFullSite = page.findViewById(R.id.change_to_full_site_search);
        assertNotNull("no category-only page", toFullSite);
        assertTrue(toFullSite.getText().toString(), toFullSite.getText().length() > 0);

        page.onQueryChanged("bag");
        SearchLimitAutoCompleteFragment suggestions = (SearchLimitAutoCompleteFragment) ((SearchOnboardingPresenter) page.getOnboarding())
                .resultFragment;
        List<String> expected = List.of("LimitSuggestion:Search in Drinks for", "FullSiteSuggestion:Search in all categories for",
                "NormalSuggestion:Drip coffee 50 bags");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 100 && !rows.equals(expected); i++) {
            idle(1);
            rows.clear();
            for (Object item : suggestions.getAdapter().getCurrentList()) {
                rows.add(item.getClass().getSimpleName() + ":" + ((SearchSuggestion) item).getResult().getText());
            }
        }
        assertTrue("the suggestions are not shown", suggestions.isVisible());
        assertEquals(expected, rows);

        RecyclerView list = suggestions.getBinding().recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        idle(1);
        // A goods name found in the category is searched in the category.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnKeyword).performClick();
        idle(2);
        SearchPageParameters named = shadowOf(page).getNextStartedActivity().getParcelableExtra("search_page_params");
        assertEquals("1302000000", named.getSearchParam().getData().getOriginalCateCode());
        // A picked suggestion brings the category page back (the onboarding's callback); typing shows them again.
        assertFalse("the suggestions stay over the category page", suggestions.isVisible());
        page.onQueryChanged("bag");
        for (int i = 0; i < 100 && suggestions.getAdapter().getCurrentList().size() < 3; i++) idle(1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        idle(1);
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content);
        assertEquals("Search in Drinks for bag", first.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertNotNull("the suggestion searched nothing", result);
        SearchPageParameters searched = result.getParcelableExtra("search_page_params");
        assertEquals(SearchOnboardingType.Result.INSTANCE, searched.getOnboardingType());
        assertEquals(SearchMode.NormalCategoryLimit.INSTANCE, searched.getSearchMode());
        assertEquals("bag", searched.getSearchParam().getData().getSearchValue());
        assertEquals("1302000000", searched.getSearchParam().getData().getOriginalCateCode());
        // The result page searches the keyword in the category only.
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, result));
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 100 && !codes.equals(List.of("5000303")); i++) {
            idle(1);
            codes.clear();
            // The list stands in the category-limited result page (SearchLimitResultFragment).
            SearchResultFragment found = (SearchResultFragment) results.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag(SearchResultFragment.Companion.getTag());
            if (found == null) continue;
            for (Object item : found.getSearchPresenter().getCurrentList()) {
                if (item instanceof GoodsBannerItem) codes.add(((GoodsBannerItem) item).getRawData().getGoodsCode());
            }
        }
        assertEquals(List.of("5000303"), codes);

        // The search joined the page's recent searches; a tapped one searches in the category again.
        SearchLimitFragment limitPage = (SearchLimitFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchLimitFragment).findFirst().get();
        int recent = -1;
        for (int i = 0; i < 100 && recent < 0; i++) {
            idle(1);
            recent = limitPage.getKeywordAdapter().getCurrentList().indexOf(limitPage.getKeywordAdapter().getCurrentList().stream()
                    .filter(item -> item instanceof RecentSearchItem).findFirst().orElse(null));
        }
        RecyclerView recents = limitPage.getBinding().vSearchLimitMainRecyclerView;
        recents.measure(1080, 1920);
        recents.layout(0, 0, 1080, 1920);
        idle(1);
        recents.findViewHolderForAdapterPosition(recent).itemView.performClick();
        idle(2);
        SearchPageParameters again = shadowOf(page).getNextStartedActivity().getParcelableExtra("search_page_params");
        assertEquals("1302000000", again.getSearchParam().getData().getOriginalCateCode());
    }

    /** A tapped suggestion is kept in the app's search history, which outlives a test in this JVM. */
    @After
    public void forgetTheSearchHistory() throws InterruptedException {
        // Room refuses the main thread, which is the test's.
        Thread clear = new Thread(() -> AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
                .getOpenHelper().getWritableDatabase().execSQL("DELETE FROM search"));
        clear.start();
        clear.join();
    }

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
