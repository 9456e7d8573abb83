package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.bankselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs2.AppPrefs;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The bank pick, which nothing in the app opens: started as the system would, it lists the
 * stand-in's banks (none kept from before) and hands the one tapped back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class BankSelectTest {

    @Test
    public void theBankTappedFromTheStandInsListGoesBackToTheCaller() throws InterruptedException {
        LaunchActivityTest.rearmComposeDispatcher();
        Backend.forApp();
        AppPrefs.instance.setEvleDorBankCodes("");
        Application app = ApplicationProvider.getApplicationContext();
        BankSelectActivity page = built(Robolectric.buildActivity(BankSelectActivity.class,
                BankSelectActivity.Companion.createIntent(app))).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        TextView row = list.getChildAt(1).findViewById(R.id.txtBankCode);
        assertEquals("812 Taishin Bank", row.getText().toString());
        row.performClick();
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("812", BankSelectActivity.Companion.getSelectedBankCode(result));
        assertEquals("Taishin Bank", BankSelectActivity.Companion.getSelectedBankString(result));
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
