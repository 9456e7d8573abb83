package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.prefs2.AppPrefs;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The buy sheet of a goods whose sale starts later: the member's "notify me when on sale" is set, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class SaleNoticeTest {

    private static final String LANTERN = "5000801";

    @Test
    public void theSaleNoticeIsSetAndCancelled() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        // No notice of an earlier test of this run, on the stand-in or in the phone's alarms.
        backend.saleNotices.clear();
        AppPrefs.removeSaleNotifyGoods(LANTERN);
        SessionManager.setToken(backend.signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        await(SessionManager::isLoggedIn, "the member was not stored");

        // As goods cards and the router open the page.
        GoodsDetailActivity.Companion.start(app, LANTERN, "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull(started);
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, started)).setup().get();
        GoodsDetailFragment[] fragment = {null};
        await(() -> (fragment[0] = page.findGoodsDetailFragment()) != null && fragment[0].purchaseData() != null, "the goods did not load");
        fragment[0].showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        PurchaseDialog[] sheet = {null};
        await(() -> {
            for (Fragment f : fragment[0].getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet[0] = (PurchaseDialog) f;
            }
            return sheet[0] != null && sheet[0].getDialog() != null;
        }, "no buy sheet");
        View root = sheet[0].getDialog().getWindow().getDecorView();
        View notify = root.findViewById(R.id.btnCanSaleNotice);
        View cancel = root.findViewById(R.id.btnCancelNotice);
        assertEquals(View.VISIBLE, notify.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());

        // Set: the stand-in keeps it, the phone keeps an alarm before the sale, and the sheet offers to cancel.
        notify.performClick();
        await(() -> cancel.getVisibility() == View.VISIBLE, "the notice was not set");
        assertEquals(View.GONE, notify.getVisibility());
        assertEquals(Set.of(LANTERN), backend.saleNotices.get("3000001"));
        assertTrue(AppPrefs.getSaleNotifyAlarmGoods().contains(LANTERN));
        assertEquals(StockNoticeStatus.CANCEL_SALE_NOTICE, sheet[0].getPurchaseData().getStockNoticeStatus());

        // Cancel, once confirmed: both go, and the sheet offers the notice again.
        cancel.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "no confirmation");
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> notify.getVisibility() == View.VISIBLE, "the notice was not cancelled");
        assertEquals(View.GONE, cancel.getVisibility());
        assertTrue(backend.saleNotices.get("3000001").isEmpty());
        assertTrue(!AppPrefs.getSaleNotifyAlarmGoods().contains(LANTERN));
    }

    @After
    public void signOut() {
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    private static void await(BooleanSupplier done, String message) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(message, done.getAsBoolean());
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
