package com.dorviria.mobile.shoppingv2.android.modules.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.session.SessionManager;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import navigation.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Points history from the start: the signed-in member's redeem-code link (Navigator's openMomoPointRedeemCodeAtLogin)
 * opens PointHistoryActivity, whose list shows the member's balance and history from the stand-in with the code filled
 * in; redeeming it adds its points, and the list shows the new balance and row.
 */
@RunWith(RobolectricTestRunner.class)
public class PointHistoryTest {

    @Test
    public void theMembersHistoryShowsAndARedeemedCodeAddsItsPoints() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        Navigator.MemberNavigator.instance.openMomoPointRedeemCodeAtLogin(home, false, "WELCOME100");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PointHistoryActivity.class.getName(), intent.getComponent().getClassName());
        PointHistoryActivity points = built(Robolectric.buildActivity(PointHistoryActivity.class, intent)).setup().get();
        RecyclerView list = points.findViewById(R.id.rvList);
        waitFor(() -> text(list, 0, R.id.tvPointAvailable).equals("1250"));
        assertEquals("Order 2026120100123 reward", text(list, 1, R.id.tvTitle));
        // The balance panel, the member's three rows and the paging footer.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("WELCOME100", ((EditText) row(list, 0).findViewById(R.id.etRedeem)).getText().toString());

        row(list, 0).findViewById(R.id.tvRedeem).performClick();
        waitFor(() -> text(list, 0, R.id.tvPointAvailable).equals("1350"));
        assertEquals("Redeem code WELCOME100", text(list, 1, R.id.tvTitle));
        assertEquals("+100", text(list, 1, R.id.tvAmount));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle(10);
    }

    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    private static void idle(int steps) {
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
