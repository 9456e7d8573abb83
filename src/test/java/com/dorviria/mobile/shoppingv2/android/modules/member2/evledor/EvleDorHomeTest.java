package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPayActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bill-payment home: the bill types and their switches come from the stand-in. A link to a closed type tells its
 * status instead of opening it; the grid lists the open types in the app's order, the closed one locked with its
 * status, school fees hidden on status 2; a tap on an open type opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class EvleDorHomeTest {

    @Test
    public void aClosedBillTypeTellsItsStatusAndAnOpenOneTappedOpensItsPage() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        // Fuel tax closed for maintenance, school fees hidden.
        type("5").addProperty("status", "0");
        type("5").addProperty("statusName", "under maintenance");
        type("7").addProperty("status", "2");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "5", true, null, null, "", 0L, null));
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, tap)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        RecyclerView grid = home.findViewById(R.id.rvEntrances);
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The link's type is closed: its status is told and nothing opens.
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.living_pay_alert_message, "under maintenance"),
                ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        told.dismiss();
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // The stand-in's types in the app's order (water, telecom, parking, card, fuel tax, eTag), fuel tax locked.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) names.add(name(grid, i));
        assertEquals(List.of("Water", "Telecom", "Parking", "Credit card", "Fuel tax (under maintenance)", "eTag"), names);

        // An open type tapped opens its page.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        assertEquals(AlsaTraPayActivity.class.getName(), opened.getComponent().getClassName());
    }

    @After
    public void restore() throws InterruptedException {
        type("5").addProperty("status", "1");
        type("5").remove("statusName");
        type("7").addProperty("status", "1");
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    private static JsonObject type(String code) {
        for (var e : Backend.running().data.getAsJsonObject("bills").getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new AssertionError("no bill type " + code);
    }

    private static String name(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("no cell " + position, holder);
        return ((TextView) holder.itemView.findViewById(R.id.txtName)).getText().toString();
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
