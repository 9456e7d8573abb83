package com.dorviria.mobile.shoppingv2.android.modules.main;

import static com.dorviria.mobile.shoppingv2.android.modules.main.MemberHomeTest.await;
import static com.dorviria.mobile.shoppingv2.android.modules.main.MemberHomeTest.click;
import static com.dorviria.mobile.shoppingv2.android.modules.main.MemberHomeTest.opened;
import static com.dorviria.mobile.shoppingv2.android.modules.main.MemberHomeTest.shows;
import static com.dorviria.mobile.shoppingv2.android.modules.main.MemberHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.google.gson.JsonArray;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro.ReceiptInfoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.action.PageType;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The invoice-lottery print page: the member home's "Invoice lottery" row lists the member's won invoices of the newest term. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MemberReceiptTest {

    private ActivityController<MainActivity> main;
    private static ActivityController<ReceiptInfoActivity> receipts;

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
        // The member home's tip popup polls every frame and the lottery page's loading dialog plays an endless
        // animation: frames only run as the clock moves on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void theInvoiceLotteryRowListsTheMembersWonInvoices() throws InterruptedException {
        View root = openReceipts();

        // The newest term's won invoices from the stand-in: each with its prize and whether it is printed, their count,
        // the one still to print and the sum.
        await(() -> textViews(root).contains("CD-87654321") && textViews(root).contains("2 invoices"), "the invoices were not listed: " + textViews(root));
        List<String> shown = textViews(root);
        assertTrue(shown.toString(), shown.contains("2026 Sep-Oct") && shown.contains("You won 2 invoices; 1 still to print"));
        assertTrue(shown.toString(), shown.contains("Sixth prize") && shown.contains("Not printed") && shown.contains("$200"));
        assertTrue(shown.toString(), shown.contains("EF-11223344") && shown.contains("Printed") && shown.contains("$1,000"));
        assertTrue(shown.toString(), shown.contains("Prizes in all: $1,200") && shown.contains("Sum $1,200"));
        assertTrue(shown.toString(), !shown.contains("AB-12345678"));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getRenreTro.moec") && c.param("custNo").equals("3000001")));

        // The help row, titled as the stand-in names it, opens the help page on the stand-in's link.
        tapRow(root, "How to collect a prize");
        WebView help = find(root, WebView.class);
        assertNotNull("the help page did not open: " + textViews(root), help);
        assertEquals("https://m.shop.example/receipt/howto.momo", shadowOf(help).getLastLoadedUrl());
    }

    @Test
    public void theCodesToPrintSplitTheTermsInvoicesIntoUnprintedAndPrinted() throws InterruptedException {
        // A RenreTro action (a link or notification tap) through the trampoline opens the invoice lottery page.
        signIn();
        Intent receipts = opened(new Intent(ApplicationProvider.getApplicationContext(), PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.RenreTro.getCode(), "", true, null, null, "", 0L, null)));
        assertEquals(ReceiptInfoActivity.class.getName(), receipts.getComponent().getClassName());
        View root = show(receipts);
        await(() -> textViews(root).contains("CD-87654321"), "the invoices were not listed: " + textViews(root));

        // "Codes to print at a store" opens the print page: the invoice still to print with its serial number under
        // the first tab, the printed one under the second.
        tapRow(root, "Codes to print at a store");
        await(() -> textViews(root).contains("Not printed (1)") && textViews(root).contains("S0002"), "the print page did not show: " + textViews(root));
        List<String> shown = textViews(root);
        assertTrue(shown.toString(), shown.contains("Printed (1)") && shown.contains("CD-87654321") && shown.contains("Sixth prize $200"));
        assertTrue(shown.toString(), !shown.contains("EF-11223344"));
        ViewPager2 pager = find(root, ViewPager2.class);
        pager.setCurrentItem(1, false);
        await(() -> textViews(root).contains("EF-11223344"), "the printed invoice was not listed: " + textViews(root));
        assertTrue(textViews(root).toString(), textViews(root).contains("Printed at Store 456"));
    }

    @Test
    public void aTermWithNothingPrintedListsNoInvoiceUnderPrinted() throws InterruptedException {
        signIn();
        // The newest term without its printed invoice: only the one still to print.
        JsonArray terms = Backend.running().data.getAsJsonObject("receipts").getAsJsonArray("3000001");
        JsonArray saved = terms.deepCopy();
        terms.get(1).getAsJsonObject().getAsJsonArray("receipts").remove(1);
        try {
            Intent receipts = opened(new Intent(ApplicationProvider.getApplicationContext(), PassSingleTaskActivityV2.class).putExtra("bundle_action",
                    new ActionResult(PageType.RenreTro.getCode(), "", true, null, null, "", 0L, null)));
            View root = show(receipts);
            await(() -> textViews(root).contains("CD-87654321"), "the invoices were not listed: " + textViews(root));
            tapRow(root, "Codes to print at a store");
            await(() -> textViews(root).contains("Not printed (1)") && textViews(root).contains("S0002"), "the print page did not show: " + textViews(root));

            // The printed page says none is printed yet and lists no invoice.
            ViewPager2 pager = find(root, ViewPager2.class);
            pager.setCurrentItem(1, false);
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            await(() -> pages.findViewHolderForAdapterPosition(1) != null
                    && textViews(pages.findViewHolderForAdapterPosition(1).itemView).contains("No won invoice printed yet"), "the printed page did not say so: " + textViews(root));
            List<String> printed = textViews(pages.findViewHolderForAdapterPosition(1).itemView);
            assertTrue(printed.toString(), !printed.contains("CD-87654321") && !printed.contains("S0002"));
        } finally {
            Backend.running().data.getAsJsonObject("receipts").add("3000001", saved);
        }
    }

    /** From the start, signed in: the member home's "Invoice lottery" row opens the invoice lottery page. */
    private View openReceipts() throws InterruptedException {
        Application app = signIn();
        Intent next = opened(new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.Member.getCode(), "", true, null, null, "", 0L, null)));
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity home = main.get();
        View screen = home.getWindow().getDecorView();
        await(() -> shows(screen, "Lin Mei"), "the member was not shown: " + texts(screen));

        // The member centre's service row "Invoice lottery" (further down its list) opens the print page.
        RecyclerView list = find(screen, RecyclerView.class);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount() && !shows(screen, "Invoice lottery"); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        click(screen, "Invoice lottery");
        Intent receipts = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opened nothing", receipts);
        assertEquals(ReceiptInfoActivity.class.getName(), receipts.getComponent().getClassName());
        return show(receipts);
    }

    /** Starts the invoice lottery page of the intent. */
    private static View show(Intent receipts) {
        MemberReceiptTest.receipts = Robolectric.buildActivity(ReceiptInfoActivity.class, receipts).setup().visible();
        return MemberReceiptTest.receipts.get().getWindow().getDecorView();
    }

    /** The stand-in running and the member signed in, from the start. */
    private static Application signIn() {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        await(() -> "3000001".equals(SessionStore.getOrCreate().getTitle()), "the member was not stored");
        return app;
    }

    /** Taps the clickable row that holds the text label. */
    private static void tapRow(View root, String label) {
        View row = root;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label) && root.isShown()) {
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            row.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (textViews(((ViewGroup) root).getChildAt(i)).contains(label)) {
                    tapRow(((ViewGroup) root).getChildAt(i), label);
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap for " + label + " in " + textViews(root));
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        if (main != null) main.pause().stop().destroy();
        // The page's endless loading animation goes with it before frames run unpaused again.
        if (receipts != null) receipts.pause().stop().destroy();
        receipts = null;
        ShadowChoreographer.setPaused(false);
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    /** The texts of the shown TextViews under root. */
    private static List<String> textViews(View root) {
        List<String> found = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        if (root instanceof TextView && root.isShown()) found.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(textViews(((ViewGroup) root).getChildAt(i)));
        }
        return found;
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

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        MemberHomeTest.destroyTheBuiltScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
