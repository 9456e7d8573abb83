package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The goods page's comment section and the review list it opens, with the stand-in's reviews. */
@RunWith(RobolectricTestRunner.class)
// A screen large enough that the lazy lists compose every review and filter chip.
@Config(qualifiers = "w1200dp-h3000dp")
public class ReviewListTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theGoodsPageOpensItsReviewsWithScoreAndFilters() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        GoodsDetailActivity.Companion.start(app, "5000101", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, started)).setup().get();
        View section = page.findViewById(R.id.commentSection);
        // The section: the average of the goods' five reviews and the button to all of them.
        waitFor(() -> node(section, "See all 5 reviews") != null);
        assertNotNull(texts(section).toString(), node(section, "  3.6 (5)"));
        click(node(section, "See all 5 reviews"));

        Intent list = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("the review list did not open", list);
        assertEquals(CyleTorActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("5000101", list.getStringExtra("RATE_GOODS_CODE"));
        Activity reviews = built(Robolectric.buildActivity(CyleTorActivity.class, list)).setup().get();
        View screen = ((ViewGroup) reviews.findViewById(android.R.id.content)).getChildAt(0);
        // First the reviews with text (the list's default filter): four of the five.
        waitFor(() -> node(screen, "3.6") != null);
        assertNotNull(texts(screen).toString(), node(screen, "3.6"));
        waitFor(() -> scrollToComments(screen) && node(screen, "Works well, a bit loud.") != null);
        assertNotNull(texts(screen).toString(), node(screen, "Crisp fries in twelve minutes, easy to clean."));

        // The five-star filter (stars and its count, 2: the only chip with that count alone) keeps
        // the two five-star ones.
        SemanticsNode fiveStars = null;
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) != null
                    && textsOf(n).equals(List.of("2"))) {
                fiveStars = n;
            }
        }
        assertNotNull(texts(screen).toString(), fiveStars);
        click(fiveStars);
        waitFor(() -> scrollToComments(screen) && node(screen, "Works well, a bit loud.") == null
                && node(screen, "Bought a second one for my parents.") != null);
        assertNotNull(texts(screen).toString(), node(screen, "Bought a second one for my parents."));
        assertNotNull(node(screen, "Crisp fries in twelve minutes, easy to clean."));
        assertFalse(texts(screen).contains("Arrived with a dent in the basket."));
        List<Backend.Call> calls;
        synchronized (Backend.running().calls) {
            calls = new ArrayList<>(Backend.running().calls);
        }
        assertTrue(calls.stream().anyMatch(c -> c.path.endsWith("getGoodsCommentList") && c.text.contains("fiveStars")));
    }

    private ActivityController<GoodsDetailActivity> ratedPage;

    @Test
    public void theRatingTabsRowShowsTheCommentsWithoutLeavingThePage() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        GoodsDetailActivity.Companion.start(app, "5000102", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        ratedPage = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup();
        // The rating tab's row in the page's list: its first showing asks for the comments, which it then shows.
        View rows = ratedPage.get().findViewById(R.id.rvList);
        waitFor(() -> node(rows, "See all 1 reviews") != null);
        assertNotNull(texts(rows).toString(), node(rows, "See all 1 reviews"));
        assertNull("the page left by itself", shadowOf((android.app.Application) app).getNextStartedActivity());
        // The row is the page's one comment section: the section below the rows stays hidden.
        assertEquals(View.GONE, ratedPage.get().findViewById(R.id.commentSection).getVisibility());

        click(node(rows, "See all 1 reviews"));
        Intent list = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("the review list did not open", list);
        assertEquals("5000102", list.getStringExtra("RATE_GOODS_CODE"));
    }

    @After
    public void close() {
        if (ratedPage != null) ratedPage.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Scrolls the review list (the vertical lazy list) to its first comment, below the header and filters. */
    @SuppressWarnings("unchecked")
    private static boolean scrollToComments(View screen) {
        for (SemanticsNode n : nodes(screen)) {
            if (n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange(), () -> null) != null) {
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function1<Integer, Boolean>> scroll =
                        n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getScrollToIndex(), () -> null);
                if (scroll != null) {
                    scroll.getAction().invoke(2);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return true;
                }
            }
        }
        return false;
    }

    private static void click(SemanticsNode node) {
        ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Every semantics node of the compose roots under the view. */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof RootForTest) {
                out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, false));
            } else if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return out;
    }

    private static List<String> textsOf(SemanticsNode n) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(view)) out.addAll(textsOf(n));
        return out;
    }

    /** The node showing the text (a clickable one holds its children's text). */
    private static SemanticsNode node(View view, String text) {
        for (SemanticsNode n : nodes(view)) {
            if (textsOf(n).contains(text)) return n;
        }
        return null;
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
