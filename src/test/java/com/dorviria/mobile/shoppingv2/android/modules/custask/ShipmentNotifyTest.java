package com.dorviria.mobile.shoppingv2.android.modules.custask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Restock notices from the start: a ShipmentNotification action from the signed-in member's home screen opens
 * ShipmentNotifyActivity, whose list shows the stand-in's note and the member's goods under the day they were asked for
 * (newest first, each with its stock state); a removed row leaves the list (its day with it when it was the last), and a
 * tapped row opens its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipmentNotifyTest {

    private JsonObject saved;

    @Test
    public void theMembersRestockNoticesShowAndOneIsRemoved() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("restockNotices").getAsJsonObject("3000001").deepCopy();
        ActionResult action = new ActionResult();
        action.setType(PageType.ShipmentNotification.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(ShipmentNotifyActivity.class.getName(), next.getComponent().getClassName());
        ShipmentNotifyActivity page = built(Robolectric.buildActivity(ShipmentNotifyActivity.class, next)).setup().get();

        RecyclerView list = page.findViewById(R.id.shipment_notify_list);
        // The note, the day 2026/12/12 with its two goods, the day 2026/12/08 with one, and the end of the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("We tell you when it is back", text(list, 0, R.id.shipment_notify_notice_title));
        assertEquals("2026/12/12", ((TextView) row(list, 1)).getText().toString());
        assertEquals("Running shoes (27 cm)", text(list, 2, R.id.shipment_notify_goods_name));
        assertEquals("Back in stock", text(list, 2, R.id.shipment_notify_goods_process));
        list.scrollToPosition(5);
        idle();
        assertEquals("Air fryer 4L (White)", text(list, 5, R.id.shipment_notify_goods_name));
        assertEquals("Waiting for stock", text(list, 5, R.id.shipment_notify_goods_process));

        // Removing the last goods of 2026/12/08 removes its day too.
        row(list, 5).findViewById(R.id.shipment_notify_goods_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(0);
        idle();
        row(list, 2).performClick();
        idle();
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertNotNull("the row opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
    }

    @After
    public void restore() {
        // The stand-in's notices as they were, for the test classes that follow.
        if (saved != null) Backend.running().data.getAsJsonObject("restockNotices").add("3000001", saved);
        SessionManager.logout();
        for (int i = 0; i < 10; i++) idle();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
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
