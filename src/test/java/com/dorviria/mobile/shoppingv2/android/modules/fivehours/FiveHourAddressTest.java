package com.dorviria.mobile.shoppingv2.android.modules.fivehours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.prefs2.AppPrefs;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RadioDialogFragment;

import login.FiveHrLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 5-hour delivery from its link: with no address the page asks for one; a picked county and district get their warehouse from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FiveHourAddressTest {

    @Test
    public void aPickedCountyAndDistrictGetTheirWarehouse() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/5hHomepage.momo")).setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            LimitBuyTest.idle(1);
            next = shadowOf(trampoline).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GalveRiaActivity.class.getName(), next.getComponent().getClassName());
        GalveRiaActivity page = built(Robolectric.buildActivity(GalveRiaActivity.class, next)).setup().visible().get();

        // No address yet (signed out): the page shows its login / address prompt.
        LimitBuyTest.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("Companion") instanceof FiveHrLoginFragment);
        // Its address header: the prompt and its "Enter address" button side by side, and the address panel (its
        // county "請選擇") out of sight above the header until the header is tapped.
        View header = page.findViewById(R.id.hintAddress);
        TextView prompt = header.findViewById(R.id.address);
        TextView modify = header.findViewById(R.id.modify);
        LimitBuyTest.waitFor(() -> app.getString(R.string.five_hr_address_title_hint).equals(prompt.getText().toString()));
        assertEquals(app.getString(R.string.five_hr_key_in_address), modify.getText().toString());
        assertTrue(prompt.getRight() <= modify.getLeft());
        View panel = page.findViewById(R.id.addressView);
        assertTrue(panel.getBottom() + panel.getTranslationY() <= header.getTop());
        // The header tapped: the panel slides down into the view, over the page.
        header.performClick();
        LimitBuyTest.idle(5);
        View view = page.findViewById(R.id.addressLayout);
        assertEquals(0f, panel.getTop() + panel.getTranslationY(), 1f);
        assertTrue(panel.getBottom() + panel.getTranslationY() <= view.getHeight());

        // The address panel: county, then district, from the stand-in's delivery area.
        page.findViewById(R.id.tvCounty_title).performClick();
        pick(page, "New Taipei City");
        page.findViewById(R.id.tvArea_title).performClick();
        pick(page, "Banqiao District");
        page.findViewById(R.id.sure).performClick();
        LimitBuyTest.waitFor(() -> "NTP".equals(AppPrefs.getLocalWhCode()));
    }

    /** Taps the option with the text in the picker dialog that is showing. */
    private static void pick(GalveRiaActivity page, String option) throws InterruptedException {
        LimitBuyTest.idle(2);
        RadioDialogFragment picker = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioDialogFragment && f.isAdded()) picker = (RadioDialogFragment) f;
        }
        assertNotNull("no picker", picker);
        View text = LimitBuyTest.withText(picker.getDialog().getWindow().getDecorView(), option);
        assertNotNull("no option " + option, text);
        View row = text;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        LimitBuyTest.idle(2);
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
