package com.dorviria.mobile.shoppingv2.android.modules.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.visualsearch.VisualSearchEditView;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Image search's result screen: the indicator's result (the object's box and its goods by category) opens
 * ImgSearchResultActivityV2, whose category page lists the goods that the stand-in answers for their codes; a goods
 * tap opens its page; a box moved in the crop frame is searched again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgSearchResultTest {

    @Test
    public void theResultScreenListsTheBoxsGoodsAndATapOpensOne() throws Exception {
        ImgSearchResultActivityV2 screen = resultScreen();
        RecyclerView list = null;
        for (int i = 0; i < 150 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
            list = goodsList(screen);
        }
        assertNotNull("no goods list", list);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("Clothing", tabs.getTabAt(0).getText().toString());
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 50 && row == null; i++) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = list.findViewHolderForAdapterPosition(0);
        }
        assertTrue(String.valueOf(row), row instanceof ImgSearchDoubleRowHolder);
        View pic = row.itemView.findViewById(R.id.double_item_banner);
        assertTrue("the goods name is not below its picture", pic.getHeight() > 0 && row.itemView.findViewById(R.id.item_name).getTop() >= pic.getBottom());
        assertEquals("5000401", ((GoodsInfoListResult) ((customlist.CustomAdapter) list.getAdapter()).getCurrentList().get(0)).getGoodsCode());

        row.itemView.performClick();
        Intent goods = null;
        for (int i = 0; i < 30 && goods == null; i++) {
            idle();
            goods = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("no goods page opened", goods);
        assertTrue(goods.getComponent().getClassName().endsWith("GoodsDetailActivity"));
        assertEquals("5000401", goods.getStringExtra("bundle_goods_code"));
    }

    @Test
    public void aMovedBoxIsSearchedAgain() throws Exception {
        ImgSearchResultActivityV2 screen = resultScreen();
        VisualSearchEditView frame = screen.findViewById(R.id.edit_view);
        for (int i = 0; i < 100 && frame.getBoxController().getOpenBoxLive().getValue() == null; i++) idle();
        Rect box = new Rect(frame.getBoxController().getOpenBoxLive().getValue());
        int searches = visualSearches().size();
        // The box's left edge dragged halfway to its right edge, in the frame's coordinates (the picture centred).
        int dy = (frame.getHeight() - frame.getDrawable().getIntrinsicHeight()) / 2;
        int dx = (frame.getWidth() - frame.getDrawable().getIntrinsicWidth()) / 2;
        int from = box.left + dx, to = box.left + box.width() / 4 + dx, y = box.centerY() + dy;
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0));
        idle();
        View done = screen.findViewById(R.id.done);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        for (int i = 0; i < 100 && visualSearches().size() == searches; i++) idle();
        assertEquals(searches + 1, visualSearches().size());
        String sent = new String(visualSearches().get(searches).bytes, StandardCharsets.ISO_8859_1);
        float left = (float) (box.left + box.width() / 4) / frame.getDrawable().getIntrinsicWidth();
        assertTrue(sent, sent.contains(String.format(Locale.US, "%.4f", left).replaceAll("0+$", "")));
    }

    private static List<Backend.Call> visualSearches() {
        List<Backend.Call> found = new ArrayList<>();
        for (Backend.Call c : Backend.running().calls) if (c.path.endsWith("search/image")) found.add(c);
        return found;
    }

    /** The camera's photo through the indicator, whose result opens the result screen. */
    private static ImgSearchResultActivityV2 resultScreen() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        // An orange T-shirt (the data file's 5000401 colour) in the right half of a white picture.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFB74D"));
        canvas.drawRect(100, 0, 200, 100, paint);
        File file = new File(app.getCacheDir(), "taken.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());

        android.app.Activity camera = started(Robolectric.buildActivity(android.app.Activity.class));
        ImgSearchIndicatorActivity.LAUNCHER.start(camera, file.getPath(), "");
        ImgSearchIndicatorActivity indicator = started(Robolectric.buildActivity(ImgSearchIndicatorActivity.class,
                shadowOf(camera).getNextStartedActivity()));
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            idle();
            result = shadowOf(indicator).getNextStartedActivity();
        }
        assertNotNull("no result handed on", result);

        return started(Robolectric.buildActivity(ImgSearchResultActivityV2.class, result));
    }

    /** The shown category page's goods list, once its page is there. */
    private static RecyclerView goodsList(ImgSearchResultActivityV2 screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImgSearchResultFragment && f.getView() != null) return f.getView().findViewById(R.id.rv);
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> T started(org.robolectric.android.controller.ActivityController<T> controller) {
        BUILT.add(0, controller.setup());
        return controller.get();
    }
}
