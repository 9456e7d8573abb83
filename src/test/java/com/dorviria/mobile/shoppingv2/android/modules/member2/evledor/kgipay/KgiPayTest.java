package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorIssuingBankActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeePaymentFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardSearchFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxPaymentFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxQRCodeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxSearchFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEvaluationTest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The KGI-paid bills, each opened by a bill-payment link with its type's value. Credit card: with an
 * issuer picked from the stand-in's, a payment number of too few digits is refused before any search,
 * a well-formed one shows the amount plus the issuer's handling fee, and paying it answers "not paid".
 * Fuel tax: a bill number of too few digits is refused before any search; the member's bill (holder
 * ID, number, amount, deadline picked on the calendar, check code) is found and shows what is due,
 * and paying it answers "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class KgiPayTest {

    @Before
    public void rearm() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theCardBillOfTheNumberTypedShowsWhatIsDueAndItsPaymentAnswersUnpaid() throws InterruptedException {
        signIn();
        for (String path : new String[] {"eBillKGI/getNoticeInfo", "eBillKGI/getCreditCardDebitInfo", "eBillKGI/payDebitResult"}) {
            before.put(path, all(path));
        }
        Application app = ApplicationProvider.getApplicationContext();

        ActivityController<CreditCardFeeNavigationActivity> controller = open("4", CreditCardFeeNavigationActivity.class);
        CreditCardFeeNavigationActivity page = controller.get();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof CreditCardSearchFragment && count("eBillKGI/getNoticeInfo") == 1);
        idle();

        // The issuer, picked from the stand-in's list.
        page.findViewById(R.id.txtSelectBank).performClick();
        ShadowActivity.IntentForResult[] issuers = new ShadowActivity.IntentForResult[1];
        // (The home screen opened this page for a result too: the issuer list is the last one opened so.)
        waitFor(() -> (issuers[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && issuers[0].intent.getComponent().getClassName().equals(EvleDorIssuingBankActivity.class.getName()));
        controller.pause();
        shadowOf(page).receiveResult(issuers[0].intent, 1017, new Intent().putExtra("intent_living_pay_select_issuing_bank_code_key", 0));
        controller.resume();
        idle();
        assertEquals("812 Taishin Bank", text(page, R.id.txtSelectBank));

        // Too few digits: refused here, nothing is searched.
        type(page, R.id.editWriteOff, "12345");
        type(page, R.id.editPaymentPrice, "1000");
        page.findViewById(R.id.radioConsent).performClick();
        page.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals(0, count("eBillKGI/getCreditCardDebitInfo"));

        // Fourteen digits: the bill to pay is the amount plus the issuer's handling fee.
        type(page, R.id.editWriteOff, "12345678901234");
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof CreditCardFeePaymentFragment && page.findViewById(R.id.txtCreditCardFeeTotalPrice) != null);
        idle();
        assertEquals(1, count("eBillKGI/getCreditCardDebitInfo"));
        assertEquals("$1,015", text(page, R.id.txtCreditCardFeeTotalPrice));

        // Pay from an account of a bank that the stand-in lists: not paid.
        payFromAListedBank(controller);
        assertEquals(app.getString(R.string.kgi_trade_error_content), message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    @Test
    public void theFuelTaxBillOfTheNumbersTypedShowsWhatIsDueAndItsPaymentAnswersUnpaid() throws InterruptedException {
        signIn();
        for (String path : new String[] {"eBillKGI/getNoticeInfo", "eBillKGI/getFuelTaxDebitInfo", "eBillKGI/payDebitResult"}) {
            before.put(path, all(path));
        }
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<FuelTaxNavigationActivity> controller = open("5", FuelTaxNavigationActivity.class);
        FuelTaxNavigationActivity page = controller.get();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof FuelTaxSearchFragment && count("eBillKGI/getNoticeInfo") == 1);
        idle();

        type(page, R.id.editUserID, "A123456789");
        type(page, R.id.editWriteOff, "910012345678");
        type(page, R.id.editPaymentAmount, "1234");
        type(page, R.id.editAuthCode, "654321");
        page.findViewById(R.id.txtPaymentDateTitle).performClick();
        idle();
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        calendar.updateDate(2026, 11, 31);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026/12/31", text(page, R.id.txtPaymentDate));
        page.findViewById(R.id.radioConsent).performClick();

        // Twelve digits of the sixteen: refused here, nothing is searched.
        page.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals(0, count("eBillKGI/getFuelTaxDebitInfo"));

        // The member's bill: found, and the payment page shows what is due.
        type(page, R.id.editWriteOff, "9100123456789012");
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof FuelTaxPaymentFragment && page.findViewById(R.id.txtFuelTaxTotalPrice) != null);
        idle();
        assertEquals(1, count("eBillKGI/getFuelTaxDebitInfo"));
        assertEquals("$1,234", text(page, R.id.txtFuelTaxTotalPrice));

        payFromAListedBank(controller);
        assertEquals(app.getString(R.string.kgi_trade_error_content), message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** A day of one digit picked on the calendar is shown and searched with its leading zero. */
    @Test
    public void aOneDigitDayPickedIsSearchedWithItsZero() throws InterruptedException {
        signIn();
        before.put("eBillKGI/getNoticeInfo", all("eBillKGI/getNoticeInfo"));
        before.put("eBillKGI/getFuelTaxDebitInfo", all("eBillKGI/getFuelTaxDebitInfo"));
        FuelTaxNavigationActivity page = open("5", FuelTaxNavigationActivity.class).get();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof FuelTaxSearchFragment && count("eBillKGI/getNoticeInfo") == 1);
        idle();
        type(page, R.id.editUserID, "A123456789");
        type(page, R.id.editWriteOff, "9100123456789012");
        type(page, R.id.editPaymentAmount, "1234");
        type(page, R.id.editAuthCode, "654321");
        page.findViewById(R.id.txtPaymentDateTitle).performClick();
        idle();
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        calendar.updateDate(2026, 11, 5);
        calendar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026/12/05", text(page, R.id.txtPaymentDate));
        page.findViewById(R.id.radioConsent).performClick();
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> count("eBillKGI/getFuelTaxDebitInfo") == 1);
        assertEquals("20261205", lastBody("eBillKGI/getFuelTaxDebitInfo").getAsJsonObject("data").get("deadLine").getAsString());
    }

    /** The member's bill scanned from its QR code (number, amount, deadline) is found with the ID and check code typed. */
    @Test
    public void aFuelTaxBillScannedFromItsQrCodeIsFound() throws InterruptedException {
        signIn();
        before.put("eBillKGI/getNoticeInfo", all("eBillKGI/getNoticeInfo"));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityController<FuelTaxNavigationActivity> controller = open("5", FuelTaxNavigationActivity.class);
        FuelTaxNavigationActivity page = controller.get();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof FuelTaxSearchFragment && count("eBillKGI/getNoticeInfo") == 1);
        idle();
        page.findViewById(R.id.btnQrCode).performClick();
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (scan[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && scan[0].intent.getComponent().getClassName().equals(FuelTaxQRCodeActivity.class.getName()));
        controller.pause();
        shadowOf(page).receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra("intent_key_fuel_tax_data",
                new FuelTaxQRCodeActivity.FuelTaxData("9100123456789012", "1234", "20261231")));
        controller.resume();
        idle();
        type(page, R.id.editUserID, "A123456789");
        type(page, R.id.editAuthCode, "654321");
        page.findViewById(R.id.radioConsent).performClick();
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof FuelTaxPaymentFragment);
    }

    /** A saved payment number tapped in the list of the member's saved ones fills the search with it and stays saved. */
    @Test
    public void aSavedPaymentNumberTappedFillsTheSearchAndStaysSaved() throws InterruptedException {
        signIn();
        before.put("deleteRecentUsedType", all("deleteRecentUsedType"));
        String path = "app.shop.example/api/moecapp/getRecentUsedTypeInfo";
        Backend.Route kept = RecyclingEvaluationTest.heldRoute("POST " + path);
        Backend.running().route("POST", path, call -> {
            if (!"WRITEOFF".equals(call.body().getAsJsonObject("data").get("usedType").getAsString())) return kept.answer(call);
            java.util.Map<String, Object> result = Backend.ok();
            result.put("rtnData", java.util.Map.of("writeOffData", java.util.List.of(java.util.Map.of(
                    "SEQ", "1", "issuerNo", "812", "issuerName", "Taishin Bank", "writeOffNo", "12345678901234"))));
            return result;
        });
        try {
            CreditCardFeeNavigationActivity page = open("4", CreditCardFeeNavigationActivity.class).get();
            waitFor(() -> current(page, R.id.navCreditCardFeeFragment) instanceof CreditCardSearchFragment
                    && page.findViewById(R.id.commonlyNumber).getVisibility() == View.VISIBLE);
            page.findViewById(R.id.commonlyNumber).performClick();
            idle();
            DialogFragment saved = (DialogFragment) current(page, R.id.navCreditCardFeeFragment).getParentFragmentManager()
                    .findFragmentByTag(CustomInfoDialogFragment.class.getSimpleName());
            RecyclerView list = saved.getDialog().findViewById(R.id.rvInfo);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCommonlyAccount).performClick();
            idle();
            assertEquals("1234 5678 9012 34", text(page, R.id.editWriteOff));
            assertEquals(View.VISIBLE, page.findViewById(R.id.commonlyNumber).getVisibility());
            assertEquals(0, count("deleteRecentUsedType"));
        } finally {
            Backend.running().route("POST", path, kept);
        }
    }

    private void signIn() {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
    }

    /** The bill-payment link with the type's value, through the start, to the type's screen. */
    private static <T extends Activity> ActivityController<T> open(String value, Class<T> screen) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), value, true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] bill = new Intent[1];
        waitFor(() -> (bill[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), bill[0].getComponent().getClassName());
        return built(Robolectric.buildActivity(screen, bill[0])).setup();
    }

    /** Fills the paying account with a bank picked from the stand-in's list, pays, and waits for the answer. */
    private static void payFromAListedBank(ActivityController<? extends Activity> controller) throws InterruptedException {
        Activity page = controller.get();
        type(page, R.id.editIDNumber, "A123456789");
        type(page, R.id.txtPayAccount, "1234567890");
        page.findViewById(R.id.txtPayBank).performClick();
        ShadowActivity.IntentForResult[] banks = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (banks[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && banks[0].intent.getComponent().getClassName().equals(EvleDorBankCodeActivity.class.getName()));
        controller.pause();
        shadowOf(page).receiveResult(banks[0].intent, 1013, new Intent().putExtra("intent_living_pay_select_bank_code_key", 1));
        controller.resume();
        idle();
        assertEquals("812 Taishin Bank", text(page, R.id.txtPayBank));
        page.findViewById(R.id.btnNext).performClick();
        waitFor(() -> count("eBillKGI/payDebitResult") == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    private static Fragment current(Activity page, int hostId) {
        Fragment host = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentById(hostId);
        return host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(Activity page, int id) {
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

    /** The body of the last request of this path. */
    private static com.google.gson.JsonObject lastBody(String path) {
        com.google.gson.JsonObject body = null;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) body = c.body();
        }
        return body;
    }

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
