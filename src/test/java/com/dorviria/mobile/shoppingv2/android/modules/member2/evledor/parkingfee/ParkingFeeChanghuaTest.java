package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.bindcarsetting.ParkingFeeCHBindCarSettingFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.carpayment.ParkingFeeCHCarPaymentFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.carpaymentfinish.ParkingFeeCHCarPaymentFinishFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.searchfragment.ParkingFeeCHSearchFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.parkingfeehomegroup.ParkingFeeHomeGroupFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEvaluationTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Iterator;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Street parking fees of a Changhua-type city, from the bill-payment link with parking's value
 * ("3"): the member's bound car is listed, a plate of more than seven characters is refused before
 * any search, the plate typed lists its fees due with their total, a fee unpicked leaves the
 * total, and the card payment of the fees picked answers unpaid; a paid answer (the test's own) opens the result page.
 * Its bound cars: the member's listed, a malformed plate refused before any binding, and a plate typed bound and
 * listed first.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingFeeChanghuaTest {

    private int queriesBefore;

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
    public void theFeesDueOnThePlateTypedAreListedAndTheirCardPaymentAnswersUnpaid() throws InterruptedException {
        ParkingFeeNavigationActivity page = openSearch();
        ParkingFeeCHSearchFragment search = (ParkingFeeCHSearchFragment) current(page);
        pickCarType(page, search);
        assertEquals("汽車", ((TextView) page.findViewById(R.id.txtSelectCarType)).getText().toString());

        // Eight characters: refused here, nothing is searched.
        type(page, R.id.editCarNumberArea1, "ABCD");
        type(page, R.id.editCarNumberArea2, "1234");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        idle();
        assertEquals(0, calls("instantPayment/query") - queriesBefore);

        // The plate ABC-1234: its three fees, all picked, and their total.
        type(page, R.id.editCarNumberArea1, "ABC");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeCHCarPaymentFragment && page.findViewById(R.id.recyclerCarFeeBill) != null);
        idle();
        RecyclerView fees = page.findViewById(R.id.recyclerCarFeeBill);
        assertEquals(3, fees.getAdapter().getItemCount());
        assertEquals("ABC-1234 汽車", ((TextView) page.findViewById(R.id.txtPayItDate)).getText().toString());
        assertEquals("$1,320", ((TextView) page.findViewById(R.id.txtWaterPayTotalPrice)).getText().toString());

        // The 1,250 fee unpicked: the total is the other two.
        row(fees, 1).findViewById(R.id.radioCarFeeCH).performClick();
        idle();
        assertEquals("$70", ((TextView) page.findViewById(R.id.txtWaterPayTotalPrice)).getText().toString());

        // Paid by card: the two fees picked are sent, and the stand-in answers unpaid.
        int paysBefore = calls("instantPayment/pay");
        type(page, R.id.editCardNumber, "4111111111111111");
        type(page, R.id.editEDate, "1230");
        type(page, R.id.editSCode, "123");
        page.findViewById(R.id.btnCarFeeCHPayIt).performClick();
        waitFor(() -> calls("instantPayment/pay") == paysBefore + 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Not paid: the stand-in makes no payments",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        JsonObject sent = lastBody("instantPayment/pay").getAsJsonObject("data");
        assertEquals("70", sent.get("totalPrice").getAsString());
        assertEquals(2, sent.getAsJsonArray("carFees").size());
        assertTrue(current(page) instanceof ParkingFeeCHCarPaymentFragment);
    }

    /**
     * A paid answer (the stand-in stays unpaid: only this test's own route answers "0000", the 1,250 fee declined) opens
     * the result page: the paid total, date, car and type, the declined fee under "not paid" and the two paid under
     * "paid"; the page hands off to the bill-payment home, and Done closes the payment.
     */
    @Test
    public void aPaidAnswerShowsTheResultPageWithItsFeesAndHandsOffToTheBillPaymentHome() throws InterruptedException {
        ParkingFeeNavigationActivity page = openSearch();
        View result = paidWith(page, ParkingFeeChanghuaTest::paidButTheLargestFee);
        assertEquals("Some parking fees could not be paid", text(result, R.id.txtPayFinishStatus));
        assertEquals("$70", text(result, R.id.txtPayFinishPrice));
        assertEquals("2026/12/15 10:30", text(result, R.id.txtPayDate));
        assertEquals("ABC-1234", text(result, R.id.txtCarNumber));
        assertEquals("汽車", text(result, R.id.txtPaymentType));
        // Both outcomes: the list opens on the declined fee, then the paid ones.
        LinearLayout failed = result.findViewById(R.id.linearFailCarFees);
        LinearLayout paid = result.findViewById(R.id.linearSuccessCarFees);
        assertEquals(View.VISIBLE, result.findViewById(R.id.constList).getVisibility());
        assertEquals("Not paid (1)", text(result, R.id.txtSelectFail));
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(1, failed.getChildCount());
        assertEquals("$1,250", text(failed.getChildAt(0), R.id.txtPrice));
        assertEquals("Not paid", text(failed.getChildAt(0), R.id.txtPaymentStatus));
        result.findViewById(R.id.txtSelectSuccess).performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, paid.getVisibility());
        assertEquals(2, paid.getChildCount());
        assertEquals("2026/12/03", text(paid.getChildAt(0), R.id.txtParkingDate));
        assertEquals("Paid", text(paid.getChildAt(1), R.id.txtPaymentStatus));

        // Paid: the bill-payment home opens again (as the other bills' result pages do); Done closes the payment.
        Intent home = shadowOf(page).getNextStartedActivity();
        assertNotNull("the paid result handed off to nothing", home);
        assertEquals(EvleDorHomeActivity.class.getName(), home.getComponent().getClassName());
        result.findViewById(R.id.btnCarFeeCHFinish).performClick();
        assertTrue(page.isFinishing());
    }

    /** A paid answer whose message is null (every fee paid) still opens the result page, its message "--". */
    @Test
    public void aPaidAnswerWithoutAMessageShowsTheResultPage() throws InterruptedException {
        View result = paidWith(openSearch(), call -> {
            java.util.List<Object> fees = new java.util.ArrayList<>();
            for (JsonElement f : call.body().getAsJsonObject("data").getAsJsonArray("carFees")) {
                JsonObject fee = f.getAsJsonObject().deepCopy();
                fee.addProperty("paymentStatus", "S");
                fees.add(fee);
            }
            java.util.Map<String, Object> data = new java.util.HashMap<>(java.util.Map.of("statusCode", "0000", "payDate", "2026/12/15 10:30", "carFees", fees));
            data.put("statusMsg", null);
            java.util.Map<String, Object> answer = Backend.ok();
            answer.put("rtnData", data);
            return Backend.Reply.text("application/json", new com.google.gson.GsonBuilder().serializeNulls().create().toJson(answer));
        });
        assertEquals("$1,320", text(result, R.id.txtPayFinishPrice));
        assertEquals("--", text(result, R.id.txtContentMsg));
    }

    /**
     * Searches car ABC-1234, fills in the card and pays with the given pay route in place of the stand-in's (which stays
     * unpaid); returns the result page's view.
     */
    private static View paidWith(ParkingFeeNavigationActivity page, Backend.Route pay) throws InterruptedException {
        pickCarType(page, current(page));
        type(page, R.id.editCarNumberArea1, "ABC");
        type(page, R.id.editCarNumberArea2, "1234");
        page.findViewById(R.id.btnCarNumberSearch).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeCHCarPaymentFragment && page.findViewById(R.id.recyclerCarFeeBill) != null);
        idle();
        type(page, R.id.editCardNumber, "4111111111111111");
        type(page, R.id.editEDate, "1230");
        type(page, R.id.editSCode, "123");
        Backend.Route unpaid = RecyclingEvaluationTest.heldRoute("POST front/instantPayment/pay");
        Backend.running().route("POST", "front/instantPayment/pay", pay);
        try {
            page.findViewById(R.id.btnCarFeeCHPayIt).performClick();
            waitFor(() -> current(page) instanceof ParkingFeeCHCarPaymentFinishFragment && page.findViewById(R.id.btnCarFeeCHFinish) != null);
        } finally {
            Backend.running().route("POST", "front/instantPayment/pay", unpaid);
        }
        idle();
        return current(page).getView();
    }

    /** The pay route of this test alone: every fee sent is paid ("S") but the 1,250 one ("F"). */
    private static Object paidButTheLargestFee(Backend.Call call) {
        java.util.List<Object> fees = new java.util.ArrayList<>();
        for (JsonElement f : call.body().getAsJsonObject("data").getAsJsonArray("carFees")) {
            JsonObject fee = f.getAsJsonObject().deepCopy();
            fee.addProperty("paymentStatus", "1250".equals(fee.get("carFeePrice").getAsString()) ? "F" : "S");
            fees.add(fee);
        }
        java.util.Map<String, Object> result = Backend.ok();
        result.put("rtnData", java.util.Map.of("statusCode", "0000", "statusMsg", "1 fee could not be paid",
                "payDate", "2026/12/15 10:30", "carFees", fees));
        return result;
    }

    @Test
    public void boundCarsListsTheMembersCarsAndBindsAPlateTypedButNotAMalformedOne() throws InterruptedException {
        ParkingFeeNavigationActivity page = openSearch();
        page.findViewById(R.id.carBindNewDeleteAreaSelect).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeCHBindCarSettingFragment && page.findViewById(R.id.recyclerBindCars) != null);
        idle();
        RecyclerView cars = page.findViewById(R.id.recyclerBindCars);
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("機車 XYZ-789", text(row(cars, 0), R.id.txtBindCarName));
        assertEquals("Changhua County bound cars", page.getMessageState().getValue());
        pickCarType(page, current(page));

        // A one-character first part: refused here, nothing is bound.
        int bindsBefore = calls("instantPayment/bind");
        type(page, R.id.editCarNumberArea1, "K");
        type(page, R.id.editCarNumberArea2, "5678");
        page.findViewById(R.id.btnCarNumberNewBindCar).performClick();
        idle();
        assertEquals(bindsBefore, calls("instantPayment/bind"));

        // KLM-5678 bound: sent to be bound and listed first, being bound.
        type(page, R.id.editCarNumberArea1, "KLM");
        page.findViewById(R.id.btnCarNumberNewBindCar).performClick();
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
        JsonObject sent = lastBody("instantPayment/bind").getAsJsonObject("data");
        assertEquals("1", sent.get("callType").getAsString());
        assertEquals("KLM-5678", sent.getAsJsonObject("bindCar").get("carNum").getAsString());
        assertEquals("汽車 KLM-5678", text(row(cars, 0), R.id.txtBindCarName));
        assertEquals("Binding", text(row(cars, 0), R.id.txtBindCarStatusName));
    }

    /** Signed in, from the bill-payment link with parking's value ("3") to the Changhua County plate search with the member's bound car. */
    private ParkingFeeNavigationActivity openSearch() throws InterruptedException {
        Backend.forApp();
        JsonObject bills = Backend.running().data.getAsJsonObject("bills");
        synchronized (bills) {
            for (Iterator<JsonElement> it = bills.getAsJsonArray("instantBindCars").iterator(); it.hasNext(); ) {
                if ("KLM-5678".equals(it.next().getAsJsonObject().get("carNum").getAsString())) it.remove();
            }
        }
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        queriesBefore = calls("instantPayment/query");
        Application app = ApplicationProvider.getApplicationContext();

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "3", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] parking = new Intent[1];
        waitFor(() -> (parking[0] = shadowOf(home).getNextStartedActivity()) != null);
        ParkingFeeNavigationActivity page = built(Robolectric.buildActivity(ParkingFeeNavigationActivity.class, parking[0])).setup().get();
        waitFor(() -> current(page) instanceof ParkingFeeHomeGroupFragment);
        idle();
        RecyclerView cities = page.findViewById(R.id.recyclerParkingFeeGroup);
        assertEquals("Changhua County", text(row(cities, 3), R.id.txtParkingFeeName));

        row(cities, 3).performClick();
        waitFor(() -> current(page) instanceof ParkingFeeCHSearchFragment && page.findViewById(R.id.recyclerIsBindCars) != null
                && ((RecyclerView) page.findViewById(R.id.recyclerIsBindCars)).getAdapter().getItemCount() == 1);
        return page;
    }

    /** The first vehicle type (汽車) picked in the page's type dialog. */
    private static void pickCarType(ParkingFeeNavigationActivity page, Fragment step) {
        page.findViewById(R.id.carTypeAreaSelect).performClick();
        idle();
        DialogFragment types = (DialogFragment) step.getChildFragmentManager().getFragments().get(0);
        row(types.getDialog().findViewById(R.id.rvInfo), 0).findViewById(R.id.txtParkingFeeCHCarTypeName).performClick();
        idle();
    }

    private static Fragment current(ParkingFeeNavigationActivity page) {
        Fragment host = page.getSupportFragmentManager().findFragmentById(R.id.navParkingFeeFragment);
        return host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void type(ParkingFeeNavigationActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int calls(String path) {
        int n = 0;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) n++;
        }
        return n;
    }

    private static JsonObject lastBody(String path) {
        JsonObject body = null;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) body = c.body();
        }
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
