package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity;

import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.idle;
import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.waitFor;
import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A sale item's gift activity: its row on the item's page opens the gift sheet with the activity's thresholds and gifts. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough that the item's page lays out its promotion rows.
@Config(qualifiers = "w400dp-h3000dp")
public class GiftActivityTest {

    @Test
    public void theGiftRowOpensTheActivityWithItsThresholdsAndGifts() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        // The sale item's link (status 1 with its fs code), through the trampoline.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1&fs_code=FS1001"))
                .setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link)).setup().get();
        Intent itemIntent = null;
        for (int i = 0; i < 200 && itemIntent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            itemIntent = shadowOf(pass).getNextStartedActivity();
            if (itemIntent == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", itemIntent);
        assertEquals(DaldeRexActivityV2.class.getName(), itemIntent.getComponent().getClassName());
        DaldeRexActivityV2 item = built(Robolectric.buildActivity(DaldeRexActivityV2.class, itemIntent)).setup().visible().get();

        // The goods' gift activity is listed under its tag with each threshold's title.
        View page = item.findViewById(R.id.rvDaldeRex);
        for (int i = 0; i < 150 && withText(page, "Buy 1: silicone basket") == null; i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertNotNull(texts(page).toString(), withText(page, "Buy 1: silicone basket"));
        View label = withText(page, "Gift");
        assertNotNull(label);
        ((View) label.getParent()).performClick();
        idle(3);

        GiftActivityDialog sheet = (GiftActivityDialog) item.getSupportFragmentManager()
                .findFragmentByTag(GiftActivityDialog.class.getSimpleName());
        assertNotNull("no gift sheet", sheet);
        View content = sheet.getDialog().getWindow().getDecorView();
        waitFor(() -> withText(content, "Silicone basket") != null);
        assertNotNull(withText(content, "Buy the fryer, get a basket"));
        assertNotNull(withText(content, "Until the end of the month"));
        assertNotNull(withText(content, "Buy 2: recipe book"));
        assertNotNull(withText(content, "Recipe book"));
        assertNull(withText(content, "Oolong tea"));
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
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
