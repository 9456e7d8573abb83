package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The buy sheet of the goods page: a spec out of stock is refused, a picked spec in stock goes into the stand-in's cart. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogCartTest {

    @Test
    public void aPickedSpecGoesIntoTheCart() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        // The stand-in's cart holds no line of an earlier test of this run.
        backend.cart.clear();
        // As goods cards and the router open the page.
        GoodsDetailActivity.Companion.start(app, "5000101", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull(started);
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
        GoodsDetailFragment fragment = null;
        for (int i = 0; i < 500 && (fragment == null || fragment.purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            fragment = page.findGoodsDetailFragment();
        }
        assertNotNull("the goods did not load", fragment.purchaseData());

        // The bottom bar's cart button opens the sheet this way.
        fragment.showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        // The page's view model first asks the stand-in for the purchase forms, then opens the sheet.
        PurchaseDialog sheet = null;
        for (int i = 0; i < 500 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertNotNull("no buy sheet", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        // The white one has no stock: picked, the sheet offers the restock notice, and its line is refused.
        clickableWithText(root, "White").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, sheet.getPurchaseData().typeSingleIndex);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnOrderNotice).getVisibility());
        root.findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("系統異常，請稍後再試", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.cart.isEmpty());
        View black = clickableWithText(root, "Black");
        assertNotNull("no Black spec in the sheet", black);
        black.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, sheet.getPurchaseData().typeSingleIndex);
        root.findViewById(R.id.btnAddToCart).performClick();
        for (int i = 0; i < 50 && backend.cart.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, backend.cart.size());
        JsonObject line = backend.cart.values().iterator().next().get(0);
        assertEquals("5000101", line.get("goodsCode").getAsString());
        assertEquals("001", line.get("goodsTypeCode").getAsString());
    }

    private static View clickableWithText(View view, String text) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            // A spec chip: its name (tvName) in the row that takes the tap.
            if (v instanceof TextView && v.getId() == R.id.tvName && text.contentEquals(((TextView) v).getText())) {
                ViewParent p = v.getParent();
                return p instanceof View ? (View) p : null;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return null;
    }
}
