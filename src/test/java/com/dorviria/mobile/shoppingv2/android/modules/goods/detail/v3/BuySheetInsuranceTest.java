package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.ui.theme2.MomoPalette;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The buy sheet of a goods with insurance: PurchaseItemDispatcher adds the agreement row (InsuranceAgreementItem,
 * drawn by InsuranceAgreement.kt); its checkbox takes the insurance and the cart line carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySheetInsuranceTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
    }

    @Test
    public void theCheckedAgreementTakesTheInsuranceIntoTheCart() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        backend.cart.clear();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000101");
        ActivityController<PassSingleTaskActivityV2> passController =
                Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link));
        built.add(passController);
        Activity pass = passController.setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        ActivityController<GoodsDetailActivity> pageController = Robolectric.buildActivity(GoodsDetailActivity.class, next);
        built.add(pageController);
        GoodsDetailActivity page = pageController.setup().get();
        GoodsDetailFragment fragment = null;
        for (int i = 0; i < 500 && (fragment == null || fragment.purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            fragment = page.findGoodsDetailFragment();
        }
        assertNotNull("the goods did not load", fragment.purchaseData());

        // The bottom bar's cart button opens the sheet this way.
        fragment.showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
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
        SemanticsNode checkbox = null;
        List<String> texts = new ArrayList<>();
        AnnotatedString agreement = null;
        for (int i = 0; i < 100 && checkbox == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            for (SemanticsNode n : nodes(root)) {
                for (AnnotatedString t : n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> List.of())) {
                    texts.add(t.getText());
                    if (t.getText().equals("I have read and agree to the insurance terms")) agreement = t;
                }
                List<String> described = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> List.of());
                if (described.contains("checkbox")) checkbox = n;
            }
        }
        assertNotNull("no insurance agreement in the sheet", checkbox);
        assertTrue(texts.toString(), texts.contains("I have read and agree to the insurance terms"));
        // The text and its keyword take the palette's grey and blue (packed colours), not a transparent colour.
        assertEquals(MomoPalette.getPalette11(), colour(agreement.getSpanStyles().get(0).getItem()));
        assertEquals(MomoPalette.getPalette23(), colour(agreement.getSpanStyles().get(1).getItem()));
        assertFalse(sheet.getPurchaseData().isNeedInsurance());

        ((Function0<?>) checkbox.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(sheet.getPurchaseData().isNeedInsurance());

        clickableWithText(root, "Black").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.findViewById(R.id.btnAddToCart).performClick();
        for (int i = 0; i < 50 && backend.cart.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, backend.cart.size());
        JsonObject line = backend.cart.values().iterator().next().get(0);
        assertEquals("5000101", line.get("goodsCode").getAsString());
        assertTrue(line.get("insurance").getAsBoolean());
        sheet.dismissNow();
    }

    /** A span style's colour as Compose packs it (the Kotlin getter's name is mangled for Java). */
    private static long colour(SpanStyle style) throws ReflectiveOperationException {
        return (long) SpanStyle.class.getMethod("getColor-0d7_KjU").invoke(style);
    }

    /** Every semantics node of the compose roots under the view. */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof RootForTest) {
                out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, false));
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return out;
    }

    /** A spec chip: its name (tvName) in the row that takes the tap. */
    private static View clickableWithText(View view, String text) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && v.getId() == R.id.tvName && text.contentEquals(((TextView) v).getText())) {
                ViewParent p = v.getParent();
                return p instanceof View ? (View) p : null;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        throw new AssertionError("no spec chip " + text);
    }
}
