package com.dorviria.mobile.shoppingv2.android.modules.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;
import com.dorviria.mobile.shoppingv2.android.modules.track.brands.TrackBrandFragment;
import track.brand.BrandTrackAdapter;
import track.brand.TrackBrandState;
import navigation.Navigator;
import highlight.HighlightView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wish list's brands tab from the start: signed in, the bottom bar's tracking tab opens TrackActivityV3, whose nav
 * host opens the track pager; its brands page lists the member's followed brands from the stand-in (pinned first), and
 * a brand's trash button unfollows it there and on the stand-in, and edit mode's Delete the ticked ones. On the first visit the pin tip points at the first brand.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackBrandTest {

    private JsonObject saved;
    private ActivityController<TrackActivityV3> track;

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theFollowedBrandsAreListedAndOneIsUnfollowed() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        // The member has seen the brands tab's pin tip before.
        home.getSharedPreferences("intro_tip", Context.MODE_PRIVATE).edit().putBoolean("trackBrandPin_5.36.0", true).commit();
        TrackActivityV3 page = openBrands(home);
        RecyclerView list = brands(page).getView().findViewById(R.id.rvTrackBrand);
        // The notice, the pinned brand, the others in the order they were followed, and the end of the list.
        waitFor(page, () -> names(list).size() == 3);
        assertEquals(List.of("Kitchen Pro", "Volt Mobile", "Leaf Tea House"), names(list));

        // Volt Mobile's card: the notice, then Kitchen Pro, then it.
        list.scrollToPosition(2);
        waitFor(page, () -> list.findViewHolderForAdapterPosition(2) != null);
        TextView title = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle);
        assertEquals("Volt Mobile", title.getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivTrashCan).performClick();
        waitFor(page, () -> names(list).size() == 2);
        assertEquals(List.of("Kitchen Pro", "Leaf Tea House"), names(list));
        List<String> followed = new ArrayList<>();
        for (JsonObject line : Backend.running().brandFollows.get("3000001")) followed.add(line.get("brandCode").getAsString());
        assertEquals(List.of("B1001", "B3001"), followed);
    }

    @Test
    public void editModeUnfollowsTheTickedBrands() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        home.getSharedPreferences("intro_tip", Context.MODE_PRIVATE).edit().putBoolean("trackBrandPin_5.36.0", true).commit();
        TrackActivityV3 page = openBrands(home);
        View top = page.getBinding().composeRoot;
        RecyclerView list = brands(page).getView().findViewById(R.id.rvTrackBrand);
        waitFor(page, () -> names(list).size() == 3);

        // Select puts a checkbox on each card; Kitchen Pro (after the notice) and Leaf Tea House are ticked, then
        // Delete asks and OK unfollows both.
        TrackGoodsTest.click(top, "Select");
        for (int position : new int[] {1, 3}) {
            list.scrollToPosition(position);
            waitFor(page, () -> list.findViewHolderForAdapterPosition(position) != null
                    && list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).getVisibility() == View.VISIBLE);
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
        }
        TrackGoodsTest.click(top, "Delete");
        waitFor(page, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TrackGoodsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unfollow 2 brand(s)?"));
        TrackGoodsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        waitFor(page, () -> names(list).equals(List.of("Volt Mobile")));
        // Then edit mode ends.
        waitFor(page, () -> TrackGoodsTest.texts(top).contains("Select"));
        List<String> followed = new ArrayList<>();
        for (JsonObject line : Backend.running().brandFollows.get("3000001")) followed.add(line.get("brandCode").getAsString());
        assertEquals(List.of("B2001"), followed);
    }

    @Test
    public void theFirstVisitShowsThePinTipOnTheFirstBrand() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        home.getSharedPreferences("intro_tip", Context.MODE_PRIVATE).edit().clear().commit();
        TrackActivityV3 page = openBrands(home);
        // The tip points at the first brand card's pin button, and is remembered as seen.
        waitFor(page, () -> tip(page.getWindow().getDecorView()) != null);
        HighlightView tip = tip(page.getWindow().getDecorView());
        TextView title = (TextView) ((ViewGroup) tip.getChildAt(0)).getChildAt(0);
        assertEquals(page.getString(R.string.track_brand_discovery_pin_title), title.getText().toString());
        assertTrue(home.getSharedPreferences("intro_tip", Context.MODE_PRIVATE).getBoolean("trackBrandPin_5.36.0", false));
    }

    /** From the bottom bar's tracking tab to the wish list's brands page, its list loaded. */
    private TrackActivityV3 openBrands(HomeActivityV2 home) {
        saved = Backend.running().data.getAsJsonObject("trackBrands").getAsJsonObject("members").deepCopy();
        Navigator.TrackNavigator.instance.openTrackOrLogin(home, false, true);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tracking tab opened nothing", next);
        assertEquals(TrackActivityV3.class.getName(), next.getComponent().getClassName());
        track = Robolectric.buildActivity(TrackActivityV3.class, next).setup();
        TrackActivityV3 page = track.get();

        waitFor(page, () -> pager(page) != null && pager(page).getView() != null);
        ViewPager2 tabs = pager(page).getView().findViewById(R.id.viewPager);
        tabs.setCurrentItem(1, false);
        waitFor(page, () -> brands(page) != null);
        return page;
    }

    private static HighlightView tip(View view) {
        if (view instanceof HighlightView) return (HighlightView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            HighlightView found = tip(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @After
    public void restore() {
        // The wish list's compositions go with it, so that no frame of theirs runs on into later tests.
        if (track != null) track.pause().stop().destroy();
        LoginActivityV2Test.destroyTheSignInScreens();
        // The stand-in's follows as they were, for the test classes that follow.
        if (saved != null) {
            Backend.running().data.getAsJsonObject("trackBrands").add("members", saved);
            Backend.running().brandFollows.clear();
        }
        SessionManager.logout();
        for (int i = 0; i < 10; i++) idle();
    }

    private static Fragment pager(TrackActivityV3 page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    private static Fragment brands(TrackActivityV3 page) {
        Fragment pager = pager(page);
        if (pager == null) return null;
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof TrackBrandFragment && f.getView() != null) return f;
        }
        return null;
    }

    /** The brand names the list holds, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() == null) return names;
        for (TrackBrandState item : ((BrandTrackAdapter) list.getAdapter()).getCurrentList()) {
            if (item instanceof TrackBrandState.BrandInfo) names.add(((TrackBrandState.BrandInfo) item).getBrandName().toString());
        }
        return names;
    }

    private static void waitFor(TrackActivityV3 page, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Robolectric draws no frames: the screen is drawn every 16 ms here as the display would, which lets
            // Compose lay out the views its nav host added since the last frame.
            for (int f = 0; f < 6; f++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                page.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            idle();
        }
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
