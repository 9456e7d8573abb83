package com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.action.PageType;
import app.session.SessionManager;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A goods' push feature from the start: a long press on a recently purchased goods opens PushFeatureActivity, which
 * shows the goods' name and sale price; a tap on the goods opens its goods page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushFeatureTest {

    @Test
    public void theFeatureShowsTheGoodsAndOpensItsPage() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        ActionResult action = new ActionResult();
        action.setType(PageType.RecentlyPurchased.getCode());
        PageType.Companion.handleAction(home, action, false, "", null, null);
        JaldaLiaActivity purchases = started(Robolectric.buildActivity(JaldaLiaActivity.class,
                shadowOf(home).getNextStartedActivity()));
        RecyclerView list = purchases.findViewById(R.id.jaldaLiaList);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) idle(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();

        Intent intent = shadowOf(purchases).getNextStartedActivity();
        assertEquals(PushFeatureActivity.class.getName(), intent.getComponent().getClassName());
        PushFeatureActivity feature = started(Robolectric.buildActivity(PushFeatureActivity.class, intent));
        assertEquals("Cotton T-shirt", ((TextView) feature.findViewById(R.id.tvGoodsName)).getText().toString());
        assertEquals("$290", ((TextView) feature.findViewById(R.id.tvPrice)).getText().toString());

        feature.findViewById(R.id.btnBuy).performClick();
        idle(3);
        Intent goods = shadowOf(feature).getNextStartedActivity();
        assertNotNull(goods);
        assertTrue(goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000401", goods.getStringExtra("bundle_goods_code"));
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle(10);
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

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        LoginActivityV2Test.destroyTheSignInScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
