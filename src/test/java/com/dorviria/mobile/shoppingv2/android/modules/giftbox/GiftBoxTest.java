package com.dorviria.mobile.shoppingv2.android.modules.giftbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import app.core.AppConfig;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Gift box from the start: the signed-in member's giftListReceive.momo link, through PassSingleTaskActivityV2 and the
 * app's router, opens GiftBoxActivity on the received tab, which lists the member's received gifts from the stand-in
 * with their goods and the new-gift count; tapping the new gift opens its detail page and marks it seen.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theMembersReceivedGiftsAreListedAndANewOneOpens() throws Exception {
        Intent next = receivedGiftsLink();
        assertEquals(GiftBoxActivity.class.getName(), next.getComponent().getClassName());
        GiftBoxActivity box = built(Robolectric.buildActivity(GiftBoxActivity.class, next)).setup().get();
        View screen = box.getWindow().getDecorView();

        await(() -> shows(screen, "From Wang Ping"), "the received gifts were not listed");
        // Newest first, each with its goods; the new gift is labelled and counted on the received tab.
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.indexOf("From Wang Ping") < texts.indexOf("From Chen Wei"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Rice crackers 12 bags", "x2", "USB-C charger 30W", "Oolong tea 24 bottles", "New", "1")));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getReceiveGifts") && c.param("page").equals("1")));

        AppConfig.orderCountFlow.setValue(1);
        click(screen, "From Wang Ping");
        Intent detail = shadowOf(box).getNextStartedActivity();
        assertNotNull("the gift opened nothing", detail);
        assertEquals(GiftBoxActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getData().toString(), detail.getData().toString().startsWith("giftbox://app/gift_receive_detail/"));
        await(() -> !shows(screen, "New"), "the new gift stayed new");
        assertEquals(0, AppConfig.orderCountFlow.getValue());

        // The detail destination loads the gift's page in a web view, under a shimmering card: frames only run as the
        // clock moves on, or the card's endless animation would hold the looper.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        View page = built(Robolectric.buildActivity(GiftBoxActivity.class, detail)).setup().get().getWindow().getDecorView();
        await(() -> webView(page) != null, "the gift's detail page showed no web view");
        assertEquals(Backend.running().url() + "/gift/detail?giftNo=G26121001", shadowOf(webView(page)).getLastLoadedUrl());
    }

    /** The new gift, once opened, stays seen when the member comes back to the received tab from the sent one. */
    @Test
    public void anOpenedGiftStaysSeenAfterTheSentTab() throws Exception {
        Intent next = receivedGiftsLink();
        View screen = built(Robolectric.buildActivity(GiftBoxActivity.class, next)).setup().get().getWindow().getDecorView();
        await(() -> shows(screen, "New"), "the new gift was not listed");
        AppConfig.orderCountFlow.setValue(1);
        click(screen, "From Wang Ping");
        await(() -> !shows(screen, "New"), "the new gift stayed new");
        click(screen, "Sent");
        await(() -> shows(screen, "To Chen Wei"), "the sent gifts were not listed");
        click(screen, "Received");
        await(() -> shows(screen, "From Wang Ping"), "the received gifts did not come back");
        for (int i = 0; i < 20; i++) idle();
        assertFalse(texts(screen).toString(), shows(screen, "New"));
    }

    /** The screens go with the test: the detail page's endless shimmer would otherwise hold the looper of the next test that rearms Compose. */
    @After
    public void signOut() {
        for (int i = built.size() - 1; i >= 0; i--) built.get(i).pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    private <T extends ActivityController<?>> T built(T controller) {
        built.add(controller);
        return controller;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.equals(text));
    }

    private static List<String> texts(View root) {
        return nodes(root).stream().map(GiftBoxTest::text).collect(Collectors.toList());
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> found = new ArrayList<>();
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof RootForTest) found.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), false, true));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static String text(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return text == null ? "" : text.stream().map(AnnotatedString::getText).collect(Collectors.joining(" "));
    }

    /** Taps the clickable node that holds the text (the card around it). */
    @SuppressWarnings("unchecked")
    private static void click(View root, String label) {
        for (SemanticsNode node : nodes(root)) {
            AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (onClick != null && holds(node, label)) {
                onClick.getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + label + " in " + texts(root));
    }

    private static boolean holds(SemanticsNode node, String label) {
        if (text(node).equals(label)) return true;
        for (SemanticsNode child : node.getChildren()) if (holds(child, label)) return true;
        return false;
    }

    private static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle();
        assertTrue(message, done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the member in and follows the received-gifts link through the app's router: the intent it starts. */
    private Intent receivedGiftsLink() throws Exception {
        LoginActivityV2Test.signInFromHome();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/giftListReceive.momo"));
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        return next;
    }
}
