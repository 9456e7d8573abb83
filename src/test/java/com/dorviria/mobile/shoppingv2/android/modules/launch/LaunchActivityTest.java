package com.dorviria.mobile.shoppingv2.android.modules.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.view.ViewGroup;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RecomposerInfo;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import app.recycler2.CategoriesMenuDialog;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.binding.ShowMoreBinding;
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import app.check.CheckAppPresenter;
import app.core.AppConfig;
import app.dialog2.ForceUpdateDialog;
import app.home.HomeCache;
import app.limitbuy3.SessionStore;
import app.prefs2.AppPrefs;
import backend.Backend;
import com.google.gson.JsonObject;
import com.galsaro.molog.MoLog;
import com.galsaro.molog.data.ESLog;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The program's start, against the backend stand-in: the launcher runs its update check and opens the home screen, whose tab list turns its pager. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void theLauncherOpensTheHomeScreen() throws InterruptedException {
        rearmComposeDispatcher();
        // The stand-in's data knows a newer version than the 5.39.0 the app sends, for this test.
        Backend.forApp();
        JsonObject app = Backend.running().data.getAsJsonObject("app");
        String latest = app.get("latestVersion").getAsString();
        app.addProperty("latestVersion", "5.40.0");
        try {
            Intent next = runTheLauncher();
            assertNotNull("the update check recommended no update", update);
            assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());

            HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class, next)).setup().get();
            assertNotNull(home.searchNavigator);
            assertNotNull(home.findViewById(R.id.viewPagerTab));
            // The built-in tabs give way to the ones the stand-in sent: the home tab, then one for
            // each top category of its data.
            ViewPager pager = home.findViewById(R.id.viewPager);
            for (int i = 0; i < 50 && !"Home".equals(pager.getAdapter().getPageTitle(0)); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals("Home", pager.getAdapter().getPageTitle(0));
            assertEquals("Appliances", pager.getAdapter().getPageTitle(1));
            assertEquals(5, pager.getAdapter().getCount());

            // The arrow opens the full tab list; a tapped tab turns the pager to it, a category tab's
            // page carrying its goods-list action for the stand-in's category.
            home.binding.arrowDown.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.VISIBLE, home.binding.frameTabList.getVisibility());
            GridView list = ShowMoreBinding.bind(home.binding.frameTabList.getChildAt(0)).gridView;
            assertEquals(5, list.getAdapter().getCount());
            TextView phones = list.getChildAt(2).findViewById(R.id.grid_item);
            assertEquals("Phones", phones.getText().toString());
            phones.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, home.binding.frameTabList.getVisibility());
            assertEquals(2, pager.getCurrentItem());
            Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(2);
            ActionGoodsListResult goodsList = page.requireArguments().getParcelable("bundle_parameter");
            assertEquals("1200000000", goodsList.getCategoryCode());

            // The home's top bar: its leftmost button, the menu, opens the category side menu.
            click(home.binding.topBar, 0).invoke();
            assertTrue(ShadowDialog.getLatestDialog() instanceof CategoriesMenuDialog);
            ShadowDialog.getLatestDialog().dismiss();
            // Its search bar, right of the logo, opens the search page once the bar's 300 ms pause is over.
            click(home.binding.topBar, 2).invoke();
            Intent search = null;
            for (int i = 0; i < 100 && search == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                search = shadowOf(home).getNextStartedActivity();
            }
            assertEquals(SearchActivity.class.getName(), String.valueOf(search == null ? null : search.getComponent().getClassName()));
        } finally {
            app.addProperty("latestVersion", latest);
            // The prompt also sets a process-wide flag that only leaving for the store clears, and while it is set a
            // link's trampoline (PassSingleTaskActivityV2) closes unrouted: later tests in this JVM start as a fresh
            // process does, without it.
            AppConfig.isAnalyticsOn = false;
        }
    }

    /** A signed-in member's start also keeps the member's address, which the stand-in gives only for its token. */
    @Test
    public void aSignedInMembersAddressIsKept() throws InterruptedException {
        Backend.forApp();
        SessionStore session = SessionStore.getOrCreate();
        for (int i = 0; i < 500 && session.getConfig() == null; i++) Thread.sleep(20);
        session.setToken(Backend.running().signIn("0912345678", "shop1234"));
        session.setCustNo("3000001");
        session.setLoggedIn(true);
        // Each setter stores a copy of the member, and the store mirrors what is stored: wait for the last copy, so
        // that an earlier one arriving late doesn't take the sign-in back while the launcher runs.
        Object set = session.getConfig();
        for (int i = 0; i < 500 && (session.getConfig() == set || !session.isLoading() || !"3000001".equals(session.getTitle())); i++) {
            Thread.sleep(20);
        }
        // The day of the last address fetch is kept by AppPrefs' delegates, bound to the first test's preferences for
        // the whole JVM, while the address itself starts empty each test: an earlier test's signed-in start today would
        // make the launcher skip the fetch. This device has fetched none yet.
        AppPrefs.instance.setLastFetchAddressDayOfMonth("");
        try {
            assertNotNull("LaunchActivity started nothing", runTheLauncher());
            assertEquals("Taipei City,Da'an District,No. 1, Lane 2, Heping E. Rd.,106,1", AppPrefs.getLastAddress());
        } finally {
            session.clearCredentials();
        }
    }

    /** The cold start is logged as the time since the app started, not as a clock reading. */
    @Test
    @SuppressWarnings("unchecked")
    public void theColdStartLogsTheTimeSinceTheAppStarted() throws InterruptedException {
        Backend.forApp();
        assertNotNull("LaunchActivity started nothing", runTheLauncher());
        JsonObject event = ((MutableStateFlow<ESLog>) ReflectionHelpers.getStaticField(MoLog.class, "_logFlow")).getValue().getEvent();
        assertEquals("coldStartTime", event.get("type").getAsString());
        long duration = event.get("duration").getAsLong();
        assertTrue("logged " + duration, duration >= 0 && duration <= System.currentTimeMillis() - AppConfig.launchTimeMillis);
    }

    /** The click action of a Compose bar's clickable, counted from the left. */
    @SuppressWarnings("unchecked")
    private static Function0<Boolean> click(ViewGroup bar, int index) {
        List<SemanticsNode> nodes = new ArrayList<>(), todo = new ArrayList<>();
        todo.add(((RootForTest) bar.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!todo.isEmpty()) {
            SemanticsNode n = todo.remove(0);
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) nodes.add(n);
            todo.addAll(n.getChildren());
        }
        nodes.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        return ((AccessibilityAction<Function0<Boolean>>) nodes.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction();
    }

    private ForceUpdateDialog update;

    /** The activities the test built, destroyed after it. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> built = new java.util.ArrayList<>();

    private <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        built.add(controller);
        return controller;
    }

    @org.junit.After
    public void destroyTheActivities() {
        for (int i = built.size() - 1; i >= 0; i--) built.get(i).pause().stop().destroy();
        built.clear();
    }

    /** Runs the launcher until it starts the next screen; an update dialog it shows is kept and answered "later". */
    private Intent runTheLauncher() throws InterruptedException {
        // A fresh start: the check runs once a process, and the home tabs are cached for the process.
        CheckAppPresenter.Companion.getRunning().set(false);
        HomeCache.cachedTabs = null;
        HomeCache.cachedMainInfo = null;
        LaunchActivity launch = built(Robolectric.buildActivity(LaunchActivity.class)).setup().get();
        assertNotNull(App.instance);
        Intent next = null;
        // The main looper's clock moves on with the loop, so the check's own timeouts can run out.
        for (int i = 0; i < 300 && next == null; i++) {
            showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (update == null && ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog) {
                // The update is recommended, not forced: the dialog offers "later", which goes on.
                update = (ForceUpdateDialog) ShadowDialog.getLatestDialog();
                assertEquals("Version 5.40.0 is ready in the store.", update.getBinding().tvContent.getText().toString());
                update.getBinding().btnNegative.performClick();
            }
            next = shadowOf(launch).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("LaunchActivity started nothing", next);
        return next;
    }

    /** Robolectric leaves a dialog's window hidden; a phone's window manager makes it visible, so its animation runs. */
    public static void showLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow().getDecorView().getWindowVisibility() == View.VISIBLE
                || dialog.getWindow().getDecorView().getViewRootImpl() == null) return;
        ReflectionHelpers.callInstanceMethod(dialog.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /**
     * Compose's AndroidUiDispatcher.Main lives for the whole JVM, while Robolectric clears the main looper and the
     * Choreographer between tests: a frame or dispatch that an earlier test's screen asked for is dropped, its
     * "scheduled" flag stays set, and no later Compose screen would recompose (Robolectric issue 9043). Called before
     * each Compose screen's test: the flags are cleared and what waits in the dispatcher is posted again.
     */
    public static void rearmComposeDispatcher() {
        stopLeftoverCompositions();
        CoroutineDispatcher ui = (CoroutineDispatcher) ((CoroutineContext) AndroidUiDispatcher.Companion.getMain()).get(CoroutineDispatcher.Key);
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        ui.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    /**
     * Stops the compositions of screens that earlier tests in this JVM left open: an endless animation among them
     * (a shimmer, a spinner) would keep asking for frames and the looper's idle of the next test would never end.
     */
    public static void stopLeftoverCompositions() {
        for (RecomposerInfo info : Recomposer.Companion.getRunningRecomposers().getValue()) {
            ((Recomposer) ReflectionHelpers.getField(info, "this$0")).cancel();
        }
    }
}
