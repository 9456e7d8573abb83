package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage1Fragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage2Directions;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage2Fragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage3Fragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.DorneLixInfo;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * eTag top-up: the bill-payment link for the eTag opens its first page, which offers the member's
 * commonly used cars from the stand-in; a malformed plate is not queried, and a plate and ID
 * without an eTag are refused by the stand-in, which the page says. The eTag found leads to page 2,
 * whose amount, holder, bank and account are sent as the top-up, which the stand-in doesn't make
 * (page 2 says so); a trade taken but not confirmed shows on page 3.
 */
@RunWith(RobolectricTestRunner.class)
public class ETagTest {

    @Test
    public void thePlateTypedIsQueriedAndItsTopUpIsSentFromThePage2Form() throws InterruptedException {
        Backend.forApp();
        for (String path : new String[] {"eBillKGI/getNoticeInfo", "eBillKGI/getETagTopUpInfo", "eBillKGI/payDebitResult"}) before.put(path, all(path));
        Application app = ApplicationProvider.getApplicationContext();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "6", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] etag = new Intent[1];
        waitFor(() -> (etag[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ETagNavigationActivity.class.getName(), etag[0].getComponent().getClassName());

        ETagNavigationActivity page = built(Robolectric.buildActivity(ETagNavigationActivity.class, etag[0])).setup().get();
        waitFor(() -> count("eBillKGI/getNoticeInfo") == 1);
        // The member's commonly used cars come from the stand-in: the button that offers them shows.
        waitFor(() -> page.findViewById(R.id.btnCommonCar).getVisibility() == View.VISIBLE);
        ETagPage1Fragment form = (ETagPage1Fragment) current(page);

        // Two letters and one digit make no plate: nothing is queried and the plate is marked.
        type(page, R.id.editCar1, "A");
        type(page, R.id.editCar2, "1");
        type(page, R.id.editUserId, "A123456789");
        ((CheckBox) page.findViewById(R.id.cbConsent)).setChecked(true);
        idle();
        assertTrue(page.findViewById(R.id.btnDeposit).isEnabled());
        page.findViewById(R.id.btnDeposit).performClick();
        idle();
        assertEquals(0, count("eBillKGI/getETagTopUpInfo"));
        assertEquals(app.getColor(R.color.rad_dd2726), ((EditText) page.findViewById(R.id.editCar1)).getCurrentTextColor());

        // A well-formed plate with no eTag of that holder: the stand-in refuses and the page says so.
        type(page, R.id.editCar1, "XYZ");
        type(page, R.id.editCar2, "5678");
        page.findViewById(R.id.btnDeposit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.etag_error_message_get_uuid_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, count("eBillKGI/getETagTopUpInfo"));
        assertTrue(last("eBillKGI/getETagTopUpInfo").contains("\"plateNo\":\"XYZ-5678\""));
        ShadowDialog.getLatestDialog().dismiss();

        // The commonly used car picked from the sheet fills the form.
        page.findViewById(R.id.btnCommonCar).performClick();
        idle();
        DeleteStyleBottomSheet sheet = null;
        for (Fragment f : form.getChildFragmentManager().getFragments()) if (f instanceof DeleteStyleBottomSheet) sheet = (DeleteStyleBottomSheet) f;
        assertNotNull("no sheet of cars", sheet);
        RecyclerView rows = find(sheet.getDialog().getWindow().getDecorView());
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("ABC", text(page, R.id.editCar1));
        assertEquals("1234", text(page, R.id.editCar2));
        assertEquals("A123456789", text(page, R.id.editUserId));

        // The stand-in finds that car's eTag: the amount-and-account page shows its balance and top-up bounds.
        page.findViewById(R.id.btnDeposit).performClick();
        waitFor(() -> current(page) instanceof ETagPage2Fragment && page.findViewById(R.id.tvBalance) != null);
        waitFor(() -> text(page, R.id.tvBalance).length() > 0);
        assertEquals(app.getString(R.string.etag_page_2_account_balance, "260", "300", "5,000"), text(page, R.id.tvBalance));

        // Page 2's inputs: the third amount of the bounds (500), the holder's ID, a bank from the bank page and the account.
        page.findViewById(R.id.btnSelectMoney).performClick();
        idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        idle();
        assertEquals("500", text(page, R.id.tvSelectedMoney));
        type(page, R.id.editUserID, "A123456789");
        type(page, R.id.editBankAccount, "1234567890");
        page.findViewById(R.id.tvBankInfo).performClick();
        ShadowActivity.IntentForResult[] banks = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (banks[0] = shadowOf(page).getNextStartedActivityForResult()) != null
                && banks[0].intent.getComponent().getClassName().equals(EvleDorBankCodeActivity.class.getName()));
        shadowOf(page).receiveResult(banks[0].intent, 1013, new Intent().putExtra("intent_living_pay_select_bank_code_key", 1));
        idle();
        assertEquals("812 Taishin Bank", text(page, R.id.tvBankInfo));
        assertTrue(!page.findViewById(R.id.btnDeposit).isEnabled());
        ((CheckBox) page.findViewById(R.id.cbConsent)).setChecked(true);
        idle();

        // The top-up of 500 and the fee of 10 is sent; the stand-in makes no payment and page 2 says so.
        page.findViewById(R.id.btnDeposit).performClick();
        waitFor(() -> count("eBillKGI/payDebitResult") == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.etag_pay_finish_error_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(last("eBillKGI/payDebitResult").contains("\"paymentPrice\":\"510\""));
        assertTrue(last("eBillKGI/payDebitResult").contains("\"bankId\":\"812\""));
        assertTrue(current(page) instanceof ETagPage2Fragment);
        ShadowDialog.getLatestDialog().dismiss();

        // A trade the answer counts as taken but not confirmed ("M402") opens page 3 through page 2's directions.
        NavHostFragment.findNavController(current(page)).navigate(ETagPage2Directions.ETagPage2DirectionsFactory.createETagPage2ToPage3Action(
                new DorneLixInfo("2026-12-16 10:00:00", "eTag top-up", "ABC-1234", "500", "10", "3", "812", "Taishin Bank", "1234567890", "M402")));
        waitFor(() -> current(page) instanceof ETagPage3Fragment && page.findViewById(R.id.tvDorneLixFinishPrice) != null);
        assertEquals("$510", text(page, R.id.tvDorneLixFinishPrice));
        assertEquals(app.getString(R.string.etag_pay_finish_status_timeout), text(page, R.id.tvDorneLixFinishStatus));
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment current(ETagNavigationActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.navHost).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(ETagNavigationActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(ETagNavigationActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static final java.util.Map<String, Integer> before = new java.util.HashMap<>();

    /** Requests of this path since the test began (the stand-in may serve earlier tests of the run). */
    private static int count(String path) {
        return all(path) - before.getOrDefault(path, 0);
    }

    private static int all(String path) {
        int n = 0;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) n++;
        }
        return n;
    }

    private static String last(String path) {
        String body = "";
        for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) body = c.text;
        return body;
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
