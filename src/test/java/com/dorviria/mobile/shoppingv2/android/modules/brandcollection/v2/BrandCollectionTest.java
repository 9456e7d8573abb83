package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Brand collection, started as the system would (nothing in the app opens it): the stand-in's brand set page
 * gives the title and one tab a category; a page that fails shows the error, and its retry asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandCollectionTest {

    private ActivityController<BrandCollectionActivityV2> controller;

    @Before
    public void restoreBrandSet() {
        Backend.forApp();
        Backend.running().data.add("brandSet", Backend.loadData().get("brandSet"));
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void theTitleAndTabsComeFromTheBrandSetPage() throws InterruptedException {
        BrandCollectionActivityV2 page = open();
        waitFor(() -> tabs(page).size() == 3);
        assertEquals("Brand collection", page.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Phones", "Appliances", "Clothing"), tabs(page));
        assertEquals(3, page.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.errorView).getVisibility());
    }

    @Test
    public void aFailedPageShowsTheErrorAndItsRetryAsksAgain() throws InterruptedException {
        Backend.running().data.remove("brandSet");
        BrandCollectionActivityV2 page = open();
        View error = page.findViewById(R.id.errorView);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.goods_list_timeout_error_title), ((TextView) error.findViewById(R.id.errorMsg)).getText().toString());
        assertEquals(0, page.getAdapter().getItemCount());

        Backend.running().data.add("brandSet", Backend.loadData().get("brandSet"));
        error.findViewById(R.id.errorRetryBtn).performClick();
        waitFor(() -> error.getVisibility() == View.GONE && tabs(page).size() == 3);
        assertEquals("Brand collection", page.getSupportActionBar().getTitle().toString());
    }

    private BrandCollectionActivityV2 open() {
        controller = Robolectric.buildActivity(BrandCollectionActivityV2.class).setup();
        return controller.get();
    }

    private static List<String> tabs(BrandCollectionActivityV2 page) {
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvBrandCollectionTab)).getText().toString());
        }
        return labels;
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
}
