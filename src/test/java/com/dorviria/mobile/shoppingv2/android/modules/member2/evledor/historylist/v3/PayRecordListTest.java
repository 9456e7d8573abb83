package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historylist.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historydetail.EvleDorHistoryDetailActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail.BindingDetailFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.evledor.history.EvleDorHistoryListFragment;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Payment history: a bill-payment link with value "0" opens the record list over the bill-payment
 * home. Its first tab lists the member's online payments from the stand-in, a month a section,
 * newest first, each with its status; a tapped record opens its detail. The second tab lists the
 * member's cars on credit-card auto-pay, and a tapped car opens the car-park auto-pay screen on its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRecordListTest {

    @Test
    public void theMembersRecordsAreListedByMonthAndOpenTheirDetail() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "0", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(EvleDorHomeActivity.class.getName(), next.getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next)).setup().get();
        Intent[] records = new Intent[1];
        waitFor(() -> (records[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(EvleDorRecordListActivity.class.getName(), records[0].getComponent().getClassName());

        EvleDorRecordListActivity list = built(Robolectric.buildActivity(EvleDorRecordListActivity.class, records[0])).setup().visible().get();
        waitFor(() -> rows(page(list, 0)).size() >= 5);
        // Newest month first; the other member's record is not listed.
        assertEquals(List.of("2026/12", "Credit card bill, November", "2026/11", "Mobile bill, October", "Water bill, Sep-Oct"),
                rows(page(list, 0)));
        assertEquals(app.getString(R.string.living_pay_history_item_status_fail), status(page(list, 0), "Mobile bill, October"));

        row(page(list, 0), "Water bill, Sep-Oct").performClick();
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(EvleDorHistoryDetailActivityV2.class.getName(), detail[0].getComponent().getClassName());
        EvleDorHistoryDetailResult.ResultData data = null;
        Bundle extras = detail[0].getExtras();
        extras.setClassLoader(EvleDorHistoryDetailResult.ResultData.class.getClassLoader());
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof EvleDorHistoryDetailResult.ResultData) data = (EvleDorHistoryDetailResult.ResultData) extras.get(key);
        }
        assertNotNull("no record detail handed on", data);
        assertEquals("Water bill, Sep-Oct", data.getTitle());
        assertEquals("812", data.getPrice());
        // The detail page labels the water bill's rows (it threw while the labels were missing).
        ActivityController<EvleDorHistoryDetailActivityV2> page = built(Robolectric.buildActivity(EvleDorHistoryDetailActivityV2.class, detail[0])).setup();
        RecyclerView details = page.get().findViewById(R.id.rvList);
        waitFor(() -> detailRow(details, "Price") != null);
        assertEquals("$812", detailRow(details, "Price"));
        page.pause().stop().destroy();

        // The credit-card auto-pay tab: the member's car, which opens the car-park auto-pay screen.
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor(() -> rows(page(list, 1)).contains("ABC-1234"));
        row(page(list, 1), "ABC-1234").performClick();
        ShadowActivity.IntentForResult[] parking = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (parking[0] = shadowOf(list).getNextStartedActivityForResult()) != null);
        assertEquals(ParkingActivityV2.class.getName(), parking[0].intent.getComponent().getClassName());
        assertEquals("ABC-1234", parking[0].intent.getStringExtra("bundle_parking_v2_car_num"));
        // The screen opens on that car's cards, its number in the title (it opened on the list of all the cars).
        LaunchActivityTest.rearmComposeDispatcher();
        ParkingActivityV2 car = built(Robolectric.buildActivity(ParkingActivityV2.class, parking[0].intent)).setup().get();
        waitFor(() -> car.getSupportFragmentManager().findFragmentById(R.id.parking_nav_host).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof BindingDetailFragment && texts(car.findViewById(R.id.cymeTor)).contains("ABC-1234"));
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    /** The record list of the pager's page at that position (the record type's ordinal). */
    private static RecyclerView page(EvleDorRecordListActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvleDorHistoryListFragment && f.getView() != null
                    && f.getArguments().getInt("bundle_living_pay_record_list_type") == position) {
                return f.getView().findViewById(R.id.recyclerEvleDorHistory);
            }
        }
        return null;
    }

    /** The list's rows as shown: a section's title, or a record's (or car's) title. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return rows;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.textHeaderItemTitle);
            TextView title = list.getChildAt(i).findViewById(R.id.txtItemTitle);
            if (header != null) rows.add(header.getText().toString());
            if (title != null) rows.add(title.getText().toString());
        }
        return rows;
    }

    /** The texts that a view shows, its Compose content's among them. */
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

    private static View row(RecyclerView list, String title) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txtItemTitle);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** The value beside a labelled row of the record's detail, or null. */
    private static String detailRow(RecyclerView list, String label) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txtDetailTitle);
            if (t != null && t.getText().toString().equals(label)) {
                return ((TextView) list.getChildAt(i).findViewById(R.id.txtDetailContent)).getText().toString();
            }
        }
        return null;
    }

    private static String status(RecyclerView list, String title) {
        return ((TextView) row(list, title).findViewById(R.id.txtItemFailStatus)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 150 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private static Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
    }

    @After
    public void destroyTheActivities() {
        // close() takes each from the state the test left it in: the record's detail page is destroyed during the test.
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.close();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
