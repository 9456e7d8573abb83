package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Telecom bill: a bill-payment link for telecom opens the telecom page; with the firm picked from its list,
 * a malformed number is not searched, the member's number shows its unpaid bills, and paying the first with a
 * bank account picked from the stand-in's banks sends that bill and answers "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class TelecomPayTest {

    @Test
    public void theTelecomBillsOfTheNumberTypedAreFoundAndTheirPaymentAnswersUnpaid() throws InterruptedException {
        Backend.forApp();
        for (String path : new String[] {"eBillKGI/getNoticeInfo", "eBillKGI/getWaterDebitInfo", "eBillKGI/getTelDebitInfo", "eBillKGI/payDebitResult"}) {
            before.put(path, all(path));
        }
        Application app = ApplicationProvider.getApplicationContext();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "2", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] telecom = new Intent[1];
        waitFor(() -> (telecom[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(AlsaTraPayActivity.class.getName(), telecom[0].getComponent().getClassName());

        AlsaTraPayActivity page = built(Robolectric.buildActivity(AlsaTraPayActivity.class, telecom[0])).setup().get();
        waitFor(() -> count("eBillKGI/getNoticeInfo") == 1);
        idle();
        // The firm, picked from the page's list of firms.
        page.findViewById(R.id.alsaTraFirmAreaSelect).performClick();
        idle();
        DialogFragment firms = dialog(current(page));
        RecyclerView rows = firms.getDialog().findViewById(R.id.rvInfo);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(1).findViewById(R.id.txtAlsaTraFirmName).performClick();
        idle();
        assertEquals("台灣大哥大", text(page, R.id.txtSelectAlsaTraFirm));
        type(page, R.id.editAlsaTraUserId, "A123456789");
        page.findViewById(R.id.radioConsent).performClick();
        View search = page.findViewById(R.id.btnAlsaTraPaySearch);
        // A number of nine digits is not searched.
        type(page, R.id.editAlsaTraNumber, "091234567");
        search.performClick();
        idle();
        assertEquals(0, count("eBillKGI/getTelDebitInfo"));

        // The member's number at that firm: its unpaid bills.
        type(page, R.id.editAlsaTraNumber, "0912345678");
        search.performClick();
        waitFor(() -> current(page) instanceof AlsaTraPayItFragment && page.findViewById(R.id.recyclerAlsaTraBill) != null);
        idle();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recyclerAlsaTraBill)).getAdapter().getItemCount());
        assertTrue(text(page, R.id.txtWaterPayTotalPrice), text(page, R.id.txtWaterPayTotalPrice).contains("699"));

        // Pay from an account of a bank that the stand-in lists.
        type(page, R.id.editIDNumber, "A123456789");
        type(page, R.id.txtPayAccount, "1234567890");
        page.findViewById(R.id.btnPayBankSelect).performClick();
        ShadowActivity.IntentForResult[] banks = new ShadowActivity.IntentForResult[1];
        // (The home screen opened this page for a result too: the bank list is the last one opened so.)
        waitFor(() -> (banks[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && banks[0].intent.getComponent().getClassName().equals(EvleDorBankCodeActivity.class.getName()));
        shadowOf(page).receiveResult(banks[0].intent, 1013, new Intent().putExtra("intent_living_pay_select_bank_code_key", 0));
        idle();
        assertEquals("004 Bank of Taiwan", text(page, R.id.txtPayBank));

        page.findViewById(R.id.btnAlsaTraPayIt).performClick();
        idle();
        dialog(current(page)).getDialog().findViewById(R.id.buttonRight_1).performClick();
        waitFor(() -> current(page) instanceof AlsaTraPayFinishFragment);
        idle();
        assertEquals("Done", text(page, R.id.btnEvleDorDown)); // the result's one key shows its word
        assertEquals(1, count("eBillKGI/payDebitResult"));
        Backend.Call pay = null;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith("eBillKGI/payDebitResult")) pay = c;
        }
        assertEquals("T2026110001", pay.body().getAsJsonObject("data").get("billNo").getAsString());

        // Back on the telecom page, the number searched (kept as commonly used, the page's default) is among the
        // member's saved numbers; the one picked is searched by its SEQ alone and finds its bills again.
        ActivityController<AlsaTraPayActivity> again = built(Robolectric.buildActivity(AlsaTraPayActivity.class, telecom[0])).setup();
        AlsaTraPayActivity second = again.get();
        waitFor(() -> second.findViewById(R.id.commonlyNumber).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.commonlyNumber).performClick();
        idle();
        dialog(current(second)).getDialog().findViewById(R.id.txtCommonlyTelNumber).performClick();
        idle();
        assertEquals("0912345678", text(second, R.id.editAlsaTraNumber));
        second.findViewById(R.id.radioConsent).performClick();
        second.findViewById(R.id.btnAlsaTraPaySearch).performClick();
        waitFor(() -> current(second) instanceof AlsaTraPayItFragment && second.findViewById(R.id.recyclerAlsaTraBill) != null);
        idle();
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.recyclerAlsaTraBill)).getAdapter().getItemCount());
        again.pause().stop().destroy();
    }

    private static DialogFragment dialog(Fragment host) {
        DialogFragment found = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof DialogFragment) found = (DialogFragment) f;
        assertNotNull("no dialog", found);
        return found;
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    private static Fragment current(AlsaTraPayActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(AlsaTraPayActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(AlsaTraPayActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Requests of this path since the test began (the stand-in may serve earlier tests of the run). */
    private static int count(String path) {
        return all(path) - before.getOrDefault(path, 0);
    }

    private static final java.util.Map<String, Integer> before = new java.util.HashMap<>();

    private static int all(String path) {
        int n = 0;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) n++;
        }
        return n;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 150 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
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
        // close() takes each from the state the test left it in: the second telecom page is destroyed during the test.
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.close();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
