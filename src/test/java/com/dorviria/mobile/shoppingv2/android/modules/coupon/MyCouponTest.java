package com.dorviria.mobile.shoppingv2.android.modules.coupon;

import static org.junit.Assert.assertEquals;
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
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;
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
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My coupons: the member's coupons from the stand-in, the expiring chip, and a code redeemed once. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theMembersCouponsAreListedFilteredAndACodeRedeemedOnce() throws InterruptedException {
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

        // A CouponList action (a link or notification tap) through the trampoline.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.CouponList.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(MyCouponActivity.class.getName(), next.getComponent().getClassName());
        MyCouponActivity page = built(Robolectric.buildActivity(MyCouponActivity.class, next)).setup().get();
        View screen = page.getWindow().getDecorView();

        // Four coupons, two of them ending within a week; the soonest to end comes first.
        await(() -> shows(screen, "All (4)") && shows(screen, "Members' beauty 21% off"), "the coupons were not listed");
        assertTrue(texts(screen).toString(), shows(screen, "Expiring soon (2)"));
        // Rows: the redeem card, the chips, then the coupons.
        scrollTo(screen, 3);
        assertTrue(texts(screen).toString(), shows(screen, "$100 off food"));

        // The expiring chip asks for the expiring coupons alone: the two, and the list's end after them.
        scrollTo(screen, 0);
        click(screen, "Expiring soon (2)");
        await(() -> Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getMyCouponList") && c.param("tag").equals("expiring")),
                "the expiring coupons were not asked for");
        await(() -> shows(screen, "Members' beauty 21% off"), "the expiring list is empty");
        scrollTo(screen, 4);
        assertTrue(texts(screen).toString(), shows(screen, "$100 off food") && !shows(screen, "$2,000 off appliances")
                && !shows(screen, "Free delivery"));
        scrollTo(screen, 0);
        click(screen, "All (4)");
        await(() -> shows(screen, "Members' beauty 21% off"), "the whole list did not come back");

        // A typed code redeems its coupon: it joins the top of the list and the count.
        type(screen, "newyear500");
        click(screen, "Redeem");
        await(() -> shows(screen, "New Year $500 off") && shows(screen, "All (5)"), "the redeemed coupon is not listed");
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("redeemCoupon") && c.param("couponNo").equals("newyear500")));

        // The same code again is refused with the stand-in's message.
        type(screen, "NEWYEAR500");
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, "Redeem");
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), "a used code was not refused" + Backend.running().calls.stream().map(c -> c.path + c.text).collect(Collectors.toList()) + texts(screen));
        LaunchActivityTest.showLatestDialog();
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shows(alert, "The coupon code NEWYEAR500 has been redeemed"), "the alert does not say why: " + texts(alert));
        click(alert, "OK");
        await(() -> !ShadowDialog.getLatestDialog().isShowing(), "the alert stayed");
        assertTrue(shows(screen, "All (5)"));

        // "Coupon rules" opens the rules sheet: the stand-in's rules a line each, a spacer between two lines (the data's
        // blank line dropped) and none after the last.
        click(screen, "Coupon rules");
        await(() -> shows(screen, "belongs to its new owner"), "the rules sheet: " + texts(screen));
        assertTrue(texts(screen).contains("1. A coupon is used at checkout, one per order. 2. A coupon that has expired cannot be used."
                + " 3. A transferred coupon belongs to its new owner."));
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    static List<String> texts(View root) {
        return nodes(root).stream().map(MyCouponTest::text).collect(Collectors.toList());
    }

    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> found = new ArrayList<>();
        // Robolectric draws nothing, so Compose's layout after a change is run here, as Compose's test rule does.
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof RootForTest) found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    static String text(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? "" : text.stream().map(AnnotatedString::getText).collect(Collectors.joining(" "));
    }

    /** Scrolls the coupon list so that its row at index is in view. */
    @SuppressWarnings("unchecked")
    private static void scrollTo(View root, int index) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function1<Integer, Boolean>> scroll =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
            if (scroll != null) {
                scroll.getAction().invoke(index);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        throw new AssertionError("no list to scroll in " + texts(root));
    }

    static String editable(SemanticsNode node) {
        AnnotatedString text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        return text == null ? null : text.getText();
    }

    /** Types into the screen's text field, as the keyboard would. */
    @SuppressWarnings("unchecked")
    private static void type(View root, String value) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (setText != null) {
                setText.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
                await(() -> nodes(root).stream().anyMatch(n -> value.equals(editable(n))), "the field did not take " + value);
                return;
            }
        }
        throw new AssertionError("no text field in " + texts(root));
    }

    /** Taps the clickable node whose text holds the label. */
    @SuppressWarnings("unchecked")
    static void click(View root, String label) {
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

    static Intent opened(Intent intent) throws InterruptedException {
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

    static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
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
        destroyTheBuiltScreens();
    }

    /** Destroys the activities built here, newest first: the other coupon tests, whose trampolines opened() builds, call it after each test. */
    static void destroyTheBuiltScreens() {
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
