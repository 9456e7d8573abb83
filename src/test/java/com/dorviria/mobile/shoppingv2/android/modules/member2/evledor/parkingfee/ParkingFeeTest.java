package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCarNumber;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank.ParkingFeeKGCarPaymentFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank.ParkingFeeKGSearchFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.parkingfeehomegroup.ParkingFeeHomeGroupFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEvaluationTest;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.evledor.ui.CarNumberInput;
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
 * Street parking fees, opened by the bill-payment link with parking's value ("3"): the stand-in's
 * cities are listed, a closed one only tells its alert, a KGI city opens its plate search; a plate of
 * more than seven characters is refused before any search, a plate with nothing due says the search
 * failed, the member's plate lists the fees due with their total, and paying them from an account of a
 * listed bank answers "not paid".
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingFeeTest {

    private final Map<String, Integer> before = new HashMap<>();

    @Before
    public void rearm() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    @Test
    public void theFeesDueOnThePlateTypedAreListedAndTheirPaymentAnswersUnpaid() throws InterruptedException {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        for (String path : new String[] {"eBillKGI/getCarDebitInfo", "eBillKGI/payDebitResult"}) before.put(path, all(path));
        Application app = ApplicationProvider.getApplicationContext();

        // The link, through the start and the bill-payment home, to the parking page with the cities.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "3", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] parking = new Intent[1];
        waitFor(() -> (parking[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ParkingFeeNavigationActivity.class.getName(), parking[0].getComponent().getClassName());
        ActivityController<ParkingFeeNavigationActivity> controller = built(Robolectric.buildActivity(ParkingFeeNavigationActivity.class, parking[0])).setup();
        ParkingFeeNavigationActivity page = controller.get();
        waitFor(() -> current(page) instanceof ParkingFeeHomeGroupFragment);
        idle();
        RecyclerView cities = page.findViewById(R.id.recyclerParkingFeeGroup);
        assertEquals(4, cities.getAdapter().getItemCount());
        assertEquals("Taichung City", text(row(cities, 0), R.id.txtParkingFeeName));

        // A closed city tells its alert and stays on the list.
        row(cities, 1).performClick();
        idle();
        assertEquals("Kaohsiung's street parking fees can't be paid here at the moment.", message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(current(page) instanceof ParkingFeeHomeGroupFragment);

        // A KGI city: its plate search.
        row(cities, 0).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeKGSearchFragment && page.findViewById(R.id.btnCarNumberSearch) != null);
        idle();
        ParkingFeeKGSearchFragment search = (ParkingFeeKGSearchFragment) current(page);
        page.findViewById(R.id.txtCarTypeTitle).performClick();
        idle();
        DialogFragment types = (DialogFragment) search.getChildFragmentManager().getFragments().get(0);
        RecyclerView typeList = types.getDialog().findViewById(R.id.rvInfo);
        row(typeList, 0).findViewById(R.id.txtParkingFeeCHCarTypeName).performClick();
        idle();
        assertEquals("汽車", text(page.findViewById(R.id.layoutCarInfo), R.id.txtSelectCarType));
        page.findViewById(R.id.radioConsent).performClick();

        // Eight characters: refused here, nothing is searched.
        type(page, R.id.editCarNumberArea1, "ABCD");
        type(page, R.id.editCarNumberArea2, "1234");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        idle();
        assertEquals(0, count("eBillKGI/getCarDebitInfo"));

        // A well-formed plate with nothing due: searched, and the page says the search found nothing to pay.
        type(page, R.id.editCarNumberArea1, "XYZ");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        waitFor(() -> count("eBillKGI/getCarDebitInfo") == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.living_pay_search_error_common_message), message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(current(page) instanceof ParkingFeeKGSearchFragment);

        // The member's plate: its two fees due, both picked, and their total.
        type(page, R.id.editCarNumberArea1, "ABC");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeKGCarPaymentFragment && page.findViewById(R.id.recyclerCarFeeBill) != null);
        idle();
        assertEquals(2, count("eBillKGI/getCarDebitInfo"));
        assertEquals("ABC - 1234", text(page.findViewById(R.id.emptyArea), R.id.txtPayItDate));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recyclerCarFeeBill)).getAdapter().getItemCount());
        assertEquals("$180", text(page.findViewById(R.id.emptyArea), R.id.txtWaterPayTotalPrice));

        // Paid from an account of a bank the stand-in lists: not paid.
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
        assertEquals("812 Taishin Bank", text(page.findViewById(R.id.emptyArea), R.id.txtPayBank));
        page.findViewById(R.id.btnCarFeePayIt).performClick();
        waitFor(() -> count("eBillKGI/payDebitResult") == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.parking_fee_kg_car_api_trade_error_content), message((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** A saved account tapped in the list of the member's saved ones fills the paying account with it and stays saved. */
    @Test
    public void aSavedAccountTappedFillsThePayingAccountAndStaysSaved() throws InterruptedException {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        before.put("deleteRecentUsedType", all("deleteRecentUsedType"));
        String path = "app.shop.example/api/moecapp/getRecentUsedTypeInfo";
        Backend.Route kept = RecyclingEvaluationTest.heldRoute("POST " + path);
        Backend.running().route("POST", path, call -> {
            if (!"BNKATMC".equals(call.body().getAsJsonObject("data").get("usedType").getAsString())) return kept.answer(call);
            Map<String, Object> result = Backend.ok();
            result.put("rtnData", Map.of("bankData", java.util.List.of(Map.of(
                    "SEQ", "1", "userId", "A123456789", "bank", "Taishin Bank", "bankId", "812", "bankAccountId", "1234567890"))));
            return result;
        });
        try {
            Intent tap = new Intent(ApplicationProvider.getApplicationContext(), PassSingleTaskActivityV2.class).putExtra("bundle_action",
                    new ActionResult(PageType.EvleDorHome.getCode(), "3", true, null, null, "", 0L, null));
            EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, opened(tap))).setup().get();
            Intent[] parking = new Intent[1];
            waitFor(() -> (parking[0] = shadowOf(home).getNextStartedActivity()) != null);
            ParkingFeeNavigationActivity page = built(Robolectric.buildActivity(ParkingFeeNavigationActivity.class, parking[0])).setup().get();
            waitFor(() -> current(page) instanceof ParkingFeeHomeGroupFragment);
            idle();
            row(page.findViewById(R.id.recyclerParkingFeeGroup), 0).performClick();
            waitFor(() -> current(page) instanceof ParkingFeeKGSearchFragment && page.findViewById(R.id.btnCarNumberSearch) != null);
            idle();
            page.findViewById(R.id.txtCarTypeTitle).performClick();
            idle();
            DialogFragment types = (DialogFragment) current(page).getChildFragmentManager().getFragments().get(0);
            row(types.getDialog().findViewById(R.id.rvInfo), 0).findViewById(R.id.txtParkingFeeCHCarTypeName).performClick();
            idle();
            page.findViewById(R.id.radioConsent).performClick();
            type(page, R.id.editCarNumberArea1, "ABC");
            type(page, R.id.editCarNumberArea2, "1234");
            page.findViewById(R.id.btnCarNumberSearch).performClick();
            waitFor(() -> current(page) instanceof ParkingFeeKGCarPaymentFragment && page.findViewById(R.id.commonlyAccount) != null
                    && page.findViewById(R.id.commonlyAccount).getVisibility() == View.VISIBLE);

            page.findViewById(R.id.commonlyAccount).performClick();
            idle();
            DialogFragment saved = (DialogFragment) current(page).getChildFragmentManager()
                    .findFragmentByTag(CustomInfoDialogFragment.class.getSimpleName());
            row(saved.getDialog().findViewById(R.id.rvInfo), 0).findViewById(R.id.txtCommonlyAccount).performClick();
            idle();
            assertEquals("A123456789", text(page.findViewById(R.id.emptyArea), R.id.editIDNumber));
            assertEquals("1234 5678 90", text(page.findViewById(R.id.emptyArea), R.id.txtPayAccount));
            assertEquals(View.VISIBLE, page.findViewById(R.id.commonlyAccount).getVisibility());
            assertEquals(0, count("deleteRecentUsedType"));
        } finally {
            Backend.running().route("POST", path, kept);
        }
    }

    /** A commonly used plate saved without a dash, or saved with no plate, fills the search's plate fields without a crash. */
    @Test
    public void aSavedPlateWithoutADashOrWithoutAPlateFillsThePlateFields() {
        android.content.Context context = new android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.MainThemeV2);
        View root = android.view.LayoutInflater.from(context).inflate(R.layout.parking_fee_kg_search, null);
        CarNumberInput input = new CarNumberInput(context).bindViews(root.findViewById(R.id.layoutCarInfo));
        input.bindCarNumber(new CommonlyCarNumber("1", "ABC1234", "", "", "1", "Car", false));
        assertEquals("ABC1234", text(root, R.id.editCarNumberArea1) + text(root, R.id.editCarNumberArea2));
        input.bindCarNumber(new CommonlyCarNumber("2", null, "", "", "1", "Car", false));
        assertEquals("", text(root, R.id.editCarNumberArea1) + text(root, R.id.editCarNumberArea2));
    }

    private static Fragment current(Activity page) {
        Fragment host = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.navParkingFeeFragment);
        return host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Requests of this path since the test began (the stand-in may serve earlier tests of the run). */
    private int count(String path) {
        return all(path) - before.getOrDefault(path, 0);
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
