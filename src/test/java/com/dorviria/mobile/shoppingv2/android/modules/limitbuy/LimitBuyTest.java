package com.dorviria.mobile.shoppingv2.android.modules.limitbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.limitbuy.list.LimitBuyListFragment;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.LimitDetailViewModel;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.LimitBuyListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The limited-time sale from a link: the list of the session on sale, an item's page, its buy sheet, and a coming item's reminder. */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyTest {

    @Test
    // Tall enough that the session's rows (picture, then texts one under another) are all laid out.
    @Config(qualifiers = "h2000dp")
    public void aSaleLinkListsTheSessionsItemsAndTheItemsBuySheetTakesASpec() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();

        // The app's link for the sale list (status 1 without an fs_code), through the trampoline.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1")).setClass(app, PassSingleTaskActivityV2.class);
        Intent listIntent = next(built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get());
        assertEquals(LimitBuyListActivity.class.getName(), listIntent.getComponent().getClassName());
        LimitBuyListActivity list = built(Robolectric.buildActivity(LimitBuyListActivity.class, listIntent)).setup().visible().get();

        // The first tab (the session on sale now) shows its two items, the sold-out one among them.
        waitFor(() -> withText(list.getWindow().getDecorView(), "Air fryer 4L") != null);
        assertNotNull(withText(list.getWindow().getDecorView(), "Oolong tea 24 bottles"));
        RecyclerView rows = list.findViewById(R.id.rvLimitBuy);
        View row = rowWith(rows, "Air fryer 4L");
        row.performClick();
        idle(3);
        Intent itemIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(DaldeRexActivityV2.class.getName(), itemIntent.getComponent().getClassName());

        // The item's page loads it by its fs code; a signed-in member's buy sheet hands the picked spec back.
        Backend b = Backend.running();
        String token = b.signIn("0912345678", "shop1234");
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        DaldeRexActivityV2 item = built(Robolectric.buildActivity(DaldeRexActivityV2.class, itemIntent)).setup().visible().get();
        LimitDetailViewModel state = new ViewModelProvider(item).get(LimitDetailViewModel.class);
        waitFor(() -> "5000101".equals(state.getPurchaseData().getGoodsInfo().getGoodsCode()));
        assertEquals(Integer.valueOf(12), state.getFsResult().getAmount().getRemaining());
        item.findViewById(R.id.limitDetailBtn).performClick();
        idle(3);
        PurchaseDialog sheet = null;
        for (Fragment f : item.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
        }
        assertNotNull("no buy sheet", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        View black = withText(root, "Black");
        assertNotNull("no Black spec in the sheet", black);
        ((View) black.getParent()).performClick();
        idle(1);
        root.findViewById(R.id.btnConfirm).performClick();
        idle(3);
        assertEquals(0, state.getPurchaseData().typeSingleIndex);
        assertTrue(b.calls.stream().anyMatch(c -> c.path.endsWith("limitBuy/detailV2") && c.text.contains("FS1001")));
    }

    @Test
    public void aComingItemsReminderOpensItsGoods() throws Exception {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1")).setClass(app, PassSingleTaskActivityV2.class);
        Intent listIntent = next(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link).setup().get());
        LimitBuyListActivity list = Robolectric.buildActivity(LimitBuyListActivity.class, listIntent).setup().visible().get();
        waitFor(() -> withText(list.getWindow().getDecorView(), "Air fryer 4L") != null);

        // The next session's item (FS2001, goods 5000203) is not on sale yet: its button sets the sale-start reminder.
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor(() -> withText(list.getWindow().getDecorView(), "USB-C charger 30W") != null);
        RecyclerView rows = null;
        for (View v = withText(list.getWindow().getDecorView(), "USB-C charger 30W"); rows == null; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) rows = (RecyclerView) v.getParent();
        }
        rowWith(rows, "USB-C charger 30W").findViewById(R.id.noticeClick).performClick();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);

        // Its notification's tap opens the item's goods, not a goods named by the fs code.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("USB-C charger 30W"));
        ActionResult action = shadowOf(reminder.contentIntent).getSavedIntent().getParcelableExtra("bundle_action");
        assertEquals("5000203", action.getValue());
    }

    @Test
    public void aTimesUpDialogGoneWithItsScreenLetsTheNextScreenShowOne() throws Exception {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1")).setClass(app, PassSingleTaskActivityV2.class);
        Intent listIntent = next(built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get());

        // A session's countdown ends: the times-up dialog shows; then the screen goes (as on a rotation) with it still up.
        org.robolectric.android.controller.ActivityController<LimitBuyListActivity> first = Robolectric.buildActivity(LimitBuyListActivity.class, listIntent).setup().visible();
        waitFor(() -> withText(first.get().getWindow().getDecorView(), "Air fryer 4L") != null);
        countdownEnds(first.get());
        Dialog timesUp = ShadowDialog.getLatestDialog();
        assertTrue(timesUp != null && timesUp.isShowing());
        first.pause().stop().destroy();

        // The next screen's countdown end shows its own dialog.
        LimitBuyListActivity list = built(Robolectric.buildActivity(LimitBuyListActivity.class, listIntent)).setup().visible().get();
        waitFor(() -> withText(list.getWindow().getDecorView(), "Air fryer 4L") != null);
        countdownEnds(list);
        assertTrue("no times-up dialog", ShadowDialog.getLatestDialog() != timesUp && ShadowDialog.getLatestDialog().isShowing());
    }

    private static void countdownEnds(LimitBuyListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitBuyListFragment) {
                ((LimitBuyListFragment) f).onFinish();
                break;
            }
        }
        idle(2);
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn() && SessionManager.getToken().isEmpty() && SessionManager.getCustNo().isEmpty());
        idle(5);
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("nothing was opened", next);
        return next;
    }

    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), text) != null) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    public static View withText(View view, String text) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void idle(int steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * steps));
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
