package com.dorviria.mobile.shoppingv2.android.modules.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The goods page's gift goods row (PurchaseGiftDelegate) shows the gifts' pictures; a tap opens the collection page
 * with the gift goods its action carries (the page's MineBexFragment runs on flexible-adapter, whose Java 21 classes
 * the tests' JDK 17 can't load).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftGoodsPageTest {

    private ActivityController<GoodsDetailActivity> controller;

    @Test
    public void theGiftRowOpensTheGiftGoods() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // As goods cards and the router open the page: the phone comes with a charger.
        GoodsDetailActivity.Companion.start(app, "5000201", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        controller = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup();
        GoodsDetailActivity page = controller.get();
        for (int i = 0; i < 500 && (page.findGoodsDetailFragment() == null || page.findGoodsDetailFragment().purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView rows = page.findViewById(R.id.rvList);
        View gifts = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(page.getString(R.string.goods_detail_purchase_gift_title))) gifts = rows.getChildAt(i);
        }
        assertNotNull("no gift row", gifts);
        RecyclerView pictures = gifts.findViewById(R.id.rvList);
        assertEquals(1, pictures.getAdapter().getItemCount());

        gifts.findViewById(R.id.viewClick).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(GoodsDetailCollectionPageActivity.class.getName(), next.getComponent().getClassName());
        GoodsInfoGoodsAction action = next.getExtras().getParcelable("bundle_goods_info_collection_page_data");
        assertEquals("Gifts", action.getExtraValue().getPageTitle());
        GoodsInfoGoodsAction.GoodsInfoMineBex group = action.getExtraValue().getMineBex().get(0);
        assertEquals("Free with every phone", group.getMineBexColumnTitle());
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList gift = group.getGoodsInfoList().get(0);
        assertEquals("USB-C charger 30W", gift.getGoodsName().toString());
        assertEquals(Backend.running().imageUrl("5000203"), gift.getImgUrl());
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
