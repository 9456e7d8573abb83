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
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods page's add-on goods: its add-on section opens their page, a tapped add-on goods gets its spec and
 * count on its sheet, the pick shows on the page and in the buy sheet, and the cart takes it with the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraBuyTest {

    private GoodsDetailFragment fragment;
    private Backend backend;

    /** The goods page of the phone from its link, and its add-on page from its add-on section. */
    private ExtraBuyDialogFragment openAddOnPage() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        backend = Backend.running();
        backend.cart.clear();
        GoodsDetailActivity.Companion.start(app, "5000202", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, started)).setup().get();
        // The page's add-on section asks the stand-in for the add-on goods once it shows.
        fragment = waitFor(() -> {
            GoodsDetailFragment f = page.findGoodsDetailFragment();
            return f != null && f.purchaseData() != null && !f.purchaseData().extraBuyGoodsList.isEmpty() ? f : null;
        });
        assertNotNull("the add-on goods did not load", fragment);
        View section = find(fragment.getView(), R.id.tvTitle, "優惠加價購");
        assertNotNull("no add-on section", section);
        // The section takes a tap a second after the app's start at the earliest (SafeClickListener).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) section.getParent().getParent()).performClick();
        ExtraBuyDialogFragment addOns = waitFor(() -> child(fragment, ExtraBuyDialogFragment.class));
        assertNotNull("no add-on page", addOns);
        return addOns;
    }

    /** The sheet of the T-shirt (two sizes), from its add button. */
    private ExtraBuyAddGoodsDialog openShirtSheet(ExtraBuyDialogFragment addOns) throws InterruptedException {
        View shirt = find(addOns.getDialog().getWindow().getDecorView(), R.id.tvName, "Cotton T-shirt");
        assertNotNull("no T-shirt among the add-on goods", shirt);
        ((ViewGroup) shirt.getParent().getParent()).findViewById(R.id.tvAdd).performClick();
        ExtraBuyAddGoodsDialog sheet = waitFor(() -> child(addOns, ExtraBuyAddGoodsDialog.class));
        assertNotNull("no spec sheet", sheet);
        return sheet;
    }

    @Test
    public void aPickedAddOnGoesIntoTheCartWithTheGoods() throws InterruptedException {
        ExtraBuyDialogFragment addOns = openAddOnPage();
        View addOnRoot = addOns.getDialog().getWindow().getDecorView();
        View shirt = find(addOnRoot, R.id.tvName, "Cotton T-shirt");
        ExtraBuyAddGoodsDialog sheet = openShirtSheet(addOns);
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        ((View) find(sheetRoot, R.id.tvName, "L").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sheetRoot.findViewById(R.id.btnConfirm).performClick();
        // The stand-in checks the pick and prices it; the page shows it and its sum.
        TextView summary = addOnRoot.findViewById(R.id.tvSummary);
        assertNotNull(waitFor(() -> summary.getText().toString().contains("$199") ? summary : null));
        assertEquals("已加購1件，加購金額$199", summary.getText().toString());
        PurchaseData.ExtraBuyGoods picked = fragment.purchaseData().extraBuyGoodsSelectionList.get(0);
        assertEquals(1, picked.getTypeIndex());
        assertEquals("已加購", ((TextView) ((ViewGroup) shirt.getParent().getParent()).findViewById(R.id.tvAdd)).getText().toString());
        // The goods page's add-on section gives way to the sum of the picks.
        assertNotNull(waitFor(() -> find(fragment.getView(), R.id.tvSummary, "已加購1件，加購金額$199")));

        // Add to cart: the buy sheet opens with the pick in it, and the cart takes the goods and the add-on goods.
        addOnRoot.findViewById(R.id.tvAddToCart).performClick();
        PurchaseDialog buy = waitFor(() -> child(fragment, PurchaseDialog.class));
        assertNotNull("no buy sheet", buy);
        View buyRoot = buy.getDialog().getWindow().getDecorView();
        assertNotNull("the pick is not in the buy sheet", find(buyRoot, R.id.tvSummary, "已加購1件，加購金額$199"));
        ((View) find(buyRoot, R.id.tvName, "Silver").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        buyRoot.findViewById(R.id.btnAddToCart).performClick();
        // The stand-in makes the member's cart before it adds the lines: wait for the goods and its add-on goods.
        List<JsonObject> lines = waitFor(() -> backend.cart.values().stream().filter(l -> l.size() >= 2).findFirst().orElse(null));
        assertNotNull("the cart did not take the goods with its add-on goods", lines);
        assertEquals(2, lines.size());
        assertEquals("5000202", lines.get(0).get("goodsCode").getAsString());
        assertEquals("5000401", lines.get(1).get("goodsCode").getAsString());
        assertEquals("002", lines.get(1).get("goodsTypeCode").getAsString());
    }

    @Test
    public void aSheetWithoutASizeIsRefusedAndAPickIsTakenBack() throws InterruptedException {
        ExtraBuyDialogFragment addOns = openAddOnPage();
        View addOnRoot = addOns.getDialog().getWindow().getDecorView();
        ExtraBuyAddGoodsDialog sheet = openShirtSheet(addOns);
        // No size picked: the sheet says so and stays, nothing is picked.
        sheet.getDialog().getWindow().getDecorView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Select a specification", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
        assertTrue(fragment.purchaseData().extraBuyGoodsSelectionList.isEmpty());
        // Picked, then taken back from its thumbnail: the page and the goods page drop it.
        ((View) find(sheet.getDialog().getWindow().getDecorView(), R.id.tvName, "M").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sheet.getDialog().getWindow().getDecorView().findViewById(R.id.btnConfirm).performClick();
        RecyclerView picks = addOnRoot.findViewById(R.id.rvSelectList);
        assertNotNull(waitFor(() -> picks.getAdapter().getItemCount() == 1 && picks.getChildCount() == 1 ? picks : null));
        picks.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(fragment.purchaseData().extraBuyGoodsSelectionList.isEmpty());
        assertEquals(0, picks.getAdapter().getItemCount());
        assertEquals("加購", ((TextView) ((ViewGroup) find(addOnRoot, R.id.tvName, "Cotton T-shirt").getParent().getParent())
                .findViewById(R.id.tvAdd)).getText().toString());
    }

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        T found = null;
        for (int i = 0; i < 500 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = check.get();
            if (found == null) Thread.sleep(20);
        }
        return found;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) return type.cast(f);
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && v.getId() == id && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return null;
    }

    @org.junit.After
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
