package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.share.SearchSortType;
import app.search2.GoodsBannerItem;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search page's keyword search: a typed keyword opens the result page, which lists the stand-in's goods whose
 * name holds it, re-sorted as the user picks; a tapped result opens its goods page; an empty box searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    @Test
    public void aSubmittedKeywordListsItsGoodsSortedAsPickedAndATapOpensTheGoods() {
        Backend.forApp();
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // An empty box with no suggested keyword searches nothing.
        page.submit();
        assertNull(shadowOf(page).getNextStartedActivity());

        page.getViewModel().setQuery("phone");
        page.submit();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the keyword opened nothing", next);
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        SearchResultFragment list = (SearchResultFragment) results.getSupportFragmentManager()
                .findFragmentByTag(SearchResultFragment.Companion.getTag());
        assertNotNull("the result page shows no result list", list);

        assertEquals(List.of("5000201", "5000202"), waitForGoods(list, List.of("5000201", "5000202")));

        // The filter bar's "price high to low" (FilterLayout's onSortChanged) searches again in that order.
        list.getViewModel().setSearchType(SearchSortType.PriceHighLow.getCode());
        assertEquals(List.of("5000202", "5000201"), waitForGoods(list, List.of("5000202", "5000201")));

        RecyclerView rv = list.getRvSearchResult();
        idle();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertNotNull("the first result is not shown", first);
        first.itemView.performClick();
        idle();
        Intent goods = shadowOf(results).getNextStartedActivity();
        assertNotNull("the tapped result opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
    }

    @Test
    public void aSearchLinkOpensItsResultsAndAKeywordWithoutGoodsSaysSo() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        SearchResultFragment list = resultsOfLink("https://m.shop.example/search.momo?searchKeyword=shoes");
        assertEquals(List.of("5000402"), waitForGoods(list, List.of("5000402")));

        list = resultsOfLink("https://m.shop.example/search.momo?searchKeyword=umbrella");
        View error = list.getErrorView();
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, list.getRvSearchResult().getVisibility());
    }

    /** A link as a phone hands it over (the app-link activity, the app's router), followed to the result list. */
    private static SearchResultFragment resultsOfLink(String link) throws InterruptedException {
        Activity pass = Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        SearchResultFragment list = (SearchResultFragment) results.getSupportFragmentManager()
                .findFragmentByTag(SearchResultFragment.Companion.getTag());
        assertNotNull("the result page shows no result list", list);
        return list;
    }

    /** The goods codes the list shows, once they are the expected ones (the stand-in has answered; up to 10 s). */
    private static List<String> waitForGoods(SearchResultFragment list, List<String> expected) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 100 && !codes.equals(expected); i++) {
            idle();
            codes.clear();
            for (Object item : list.getSearchPresenter().getCurrentList()) {
                if (item instanceof GoodsBannerItem) codes.add(((GoodsBannerItem) item).getRawData().getGoodsCode());
            }
        }
        return codes;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
