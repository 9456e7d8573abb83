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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppConfig;
import app.core.IntPreferenceStore;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.history.GoodsHistoryFragment;
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;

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
 * first; they show as the list's cards, with their names and prices, and a tapped card opens its goods page (an 18+
 * goods the adult gate first) and its cart button the buy sheet on it. An 18+
 * category asks for the age confirmation first: refusing closes the list, confirming keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
        // The saved list layout as a fresh install has it: one card a row.
        IntPreferenceStore.instance.setValue2(1);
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

        RecyclerView list = goodsList(page);
        List<String> names = cardNames(list);
        assertEquals(List.of("Cafe drink voucher", "Rice crackers 12 bags"), names.subList(0, 2));
        // The cards (one a row, the saved layout) stand under the category's rows and the filter bar (crumbs 1000,
        // sub-categories 1001, 1004).
        int card = firstCard(list);
        View first = list.findViewHolderForAdapterPosition(card).itemView;
        assertTrue(((TextView) first.findViewById(R.id.item_price)).getText().toString().contains("120"));

        first.performClick();
        idle(1);
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertNotNull("the tapped card opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5000501", goods.getStringExtra("bundle_goods_code"));

        // The second card's cart button opens the buy sheet on its goods, fetched from the stand-in.
        list.findViewHolderForAdapterPosition(card + 1).itemView.findViewById(R.id.item_buy_pic).performClick();
        PurchaseDialog[] sheet = new PurchaseDialog[1];
        waitFor(() -> (sheet[0] = (PurchaseDialog) page.getSupportFragmentManager()
                .findFragmentByTag(PurchaseDialog.class.getSimpleName())) != null);
        assertEquals("5000301", sheet[0].getPurchaseData().getGoodsInfo().getGoodsCode());
        sheet[0].dismissNow();

        // The wine (18+) opens the adult gate first, with the goods to open once confirmed.
        list.scrollToPosition(card + 3);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(card + 3).itemView.performClick();
        idle(1);
        Intent gate = shadowOf(page).getNextStartedActivity();
        assertEquals(AdultLimitActivityV2.class.getName(), gate.getComponent().getClassName());
        assertEquals("5000305", gate.<GoodsInfoListResult>getParcelableExtra(AdultLimitActivityV2.EXTRA_GOODS).getGoodsCode());
    }

    /** A link naming more attributes than it gives values for filters on the ones with values. */
    @Test
    public void aCategoryLinkWithMoreAttributeNamesThanValuesFiltersOnTheNamedValues() {
        startProcess();
        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1300000000&_mAttL=Color,Size&_sAttL=Red&_noAttL=1");
        GoodsDataParameter sent = loaded(page).getSecond();
        assertEquals(1, sent.getIndexInfoList().size());
        assertEquals("Color", sent.getIndexInfoList().get(0).getIndexName());
    }

    /**
     * The category list's filter bar sorts it: its price button, over a list already cheapest first, asks the
     * stand-in again for the goods dearest first (SearchSortType.PriceHighLow, sortType 3), and the cards follow.
     */
    @Test
    public void theFilterBarsPriceSortAsksTheListAgainDearestFirst() {
        startProcess();
        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1300000000&sortType=2&stock=y");
        loaded(page);
        RecyclerView list = goodsList(page);
        assertEquals("Cafe drink voucher", cardNames(list).get(0));
        int bar = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && bar < 0; i++) {
            if (list.getAdapter().getItemViewType(i) == 1004) bar = i;
        }
        assertTrue("the list shows no filter bar", bar >= 0);
        list.findViewHolderForAdapterPosition(bar).itemView.findViewById(R.id.search_price).performClick();

        waitFor(() -> "3".equals(page.getClassificationViewModel().getGoodsParameter().getSortType())
                && "Single malt whisky 700ml".equals(cardNames(list).get(0)));
        // Still the food category's goods in stock (the sold-out coffee left out), now dearest first.
        assertEquals(List.of("Single malt whisky 700ml", "Red wine 750ml", "Oolong tea 24 bottles",
                "Rice crackers 12 bags", "Cafe drink voucher"), cardNames(list));
    }

    /**
     * The top bar's search box opens the search page for the category, through the searchNavigator the screen's Hilt
     * base injects: the category's search mode, with the category's code and name to search within. Its history
     * button opens the browse history in the screen's end drawer.
     */
    @Test
    public void theTopBarsSearchBoxOpensTheSearchPageForTheCategoryAndItsHistoryButtonTheBrowseHistory() {
        startProcess();
        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1300000000");
        loaded(page);
        waitFor(() -> page.getClassificationViewModel().getCategoryCrumbsLiveData().getValue() != null);
        // The search box: the widest of the top bar's buttons.
        androidx.compose.ui.semantics.SemanticsNode box = null;
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> buttons = new ArrayList<>();
        collect(composeRoot(page.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), buttons);
        for (androidx.compose.ui.semantics.SemanticsNode n : buttons) {
            if (n.getBoundsInRoot().getTop() < 60 && (box == null || n.getBoundsInRoot().getWidth() > box.getBoundsInRoot().getWidth())) box = n;
        }
        assertNotNull("the top bar shows no search box", box);
        click(box).getAction().invoke();
        Intent[] search = new Intent[1];
        // (the bar opens the search a moment after the tap, once its search style has settled)
        waitFor(() -> search[0] != null || (search[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(SearchActivity.class.getName(), search[0].getComponent().getClassName());
        SearchPageParameters opened = search[0].getParcelableExtra("search_page_params");
        assertEquals(SearchMode.NormaCategoryFullSite.INSTANCE, opened.getSearchMode());
        assertEquals("1300000000", opened.cacheLimitSearchParams.getCategoryCode());
        assertEquals("Food", opened.cacheLimitSearchParams.getCategoryName());

        // The history button: the rightmost of the bar.
        androidx.compose.ui.semantics.SemanticsNode history = null;
        for (androidx.compose.ui.semantics.SemanticsNode n : buttons) {
            if (n.getBoundsInRoot().getTop() < 60 && (history == null || n.getBoundsInRoot().getLeft() > history.getBoundsInRoot().getLeft())) history = n;
        }
        click(history).getAction().invoke();
        androidx.drawerlayout.widget.DrawerLayout drawer = page.findViewById(R.id.id_drawer);
        // Robolectric draws nothing, so the drawer's slide advances by the scroll step that drawing runs.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.END);
        });
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("goods_history_fragment") instanceof GoodsHistoryFragment);
    }

    @SuppressWarnings("unchecked")
    private static androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click(androidx.compose.ui.semantics.SemanticsNode node) {
        return (androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>)
                androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
    }

    private static androidx.compose.ui.node.RootForTest composeRoot(View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest) return (androidx.compose.ui.node.RootForTest) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.node.RootForTest found = composeRoot(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(androidx.compose.ui.semantics.SemanticsNode node, java.util.List<androidx.compose.ui.semantics.SemanticsNode> out) {
        if (click(node) != null && click(node).getAction() != null) out.add(node);
        for (androidx.compose.ui.semantics.SemanticsNode c : node.getChildren()) collect(c, out);
    }

    private static RecyclerView goodsList(Activity page) {
        RecyclerView list = find(page.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("the page shows no goods list", list);
        return list;
    }

    /** The names on the list's cards, laid out in a tall box (the Choreographer is the host's). */
    private static List<String> cardNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            names.clear();
            // By the rows' places, leaving out the views of replaced rows that are still animating away.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                TextView name = row == null ? null : row.itemView.findViewById(R.id.item_name);
                if (name != null) names.add(name.getText().toString());
            }
            return names.size() >= 2;
        });
        return names;
    }

    private static int firstCard(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1007) return i;
        }
        throw new AssertionError("no card");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anAdultCategoryAsksForTheAgeFirstRefusingLeavesAndConfirmingLists() {
        startProcess();
        String wine = "https://m.shop.example/category.momo?cn=1303000000";

        ClassificationActivityV2 refused = openLink(wine);
        loaded(refused);
        Intent gate = ageConfirmation(refused);
        assertNotNull("no age confirmation was asked", gate);
        AdultLimitActivityV2 leave = started(Robolectric.buildActivity(AdultLimitActivityV2.class, gate));
        button(leave, R.string.adult_limit_leave).performClick();
        assertTrue(leave.isFinishing());
        shadowOf(refused).receiveResult(gate, shadowOf(leave).getResultCode(), shadowOf(leave).getResultIntent());
        assertTrue("refusing left the list open", refused.isFinishing());
        assertFalse(AppConfig.isTestMode);

        ClassificationActivityV2 confirmed = openLink(wine);
        Pair<GoodsListResult, GoodsDataParameter> loaded = loaded(confirmed);
        gate = ageConfirmation(confirmed);
        AdultLimitActivityV2 enter = started(Robolectric.buildActivity(AdultLimitActivityV2.class, gate));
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
        Activity pass = started(Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            intent = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", intent);
        assertEquals(ClassificationActivityV2.class.getName(), intent.getComponent().getClassName());
        return started(Robolectric.buildActivity(ClassificationActivityV2.class, intent));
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
            if (AdultLimitActivityV2.class.getName().equals(started.intent.getComponent().getClassName())) gate = started.intent;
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
