package com.dorviria.mobile.shoppingv2.android.modules.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import navigation.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Point transfer from the start: the signed-in member's points history, its "Transfer points", the recipient and amount
 * checked by the stand-in, the confirm step's password, the transfer made (the complete step shows it), and the history
 * reloaded with the new balance and row once the transfer screen ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PointTransferTest {

    private JsonObject savedPoints;
    private JsonObject savedTransfers;

    @Test
    public void pointsGoToAnotherMemberAfterThePassword() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        JsonObject data = Backend.running().data;
        savedPoints = data.getAsJsonObject("points").getAsJsonObject("3000001").deepCopy();
        savedTransfers = data.getAsJsonObject("pointTransfer").getAsJsonObject("3000001").deepCopy();
        int before = savedPoints.get("available").getAsInt();

        Navigator.MemberNavigator.instance.openMomoPointRedeemCodeAtLogin(home, false, "");
        PointHistoryActivity points = built(Robolectric.buildActivity(PointHistoryActivity.class, shadowOf(home).getNextStartedActivity())).setup().get();
        RecyclerView list = points.findViewById(R.id.rvList);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && text(list, R.id.tvPointAvailable).equals(String.valueOf(before)));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTransfer).performClick();
        Intent open = shadowOf(points).getNextStartedActivity();
        assertEquals(PointTransferActivity.class.getName(), open.getComponent().getClassName());

        PointTransferActivity transfer = built(Robolectric.buildActivity(PointTransferActivity.class, open)).setup().get();
        TextView available = transfer.findViewById(R.id.pointAvailableText);
        waitFor(() -> available.getText().toString().contains(String.valueOf(before)));
        ((EditText) transfer.findViewById(R.id.etName)).setText("Wang Hsin");
        ((EditText) transfer.findViewById(R.id.etPhone)).setText("0933444555");
        ((EditText) transfer.findViewById(R.id.amountInput)).setText("100");
        transfer.findViewById(R.id.nextText).performClick();

        // The stand-in's check passed: the confirm step shows the recipient and amount, and takes the password.
        waitFor(() -> transfer.findViewById(R.id.etPassword) != null);
        assertEquals("Wang Hsin", ((TextView) transfer.findViewById(R.id.tvName)).getText().toString());
        assertEquals("$100", ((TextView) transfer.findViewById(R.id.tvAmount)).getText().toString());
        EditText password = transfer.findViewById(R.id.etPassword);
        password.setText("wrong-password");
        transfer.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        password.setText("shop1234");
        Thread.sleep(800);
        transfer.findViewById(R.id.btnConfirm).performClick();

        waitFor(() -> transfer.findViewById(R.id.completeButton) != null);
        assertEquals("Wang Hsin", ((TextView) transfer.findViewById(R.id.targetNameText)).getText().toString());
        assertEquals("100", ((TextView) transfer.findViewById(R.id.amountText)).getText().toString());
        transfer.findViewById(R.id.completeButton).performClick();
        idle();
        assertTrue(transfer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());

        // The history takes the result and reloads: the balance less the transfer, the transfer on top.
        shadowOf(points).receiveResult(open, Activity.RESULT_OK, shadowOf(transfer).getResultIntent());
        waitFor(() -> text(list, R.id.tvPointAvailable).equals(String.valueOf(before - 100)));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        assertEquals("Transfer to Wang Hsin", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @After
    public void restore() {
        // The stand-in's points and recipients as they were, for the test classes that follow.
        JsonObject data = Backend.running().data;
        if (savedPoints != null) data.getAsJsonObject("points").add("3000001", savedPoints);
        if (savedTransfers != null) data.getAsJsonObject("pointTransfer").add("3000001", savedTransfers);
        SessionManager.logout();
        for (int i = 0; i < 10; i++) idle();
    }

    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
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
