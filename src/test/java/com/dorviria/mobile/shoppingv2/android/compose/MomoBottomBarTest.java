package com.dorviria.mobile.shoppingv2.android.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import app.util.UrlConstants;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.cart.CartActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The bottom bar from the start: on the home screen the launcher opens (home tab selected), a signed-out user's taps on
 * its tabs open the ranking, the login (tracking list and notifications need a member), the cart and the member page;
 * the selected home tab opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MomoBottomBarTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @After
    public void destroyTheActivities() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
    }

    @Test
    public void eachTabOpensItsScreen() {
        LaunchActivityTest.rearmComposeDispatcher();
        HomeActivityV2 home = startHome();
        ViewGroup bar = home.binding.bottomBar;

        assertNull("the selected home tab opened a screen", tap(home, bar, 0));
        assertEquals(HotSaleActivityV2.class.getName(), tap(home, bar, 1).getComponent().getClassName());
        assertEquals(LoginActivityV2.class.getName(), tap(home, bar, 2).getComponent().getClassName());
        assertEquals(LoginActivityV2.class.getName(), tap(home, bar, 3).getComponent().getClassName());
        assertEquals(CartActivityV2.class.getName(), tap(home, bar, 4).getComponent().getClassName());
        Intent member = tap(home, bar, 5);
        assertEquals(MemberBranchActivityV2.class.getName(), member.getComponent().getClassName());
        assertEquals(UrlConstants.defaultMemberUrl, member.getStringExtra("bundle_url"));
    }

    /** Taps the bar's tab at this place from the left and gives the screen it started, or null. */
    @SuppressWarnings("unchecked")
    private static Intent tap(HomeActivityV2 home, ViewGroup bar, int index) {
        List<SemanticsNode> tabs = new ArrayList<>(), todo = new ArrayList<>();
        todo.add(((RootForTest) bar.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!todo.isEmpty()) {
            SemanticsNode n = todo.remove(0);
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) tabs.add(n);
            todo.addAll(n.getChildren());
        }
        assertEquals(6, tabs.size());
        tabs.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        ((AccessibilityAction<Function0<Boolean>>) tabs.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                .getAction().invoke();
        idle(5);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Launcher, then the home screen it opens. */
    private HomeActivityV2 startHome() {
        Backend.forApp();
        ActivityController<LaunchActivity> launcher = Robolectric.buildActivity(LaunchActivity.class).setup();
        built.add(0, launcher);
        LaunchActivity launch = launcher.get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull(next);
        ActivityController<HomeActivityV2> controller = Robolectric.buildActivity(HomeActivityV2.class, next).setup();
        built.add(0, controller);
        HomeActivityV2 home = controller.get();
        idle(5);
        return home;
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
