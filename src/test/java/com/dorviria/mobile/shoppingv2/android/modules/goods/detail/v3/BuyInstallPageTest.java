package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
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
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage.LoadingImageActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The buy sheet of a goods with an installation option: BuyInstallSection's title row (GoodsTitleItem) has a
 * "more info" icon that opens the installation picture in LoadingImageActivity (Navigator.LoadingImageNavigator).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyInstallPageTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void stopLeftoverCompose() {
        LaunchActivityTest.stopLeftoverCompositions();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
    }

    @Test
    public void theInstallRowsInfoIconOpensItsPictureTitled() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000102");
        ActivityController<PassSingleTaskActivityV2> passController =
                Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link));
        built.add(passController);
        Activity pass = passController.setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        ActivityController<GoodsDetailActivity> pageController = Robolectric.buildActivity(GoodsDetailActivity.class, next);
        built.add(pageController);
        GoodsDetailActivity page = pageController.setup().get();
        GoodsDetailFragment fragment = null;
        for (int i = 0; i < 500 && (fragment == null || fragment.purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            fragment = page.findGoodsDetailFragment();
        }
        assertNotNull("the goods did not load", fragment.purchaseData());

        fragment.showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        PurchaseDialog sheet = null;
        for (int i = 0; i < 500 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertNotNull("no buy sheet", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        // The install rows come after the specs and the count: scroll the sheet's list until the title row is bound.
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View v : views(root)) {
                if (v.getId() == R.id.tvTitle && v instanceof TextView && "Home set-up".contentEquals(((TextView) v).getText())) {
                    row = (View) v.getParent();
                }
            }
            if (row == null) for (View v : views(root)) if (v instanceof RecyclerView) v.scrollBy(0, 200);
        }
        assertNotNull("no installation row in the sheet", row);
        View info = row.findViewById(R.id.imgMoreInfo);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(LoadingImageActivity.class.getName(), opened.getComponent().getClassName());
        sheet.dismissNow();

        ActivityController<LoadingImageActivity> imageController = Robolectric.buildActivity(LoadingImageActivity.class, opened);
        built.add(imageController);
        LoadingImageActivity image = imageController.setup().get();
        ImageView picture = image.findViewById(R.id.imgLoadingImage);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && (picture.getDrawable() == null || texts.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (picture.getDrawable() == null) Thread.sleep(20);
            texts.clear();
            for (View v : views(image.getWindow().getDecorView())) {
                if (!(v instanceof RootForTest)) continue;
                for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, false)) {
                    for (AnnotatedString t : n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> List.of())) {
                        texts.add(t.getText());
                    }
                }
            }
        }
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.goods_detail_buy_install_page_title)));
        assertNotNull("the installation picture was not loaded", picture.getDrawable());
    }

    /** The view and every view under it. */
    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return all;
    }
}
