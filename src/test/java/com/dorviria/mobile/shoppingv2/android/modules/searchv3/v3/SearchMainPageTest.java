package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.presenter.FullSiteAutoCompleteFragment;
import app.search.suggestion.NormalSuggestion;
import app.search.ui.SearchCommonMainFragment;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import navigation.Navigator;
import search.onboarding.SearchOnboardingPresenter;
import search.ui.KeywordItem;
import search.ui.RecentSearchItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search main page: the top bar's search opens it on the stand-in's hot keywords; a tapped hot keyword searches
 * it and joins the recent searches, whose tapped row searches it again. Typed text shows the stand-in's suggestions,
 * and a tapped one is searched.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMainPageTest {

    @Test
    public void hotKeywordsSearchAndBecomeRecentSearches() {
        SearchActivity page = openMainPage();
        SearchCommonMainFragment main = null;
        for (Object f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchCommonMainFragment) main = (SearchCommonMainFragment) f;
        }
        assertNotNull("the search page shows no main page", main);

        List<String> hot = List.of("hot:air fryer", "hot:phone", "hot:tea", "hot:shoes");
        assertEquals(hot, waitForRows(main, hot));

        tap(main, 2);
        assertEquals("phone", searchedKeyword(page));

        List<String> withRecent = new ArrayList<>(hot);
        withRecent.add("recent:phone");
        assertEquals(withRecent, waitForRows(main, withRecent));
        tap(main, 6);
        assertEquals("phone", searchedKeyword(page));
    }

    /** The history keeps thirty searches: one more drops the oldest, and the new search stays first. */
    @Test
    public void aSearchPastThirtyDropsTheOldest() throws InterruptedException {
        inDatabase(db -> {
            for (int i = 1; i <= 30; i++) {
                db.execSQL("INSERT INTO search (NAME, COUNT, DATE, HOUR) VALUES (?, '1', ?, '')", new Object[] {"old " + i, i});
            }
        });
        SearchActivity page = openMainPage();
        SearchCommonMainFragment main = (SearchCommonMainFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchCommonMainFragment).findFirst().get();
        List<String> hot = List.of("hot:air fryer", "hot:phone", "hot:tea", "hot:shoes");
        waitForRows(main, hot);
        tap(main, 2);
        assertEquals("phone", searchedKeyword(page));

        List<String> expected = new ArrayList<>(hot);
        expected.addAll(List.of("recent:phone", "recent:old 30", "recent:old 29", "recent:old 28", "recent:old 27"));
        assertEquals(expected, waitForRows(main, expected));
        String[] kept = new String[1];
        inDatabase(db -> {
            try (android.database.Cursor c = db.query("SELECT COUNT(*), SUM(NAME = 'old 1'), SUM(NAME = 'phone') FROM search")) {
                c.moveToFirst();
                kept[0] = c.getInt(0) + " " + c.getInt(1) + " " + c.getInt(2);
            }
        });
        assertEquals("30 0 1", kept[0]);
    }

    @Test
    public void typedTextSuggestsGoodsNamesAndATappedOneIsSearched() {
        SearchActivity page = openMainPage();
        page.onQueryChanged("phone");
        idle();
        FullSiteAutoCompleteFragment suggestions = (FullSiteAutoCompleteFragment) ((SearchOnboardingPresenter) page.getOnboarding())
                .resultFragment;
        assertTrue("the suggestions are not shown", suggestions.isVisible());
        List<String> expected = List.of("Phone 128GB", "Phone 256GB");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.equals(expected); i++) {
            idle();
            texts.clear();
            for (Object item : suggestions.getSuggestionAdapter().getCurrentList()) {
                texts.add(((NormalSuggestion) item).getResult().getText());
            }
        }
        assertEquals(expected, texts);

        RecyclerView list = suggestions.getBinding().recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnKeyword).performClick();
        assertEquals("Phone 256GB", searchedKeyword(page));
    }

    /** The search history lives in the app's database, which outlives a test in this JVM: each test starts without one. */
    @After
    public void forgetTheSearchHistory() throws InterruptedException {
        inDatabase(db -> db.execSQL("DELETE FROM search"));
    }

    /** Runs on the app's database off the main thread (Room refuses the main thread, which is the test's). */
    private static void inDatabase(java.util.function.Consumer<androidx.sqlite.db.SupportSQLiteDatabase> work) throws InterruptedException {
        Thread thread = new Thread(() -> work.accept(AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
                .getOpenHelper().getWritableDatabase()));
        thread.start();
        thread.join();
    }

    /** The search page as the top bar's search box opens it (CymeTorCompact's search action with no keyword). */
    private static SearchActivity openMainPage() {
        Backend.forApp();
        HomeActivityV2 home = started(Robolectric.buildActivity(HomeActivityV2.class));
        Navigator.SearchNavigator.openSearch(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the search box opened nothing", open);
        return started(Robolectric.buildActivity(SearchActivity.class, open));
    }

    /** The keyword of the result page the search page opened last. */
    private static String searchedKeyword(SearchActivity page) {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the tap opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchPageParameters parameters = next.getParcelableExtra("search_page_params");
        assertEquals(SearchOnboardingType.Result.INSTANCE, parameters.getOnboardingType());
        return parameters.getSearchParam().getData().getSearchValue();
    }

    private static void tap(SearchCommonMainFragment main, int position) {
        RecyclerView list = main.getBinding().listView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        row.itemView.performClick();
        idle();
    }

    /** The hot keywords and recent searches the list shows, once they are the expected ones (up to 10 s). */
    private static List<String> waitForRows(SearchCommonMainFragment main, List<String> expected) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 100 && !rows.equals(expected); i++) {
            idle();
            rows.clear();
            for (Object item : main.getKeywordAdapter().getCurrentList()) {
                if (item instanceof KeywordItem) rows.add("hot:" + ((KeywordItem) item).getKeyword().getName());
                if (item instanceof RecentSearchItem) rows.add("recent:" + ((RecentSearchItem) item).getKeyword().getName());
            }
        }
        return rows;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
