package com.dorviria.mobile.shoppingv2.android.modules.goods.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The spec FAQ of a goods (nothing in the app opens it: started as the system would): the stand-in's questions,
 * numbered, and a tapped question shows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsFaqActivityTest {

    private ActivityController<GoodsFaqActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void listsTheGoodsQuestionsAndOpensAnAnswer() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Intent intent = new Intent(app, GoodsFaqActivity.class).putExtra("bundle_goods_code", "5000101");
        controller = Robolectric.buildActivity(GoodsFaqActivity.class, intent).setup();
        GoodsFaqActivity faq = controller.get();
        RecyclerView list = faq.findViewById(R.id.rvList);
        for (int i = 0; i < 500 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(faq.getString(R.string.goods_detail_spec_faq_title), ((TextView) faq.findViewById(R.id.txtToolbarTitle)).getText().toString());
        View first = list.getChildAt(0);
        assertEquals("01.", ((TextView) first.findViewById(R.id.tvQuestionIndex)).getText().toString());
        assertEquals("Does the basket go in the dishwasher?", ((TextView) first.findViewById(R.id.tvQuestion)).getText().toString());
        TextView answer = first.findViewById(R.id.tvAnswer);
        assertEquals(View.GONE, answer.getVisibility());
        first.findViewById(R.id.tvQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView shown = list.getChildAt(0).findViewById(R.id.tvAnswer);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("Yes, the basket and the tray are dishwasher safe.", shown.getText().toString());
    }
}
