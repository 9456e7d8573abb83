package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking.SchoolingCheckFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.payment.SchoolingPaymentFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * School fees, opened by the bill-payment link with the tuition value ("7"): the school bill number,
 * payment account and amount typed find the bill at the stand-in, whose payment step shows what is
 * due, and paying it by card answers "not paid"; a bill number that is not 10 characters is refused
 * before any search.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolFeeTest {

    private static final java.util.Map<String, Integer> before = new java.util.HashMap<>();

    @Before
    public void rearm() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    @Test
    public void theBillOfTheNumberTypedShowsWhatIsDueAndItsPaymentAnswersUnpaid() throws InterruptedException {
        SchoolingActivity page = open();
        fill(page, "8100012345");
        page.findViewById(R.id.btnSchoolingPaying).performClick();
        waitFor(() -> current(page) instanceof SchoolingPaymentFragment && page.findViewById(R.id.tv_total_price) != null);
        idle();
        assertEquals(1, count("getSelsaNixInfo"));
        assertEquals("$23,500", text(page, R.id.tv_total_price));
        assertEquals("Riverside Junior High", text(page, R.id.tvSchoolName));
        assertEquals("Lin Mei", text(page, R.id.tvStudentName));

        type(page, R.id.edtCreditCardId, "4111111111111111");
        type(page, R.id.edtValidDate, "1230");
        type(page, R.id.edtVerifyCode, "123");
        idle();
        assertTrue(page.findViewById(R.id.btnConfirm).isEnabled());
        page.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> count("getSelsaNixPayResult") == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Not paid: the stand-in makes no payments.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(current(page) instanceof SchoolingPaymentFragment);

        // Back on the school-fee page, the bill number found (kept as commonly used, the page's default) is offered
        // among the member's saved numbers.
        SchoolingActivity again = open();
        waitFor(() -> again.findViewById(R.id.tvCommonSchoolId).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aBillNumberThatIsNotTenCharactersIsRefusedBeforeAnySearch() throws InterruptedException {
        SchoolingActivity page = open();
        fill(page, "810001234");
        page.findViewById(R.id.btnSchoolingPaying).performClick();
        idle();
        assertEquals(0, count("getSelsaNixInfo"));
        assertEquals(0xFFDD2726, ((TextView) page.findViewById(R.id.edtSchoolId)).getCurrentTextColor());
        assertTrue(current(page) instanceof SchoolingCheckFragment);
    }

    /** Signs in and follows the bill-payment link with the tuition value through the start to the school-fee screen. */
    private static SchoolingActivity open() throws InterruptedException {
        Backend.forApp();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");
        for (String path : new String[] {"getCTBCNoticeInfo", "getSelsaNixInfo", "getSelsaNixPayResult"}) {
            before.put(path, all(path));
        }
        Application app = ApplicationProvider.getApplicationContext();
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.EvleDorHome.getCode(), "7", true, null, null, "", 0L, null));
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, tap)).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            LaunchActivityTest.showLatestDialog();
            return (next[0] = shadowOf(trampoline).getNextStartedActivity()) != null;
        });
        assertEquals(EvleDorHomeActivity.class.getName(), next[0].getComponent().getClassName());
        EvleDorHomeActivity home = built(Robolectric.buildActivity(EvleDorHomeActivity.class, next[0])).setup().get();
        Intent[] bill = new Intent[1];
        waitFor(() -> (bill[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(SchoolingActivity.class.getName(), bill[0].getComponent().getClassName());
        SchoolingActivity page = built(Robolectric.buildActivity(SchoolingActivity.class, bill[0])).setup().get();
        waitFor(() -> current(page) instanceof SchoolingCheckFragment && count("getCTBCNoticeInfo") == 1);
        idle();
        return page;
    }

    /** The bill number given, the bill's payment account and amount, and the notes read. */
    private static void fill(SchoolingActivity page, String schoolId) {
        type(page, R.id.edtSchoolId, schoolId);
        type(page, R.id.edtPaymentAccount, "9501234567890123");
        type(page, R.id.edtPaymentAmount, "23500");
        page.findViewById(R.id.checkPrecaution).performClick();
        idle();
        assertTrue(page.findViewById(R.id.btnSchoolingPaying).isEnabled());
    }

    private static Fragment current(SchoolingActivity page) {
        Fragment host = page.getSupportFragmentManager().findFragmentById(R.id.schooling_nav_host);
        return host instanceof NavHostFragment ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    private static void type(SchoolingActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(SchoolingActivity page, int id) {
        TextView view = page.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** Requests of this path since the test began (the stand-in may serve earlier tests of the run). */
    private static int count(String path) {
        return all(path) - before.getOrDefault(path, 0);
    }

    private static int all(String path) {
        int n = 0;
        synchronized (Backend.running().calls) {
            for (Backend.Call c : Backend.running().calls) if (c.path.endsWith(path)) n++;
        }
        return n;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
