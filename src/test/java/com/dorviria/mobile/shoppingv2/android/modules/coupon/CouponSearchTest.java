package com.dorviria.mobile.shoppingv2.android.modules.coupon;

import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.await;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.click;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.opened;
import static com.dorviria.mobile.shoppingv2.android.modules.coupon.MyCouponTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponActivity;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.action.PageType;
import app.search2.GoodsBannerItem;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A coupon's goods: "Applicable goods" on a card of My coupons shows the coupon above the goods it applies to. */
@RunWith(RobolectricTestRunner.class)
public class CouponSearchTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void aCouponsApplicableGoodsAreListedUnderItsCard() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        built(Robolectric.buildActivity(HomeActivityV2.class)).setup();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        for (int i = 0; i < 2; i++) {
            await(() -> SessionManager.isLoggedIn() && "3000001".equals(SessionStore.getOrCreate().getTitle()), "the member was not stored");
            Thread.sleep(200);
        }
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.CouponList.getCode(), "", true, null, null, "", 0L, null));
        MyCouponActivity list = built(Robolectric.buildActivity(MyCouponActivity.class, opened(tap))).setup().get();
        View coupons = list.getWindow().getDecorView();
        await(() -> shows(coupons, "Members' beauty 21% off"), "the coupons were not listed");

        // The first card (the beauty coupon, soonest to end) opens its goods.
        click(coupons, "Applicable goods");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponSearchResultActivity.class.getName(), next.getComponent().getClassName());
        View screen = built(Robolectric.buildActivity(CouponSearchResultActivity.class, next)).setup().get().getWindow().getDecorView();

        // The coupon's card, then the beauty goods alone, asked for with the member's coupon.
        await(() -> shows(screen, "Members' beauty 21% off") && viewTexts(screen).contains("Velvet matte lipstick"),
                "the coupon's goods were not listed: " + viewTexts(screen));
        RecyclerView rows = screen.findViewById(R.id.search_rv);
        List<String> goods = ((ListAdapter<?, ?>) rows.getAdapter()).getCurrentList().stream().filter(i -> i instanceof GoodsBannerItem)
                .map(i -> String.valueOf(((GoodsBannerItem) i).rawData.getGoodsName())).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("Lip and cheek duo", "Velvet matte lipstick"), goods);
        assertTrue(Backend.running().calls.stream().anyMatch(c -> c.path.endsWith("getCouponSearchResultV3.moec")
                && c.body().getAsJsonObject("data").get("couponCode").getAsString().equals("CP1001")
                && c.body().getAsJsonObject("data").get("custNo").getAsString().equals("3000001")));
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() {
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    /** The texts of the shown TextViews (the goods rows are views, the coupon card is Compose). */
    private static List<String> viewTexts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(viewTexts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        MyCouponTest.destroyTheBuiltScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
