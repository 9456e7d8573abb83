package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Water bill: a bill-payment link for water opens the water page, whose notice link shows the stand-in's
 * notice page; a malformed number is not searched, a number without a bill is refused, the member's number
 * shows what is due, and paying it with a bank account picked from the stand-in's banks answers "not paid".
 * A new search then offers the number among the member's saved ones, and picking it fills it in.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterPayTest {

    @Test
    public void theWaterBillOfTheNumberTypedIsFoundAndItsPaymentAnswersUnpaid() throws InterruptedException {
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
                new ActionResult(PageType.EvleDorHome.getCode(), "1", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = keep(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] water = new Intent[1];
        waitFor(() -> (water[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(WaterPayActivity.class.getName(), water[0].getComponent().getClassName());

        WaterPayActivity page = keep(Robolectric.buildActivity(WaterPayActivity.class, water[0])).setup().get();
        waitFor(() -> count("eBillKGI/getNoticeInfo") == 1);
        idle();
        // The personal-data notice's link opens the page that the stand-in named.
        page.findViewById(R.id.txtConsentPrecaution).performClick();
        Intent notice = shadowOf(page).getNextStartedActivity();
        assertEquals(EvleDorConsentPrecautionActivity.class.getName(), notice.getComponent().getClassName());
        EvleDorConsentPrecautionActivity consent = keep(Robolectric.buildActivity(EvleDorConsentPrecautionActivity.class, notice)).setup().get();
        String shown = shadowOf(consent.webView).getLastLoadedUrl();
        assertTrue(shown, shown.startsWith(Backend.running().url() + "/m.shop.example/evledor/notice?title=We+use+the+numbers"));
        View search = page.findViewById(R.id.btnWaterPaySearch);
        type(page, R.id.editWaterNumberArea1, "A");
        type(page, R.id.editWaterNumberArea2, "12");
        type(page, R.id.editWaterNumberArea3, "3456");
        type(page, R.id.editWaterNumberArea4, "9");
        page.findViewById(R.id.radioConsent).performClick();
        // Six digits make the third part: with four the number is not searched.
        search.performClick();
        idle();
        assertEquals(0, count("eBillKGI/getWaterDebitInfo"));

        // A well-formed number without a bill is refused by the stand-in, and the page says so.
        type(page, R.id.editWaterNumberArea3, "000000");
        search.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.living_pay_search_error_common_message), message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        // The member's number: what is due.
        type(page, R.id.editWaterNumberArea3, "345678");
        search.performClick();
        waitFor(() -> current(page) instanceof WaterPayItFragment && page.findViewById(R.id.txtWaterPayTotalPrice) != null);
        idle();
        assertTrue(text(page, R.id.txtWaterPayTotalPrice), text(page, R.id.txtWaterPayTotalPrice).contains("856"));
        assertTrue(text(page, R.id.txtWaterNumber), text(page, R.id.txtWaterNumber).contains("A-12-345678-9"));

        // Pay from an account of a bank that the stand-in lists.
        type(page, R.id.editIDNumber, "A123456789");
        type(page, R.id.txtPayAccount, "1234567890");
        page.findViewById(R.id.btnPayBankSelect).performClick();
        ShadowActivity.IntentForResult[] banks = new ShadowActivity.IntentForResult[1];
        // (The home screen opened this page for a result too: the bank list is the last one opened so.)
        waitFor(() -> (banks[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && banks[0].intent.getComponent().getClassName().equals(EvleDorBankCodeActivity.class.getName()));
        assertEquals(EvleDorBankCodeActivity.class.getName(), banks[0].intent.getComponent().getClassName());
        shadowOf(page).receiveResult(banks[0].intent, 1013, new Intent().putExtra("intent_living_pay_select_bank_code_key", 1));
        idle();
        assertEquals("812 Taishin Bank", text(page, R.id.txtPayBank));

        page.findViewById(R.id.btnWaterPayIt).performClick();
        idle();
        DialogFragment info = null;
        for (Fragment f : current(page).getChildFragmentManager().getFragments()) if (f instanceof DialogFragment) info = (DialogFragment) f;
        assertNotNull("no payment summary", info);
        info.getDialog().findViewById(R.id.buttonRight_1).performClick();
        waitFor(() -> current(page) instanceof WaterPayFinishFragment);
        idle();
        assertEquals(app.getString(R.string.water_pay_finish_status_error), text(page, R.id.txtPayFinishStatus));
        assertEquals(1, count("eBillKGI/payDebitResult"));

        // A new search: the number searched is now among the member's saved numbers; picking it fills it in.
        page.findViewById(R.id.btnRepay).performClick();
        waitFor(() -> current(page) instanceof WaterPaySearchFragment
                && page.findViewById(R.id.commonlyNumber).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.commonlyNumber).performClick();
        idle();
        DialogFragment saved = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CustomInfoDialogFragment");
        assertNotNull("no saved numbers", saved);
        TextView number = saved.getDialog().findViewById(R.id.txtCommonlyWaterNumber);
        assertEquals("A-12-345678-9", number.getText().toString());
        number.performClick();
        idle();
        assertEquals("A 12 345678 9", text(page, R.id.editWaterNumberArea1) + " " + text(page, R.id.editWaterNumberArea2)
                + " " + text(page, R.id.editWaterNumberArea3) + " " + text(page, R.id.editWaterNumberArea4));
    }

    @After
    public void signOut() throws InterruptedException {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        built.clear();
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    private static final java.util.List<ActivityController<?>> built = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> ActivityController<T> keep(ActivityController<T> c) {
        built.add(c);
        return c;
    }

    private static Fragment current(WaterPayActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(WaterPayActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(WaterPayActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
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
        PassSingleTaskActivityV2 trampoline = keep(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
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
}
