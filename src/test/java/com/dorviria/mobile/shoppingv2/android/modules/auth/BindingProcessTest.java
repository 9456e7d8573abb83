package com.dorviria.mobile.shoppingv2.android.modules.auth;

import static com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthTest.current;
import static com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthTest.idle;
import static com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.otp.OtpFragment;
import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateFragment;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionManager;
import backend.CheckoutAuthRoutes;

/**
 * The device binding (BindingProcessActivity, which the member centre's biometric switch starts through its
 * BindingProcessContract; started here as that contract's intent does): the member's bound device is another one, so
 * the binding-state check goes on to the OTP entry by SMS with the binding wording; the code typed in sends the
 * "pushOnly" binding (UpdateStateFragment), whose biometric prompt, on a device without a screen lock, offers the
 * security settings; cancel there ends the binding with "pushOnly" as the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingProcessTest {

    @Test
    public void aCodeBySmsBindsThisDeviceForPush() throws Exception {
        LoginActivityV2Test.signInFromHome();
        CheckoutAuthTest.bindAnotherDevice();

        Intent intent = new BindingProcessActivity.BindingProcessContract().createIntent(
                built(Robolectric.buildActivity(Activity.class)).setup().get(), null);
        BindingProcessActivity page = built(Robolectric.buildActivity(BindingProcessActivity.class, intent)).setup().get();
        waitFor(() -> current(page) instanceof OtpFragment && current(page).getView() != null
                && ((TextView) current(page).requireView().findViewById(R.id.tvSmsContent)).getText().toString().contains("0912***678"));
        assertTrue(((TextView) current(page).requireView().findViewById(R.id.tvSmsContent)).getText().toString()
                .startsWith(page.getString(R.string.otp_binding_sms_part1)));

        String sms = CheckoutAuthRoutes.lastSms("0912345678");
        ((EditText) current(page).requireView().findViewById(R.id.edtSmsInput)).setText(sms.substring(sms.length() - 6));
        current(page).requireView().findViewById(R.id.tvNextStep).performClick();
        waitFor(() -> current(page) instanceof UpdateStateFragment
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(2);

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("pushOnly", new BindingProcessActivity.BindingProcessContract()
                .parseResult(shadowOf(page).getResultCode(), shadowOf(page).getResultIntent()));
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle(10);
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
