package com.dorviria.mobile.shoppingv2.android.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpFragment;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;
import backend.Backend;
import backend.CheckoutAuthRoutes;

/**
 * The check-out's identity check from the start: a signed-in member's link with the check-out's key opens
 * CheckoutAuthEntranceActivity, which checks the app's version and asks the stand-in for the check-out
 * (getCheckoutInfo); the member's own check-out shows its question with the goods' picture and message
 * (CheckoutAuthDetailFragment on nav_checkout_auth). "I want to check out" asks for this device's binding state
 * (CheckingStateDialogFragment): the member's bound device is another one, so the OTP step (OtpFragment) sends a
 * code by SMS to the member's phone; the code typed in binds this device (UpdateStateDialogFragment) and reports the
 * check (postAuthenticationSuccess); after the success message the device (which can authenticate) is offered
 * biometric binding (BindBiometricFragment), and "next time" closes the screen. Another member's check-out is
 * refused and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAuthTest {

    @Test
    public void theMembersCheckoutGoesThroughTheOtpAndAnotherMembersIsRefused() throws Exception {
        LoginActivityV2Test.signInFromHome();
        bindAnotherDevice();

        CheckoutAuthEntranceActivity page = open("CK20261215001");
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) != null
                && current(page) instanceof CheckoutAuthDetailFragment && current(page).getView() != null);
        TextView message = current(page).requireView().findViewById(R.id.tvMessage);
        assertEquals("Lin Mei, an order of 1 item ($1,990) waits for your check-out on a new device.", message.getText().toString());

        current(page).requireView().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> current(page) instanceof OtpFragment && current(page).getView() != null
                && ((TextView) current(page).requireView().findViewById(R.id.tvSmsContent)).getText().toString().contains("0912***678"));
        String sms = CheckoutAuthRoutes.lastSms("0912345678");
        ((EditText) current(page).requireView().findViewById(R.id.edtSmsInput)).setText(sms.substring(sms.length() - 6));
        current(page).requireView().findViewById(R.id.tvNextStep).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && page.getString(R.string.checkout_auth_success_message).equals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("updateBindingState.moec")
                && c.param("bindingState").equals("pushOnly")));
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("postAuthenticationSuccess")
                && c.param("authenticationKey").equals("CK20261215001")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> current(page) instanceof BindBiometricFragment && current(page).getView() != null);
        current(page).requireView().findViewById(R.id.btnNextTime).performClick();
        assertTrue(page.isFinishing());

        CheckoutAuthEntranceActivity other = open("CK20261215002");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(other.getString(R.string.checkout_auth_custno_mismatch_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        assertTrue(other.isFinishing());
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle(10);
    }

    /** The stand-in's binding of the member to another device (the data file's), whatever an earlier test bound. */
    static void bindAnotherDevice() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                Backend.running().url() + "/app.shop.example/api/moec/updateBindingState.moec").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"custNo\":\"3000001\",\"deviceId\":\"PHONE-OF-LIN-MEI-0001\","
                + "\"deviceName\":\"Pixel 7\",\"bindingState\":\"pushOnly\"}").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** The activity as a link with the check-out's key starts it. */
    private static CheckoutAuthEntranceActivity open(String key) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/checkoutAuth?key=" + key))
                .setClassName("com.dorviria.mobile.shoppingv2.android", CheckoutAuthEntranceActivity.class.getName());
        return built(Robolectric.buildActivity(CheckoutAuthEntranceActivity.class, link)).setup().get();
    }

    static androidx.fragment.app.Fragment current(androidx.fragment.app.FragmentActivity page) {
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        LoginActivityV2Test.destroyTheSignInScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
