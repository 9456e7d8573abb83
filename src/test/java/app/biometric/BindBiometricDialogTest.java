package app.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.action.PageType;
import app.session.SessionManager;
import app.webbridge.MomoWebBridge;
import backend.Backend;

/**
 * The check-out page asks for biometric binding (the bridge's askBiometricBinding): the dialog offers it; "Bind" runs
 * the device's prompt, whose success binds this device with "bothBind" at the stand-in and shows the success message,
 * whose OK closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BindBiometricDialogTest {

    private ActivityController<PassSingleTaskActivityV2> link;
    private ActivityController<CheckOutActivity> checkout;

    @Test
    public void theCheckoutPageBindsBiometricsThroughTheDevicePrompt() throws Exception {
        LoginActivityV2Test.signInFromHome();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);

        // A tapped not-checked-out cart link goes through the trampoline to the check-out page.
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.NotCheckedOutShoppingCart.getCode(), "https://m.shop.example/order.momo", true, null, null, "", 0L, null));
        link = Robolectric.buildActivity(PassSingleTaskActivityV2.class, tap).setup();
        PassSingleTaskActivityV2 trampoline = link.get();
        waitFor(() -> {
            LaunchActivityTest.showLatestDialog();
            return shadowOf(trampoline).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        checkout = Robolectric.buildActivity(CheckOutActivity.class, next).setup();
        idle(3);

        // Robolectric's WebView runs no script: the page's script asks through the bridge.
        MomoWebView web = checkout.get().findViewById(R.id.browser);
        ((MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge")).askBiometricBinding();
        waitFor(() -> checkout.get().getSupportFragmentManager().findFragmentByTag("biometric") != null);
        BindBiometricDialogFragment offer = (BindBiometricDialogFragment) checkout.get().getSupportFragmentManager().findFragmentByTag("biometric");
        AlertDialog dialog = (AlertDialog) offer.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.ask_bind_biometric)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.bind_biometric_success),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("updateBindingState.moec")
                && c.param("bindingState").equals("bothBind") && c.param("custNo").equals("3000001")));

        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        assertNull(checkout.get().getSupportFragmentManager().findFragmentByTag("biometric"));
    }

    @After
    public void close() {
        if (checkout != null) checkout.pause().stop().destroy();
        if (link != null) link.pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        SessionManager.logout();
        idle(10);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(int steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * steps));
    }
}
