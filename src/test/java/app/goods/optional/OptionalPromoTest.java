package app.goods.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppConfig;
import app.session.SessionManager;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import badge.ReadStateHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialogCartTest.LastLoadingWebView;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The pick-N promo page from a promoGoodsCode link: the router makes it an Optional action that opens
 * ClassificationActivityV2, whose list answer names the stand-in's promo PR2001 (any 3 of its goods); the screen shows
 * OptionalFragment with the promo's banner and goods. Each goods picked through its spec sheet (OptionalSelectDialog)
 * is counted in the bar under the page, one removed in the picked goods' dialog is uncounted, check-out is refused
 * below 3, and 3 picked go into the signed-in member's cart, whose count the bottom bar shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LastLoadingWebView.class)
public class OptionalPromoTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @After
    public void tearDown() throws InterruptedException {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        SessionManager.logout();
        for (int i = 0; i < 250 && SessionManager.isLoggedIn(); i++) Thread.sleep(20);
        AppConfig.cartCountFlow.setValue(0);
        LastLoadingWebView.last = null;
    }

    @Test
    public void threePicksOfThePromoGoToTheCart() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        backend.cart.clear();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(backend.signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");

        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1700000000&promoGoodsCode=5000302");
        OptionalFragment[] promo = new OptionalFragment[1];
        waitFor(() -> (promo[0] = optionalPage(page)) != null && promo[0].getView() != null);
        RecyclerView list = promo[0].requireView().findViewById(R.id.rvOptional);
        // The promo's banner (its title and the threshold that names N), then its goods, the most sold first.
        waitFor(() -> goodsNames(list).size() == 6);
        assertEquals("Any 3 for 1,500", text(row(list, R.id.tvTitle)));
        assertTrue(text(row(list, R.id.tvThreshold)).contains("Any 3"));
        assertEquals(List.of("Oolong tea 24 bottles", "Air fryer 4L", "Electric kettle", "Drip coffee 50 bags",
                "Single malt whisky 700ml", "Cafe drink voucher"), goodsNames(list));
        View bar = page.findViewById(R.id.optional_bar_layout);
        Button buy = bar.findViewById(R.id.btnOptionalBuy);
        Button picked = bar.findViewById(R.id.btnOptionalSelected);
        assertFalse(buy.isEnabled());

        pick(promo[0], list, "Oolong tea 24 bottles", null);
        waitFor(() -> "Picked 1".contentEquals(picked.getText()));
        assertEquals("Picked 1 of 3, 2 more to go", text(bar.findViewById(R.id.tvOptionalBarStatus)));
        assertEquals(View.VISIBLE, card(list, "Oolong tea 24 bottles").findViewById(R.id.selected_frame).getVisibility());
        // The fryer's spec is picked in its sheet (it has two).
        pick(promo[0], list, "Air fryer 4L", "Black");
        waitFor(() -> "Picked 2".contentEquals(picked.getText()));

        // Two of three: check-out is refused.
        assertFalse(buy.isEnabled());
        buy.performClick();
        idle(3);
        assertTrue(backend.cart.isEmpty());

        // The kettle makes three; the tea is removed in the picked goods' dialog: the count goes back to two.
        pick(promo[0], list, "Electric kettle", null);
        waitFor(() -> "Picked 3".contentEquals(picked.getText()) && buy.isEnabled());
        picked.performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = dialogOf(promo[0], "CustomInfoDialogFragment")) != null && dialog[0].getDialog() != null);
        LaunchActivityTest.showLatestDialog();
        View picks = dialog[0].getDialog().getWindow().getDecorView();
        View[] tea = new View[1];
        for (int i = 0; i < 50 && tea[0] == null; i++) {
            picks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            picks.layout(0, 0, 720, 2000);
            tea[0] = rowWithText(picks, "Oolong tea 24 bottles");
            idle(1);
        }
        assertNotNull("the tea is not among the picked goods", tea[0]);
        tea[0].findViewById(R.id.delete).performClick();
        waitFor(() -> "Picked 2".contentEquals(picked.getText()) && !buy.isEnabled());
        assertEquals(View.GONE, card(list, "Oolong tea 24 bottles").findViewById(R.id.selected_frame).getVisibility());
        dialog[0].dismissNow();

        // The voucher makes three: check-out puts the three picks into the member's cart.
        pick(promo[0], list, "Cafe drink voucher", null);
        waitFor(buy::isEnabled);
        buy.performClick();
        waitFor(() -> !backend.cart.isEmpty() && LastLoadingWebView.last != null);
        List<String> lines = new ArrayList<>();
        for (JsonObject line : backend.cart.get("3000001")) lines.add(line.get("goodsCode").getAsString() + "/" + line.get("goodsTypeCode").getAsString());
        assertEquals(List.of("5000101/001", "5000102/001", "5000501/001"), lines);

        // The page loads the cart page the answer named in a web view of its own; Robolectric's WebView fetches and runs
        // nothing, so the page is fetched as it would be and its call to the app's bridge made as its script makes it.
        WebView web = LastLoadingWebView.last;
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", "ck_encust=3000001");
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("notifyApp\\('cartCount','(\\d+)'\\)").matcher(html);
        assertTrue(html, call.find());
        ((MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge")).notifyApp("cartCount", call.group(1));
        idle(1);
        assertEquals(3, (int) ReadStateHolder.INSTANCE.getReadBadgeFlow().getValue());
    }

    @Test
    public void aGoodsUnpickedOnItsCardLeavesTheOtherPicksCounted() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(backend.signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");

        ClassificationActivityV2 page = openLink("https://m.shop.example/category.momo?cn=1700000000&promoGoodsCode=5000302");
        OptionalFragment[] promo = new OptionalFragment[1];
        waitFor(() -> (promo[0] = optionalPage(page)) != null && promo[0].getView() != null);
        RecyclerView list = promo[0].requireView().findViewById(R.id.rvOptional);
        waitFor(() -> goodsNames(list).size() == 6);
        Button picked = page.findViewById(R.id.optional_bar_layout).findViewById(R.id.btnOptionalSelected);
        pick(promo[0], list, "Oolong tea 24 bottles", null);
        pick(promo[0], list, "Electric kettle", null);
        waitFor(() -> "Picked 2".contentEquals(picked.getText()));

        // The tea's picked mark is tapped on its card: the kettle stays counted, the tea is unmarked.
        card(list, "Oolong tea 24 bottles").findViewById(R.id.selected_frame).performClick();
        waitFor(() -> "Picked 1".contentEquals(picked.getText()));
        assertEquals(View.GONE, card(list, "Oolong tea 24 bottles").findViewById(R.id.selected_frame).getVisibility());
        assertEquals(View.VISIBLE, card(list, "Electric kettle").findViewById(R.id.selected_frame).getVisibility());
    }

    /** A goods' buy button, then its sheet: the spec named (if any) and the sheet's confirm. */
    private static void pick(OptionalFragment promo, RecyclerView list, String goods, String spec) {
        card(list, goods).findViewById(R.id.btnSelectBuy).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        waitFor(() -> (sheet[0] = dialogOf(promo, "OptionalSelectDialog")) != null && sheet[0].getDialog() != null);
        LaunchActivityTest.showLatestDialog();
        idle(1);
        View root = sheet[0].getDialog().getWindow().getDecorView();
        if (spec != null) {
            View chip = specChip(root, spec);
            assertNotNull("no spec " + spec, chip);
            chip.performClick();
            idle(1);
        }
        root.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> dialogOf(promo, "OptionalSelectDialog") == null);
    }

    private static DialogFragment dialogOf(Fragment promo, String tag) {
        Fragment f = promo.getChildFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.isAdded() ? (DialogFragment) f : null;
    }

    private static OptionalFragment optionalPage(Activity page) {
        for (Fragment f : ((ClassificationActivityV2) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof OptionalFragment) return (OptionalFragment) f;
        }
        return null;
    }

    /** The list laid out in a tall box (the Choreographer is the host's), its goods' names in order. */
    private static List<String> goodsNames(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.item_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View card(RecyclerView list, String goods) {
        goodsNames(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.item_name);
            if (name != null && goods.contentEquals(name.getText())) return row.itemView;
        }
        throw new AssertionError("no card " + goods);
    }

    /** The first view of that id in the laid-out list. */
    private static View row(RecyclerView list, int id) {
        goodsNames(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no row shows " + id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A spec chip of the sheet: its name (tvName) in the row that takes the tap. */
    private static View specChip(View view, String text) {
        for (View v : all(view)) {
            if (v instanceof TextView && v.getId() == R.id.tvName && text.contentEquals(((TextView) v).getText())) {
                ViewParent p = v.getParent();
                return p instanceof View ? (View) p : null;
            }
        }
        return null;
    }

    /** The picked goods' dialog row of a goods: the row around its name that holds a delete button. */
    private static View rowWithText(View view, String text) {
        for (View v : all(view)) {
            if (!(v instanceof TextView) || !((TextView) v).getText().toString().contains(text)) continue;
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                if (((View) p).findViewById(R.id.delete) != null) return (View) p;
            }
        }
        return null;
    }

    private static List<View> all(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) all.get(i);
                for (int j = 0; j < g.getChildCount(); j++) all.add(g.getChildAt(j));
            }
        }
        return all;
    }

    /** The category screen a link opens, as a phone hands it over (the app-link activity, the app's router). */
    private ClassificationActivityV2 openLink(String link) {
        Activity pass = started(Robolectric.buildActivity(PassSingleTaskActivityV2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            intent = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", intent);
        assertEquals(ClassificationActivityV2.class.getName(), intent.getComponent().getClassName());
        return started(Robolectric.buildActivity(ClassificationActivityV2.class, intent));
    }

    private <T extends Activity> T started(ActivityController<T> controller) {
        built.add(0, controller.setup());
        return controller.get();
    }

    private static void waitFor(BooleanSupplier done) {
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
}
