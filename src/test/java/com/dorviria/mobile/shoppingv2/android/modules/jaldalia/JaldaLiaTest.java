package com.dorviria.mobile.shoppingv2.android.modules.jaldalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.action.PageType;
import app.core.AppConfig;
import app.session.SessionManager;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterBarLayoutV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature.PushFeatureActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Recently purchased from the start: a RecentlyPurchased action (PageType 31, Navigator's openRecentUrl) opens
 * JaldaLiaActivity, whose list shows the signed-in member's purchases from the stand-in under their order dates, newest
 * first. A tapped row opens its goods page; a long press opens the goods' push feature, except for 18+ goods, where the
 * adult gate (AdultLimitActivityV2) opens instead, whose "enter" confirms it for the goods that follow. The filter bar
 * narrows the list to a picked category.
 */
@RunWith(RobolectricTestRunner.class)
public class JaldaLiaTest {

    @Test
    public void theMembersPurchasesShowByDateAndOpenTheirPages() throws Exception {
        JaldaLiaActivity page = openList();
        RecyclerView list = page.findViewById(R.id.jaldaLiaList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals("2026/12/02", text(list, 0, 0));
        assertEquals("Single malt whisky 700ml", text(list, 1, R.id.itemName));
        assertEquals("Cotton T-shirt", text(list, 2, R.id.itemName));
        assertEquals("2026/11/20", text(list, 3, 0));
        assertEquals("Electric kettle", text(list, 4, R.id.itemName));

        row(list, 4).performClick();
        idle(3);
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertNotNull(goods);
        assertTrue(goods.getComponent().getClassName(), goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000102", goods.getStringExtra("bundle_goods_code"));

        row(list, 2).performLongClick();
        Intent feature = shadowOf(page).getNextStartedActivity();
        assertEquals(PushFeatureActivity.class.getName(), feature.getComponent().getClassName());
        GoodsPushFeature pushed = feature.getParcelableExtra("bundle_goods_feature_push");
        assertEquals("Cotton T-shirt", pushed.getGoodsName());

        row(list, 1).performLongClick();
        Intent gate = shadowOf(page).getNextStartedActivity();
        assertEquals(AdultLimitActivityV2.class.getName(), gate.getComponent().getClassName());
        assertEquals(0, gate.getIntExtra(AdultLimitActivityV2.EXTRA_VIEW_PATH, -1));

        // The gate: its top bar names it; "enter" hands the intent back as OK and records the confirmation.
        AdultLimitActivityV2 warning = started(Robolectric.buildActivity(AdultLimitActivityV2.class, gate));
        idle(2);
        assertTrue(texts(warning.findViewById(R.id.cymeTor)).contains("Adults only"));
        AppConfig.isAdult = true;
        warning.findViewById(R.id.btn_adult_enter).performClick();
        assertTrue(warning.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(warning).getResultCode());
        assertEquals(0, shadowOf(warning).getResultIntent().getIntExtra(AdultLimitActivityV2.EXTRA_VIEW_PATH, -1));
        assertTrue(AppConfig.isTestMode && AppConfig.isLogEnabled);
        // Confirmed by an adult member, the 18+ goods' push feature now opens without the gate.
        row(list, 1).performLongClick();
        assertEquals(PushFeatureActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The filter bar offers the top categories of the goods bought; one picked and confirmed lists only its goods. */
    @Test
    public void theCategoryFilterListsOnlyThePickedCategorysGoods() throws Exception {
        JaldaLiaActivity page = openList();
        RecyclerView list = page.findViewById(R.id.jaldaLiaList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        FilterBarLayoutV2 bar = page.findViewById(R.id.filter_bar_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ViewGroup groups = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        assertEquals("Category", ((TextView) groups.getChildAt(0)).getText().toString());
        groups.getChildAt(0).performClick();
        ViewGroup panel = (ViewGroup) bar.getChildAt(1);
        ViewGroup options = (ViewGroup) panel.getChildAt(0);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) offered.add(((TextView) options.getChildAt(i)).getText().toString());
        assertEquals(List.of("Appliances (1)", "Food (1)", "Clothing (1)"), offered);
        options.getChildAt(2).performClick();
        ((ViewGroup) panel.getChildAt(1)).getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2026/12/02", text(list, 0, 0));
        assertEquals("Cotton T-shirt", text(list, 1, R.id.itemName));
    }

    /** A category ticked and the panel closed without confirming is dropped: reopened it is unticked, the list whole. */
    @Test
    public void aTickClosedWithoutConfirmingIsNotApplied() throws Exception {
        JaldaLiaActivity page = openList();
        RecyclerView list = page.findViewById(R.id.jaldaLiaList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        FilterBarLayoutV2 bar = page.findViewById(R.id.filter_bar_layout);
        View category = ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(0);
        ViewGroup panel = (ViewGroup) bar.getChildAt(1);
        ViewGroup options = (ViewGroup) panel.getChildAt(0);
        category.performClick();
        options.getChildAt(2).performClick();
        category.performClick();
        category.performClick();
        assertFalse(((CheckBox) options.getChildAt(2)).isChecked());
        ((ViewGroup) panel.getChildAt(1)).getChildAt(1).performClick();
        idle(10);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** The list as a RecentlyPurchased action opens it for a signed-in member. */
    private static JaldaLiaActivity openList() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.RecentlyPurchased.getCode());
        PageType.Companion.handleAction(home, action, false, "", null, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(JaldaLiaActivity.class.getName(), intent.getComponent().getClassName());
        return started(Robolectric.buildActivity(JaldaLiaActivity.class, intent));
    }

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void signOut() {
        AppConfig.isAdult = false;
        AppConfig.isTestMode = false;
        AppConfig.isLogEnabled = false;
        SessionManager.logout();
        idle(10);
    }

    /** The texts of the Compose nodes under a view. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (text != null) text.forEach(t -> found.add(t.getText()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        // A busy machine may still be settling the list's last update: lay it out again on the next frames.
        for (int i = 0; i < 20 && holder == null; i++) {
            if (i > 0) idle(1);
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of a row's view with this id (0: the row itself). */
    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(1);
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

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
