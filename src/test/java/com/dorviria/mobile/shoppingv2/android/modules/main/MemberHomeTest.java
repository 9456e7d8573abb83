package com.dorviria.mobile.shoppingv2.android.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ModifierInfo;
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

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

import app.core.AppConfig;
import badge.ReadStateHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The member home from the start: signed in, a Member action through the trampoline opens MainActivity, whose
 * member centre shows the member's name and number from the stand-in; its Coupons button opens the coupons page;
 * a tick on its green member card makes the member a green member.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberHomeTest {

    private ActivityController<MainActivity> main;

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
        // The member home's tip popup polls every frame: frames only run as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void theMemberHomeShowsTheMemberAndItsCouponsButtonOpensTheCoupons() throws InterruptedException {
        View screen = openMemberHome();
        MainActivity home = main.get();

        // The member centre asks the stand-in for the member's data and shows the name and member number.
        await(() -> shows(screen, "Lin Mei") && shows(screen, "Member No. 3000001"), "the member was not shown: " + texts(screen));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getMemberCenterData")));
        // It also learns the member's unread questions (two in the data file), which the bottom bar's member tab marks.
        await(() -> ReadStateHolder.INSTANCE.getUnreadCountFlow().getValue() == 2, "the bar's unread count: " + ReadStateHolder.INSTANCE.getUnreadCountFlow().getValue());
        // Its menus are the stand-in's (getMemberCenterUiInfoV2): the periodic order button carries the subtitle it gives.
        reveal(screen, "Subscribe and save");
        // The member's new gift (one in the data file) is counted on the gift box button and marks the member tab.
        assertTrue(texts(screen).toString(), shows(screen, "Gift box 1"));
        assertTrue(ReadStateHolder.INSTANCE.getHasUnreadFlow().getValue());

        // The main info's Coupons button routes its CouponList action to the coupons page.
        click(screen, "Coupons");
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertNotNull("the Coupons button opened nothing", coupons);
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());

        // Signed in, the monthly giveaway button shows the member's giveaway state (not fulfilled: the stand-in sends none),
        // not the signed-out icon.
        reveal(screen, "Monthly giveaway");
        Bitmap giveaway = iconOf(screen, "monthlyGiveaway");
        assertTrue(giveaway.sameAs(bitmapOf(home, R.drawable.icon_unfulfilled_giveaway_24x24)));
        assertFalse(giveaway.sameAs(bitmapOf(home, R.drawable.icon_fulfilled_giveaway_logout_24x24)));
    }

    @Test
    public void aTickOnTheGreenMemberCardMakesTheMemberAGreenMember() throws InterruptedException {
        View screen = openMemberHome();
        await(() -> shows(screen, "Lin Mei"), "the member was not shown: " + texts(screen));

        // The green member card: the items' wording from the centre's menus, the title and ticks from getGreenMemberInfo.
        reveal(screen, "Send me news of green member events");
        await(() -> shows(screen, "Join green membership"), "the card's title: " + texts(screen));
        assertTrue(texts(screen).toString(), shows(screen, "Ship an order's goods together in one delivery"));

        // Ticking the first item tells the stand-in, which makes the member a green member: the card's title and the
        // main info card's badge say so.
        tick(screen, "Send me news of green member events");
        await(() -> shows(screen, "You are a green member"), "the card's title after the tick: " + texts(screen));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("setGreenMemberInfo")
                && c.param("type").equals("promoMessage") && c.param("ticked").equals("true")));
        reveal(screen, "Green member");
    }

    /** Signed in, a Member action (the member centre link) through the trampoline opens the member home. */
    private View openMemberHome() throws InterruptedException {
        Backend.forApp();
        AppConfig.notifyCountFlow.setValue(0);
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        await(() -> "3000001".equals(SessionStore.getOrCreate().getTitle()), "the member was not stored");

        // A Member action (the member centre link) through the trampoline opens the member home.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.Member.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get().getWindow().getDecorView();
    }

    /** Scrolls the member centre's list until a text holding this shows. */
    private static void reveal(View screen, String text) throws InterruptedException {
        RecyclerView list = find(screen, RecyclerView.class);
        for (int i = 0; i < 200 && !shows(screen, text); i++) {
            list.scrollToPosition(i / 4 % list.getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("no " + text + " in " + texts(screen), shows(screen, text));
    }

    /** Taps the check box in the row of the text that holds the label. */
    @SuppressWarnings("unchecked")
    private static void tick(View root, String label) {
        SemanticsNode box = null;
        for (SemanticsNode node : nodes(root)) {
            if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) box = node;
            if (box != null && text(node).contains(label)) {
                ((AccessibilityAction<Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(box.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        throw new AssertionError("no check box for " + label + " in " + texts(root));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        // The member home's compositions go with it, so that no frame of theirs runs on into later tests.
        if (main != null) main.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    /** The picture that the icon with this description draws (its paint modifier's painter). */
    static Bitmap iconOf(View view, String description) {
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true)) {
                List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                if (described == null || !described.contains(description)) continue;
                for (ModifierInfo info : node.getLayoutInfo().getModifierInfo()) {
                    Object element = info.getModifier();
                    if (!element.getClass().getSimpleName().equals("PainterElement")) continue;
                    try {
                        Method painter = element.getClass().getDeclaredMethod("getPainter");
                        painter.setAccessible(true);
                        Object bitmapPainter = painter.invoke(element);
                        Field image = bitmapPainter.getClass().getDeclaredField("image");
                        image.setAccessible(true);
                        return AndroidImageBitmap_androidKt.asAndroidBitmap((ImageBitmap) image.get(bitmapPainter));
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Bitmap found = iconOf(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Bitmap bitmapOf(android.content.Context context, int drawable) {
        return ((BitmapDrawable) context.getDrawable(drawable)).getBitmap();
    }

    static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    static List<String> texts(View root) {
        return nodes(root).stream().map(MemberHomeTest::text).collect(Collectors.toList());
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

    /** Destroys the activities built here, newest first: MemberReceiptTest, whose trampolines opened() builds, calls it after each test. */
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
