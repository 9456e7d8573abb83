package com.dorviria.mobile.shoppingv2.android.modules.member2.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.action.PageType;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Push message centre: the member's messages by category, a category's list, read-all, and a message's action. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theMembersMessagesAreListedByCategoryReadAllAndOpened() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        // The store sets each value at once and again when the database hands it back, one write after another: let
        // the last write come back before the trampoline reads the session.
        for (int i = 0; i < 2; i++) {
            await(() -> SessionManager.isLoggedIn() && "3000001".equals(SessionStore.getOrCreate().getTitle()), "the member was not stored");
            Thread.sleep(200);
        }

        // A notification tap for the push history page.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.PushHistory.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
        PushActivity push = built(Robolectric.buildActivity(PushActivity.class, next)).setup().get();
        View screen = push.getWindow().getDecorView();
        await(() -> shows(screen, "Air fryer 4L at 2490") && shows(screen, "Your order has shipped"), "the messages were not listed");
        // The category tabs with their unread counts: two of all, one offer, one order.
        assertEquals("All, 2, Offers, 1, Privilege reminders, Orders, 1", String.join(", ", texts(screen).subList(2, 9)));

        // The offers category lists the offers alone.
        click(screen, "Offers");
        await(() -> !shows(screen, "Your order has shipped") && shows(screen, "Air fryer 4L at 2490"), "the offers list shows others");
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getPushInfoV2") && c.param("msgType").equals("discount")));

        // Read all, confirmed: the server marks the offers read, and the category's count goes.
        click(screen, "Read all");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "no confirmation");
        Dialog confirm = ShadowDialog.getLatestDialog();
        LaunchActivityTest.showLatestDialog();
        click(confirm.getWindow().getDecorView(), "OK");
        await(() -> Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("updatePushInfoReadStatus")
                && c.param("msgType").equals("discount") && c.param("msgId").isEmpty()), "the server was not told");
        await(() -> String.join(", ", texts(screen).subList(2, 8)).equals("All, 1, Offers, Privilege reminders, Orders, 1"), "the counts did not go down");

        // A message's tap opens its action, the goods page.
        click(screen, "Air fryer 4L at 2490");
        Intent goods = shadowOf(push).getNextStartedActivity();
        assertNotNull("the message opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5000101", goods.getStringExtra("bundle_goods_code"));
        assertFalse(push.isFinishing());
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    private static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** The texts of the Compose nodes under a view (merged as a screen reader sees them). */
    private static List<String> texts(View root) {
        return nodes(root).stream().map(PushCenterTest::text).collect(Collectors.toList());
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> found = new ArrayList<>();
        // Robolectric draws nothing, so Compose's layout after a change is run here, as Compose's test rule does.
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof RootForTest) found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static String text(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? "" : text.stream().map(AnnotatedString::getText).collect(Collectors.joining(" "));
    }

    /** Taps the clickable node whose text holds the label. */
    @SuppressWarnings("unchecked")
    private static void click(View root, String label) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (onClick != null && text(node).contains(label)) {
                onClick.getAction().invoke();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + label + " in " + texts(root));
    }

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

    private static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(message, done.getAsBoolean());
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
