package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods page's own tap handlers, on the page a goods link opens. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageActionsTest {

    @Test
    public void aRelatedCategoryOpensItsList() throws InterruptedException {
        GoodsDetailActivity page = openGoods("5000101");
        RecyclerView rows = page.findViewById(R.id.rvList);
        // The category section loads its categories once it comes into view: the goods' own path first, then
        // the other sub-categories of the same top category.
        TextView other = null;
        for (int i = 0; i < 500 && other == null; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (int c = 0; c < rows.getChildCount(); c++) {
                TextView row = rows.getChildAt(c).findViewById(R.id.tvContent);
                if (row != null && row.getText().toString().equals("Appliances>Cleaning")) other = row;
            }
        }
        assertNotNull("no related category shows", other);
        // A tap on its sub-category opens that category's goods list.
        ClickableSpan[] steps = ((Spanned) other.getText()).getSpans(0, other.getText().length(), ClickableSpan.class);
        assertEquals(2, steps.length);
        steps[1].onClick(other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent list = shadowOf(page).getNextStartedActivity();
        assertNotNull("the category opened nothing", list);
        assertEquals(ClassificationActivityV2.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getExtras().toString(), list.getExtras().toString().contains("1102000000"));
    }

    @Test
    public void aRecommendedGoodsOpensItsPage() throws InterruptedException {
        GoodsDetailActivity page = openGoods("5000101");
        RecyclerView rows = page.findViewById(R.id.rvList);
        // The best sellers section asks for its goods once it comes into view: the other goods of the fryer's top
        // category, most sold first.
        View kettle = null;
        for (int i = 0; i < 500 && kettle == null; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (int c = 0; c < rows.getChildCount(); c++) {
                RecyclerView goods = rows.getChildAt(c).findViewById(R.id.rvList);
                if (goods == null) continue;
                List<String> names = new ArrayList<>();
                for (int g = 0; g < goods.getChildCount(); g++) {
                    TextView name = goods.getChildAt(g).findViewById(R.id.tvName);
                    if (name != null) names.add(name.getText().toString());
                }
                if (!names.isEmpty()) {
                    assertEquals(List.of("Electric kettle", "Robot vacuum"), names);
                    kettle = goods.getChildAt(1);
                }
            }
        }
        assertNotNull("no recommended goods show", kettle);
        assertEquals("Electric kettle", ((TextView) kettle.findViewById(R.id.tvName)).getText().toString());
        // A tap on one opens its goods page through the router.
        kettle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the recommended goods opened nothing", next);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("5000102"));
    }

    @Test
    public void theShareButtonSharesTheGoodsWithTheStandInsShortLink() throws InterruptedException {
        LaunchActivityTest.rearmComposeDispatcher();
        GoodsDetailActivity page = openGoods("5000101");
        // The top bar's actions end with search, share and history: share is the second from the right.
        List<SemanticsNode> buttons = new ArrayList<>();
        clickables(composeRoot(page.findViewById(R.id.cymeTor)).getSemanticsOwner().getUnmergedRootSemanticsNode(), buttons);
        buttons.sort((a, b) -> Float.compare(a.getBoundsInRoot().getLeft(), b.getBoundsInRoot().getLeft()));
        click(buttons.get(buttons.size() - 2)).getAction().invoke();
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(page).getNextStartedActivity();
            if (chooser == null) Thread.sleep(20);
        }
        assertNotNull("the share button opened nothing", chooser);
        // The app wraps its chooser in a second one; the share intent is the innermost.
        Intent share = chooser;
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stand-in's answer names the goods (data.json's name and promotion price) beside the short link.
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("Air fryer 4L at 2,490 https://m\\.shop\\.example/s/[0-9a-z]+"));
        assertTrue(Backend.running().calls.stream().anyMatch(c ->
                c.path.endsWith("getShortShareUrlV2") && c.text.contains("goodsDetail") && c.text.contains("5000101")));
    }

    @SuppressWarnings("unchecked")
    private static AccessibilityAction<Function0<Boolean>> click(SemanticsNode node) {
        return (AccessibilityAction<Function0<Boolean>>)
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
    }

    private static void clickables(SemanticsNode node, List<SemanticsNode> found) {
        AccessibilityAction<Function0<Boolean>> click = click(node);
        if (click != null && click.getAction() != null) found.add(node);
        for (SemanticsNode child : node.getChildren()) clickables(child, found);
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The goods page of a goods link, as the phone hands the link to the app, with its goods shown. */
    private static GoodsDetailActivity openGoods(String code) throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=" + code);
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, next)).setup().get();
        for (int i = 0; i < 500 && page.findGoodsDetailFragment().purchaseData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return page;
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
