package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.search.share.SearchSortType;
import app.search2.GoodsBannerItem;
import backend.Backend;
import search.advance.holder.CategoryItemViewHolder;
import ui.searchdialog.AdvancedItemViewHolder;
import ui.searchdialog.GroupViewHolder;
import ui.searchdialog.PriceRangeViewHolder;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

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
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class, open));

        // An empty box with no suggested keyword searches nothing.
        page.submit();
        assertNull(shadowOf(page).getNextStartedActivity());

        page.getViewModel().setQuery("phone");
        page.submit();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the keyword opened nothing", next);
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, next));
        SearchResultFragment list = listIn(results);
        assertNotNull("the result page shows no result list", list);

        assertEquals(List.of("5000201", "5000202"), waitForGoods(list, List.of("5000201", "5000202")));
        // Goods that hold the keyword: the whole-site page shows no related-goods note.
        assertEquals(View.GONE, ((SearchFullSiteResultFragment) results.getSupportFragmentManager().getFragments().get(0))
                .getBinding().descriptionGroup.getVisibility());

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

    @Test
    public void aKeywordThatNoGoodsHoldWhollyListsRelatedGoodsUnderANote() {
        Backend.forApp();
        ActivityController<SearchActivity> main = Robolectric.buildActivity(SearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)).setup();
        main.get().getViewModel().setQuery("phone umbrella");
        main.get().submit();
        ActivityController<SearchActivity> results = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        try {
            // No goods hold both words: the stand-in answers those that hold one (isFuzzy "1").
            assertEquals(List.of("5000201", "5000202"), waitForGoods(listIn(results.get()), List.of("5000201", "5000202")));
            SearchFullSiteResultFragment page =
                    (SearchFullSiteResultFragment) results.get().getSupportFragmentManager().getFragments().get(0);
            assertEquals(View.VISIBLE, page.getBinding().descriptionGroup.getVisibility());
            assertEquals(page.getString(R.string.search_no_matching_and_suggest_1), page.getBinding().description.getText().toString());
        } finally {
            results.pause().stop().destroy();
            main.pause().stop().destroy();
        }
    }

    /**
     * The filter bar's filter dialog: "In stock" ticked leaves out the goods without stock; then unticked, with a price
     * range typed, the goods within the range show, out of stock or not.
     */
    @Test
    public void theFilterDialogsInStockAndPriceRangeSearchAgainWithin() throws InterruptedException {
        Backend.forApp();
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)));
        page.getViewModel().setQuery("bags");
        page.submit();
        SearchResultFragment list = listIn(started(Robolectric.buildActivity(SearchActivity.class, shadowOf(page).getNextStartedActivity())));
        assertEquals(List.of("5000301", "5000303"), waitForGoods(list, List.of("5000301", "5000303")));

        Dialog filters = filterDialog(list);
        AdvancedItemViewHolder inStock = holderIn(holderIn((RecyclerView) filters.findViewById(R.id.search_rv), GroupViewHolder.class).binding.groupRv,
                AdvancedItemViewHolder.class);
        assertEquals("In stock", inStock.checkBox.getText().toString());
        inStock.checkBox.performClick();
        filters.findViewById(R.id.dialog_ok).performClick();
        assertEquals(List.of("5000301"), waitForGoods(list, List.of("5000301")));

        Thread.sleep(750); // the filter bar's button takes no second tap within 700 ms
        filters = filterDialog(list);
        RecyclerView rows = filters.findViewById(R.id.search_rv);
        inStock = holderIn(holderIn(rows, GroupViewHolder.class).binding.groupRv, AdvancedItemViewHolder.class);
        assertTrue(inStock.checkBox.isChecked());
        inStock.checkBox.performClick();
        PriceRangeViewHolder price = holderIn(rows, PriceRangeViewHolder.class);
        price.lowPriceEdit.setText("500");
        price.highPriceEdit.setText("1000");
        filters.findViewById(R.id.dialog_ok).performClick();
        assertEquals(List.of("5000303"), waitForGoods(list, List.of("5000303")));
    }

    /** A search link with only a lowest price is tracked as that price up to 9999999, not with the ends swapped. */
    @Test
    public void aSearchLinkWithOnlyALowestPriceIsTrackedFromThatPrice() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        SearchResultFragment list = resultsOfLink("https://m.shop.example/search.momo?searchKeyword=bags&_advPriceS=500");
        assertEquals(List.of("5000303"), waitForGoods(list, List.of("5000303")));
        assertEquals("500-9999999", list.getViewModel().buildPriceRange());
    }

    /**
     * The filter dialog's clear button ("清除設定") undoes the "In stock" filter, and the confirm tapped right after
     * searches without it: both goods show again and stay.
     */
    @Test
    public void theFilterDialogsClearThenConfirmSearchesWithoutTheClearedFilter() throws InterruptedException {
        Backend.forApp();
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)));
        page.getViewModel().setQuery("bags");
        page.submit();
        SearchResultFragment list = listIn(started(Robolectric.buildActivity(SearchActivity.class, shadowOf(page).getNextStartedActivity())));
        List<String> both = List.of("5000301", "5000303");
        assertEquals(both, waitForGoods(list, both));

        Dialog filters = filterDialog(list);
        holderIn(holderIn((RecyclerView) filters.findViewById(R.id.search_rv), GroupViewHolder.class).binding.groupRv,
                AdvancedItemViewHolder.class).checkBox.performClick();
        filters.findViewById(R.id.dialog_ok).performClick();
        assertEquals(List.of("5000301"), waitForGoods(list, List.of("5000301")));

        Thread.sleep(750); // the filter bar's button takes no second tap within 700 ms
        filters = filterDialog(list);
        tapText(filters.getWindow().getDecorView(), "清除設定"); // no idle before the confirm
        filters.findViewById(R.id.dialog_ok).performClick();
        assertEquals(both, waitForGoods(list, both));
        for (int i = 0; i < 10; i++) idle();
        assertEquals("the confirm brought the cleared filter back", both, waitForGoods(list, both));
    }

    /**
     * The category bar above the list: "bags" offers the categories of its goods with their counts; the picked one
     * opens the result page again with only that category's goods.
     */
    @Test
    public void aCategoryPickedInTheBarListsOnlyItsGoods() {
        Backend.forApp();
        SearchActivity page = started(Robolectric.buildActivity(SearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)));
        page.getViewModel().setQuery("bags");
        page.submit();
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, shadowOf(page).getNextStartedActivity()));
        SearchResultFragment list = listIn(results);
        assertEquals(List.of("5000301", "5000303"), waitForGoods(list, List.of("5000301", "5000303")));

        AdvanceLayout bar = list.getAdvanceLayout();
        assertEquals(View.VISIBLE, bar.getVisibility());
        TextView title = bar.getContentTitleLayout().getChildAt(0).findViewById(R.id.title);
        assertEquals("Category", title.getText().toString());
        title.performClick();
        for (int i = 0; i < 10; i++) idle();
        RecyclerView rows = bar.getContentRv();
        holderIn(rows, CategoryItemViewHolder.class);
        List<String> offered = new ArrayList<>();
        CategoryItemViewHolder drinks = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            CategoryItemViewHolder row = (CategoryItemViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            String name = row.getBinding().itemName.getText().toString();
            offered.add(name + " " + row.getBinding().itemCount.getText());
            if (name.equals("Drinks")) drinks = row;
        }
        assertEquals(List.of("Snacks (1)", "Drinks (1)"), offered);
        drinks.itemView.performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(results).getNextStartedActivity();
        }
        assertNotNull("the picked category opened nothing", next);
        SearchResultFragment narrowed = listIn(started(Robolectric.buildActivity(SearchActivity.class, next)));
        assertEquals(List.of("5000303"), waitForGoods(narrowed, List.of("5000303")));
    }

    /** The filter bar's filter button, and the dialog it shows. */
    private static Dialog filterDialog(SearchResultFragment list) {
        list.getFilterLayout().findViewById(R.id.search_advanced).performClick();
        idle();
        Dialog filters = ShadowDialog.getLatestDialog();
        assertTrue("the filter dialog is not shown", filters != null && filters.isShowing());
        return filters;
    }

    /** Taps the Compose node (the filter dialog's top bar) whose text is the label, as a tap on it would. */
    private static void tapText(View view, String label) {
        assertTrue("nothing to tap for " + label, tapped(view, label));
    }

    @SuppressWarnings("unchecked")
    private static boolean tapped(View view, String label) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null && text != null && text.stream().anyMatch(t -> t.getText().equals(label))) {
                    onClick.getAction().invoke();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapped(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** The first laid-out row of a list held by a holder of this type. */
    private static <T> T holderIn(RecyclerView rows, Class<T> type) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (type.isInstance(holder)) return type.cast(holder);
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    /** A link as a phone hands it over (the app-link activity, the app's router), followed to the result list. */
    private static SearchResultFragment resultsOfLink(String link) throws InterruptedException {
        Activity pass = started(Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, next));
        SearchResultFragment list = listIn(results);
        assertNotNull("the result page shows no result list", list);
        return list;
    }

    /** The result list, which stands in the whole-site result page (SearchFullSiteResultFragment). */
    private static SearchResultFragment listIn(SearchActivity results) {
        return (SearchResultFragment) results.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(SearchResultFragment.Companion.getTag());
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
