package com.dorviria.mobile.shoppingv2.android.modules.zenrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.action.PageType;
import app.widgets.AskRecordListFragment;
import app.widgets.SearchProductOrderFragment;
import app.widgets.ZenraRelRecordFragment;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Ask records and search: a ZenraRel action opens the member's questions; the pages get their Q&A token
 * from the stand-in (after its "201" for none), list the goods and order questions with their goods, and
 * the search finds the order question by a word of its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenraRelListTest {

    @Test
    public void theQuestionsOfTheMemberAreListedAndSearched() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        // Signed in as the login page's bridge call stores it (BrowserFragment.loginWithToken).
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.ZenraRel.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(ZenraRelListActivity.class.getName(), next.getComponent().getClassName());

        ZenraRelListActivity list = built(Robolectric.buildActivity(ZenraRelListActivity.class, next)).setup().get();
        ViewPager pager = list.findViewById(R.id.view_pager);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // With no token yet, the goods page starts two token refreshes; the rows are listed once.
        waitFor(() -> titles(page(list, ZenraRelRecordFragment.class)), () -> titles(page(list, ZenraRelRecordFragment.class)).size() >= 2);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(List.of("Air fryer 4L", "Phone 128GB"), titles(page(list, ZenraRelRecordFragment.class)));
        assertEquals("Goods (1)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Orders (1)", String.valueOf(tabs.getTabAt(1).getText()));

        // The order tab loads its questions when shown.
        pager.setCurrentItem(1);
        waitFor(() -> titles(page(list, AskRecordListFragment.class)).size() == 1);
        assertEquals(List.of("Drip coffee 50 bags"), titles(page(list, AskRecordListFragment.class)));

        // The search item opens the search; a word of the order's goods finds that question only.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ZenraRelSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        ZenraRelSearchActivity search = built(Robolectric.buildActivity(ZenraRelSearchActivity.class, searchIntent)).setup().get();
        EditText field = search.findViewById(R.id.search_edit_text);
        field.setText("coffee");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TabLayout found = search.findViewById(R.id.tablayout);
        waitFor(() -> found.getVisibility() == View.VISIBLE && titles(page(search, SearchProductOrderFragment.class)).size() == 1);
        assertEquals("Goods (0)", String.valueOf(found.getTabAt(0).getText()));
        assertEquals("Orders (1)", String.valueOf(found.getTabAt(1).getText()));
        assertEquals(List.of("Drip coffee 50 bags"), titles(page(search, SearchProductOrderFragment.class)));
    }

    /** The session lives in a process-wide store: sign out, as the app's logout does, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    /** The record list of the pager's page of that fragment class. */
    private static RecyclerView page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /** The goods names the list shows. */
    private static List<String> titles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return names;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.zenrarel_product_title);
            if (title != null) names.add(title.getText().toString());
        }
        return names;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitFor(Supplier<Object> shown, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("shown: " + shown.get(), done.getAsBoolean());
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private static Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
