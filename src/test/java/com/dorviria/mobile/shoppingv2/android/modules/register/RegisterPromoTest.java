package com.dorviria.mobile.shoppingv2.android.modules.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import promo.register2.RegisterPromoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Promo registration from the start: the member centre's sign-up offers row (a RegPromoList action) on the signed-in
 * member's home opens RegisterActivity on its running-offers tab, which lists the stand-in's offers with each gift
 * threshold's state; registering for an open gift sends it, shows the success dialog with the places left, and the
 * threshold turns registered while the exclusive offer's other gift stays full; the registered tab then lists the offer
 * with that threshold's steps.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPromoTest {

    private JsonObject saved;
    private ActivityController<RegisterActivity> controller;
    private ActivityController<PassSingleTaskActivityV2> pass;

    @Test
    public void anOpenGiftIsRegisteredFromTheRunningOffers() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("regPromos").deepCopy();
        ActionResult action = new ActionResult();
        action.setType(PageType.RegPromoList.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        RegisterActivity page = controller.get();

        // Page 0 (running offers): the two offers, then the notice.
        RecyclerView list = waitForList(page);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        View kitchen = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Winter kitchen gifts", ((TextView) kitchen.findViewById(R.id.tvPromoName)).getText().toString());
        assertEquals("Register", button(kitchen, 0).getText().toString());
        assertEquals(View.GONE, button(kitchen, 1).getVisibility());

        // The kettle is exclusive: the confirmation, then the registration the stand-in keeps.
        button(kitchen, 0).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are registered for Electric kettle. Places left: 2",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && "已登記".contentEquals(button(list.findViewHolderForAdapterPosition(0).itemView, 0).getText()));
        assertTrue(Backend.running().data.getAsJsonObject("regPromos").getAsJsonObject("registered")
                .getAsJsonObject("3000001").has("RP2601-1"));

        // Page 1 (registered): the kettle's offer, with only the registered threshold and its first step.
        page.binding.viewPager.setCurrentItem(1, false);
        RecyclerView[] registered = new RecyclerView[1];
        waitFor(() -> {
            View v = page.getSupportFragmentManager().findFragmentByTag("f1") == null ? null
                    : page.getSupportFragmentManager().findFragmentByTag("f1").getView();
            registered[0] = v == null ? null : v.findViewById(R.id.rvPromotions);
            return registered[0] != null && registered[0].getAdapter().getItemCount() == 3
                    && registered[0].findViewHolderForAdapterPosition(0) != null;
        });
        View kettle = registered[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Winter kitchen gifts", ((TextView) kettle.findViewById(R.id.tvPromoName)).getText().toString());
        ViewGroup steps = kettle.findViewById(R.id.thresholdItems);
        assertEquals(1, steps.getChildCount());
        assertEquals("Registered for Electric kettle",
                ((TextView) steps.getChildAt(0).findViewById(R.id.tvRegStatusInfo)).getText().toString());
    }

    @Test
    public void anOffersLinkOpensTheRunningOffersWithThatOfferFirst() throws Exception {
        LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("regPromos").deepCopy();
        // As a phone starts the process: the startup provider runs the initializers (WorkManager, which the link's start asks for).
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".androidx-startup").close();
        pass = Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://m.shop.example/mymomo/regPromoList.momo?promoNo=RP2602"))).setup();
        // The trampoline hands the link to the app's router, which opens the page from the application.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            LaunchActivityTest.showLatestDialog();
            Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
            if (started != null && started.getComponent() != null && RegisterActivity.class.getName().equals(started.getComponent().getClassName())) next[0] = started;
            return next[0] != null;
        });
        controller = Robolectric.buildActivity(RegisterActivity.class, next[0]).setup();
        RecyclerView list = waitForList(controller.get());
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Phone week draw", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPromoName)).getText().toString());
    }

    @Test
    public void aGiftOfTheFirstPageIsRegisteredWithTheSecondPageLoaded() throws Exception {
        RecyclerView list = openRunningOffersBothPages();

        // The kettle of the first page's offer (exclusive: the confirmation first); both pages' offers stay listed.
        assertEquals("Winter kitchen gifts", name(list, 0));
        button(list.findViewHolderForAdapterPosition(0).itemView, 0).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "Winter kitchen gifts".equals(name(list, 0))
                && "已登記".contentEquals(button(list.findViewHolderForAdapterPosition(0).itemView, 0).getText()));
        assertEquals("Phone week draw", name(list, 1));
    }

    @Test
    public void aRefreshAfterTwoPagesListsTheFirstPageAgain() throws Exception {
        RecyclerView list = openRunningOffersBothPages();

        // What the pull to refresh asks for: the first page's offer, then the next page's loading row.
        viewModel(controller.get()).loadPromoPage(RegisterPromoViewModel.LoadType.REFRESH, "1", "");
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "Winter kitchen gifts".equals(name(list, 0)));
    }

    /** Signed in, the running offers one a page (the stand-in's page size 1), with the second page loaded as the list's scroll to its end asks for it. */
    private RecyclerView openRunningOffersBothPages() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        saved = Backend.running().data.getAsJsonObject("regPromos").deepCopy();
        Backend.running().data.getAsJsonObject("regPromos").addProperty("pageSize", 1);
        ActionResult action = new ActionResult();
        action.setType(PageType.RegPromoList.getCode());
        action.setValue("");
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();
        controller = Robolectric.buildActivity(RegisterActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView list = waitForList(controller.get());
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        viewModel(controller.get()).loadPromoPage(RegisterPromoViewModel.LoadType.LOAD_MORE, "1", "");
        waitFor(() -> list.getAdapter().getItemCount() == 3 && "Phone week draw".equals(name(list, 1)));
        return list;
    }

    /** The running-offers tab's view model, as its fragment holds it. */
    private static RegisterPromoViewModel viewModel(RegisterActivity page) {
        return new ViewModelProvider(page.getSupportFragmentManager().findFragmentByTag("f0")).get(RegisterPromoViewModel.class);
    }

    /** The offer name of the list's row at position, scrolled into view; null while there is none. */
    private static String name(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tvPromoName)).getText().toString();
    }

    @After
    public void restore() {
        if (controller != null) controller.pause().stop().destroy();
        if (pass != null) pass.pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        // The stand-in's offers and registrations as they were, for the test classes that follow.
        if (saved != null) Backend.running().data.add("regPromos", saved);
        SessionManager.logout();
        for (int i = 0; i < 10; i++) idle();
    }

    /** The register button of a row's threshold i (thresholdItems holds the thresholds, then the promo-store button). */
    private static TextView button(View row, int i) {
        ViewGroup thresholds = row.findViewById(R.id.thresholdItems);
        return thresholds.getChildAt(i).findViewById(R.id.btnRegister);
    }

    private static RecyclerView waitForList(RegisterActivity page) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> (found[0] = page.findViewById(R.id.rvPromotions)) != null && found[0].getAdapter() != null);
        return found[0];
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
