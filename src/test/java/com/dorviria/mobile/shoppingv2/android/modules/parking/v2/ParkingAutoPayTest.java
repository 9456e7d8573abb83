package com.dorviria.mobile.shoppingv2.android.modules.parking.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.parkingfeehomegroup.ParkingFeeHomeGroupFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.addcar.ParkingAddCarFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.addcity.AddBindingCityFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail.BindingDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.cardsetting.ParkingSettingCreditCardActivity;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.list.ParkingListFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.record.ParkingRecordDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.record.ParkingRecordFragment;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.service.ParkingServiceFragment;
import com.dorviria.ui.bottomsheet.MultipleSelectionBottomSheet;
import com.dorviria.ui.bottomsheet.ParkingFeeDetailBottomSheet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.parking2.CreditCardBindingViewModel;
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
 * Car-park auto-pay, opened from the bill-payment link with parking's value ("3") and the car-park
 * city: the member's cars are listed with the cities each is bound in, being bound in or failed in;
 * a car's cards show with their cities, and a bound city's card is changed for one that passes its
 * check (one that fails is refused); a car bound everywhere can stop its auto-pay, and the list that
 * follows no longer holds it. A car that stops auto-pay in one city is bound there again: of the cities
 * that it can be bound in, the ones picked are bound to a card that the card page checks. A new car,
 * after the service terms, gives its type and plate (a malformed plate is refused) and is bound so.
 * A car's payment records list its cities and its payments, and a payment opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingAutoPayTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void rearm() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void signOut() throws InterruptedException {
        Collections.reverse(built);
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    @Test
    public void theMembersCarsAreListedByCityAndABoundCarStopsItsAutoPay() throws InterruptedException {
        Backend.forApp();
        // The bindings this test stops come back as the data file has them.
        Backend.running().data.getAsJsonObject("bills").add("autoPayBindings",
                Backend.loadData().getAsJsonObject("bills").get("autoPayBindings"));
        Application app = ApplicationProvider.getApplicationContext();
        ParkingActivityV2 page = openAutoPay();

        // The member's three cars: bound in two cities; bound in one and being bound in another; failed in one.
        View bound = row(list(page), 0);
        assertEquals("ABC-1234", text(bound, R.id.vehicle_number));
        assertEquals(List.of("嘉義市", "台北市"), tags(bound.findViewById(R.id.lay_completed)));
        assertEquals(View.GONE, bound.findViewById(R.id.lay_applying).getVisibility());
        assertEquals(View.VISIBLE, bound.findViewById(R.id.delete).getVisibility());
        View binding = row(list(page), 1);
        assertEquals(List.of("新北市"), tags(binding.findViewById(R.id.lay_applying)));
        assertEquals(View.GONE, binding.findViewById(R.id.delete).getVisibility());
        View failed = row(list(page), 2);
        assertEquals(app.getString(R.string.parking_bind_fail), text(failed.findViewById(R.id.lay_status), R.id.txtStatus));
        assertEquals(List.of("新北市"), tags(failed.findViewById(R.id.lay_status)));

        // The second car's cards: the bound one can be changed, the one being bound can't.
        row(list(page), 1).findViewById(R.id.btn_modify).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof BindingDetailFragment && cards(page) != null
                && cards(page).getChildCount() == 2);
        View card = cards(page).getChildAt(0);
        assertEquals("嘉義市", text(card, R.id.txt_city));
        assertEquals("5520-****-****-9876", text(card, R.id.txt_car_no));
        assertEquals(View.VISIBLE, card.findViewById(R.id.change_card).getVisibility());
        assertEquals(app.getString(R.string.parking_payment_binding), text(cards(page).getChildAt(1), R.id.btn_status));
        assertEquals(View.GONE, cards(page).getChildAt(1).findViewById(R.id.change_card).getVisibility());

        // Another card for that city: a number that fails its check is refused, a good one is bound in its place.
        card.findViewById(R.id.change_card).performClick();
        ShadowActivity.IntentForResult[] change = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (change[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(ParkingSettingCreditCardActivity.class.getName(), change[0].intent.getComponent().getClassName());
        ParkingSettingCreditCardActivity setting = build(ParkingSettingCreditCardActivity.class, change[0].intent);
        type(setting, R.id.parking_credit_card_number_edit_text, "4111111111111112");
        type(setting, R.id.parking_credit_card_exp_edit_text, "1230");
        type(setting, R.id.parking_credit_card_cvc_edit_text, "123");
        assertEquals("4111 1111 1111 1112", text(setting.getWindow().getDecorView(), R.id.parking_credit_card_number_edit_text));
        assertEquals("12/30", text(setting.getWindow().getDecorView(), R.id.parking_credit_card_exp_edit_text));
        setting.findViewById(R.id.add_new_setting_credit_card_btn).performClick();
        waitFor(() -> setting.findViewById(R.id.parking_credit_card_verify_fail_msg).getVisibility() == View.VISIBLE);
        type(setting, R.id.parking_credit_card_number_edit_text, "4111111111111111");
        setting.findViewById(R.id.add_new_setting_credit_card_btn).performClick();
        waitFor(setting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(page).receiveResult(change[0].intent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        waitFor(() -> cards(page).getChildCount() == 2 && text(cards(page).getChildAt(0), R.id.txt_car_no).startsWith("4111"));
        assertEquals("4111-****-****-1111", text(cards(page).getChildAt(0), R.id.txt_car_no));
        assertEquals(app.getString(R.string.parking_payment_binding), text(cards(page).getChildAt(0), R.id.btn_status));
        page.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingListFragment && list(page) != null
                && list(page).getAdapter().getItemCount() == 3);
        idle();
        bound = row(list(page), 0);

        // The bound car stops auto-pay in both its cities: the list that follows holds the other two.
        bound.findViewById(R.id.delete).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.parking_delete_confirm, "ABC-1234", "嘉義市、台北市"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(page).getAdapter().getItemCount() == 2);
        idle();
        assertEquals("XYZ-567", text(row(list(page), 0), R.id.vehicle_number));
    }

    @Test
    public void aCarStoppedInACityIsBoundAgainInTheCitiesItPicks() throws InterruptedException {
        Backend.forApp();
        Backend.running().data.getAsJsonObject("bills").add("autoPayBindings",
                Backend.loadData().getAsJsonObject("bills").get("autoPayBindings"));
        Application app = ApplicationProvider.getApplicationContext();
        ParkingActivityV2 page = openAutoPay();

        // The first car's cards: it stops auto-pay in Taipei, and the city it can be bound in again offers the add button.
        row(list(page), 0).findViewById(R.id.btn_modify).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof BindingDetailFragment && cards(page) != null
                && cards(page).getChildCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.add_binding).getVisibility());
        cards(page).getChildAt(1).findViewById(R.id.btn_status).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cards(page).getChildCount() == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_binding).getVisibility());
        page.findViewById(R.id.add_binding).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof AddBindingCityFragment);
        Fragment step = current(page, R.id.parking_nav_host);
        CreditCardBindingViewModel cityState = new ViewModelProvider(step).get(CreditCardBindingViewModel.class);
        waitFor(() -> cityState.getBindingStatusList().getValue() != null);

        // The cities: Chiayi is bound; of Taipei and New Taipei, both ticked, Taipei is kept.
        step.requireView().findViewById(R.id.payment_city).performClick();
        idle();
        MultipleSelectionBottomSheet sheet = (MultipleSelectionBottomSheet) step.getChildFragmentManager().findFragmentByTag("payment_city");
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.parking_payment_binding_completed), text(row(rows, 0), R.id.tvSubTitle));
        assertEquals("新北市", text(row(rows, 2), R.id.tvTitle));
        row(rows, 2).performClick();
        sheet.requireView().findViewById(R.id.btnBottom).performClick();
        idle();
        assertEquals("台北市", text(step.requireView(), R.id.payment_city));
        assertTrue(!step.requireView().findViewById(R.id.btn_confirm).isEnabled());

        // The card that pays there, checked by the card page.
        step.requireView().findViewById(R.id.btn_add_new_card).performClick();
        ShadowActivity.IntentForResult[] cardPage = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (cardPage[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        ParkingSettingCreditCardActivity setting = build(ParkingSettingCreditCardActivity.class, cardPage[0].intent);
        type(setting, R.id.parking_credit_card_number_edit_text, "4111111111111111");
        type(setting, R.id.parking_credit_card_exp_edit_text, "1230");
        type(setting, R.id.parking_credit_card_cvc_edit_text, "123");
        setting.findViewById(R.id.add_new_setting_credit_card_btn).performClick();
        waitFor(setting::isFinishing);
        shadowOf(page).receiveResult(cardPage[0].intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        idle();
        assertEquals("Example Bank 4111-****-****-1111", text(step.requireView(), R.id.cardInfo));

        // Bound: back on the car's cards, Taipei's card is the new one, being bound, and nothing is left to add.
        step.requireView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof BindingDetailFragment && cards(page) != null
                && cards(page).getChildCount() == 2);
        View added = cards(page).getChildAt(1);
        assertEquals("台北市", text(added, R.id.txt_city));
        assertEquals("4111-****-****-1111", text(added, R.id.txt_car_no));
        assertEquals(app.getString(R.string.parking_payment_binding), text(added, R.id.btn_status));
        assertEquals(View.GONE, page.findViewById(R.id.add_binding).getVisibility());
        JsonArray held = Backend.running().data.getAsJsonObject("bills").getAsJsonArray("autoPayBindings")
                .get(0).getAsJsonObject().getAsJsonArray("cities");
        assertEquals(2, held.size());
        assertEquals("2", held.get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aNewCarAgreesToTheTermsAndIsBoundWithItsPlateChecked() throws InterruptedException {
        Backend.forApp();
        Backend.running().data.getAsJsonObject("bills").add("autoPayBindings",
                Backend.loadData().getAsJsonObject("bills").get("autoPayBindings"));
        Application app = ApplicationProvider.getApplicationContext();
        ParkingActivityV2 page = openAutoPay();

        // The service terms: agreeing waits for the checkbox.
        page.findViewById(R.id.btn_add_car).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingServiceFragment);
        idle();
        View terms = current(page, R.id.parking_nav_host).requireView();
        assertFalse(terms.findViewById(R.id.parking_agree_button).isEnabled());
        terms.findViewById(R.id.parking_agree_check_box).performClick();
        terms.findViewById(R.id.parking_agree_button).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingAddCarFragment);
        idle();
        Fragment step = current(page, R.id.parking_nav_host);
        View form = step.requireView();

        // A motorcycle; a plate without digits is refused before any city is asked for.
        form.findViewById(R.id.radio_motorcycle).performClick();
        ((EditText) form.findViewById(R.id.editCarNumberArea1)).setText("MOT");
        ((EditText) form.findViewById(R.id.editCarNumberArea2)).setText("ABCD");
        form.findViewById(R.id.payment_city).performClick();
        idle();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.parking_fee_ch_car_number_error_msg),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(step.getChildFragmentManager().findFragmentByTag("payment_city"));

        // MOT-5678: never bound anywhere, all three cities start ticked.
        ((EditText) form.findViewById(R.id.editCarNumberArea2)).setText("5678");
        form.findViewById(R.id.payment_city).performClick();
        waitFor(() -> step.getChildFragmentManager().findFragmentByTag("payment_city") != null);
        idle();
        MultipleSelectionBottomSheet sheet = (MultipleSelectionBottomSheet) step.getChildFragmentManager().findFragmentByTag("payment_city");
        sheet.requireView().findViewById(R.id.btnBottom).performClick();
        idle();
        assertEquals("嘉義市、台北市、新北市", text(form, R.id.payment_city));

        form.findViewById(R.id.btn_add_new_card).performClick();
        ShadowActivity.IntentForResult[] cardPage = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (cardPage[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        ParkingSettingCreditCardActivity setting = build(ParkingSettingCreditCardActivity.class, cardPage[0].intent);
        type(setting, R.id.parking_credit_card_number_edit_text, "4111111111111111");
        type(setting, R.id.parking_credit_card_exp_edit_text, "1230");
        type(setting, R.id.parking_credit_card_cvc_edit_text, "123");
        setting.findViewById(R.id.add_new_setting_credit_card_btn).performClick();
        waitFor(setting::isFinishing);
        shadowOf(page).receiveResult(cardPage[0].intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        idle();
        assertTrue(form.findViewById(R.id.btn_confirm).isEnabled());

        // Submitted after its dialog: back on the cars, the motorcycle is being bound in the three cities.
        form.findViewById(R.id.btn_confirm).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingListFragment && list(page) != null
                && list(page).getAdapter().getItemCount() == 4);
        idle();
        View added = row(list(page), 3);
        assertEquals("MOT-5678", text(added, R.id.vehicle_number));
        assertEquals(List.of("嘉義市", "台北市", "新北市"), tags(added.findViewById(R.id.lay_applying)));
        JsonObject held = Backend.running().data.getAsJsonObject("bills").getAsJsonArray("autoPayBindings")
                .get(3).getAsJsonObject();
        assertEquals("2", held.get("carType").getAsString());
        assertEquals(3, held.getAsJsonArray("cities").size());
    }

    @Test
    public void aCarsPaymentRecordsListItsPaymentsAndOneOpensItsDetail() throws InterruptedException {
        Backend.forApp();
        Backend.running().data.getAsJsonObject("bills").add("autoPayBindings",
                Backend.loadData().getAsJsonObject("bills").get("autoPayBindings"));
        Application app = ApplicationProvider.getApplicationContext();
        ParkingActivityV2 page = openAutoPay();

        // The first car's records: its card with the two cities it is bound in, then the title and its two payments.
        row(list(page), 0).findViewById(R.id.btn_payment_record).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingRecordFragment
                && ((RecyclerView) current(page, R.id.parking_nav_host).requireView()).getAdapter().getItemCount() == 5);
        idle();
        RecyclerView records = (RecyclerView) current(page, R.id.parking_nav_host).requireView();
        View card = row(records, 0);
        assertEquals("ABC-1234", text(card, R.id.vehicle_number));
        assertEquals(List.of("嘉義市", "台北市"), tags(card.findViewById(R.id.lay_completed)));
        assertEquals(View.GONE, card.findViewById(R.id.lay_applying).getVisibility());

        // The card's details link lists each of its cities with the dates it was applied for and bound.
        card.findViewById(R.id.detail).performClick();
        idle();
        ParkingFeeDetailBottomSheet sheet = (ParkingFeeDetailBottomSheet) current(page, R.id.parking_nav_host)
                .getChildFragmentManager().findFragmentByTag("parking_fee_detail");
        RecyclerView dates = sheet.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals("台北市", text(row(dates, 1), R.id.tv_title));
        assertEquals("約定申請 2026/10/02\n約定生效 2026/10/05", text(row(dates, 1), R.id.tv_content));
        sheet.dismiss();
        idle();
        assertEquals("Chiayi railway station car park", text(row(records, 2), R.id.tv_city));
        assertEquals("NT$60\n已繳費", text(row(records, 2), R.id.tv_price));
        assertEquals("NT$120\n繳費失敗", text(row(records, 3), R.id.tv_price));

        // The failed payment's detail: paid by the card the car has in Taipei, its status in red.
        row(records, 3).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingRecordDetailFragment);
        idle();
        View detail = current(page, R.id.parking_nav_host).requireView();
        assertEquals("NT$120", text(detail, R.id.price_view));
        assertEquals("Taipei City Hall car park", text(detail, R.id.city_view));
        ViewGroup rows = detail.findViewById(R.id.lay_column);
        assertEquals(9, rows.getChildCount());
        assertEquals("VISA", text(rows.getChildAt(0), R.id.tv_content));
        assertEquals("Example Bank 4311-****-****-1234", text(rows.getChildAt(1), R.id.tv_content));
        assertEquals("P202611200002", text(rows.getChildAt(2), R.id.tv_content));
        TextView status = rows.getChildAt(8).findViewById(R.id.tv_content);
        assertEquals("繳費失敗", status.getText().toString());
        assertEquals(app.getColor(R.color.rad_dd2627), status.getCurrentTextColor());
    }

    @Test
    public void aPaymentOfAStatusTheAppDoesNotKnowOpensItsDetailWithoutOne() throws InterruptedException {
        Backend.forApp();
        // One payment in a status the app doesn't know; the data file's payments come back after.
        JsonObject bills = Backend.running().data.getAsJsonObject("bills");
        bills.add("autoPayBindings", Backend.loadData().getAsJsonObject("bills").get("autoPayBindings"));
        bills.add("autoPayRecords", Backend.loadData().getAsJsonObject("bills").get("autoPayRecords"));
        bills.getAsJsonArray("autoPayRecords").get(1).getAsJsonObject().addProperty("processStatus", "9");
        try {
            opensTheSecondPaymentsDetail(openAutoPay());
        } finally {
            bills.add("autoPayRecords", Backend.loadData().getAsJsonObject("bills").get("autoPayRecords"));
        }
    }

    private void opensTheSecondPaymentsDetail(ParkingActivityV2 page) throws InterruptedException {
        row(list(page), 0).findViewById(R.id.btn_payment_record).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingRecordFragment
                && ((RecyclerView) current(page, R.id.parking_nav_host).requireView()).getAdapter().getItemCount() == 5);
        idle();
        row((RecyclerView) current(page, R.id.parking_nav_host).requireView(), 3).performClick();
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingRecordDetailFragment);
        idle();
        ViewGroup rows = current(page, R.id.parking_nav_host).requireView().findViewById(R.id.lay_column);
        assertEquals(9, rows.getChildCount());
        assertEquals("", text(rows.getChildAt(8), R.id.tv_content));
    }

    /** Signed in, the link through the start and the bill-payment home to the parking cities; the car-park city opens auto-pay. */
    private ParkingActivityV2 openAutoPay() throws InterruptedException {
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        Application app = ApplicationProvider.getApplicationContext();

        // The link, through the start and the bill-payment home, to the parking cities; the car-park city opens auto-pay.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "3", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        EvleDorHomeActivity home = build(EvleDorHomeActivity.class, next);
        Intent[] parking = new Intent[1];
        waitFor(() -> (parking[0] = shadowOf(home).getNextStartedActivity()) != null);
        ParkingFeeNavigationActivity cities = build(ParkingFeeNavigationActivity.class, parking[0]);
        waitFor(() -> current(cities, R.id.navParkingFeeFragment) instanceof ParkingFeeHomeGroupFragment);
        idle();
        row(cities.findViewById(R.id.recyclerParkingFeeGroup), 2).performClick();
        ShadowActivity.IntentForResult[] autoPay = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (autoPay[0] = shadowOf(cities).getNextStartedActivityForResult()) != null);
        assertEquals(ParkingActivityV2.class.getName(), autoPay[0].intent.getComponent().getClassName());

        ParkingActivityV2 page = build(ParkingActivityV2.class, autoPay[0].intent);
        waitFor(() -> current(page, R.id.parking_nav_host) instanceof ParkingListFragment && list(page) != null
                && list(page).getAdapter().getItemCount() == 3);
        idle();
        return page;
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    private static RecyclerView list(ParkingActivityV2 page) {
        return page.findViewById(R.id.recyclerParkingCarHistory);
    }

    private static ViewGroup cards(ParkingActivityV2 page) {
        return page.findViewById(R.id.container);
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static List<String> tags(View status) {
        ViewGroup flex = status.findViewById(R.id.flexBoxLayout);
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < flex.getChildCount(); i++) cities.add(text(flex.getChildAt(i), R.id.parking_country_label));
        return cities;
    }

    private static Fragment current(androidx.fragment.app.FragmentActivity page, int hostId) {
        Fragment host = page.getSupportFragmentManager().findFragmentById(hostId);
        return host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
    private Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = build(PassSingleTaskActivityV2.class, intent);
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
