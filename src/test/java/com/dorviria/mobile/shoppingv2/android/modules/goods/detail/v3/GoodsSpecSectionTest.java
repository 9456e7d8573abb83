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
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.faq.GoodsFaqActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The goods page's spec section (tag 4, GoodsDescriptionSection): coming into view it asks for the goods' DETAIL
 * tab, and the page lists the spec forms, text and FAQ row (bindDetailSpecs with SpecItemClickHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecSectionTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
    }

    @Test
    public void theSpecSectionListsTheFormsAndItsRowsOpenTheirPages() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000101");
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
        RecyclerView rows = page.findViewById(R.id.rvList);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("Capacity"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            texts.clear();
            collectTexts(rows, texts);
        }
        // One spec title (the table's own title is the same, so it is not repeated), a row a form, the
        // table's text, and the FAQ row with the number of the goods' questions.
        int title = texts.indexOf("Specifications");
        assertTrue(texts.toString(), title >= 0 && texts.lastIndexOf("Specifications") == title);
        assertEquals(texts.toString(), List.of("Capacity", "4 L", "Power", "1500 W", "Brand", "Kitchen brand"),
                texts.subList(title + 1, title + 7));
        assertTrue(texts.toString(), texts.indexOf("Non-stick basket, timer up to 60 minutes.") > title + 6);
        assertTrue(texts.toString(), texts.contains("Questions about the specs (2)"));

        // A form with an action opens it: the brand searches its name.
        rowWith(rows, "Kitchen brand").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent search = shadowOf(page).getNextStartedActivity();
        assertNotNull("the brand row opened nothing", search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchPageParameters params = search.getExtras().getParcelable("search_page_params");
        assertEquals("kitchen brand", params.searchHint.suggestionKeyword);

        // The FAQ row opens the goods' spec FAQ.
        rowWith(rows, "Questions about the specs (2)").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent faq = shadowOf(page).getNextStartedActivity();
        assertNotNull("the FAQ row opened nothing", faq);
        assertEquals(GoodsFaqActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("5000101", faq.getStringExtra("bundle_goods_code"));
    }

    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collectTexts(rows.getChildAt(i), rowTexts);
            if (rowTexts.contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
