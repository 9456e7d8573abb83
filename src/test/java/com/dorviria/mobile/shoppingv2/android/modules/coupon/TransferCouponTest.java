package com.dorviria.mobile.shoppingv2.android.modules.coupon;

import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.await;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.click;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.editable;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.nodes;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.opened;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.shows;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.action.PageType;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A coupon transfer: opened from the member's coupons, a malformed number refused, a good receiver given the coupon. */
@RunWith(RobolectricTestRunner.class)
public class TransferCouponTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void aCouponTransferredToATypedReceiverLeavesTheList() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0922333444", "shop5678"));
        SessionManager.setCustNo("3000002");
        SessionManager.setLoggedIn(true);
        for (int i = 0; i < 2; i++) {
            await(() -> SessionManager.isLoggedIn() && "3000002".equals(SessionStore.getOrCreate().getTitle()), "the member was not stored");
            Thread.sleep(200);
        }

        // My coupons (a CouponList action through the trampoline); the first card's Transfer opens the transfer screen.
        Intent next = opened(new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.CouponList.getCode(), "", true, null, null, "", 0L, null)));
        MyCouponActivity list = built(Robolectric.buildActivity(MyCouponActivity.class, next)).setup().get();
        View screen = list.getWindow().getDecorView();
        await(() -> shows(screen, "All (2)") && shows(screen, "$300 off home goods"), "the coupons were not listed: " + texts(screen));
        click(screen, "Transfer");
        Intent transfer = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(TransferCouponActivity.class.getName(), transfer.getComponent().getClassName());
        TransferCouponActivity page = built(Robolectric.buildActivity(TransferCouponActivity.class, transfer)).setup().get();
        View form = page.getWindow().getDecorView();
        // The coupon's card, and the link to the recent receivers the stand-in keeps for the member.
        await(() -> shows(form, "$300 off home goods") && shows(form, "Recent receivers"), "the form did not show: " + texts(form));

        // A number that isn't a mobile number is refused before anything is asked.
        type(form, 0, "Wang Hsin");
        type(form, 1, "0933");
        click(form, "Confirm transfer");
        await(() -> shows(form, "Enter a mobile number of 10 digits starting with 09"), "a malformed number was not refused: " + texts(form));
        assertFalse(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("checkCouponTransfer")));

        // A member's number passes the check; the confirmation's OK transfers the coupon.
        type(form, 1, "0933444555");
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, "Confirm transfer");
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), "the transfer was not confirmed first");
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("checkCouponTransfer") && c.text.contains("0933444555")));
        LaunchActivityTest.showLatestDialog();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "OK");
        await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing(), "no result was shown");
        LaunchActivityTest.showLatestDialog();
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> shows(alert, "The coupon was transferred"), "the transfer failed: " + texts(alert));
        click(alert, "OK");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Back on the list, the coupon is gone; the receiver holds it.
        shadowOf(list).receiveResult(transfer, Activity.RESULT_OK, null);
        await(() -> shows(screen, "All (1)") && !shows(screen, "$300 off home goods"), "the coupon is still listed: " + texts(screen));
        List<String> held = new ArrayList<>();
        for (JsonElement e : Backend.running().data.getAsJsonObject("coupons").getAsJsonObject("3000003").getAsJsonArray("held")) {
            held.add(e.getAsJsonObject().get("couponNo").getAsString());
        }
        assertEquals(List.of("CP3001"), held);
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    /** Types into the screen's text field at index (the name, then the phone), as the keyboard would. */
    @SuppressWarnings("unchecked")
    private static void type(View root, int index, String value) {
        List<SemanticsNode> fields = nodes(root).stream()
                .filter(n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null)
                .collect(Collectors.toList());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                SemanticsConfigurationKt.getOrNull(fields.get(index).getConfig(), SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
        await(() -> nodes(root).stream().anyMatch(n -> value.equals(editable(n))), "the field did not take " + value);
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        MyCouponTest.destroyTheBuiltScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
