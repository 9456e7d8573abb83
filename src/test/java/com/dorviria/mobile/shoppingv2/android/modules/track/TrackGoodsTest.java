package com.dorviria.mobile.shoppingv2.android.modules.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.list.LimitProvider;
import app.search2.GoodsBannerItem;
import app.session.SessionManager;
import app.tallezo.GoodsAdapter;
import app.track.ListNavigationKt;
import app.track.AddableTrackListData;
import app.track.TrackListEditMode;
import app.track2.AddOrModifyTrackListFragment;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment;
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TrackViewModelV3;
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.Navigator;
import search.advance.model.TalleZoWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wish list's goods tab and lists from the start: signed in, the bottom bar's tracking tab opens TrackActivityV3;
 * for a member without lists the pager's goods page lists the tracked goods from the stand-in and a row's delete
 * button takes one off; the top bar's "New list" opens the list page, which makes a list, and the same page renames
 * and deletes it; for a member with lists the goods page is the lists view: the default list's card opens its page,
 * where a long-pressed goods goes into a list, and that list's card opens its page, where the goods (edit mode) goes
 * into another list and leaves the first; a search result's heart puts its goods on the wish list or takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackGoodsTest {

    private JsonObject saved;
    private ActivityController<TrackActivityV3> track;

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theTrackedGoodsAreListedAndOneIsRemoved() throws Exception {
        TrackActivityV3 page = openTrack(false);
        ViewPager2 tabs = pager(page).getView().findViewById(R.id.viewPager);
        tabs.setCurrentItem(0, false);
        waitFor(page, () -> goodsPage(page) != null);
        RecyclerView list = goodsPage(page).getView().findViewById(R.id.trackRv);
        waitFor(page, () -> codes(list).size() == 3);
        assertEquals(List.of("5000101", "5000201", "5000302"), codes(list));

        // The count row, then the goods: the phone's row is the third.
        list.scrollToPosition(2);
        waitFor(page, () -> list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Phone 128GB", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.findViewById(R.id.item_delete_pic).performClick();
        waitFor(page, () -> codes(list).size() == 2);
        assertEquals(List.of("5000101", "5000302"), codes(list));
        List<String> tracked = new ArrayList<>();
        for (JsonObject line : Backend.running().wishList.get("3000001")) tracked.add(line.get("goodsCode").getAsString());
        assertEquals(List.of("5000101", "5000302"), tracked);
    }

    @Test
    public void aListIsMadeRenamedAndDeleted() throws Exception {
        TrackActivityV3 page = openTrack(true);
        View top = page.getBinding().composeRoot;
        // The pager opens on a random tab; New list belongs to the goods tab.
        ((ViewPager2) pager(page).getView().findViewById(R.id.viewPager)).setCurrentItem(0, false);
        waitFor(page, () -> texts(top).contains("New list"));
        click(top, "New list");
        waitFor(page, () -> listPage(page) != null);
        type(page, listPage(page).getView(), "Travel");
        click(listPage(page).getView(), "Create");
        waitFor(page, () -> listPage(page) == null && lists().contains("TL03:Travel"));
        assertEquals(List.of("TL01:Kitchen", "TL02:Gifts", "TL03:Travel"), lists());

        NavController nav = ((NavHostFragment) pager(page).getParentFragment()).getNavController();
        ListNavigationKt.navigateToAddOrModifyTrackList(nav, TrackListEditMode.MODIFY, "Travel", "TL03", null);
        waitFor(page, () -> listPage(page) != null && texts(listPage(page).getView()).contains("Save"));
        type(page, listPage(page).getView(), "Trips");
        click(listPage(page).getView(), "Save");
        waitFor(page, () -> listPage(page) == null && lists().contains("TL03:Trips"));

        ListNavigationKt.navigateToAddOrModifyTrackList(nav, TrackListEditMode.MODIFY, "Trips", "TL03", null);
        waitFor(page, () -> listPage(page) != null);
        click(listPage(page).getView(), "Delete list");
        // The first tap asks; the dialog's "Delete list" deletes.
        waitFor(page, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.getWindow().getDecorView(), "Delete list");
        waitFor(page, () -> listPage(page) == null && lists().size() == 2);
        assertEquals(List.of("TL01:Kitchen", "TL02:Gifts"), lists());
    }

    @Test
    public void aGoodsGoesIntoListsFromTheListsViewAndLeavesOne() throws Exception {
        TrackActivityV3 page = openTrack(true);
        View top = page.getBinding().composeRoot;

        // The member has lists: the goods page is the lists view, the default list (all the goods) first; its card
        // opens its page under its title.
        openList(page, "Default list", 1);
        waitFor(page, () -> listGoodsPage(page) != null);
        RecyclerView all = listGoodsPage(page).getView().findViewById(R.id.trackRv);
        waitFor(page, () -> codes(all).equals(List.of("5000101", "5000201", "5000302")) && all.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(top).contains("Default list"));

        // A long press on the phone's row offers the member's lists; the pressed goods goes into the one ticked.
        all.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(page, () -> addable(page).equals(List.of("Kitchen", "Gifts")));
        click(top, "Gifts");
        click(top, "Add (1)");
        waitFor(page, () -> listsOf("5000201").equals(List.of("TL02")));
        // The sheet's tally restarts when the sheet's flag has gone down and up again: wait for it to go down.
        waitFor(page, () -> !new ViewModelProvider(page).get(TrackActivityViewModel.class).getState1().getShowAddableTrackListSheet());

        // Back in the lists view, the list's card opens its page; there "Select" starts edit mode, and the ticked
        // goods goes to another list too (the list itself is not offered).
        page.getOnBackPressedDispatcher().onBackPressed();
        openList(page, "Gifts", 3);
        waitFor(page, () -> listGoodsPage(page) != null);
        RecyclerView inList = listGoodsPage(page).getView().findViewById(R.id.trackRv);
        waitFor(page, () -> codes(inList).equals(List.of("5000201")) && inList.findViewHolderForAdapterPosition(0) != null);
        click(top, "Select");
        waitFor(page, () -> inList.findViewHolderForAdapterPosition(0) != null
                && inList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overlaySelect).getVisibility() == View.VISIBLE);
        inList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overlaySelect).performClick();
        click(top, "Add");
        waitFor(page, () -> addable(page).equals(List.of("Kitchen")));
        click(top, "Kitchen");
        click(top, "Add (1)");
        waitFor(page, () -> listsOf("5000201").equals(List.of("TL02", "TL01")));

        // The row's trash takes it out of this list only: it stays tracked, and in the other list.
        waitFor(page, () -> inList.findViewHolderForAdapterPosition(0) != null
                && inList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete_pic).getVisibility() == View.VISIBLE);
        inList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete_pic).performClick();
        waitFor(page, () -> codes(inList).isEmpty());
        assertEquals(List.of("TL01"), listsOf("5000201"));
    }

    @Test
    public void underAFilterALongPressedGoodsAloneGoesIntoTheList() throws Exception {
        TrackActivityV3 page = openTrack(true);
        View top = page.getBinding().composeRoot;
        openList(page, "Default list", 1);
        waitFor(page, () -> listGoodsPage(page) != null);
        RecyclerView all = listGoodsPage(page).getView().findViewById(R.id.trackRv);
        waitFor(page, () -> codes(all).size() == 3);

        // A filter as the filter bar applies it; the stand-in's answer keeps all three goods.
        new ViewModelProvider(listGoodsPage(page)).get(TrackViewModelV3.class)
                .applyFilter(List.of(new ReqFilterData("Category", "category", List.of())));
        waitFor(page, () -> codes(all).size() == 3 && all.findViewHolderForAdapterPosition(1) != null);
        all.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(page, () -> addable(page).equals(List.of("Kitchen", "Gifts")));
        click(top, "Gifts");
        click(top, "Add (1)");
        waitFor(page, () -> listsOf("5000201").equals(List.of("TL02")));
        assertEquals(List.of("TL01"), listsOf("5000101"));
        assertEquals(List.of(), listsOf("5000302"));
    }

    @Test
    public void aSearchResultsHeartPutsTheGoodsOnTheWishListAndTakesItOff() throws Exception {
        LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("track").deepCopy();
        reseed();
        // A search link as a phone hands it over, through the app's router to the result list.
        Activity pass = started(Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/search.momo?searchKeyword=phone"))));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        SearchActivity results = started(Robolectric.buildActivity(SearchActivity.class, next));
        SearchResultFragment list = (SearchResultFragment) results.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(SearchResultFragment.Companion.getTag());
        // The phone 5000201 is on the member's wish list, 5000202 is not: each row's heart shows it.
        waitFor(() -> result(list, "5000201") != null && result(list, "5000202") != null);
        assertEquals(Boolean.TRUE, result(list, "5000201").getRawData().isTracked());
        assertEquals(Boolean.FALSE, result(list, "5000202").getRawData().isTracked());

        heart(list, "5000202").performClick();
        waitFor(() -> trackedCodes().contains("5000202") && Boolean.TRUE.equals(result(list, "5000202").getRawData().isTracked()));
        heart(list, "5000201").performClick();
        waitFor(() -> !trackedCodes().contains("5000201") && Boolean.FALSE.equals(result(list, "5000201").getRawData().isTracked()));
        assertEquals(List.of("5000101", "5000302", "5000202"), trackedCodes());
    }

    /** The activities a test built beside the wish list, destroyed after it. */
    private final List<ActivityController<?>> built = new ArrayList<>();

    private <T extends Activity> T started(ActivityController<T> controller) {
        built.add(0, controller.setup());
        return controller.get();
    }

    /** The member's tracked goods on the stand-in, in order. */
    private static List<String> trackedCodes() {
        List<String> codes = new ArrayList<>();
        for (JsonObject line : Backend.running().wishList.get("3000001")) codes.add(line.get("goodsCode").getAsString());
        return codes;
    }

    private static GoodsBannerItem result(SearchResultFragment list, String code) {
        for (Object item : list.getSearchPresenter().getCurrentList()) {
            if (item instanceof GoodsBannerItem && code.equals(((GoodsBannerItem) item).getRawData().getGoodsCode())) return (GoodsBannerItem) item;
        }
        return null;
    }

    /** The heart of the goods' row in the result list. */
    private static View heart(SearchResultFragment list, String code) {
        RecyclerView rv = list.getRvSearchResult();
        int position = list.getSearchPresenter().getCurrentList().indexOf(result(list, code));
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View heart = find(rv.findViewHolderForAdapterPosition(position).itemView, AnimationIcon.class);
        assertNotNull("the row has no heart", heart);
        return heart;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    @After
    public void restore() {
        // The wish list's compositions go with it, so that no frame of theirs runs on into later tests.
        if (track != null) track.pause().stop().destroy();
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        // The stand-in's wish list as it was, for the test classes that follow.
        if (saved != null) {
            Backend.running().data.add("track", saved);
            reseed();
        }
        SessionManager.logout();
        for (int i = 0; i < 10; i++) idle();
    }

    /** The wish list from the bottom bar; without its own lists the member's goods page lists the goods themselves. */
    private TrackActivityV3 openTrack(boolean ownLists) throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("track").deepCopy();
        reseed();
        if (!ownLists) Backend.running().data.getAsJsonObject("track").getAsJsonObject("members").getAsJsonObject("3000001").add("lists", new JsonArray());
        // The member has seen the brands tab's pin tip before (the pager builds that tab too).
        home.getSharedPreferences("intro_tip", Context.MODE_PRIVATE).edit().putBoolean("trackBrandPin_5.36.0", true).commit();
        Navigator.TrackNavigator.instance.openTrackOrLogin(home, false, true);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tracking tab opened nothing", next);
        track = Robolectric.buildActivity(TrackActivityV3.class, next).setup();
        TrackActivityV3 page = track.get();
        waitFor(page, () -> pager(page) != null && pager(page).getView() != null);
        return page;
    }

    /** The member's tracked goods are data.json's again at the next request. */
    private static void reseed() {
        Backend.running().data.getAsJsonObject("track").getAsJsonObject("members").getAsJsonObject("3000001").remove("seeded");
        Backend.running().wishList.clear();
    }

    /** The member's lists on the stand-in, as id:name. */
    private static List<String> lists() {
        List<String> out = new ArrayList<>();
        JsonObject member = Backend.running().data.getAsJsonObject("track").getAsJsonObject("members").getAsJsonObject("3000001");
        for (JsonElement e : member.getAsJsonArray("lists")) {
            out.add(e.getAsJsonObject().get("id").getAsString() + ":" + e.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    /** The member's lists that hold the goods, on the stand-in. */
    private static List<String> listsOf(String code) {
        List<String> out = new ArrayList<>();
        for (JsonObject line : Backend.running().wishList.get("3000001")) {
            if (!line.get("goodsCode").getAsString().equals(code)) continue;
            for (JsonElement e : line.getAsJsonArray("lists")) out.add(e.getAsString());
        }
        return out;
    }

    /** Taps a list's card in the goods page's lists view (the pager's goods tab), scrolled to its row (the count is row 0). */
    @SuppressWarnings("unchecked")
    private static void openList(TrackActivityV3 page, String name, int row) {
        waitFor(page, () -> pager(page) != null && pager(page).getView() != null);
        ((ViewPager2) pager(page).getView().findViewById(R.id.viewPager)).setCurrentItem(0, false);
        waitFor(page, () -> goodsPage(page) != null
                && texts(goodsPage(page).getView().findViewById(R.id.multipleList)).stream().anyMatch(t -> t.contains("See all")));
        View lists = goodsPage(page).getView().findViewById(R.id.multipleList);
        for (SemanticsNode node : nodes(lists)) {
            AccessibilityAction<Function1<Integer, Boolean>> scroll =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
            if (scroll != null && "lazyColumn".equals(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getTestTag()))) {
                scroll.getAction().invoke(row);
            }
        }
        waitFor(page, () -> texts(lists).stream().anyMatch(t -> t.startsWith(name + " ")));
        click(lists, name);
    }

    /** The lists the sheet offers, by name. */
    private static List<String> addable(TrackActivityV3 page) {
        TrackActivityViewModel model = new ViewModelProvider(page).get(TrackActivityViewModel.class);
        return model.getState1().getAddableTrackList().stream().map(AddableTrackListData::getTrackListName).collect(Collectors.toList());
    }

    private static Fragment listGoodsPage(TrackActivityV3 page) {
        Fragment f = current(page);
        return f instanceof TalleZoFragmentV3 && f.getView() != null ? f : null;
    }

    private static Fragment current(TrackActivityV3 page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    private static Fragment pager(TrackActivityV3 page) {
        Fragment f = current(page);
        return f instanceof TrackPagerFragment ? f : null;
    }

    private static Fragment listPage(TrackActivityV3 page) {
        Fragment f = current(page);
        return f instanceof AddOrModifyTrackListFragment && f.getView() != null ? f : null;
    }

    private static Fragment goodsPage(TrackActivityV3 page) {
        Fragment pager = pager(page);
        if (pager == null) return null;
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof TalleZoFragmentV3 && f.getView() != null) return f;
        }
        return null;
    }

    /** The goods codes the list holds, top to bottom. */
    private static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        if (list.getAdapter() == null) return codes;
        for (LimitProvider item : ((GoodsAdapter) list.getAdapter()).getCurrentList()) {
            if (item instanceof TalleZoWrapper) codes.add(((TalleZoWrapper) item).getGoodsCode());
        }
        return codes;
    }

    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> found = new ArrayList<>();
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    static String text(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? "" : text.stream().map(AnnotatedString::getText).collect(Collectors.joining(" "));
    }

    static List<String> texts(View root) {
        return nodes(root).stream().map(TrackGoodsTest::text).collect(Collectors.toList());
    }

    /** Taps the clickable node whose text holds the label. */
    @SuppressWarnings("unchecked")
    static void click(View root, String label) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (onClick != null && text(node).contains(label)) {
                onClick.getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + label + " in " + texts(root));
    }

    /** Types into the page's name field, as the keyboard would (the field then holds what the page kept). */
    @SuppressWarnings("unchecked")
    private static void type(TrackActivityV3 page, View root, String value) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (setText != null) {
                setText.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                waitFor(page, () -> nodes(root).stream().anyMatch(n -> {
                    AnnotatedString t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
                    return t != null && value.equals(t.getText());
                }));
                return;
            }
        }
        throw new AssertionError("no text field in " + texts(root));
    }

    private static void waitFor(TrackActivityV3 page, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Robolectric draws no frames: the screen is drawn every 16 ms here as the display would, which lets
            // Compose lay out the views its nav host added since the last frame.
            for (int f = 0; f < 6; f++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                page.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
