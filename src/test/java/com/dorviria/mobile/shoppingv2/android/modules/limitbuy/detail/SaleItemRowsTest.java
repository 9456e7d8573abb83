package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail;

import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.idle;
import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.waitFor;
import static com.dorviria.mobile.shoppingv2.android.modules.limitbuy.LimitBuyTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.gallery.DetailSectionAdapter;
import app.limitbuy.holder.NestedListHolder;
import app.limitbuy2.GiftItem;
import app.limitbuy2.FilterStateItem;
import app.limitbuy2.SpacerItem;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.yy.mobile.rollingtextview.RollingTextView;
import cyletor.CyleTorMapper;
import cyletor.RateType;
import dalderex.ContentLayoutProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A sale item's info rows: "Features" opens the goods' feature page, "Returns" unfolds the return notice; the top bar's share button shares the item; its countdown shows hh:mm:ss on one line as the page opens and counts down, and it, the name, code and prices each have their own place; a sales summary with no sale count drops the rate row; a gift row shows the gifts' pictures. */
@RunWith(RobolectricTestRunner.class)
// Tall enough that the unfolded notice is laid out below the top bar.
@Config(qualifiers = "h1000dp")
public class SaleItemRowsTest {

    @Test
    public void theFeaturesRowOpensTheGoodsFeaturePage() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        View page = item.findViewById(R.id.rvDaldeRex);
        titled(page, "Features").performClick();
        idle(1);
        Intent feature = shadowOf(item).getNextStartedActivity();
        assertNotNull("the row opened nothing", feature);
        assertEquals(GoodsFeatureActivity.class.getName(), feature.getComponent().getClassName());
        String url = feature.getStringExtra("bundle_goods_feature");
        assertEquals(Backend.running().url() + "/m.shop.example/goodsFeature?i_code=5000101&title=Air+fryer+4L", url);

        GoodsFeatureActivity screen = built(Robolectric.buildActivity(GoodsFeatureActivity.class, feature).setup()).get();
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theReturnsRowUnfoldsAndFoldsTheReturnNotice() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        View page = item.findViewById(R.id.rvDaldeRex);
        assertNull(withText(page, "Returns are accepted"));
        titled(page, "Returns").performClick();
        waitFor(() -> withText(page, "Returns are accepted within 7 days of delivery.") != null);
        // A single goods shows no set notice; a second tap (after the row's 700 ms guard) folds it away.
        assertEquals(View.GONE, item.findViewById(R.id.layReturnGoodsContentSet).getVisibility());
        Thread.sleep(750);
        titled(page, "Returns").performClick();
        waitFor(() -> withText(page, "Returns are accepted") == null);
    }

    @Test
    public void aSalesSummaryWithNoSaleCountDropsTheRateRowAndTheSpacerBeforeIt() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        RecyclerView page = item.findViewById(R.id.rvDaldeRex);
        DetailSectionAdapter top = (DetailSectionAdapter) ((ConcatAdapter) page.getAdapter()).getAdapters().get(0);
        // The top rows of goods that show their total sales: the rate row and its spacer follow.
        List<ContentLayoutProvider> rows = new ArrayList<>(top.getCurrentList());
        rows.add(new FilterStateItem());
        rows.add(new SpacerItem(10));
        top.submitList(rows);
        waitFor(() -> top.getItemCount() == rows.size());
        // The view model's summary for sales only, of goods whose comment result has no sale count.
        top.updateSection(CyleTorMapper.Companion.toUiModel(new GoodsCommentResult(), false, false, RateType.Sales, false));
        waitFor(() -> top.getItemCount() == rows.size() - 2);
        idle(1);
        assertEquals(-1, top.indexOfCyleTor());
    }

    @Test
    public void aSaleItemWithAGiftShowsTheGiftsPictures() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        RecyclerView page = item.findViewById(R.id.rvDaldeRex);
        DetailSectionAdapter top = (DetailSectionAdapter) ((ConcatAdapter) page.getAdapter()).getAdapters().get(0);
        // The gift row that the item's list mapper adds after its details when it shows a gift: one column, one gift.
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList gift = new GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList();
        gift.setImgUrl(Backend.running().imageUrl("5000102"));
        GoodsInfoGoodsAction.GoodsInfoMineBex column = new GoodsInfoGoodsAction.GoodsInfoMineBex();
        column.setGoodsInfoList(List.of(gift));
        GoodsInfoGoodsAction action = new GoodsInfoGoodsAction();
        action.getExtraValue().setMineBex(List.of(column));
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo giftInfo = new GoodsInfoRtnGoodsData.GoodsInfoItemInfo();
        giftInfo.setGoodsAction(action);
        LimitBuyInfoResult info = new LimitBuyInfoResult();
        info.setGoodsGiftInfo(giftInfo);
        List<ContentLayoutProvider> rows = new ArrayList<>(top.getCurrentList());
        rows.add(3, new GiftItem(info));
        top.submitList(rows);
        waitFor(() -> page.findViewHolderForAdapterPosition(3) instanceof NestedListHolder
                && ((NestedListHolder) page.findViewHolderForAdapterPosition(3)).binding.rvList.getChildCount() == 1);
    }

    @Test
    public void theTopBarsShareSharesTheItem() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        item.findViewById(R.id.btnShare).performClick();
        idle(1);
        Intent share = shadowOf(item).getNextStartedActivity();
        assertNotNull("the share button opened nothing", share);
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Air fryer 4L") && text.contains("FS1001"));
    }

    @Test
    public void thePicturesEndInThePullPage() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        View page = item.findViewById(R.id.rvDaldeRex);
        // The item's one picture, then the narrow page that is pulled to see the details.
        androidx.viewpager.widget.ViewPager pictures = page.findViewById(R.id.detailImgPager);
        assertEquals(2, pictures.getAdapter().getCount());
        assertNotNull(pictures.findViewById(R.id.tv_feature));
    }

    @Test
    public void theCountdownNameCodeAndPricesEachHaveTheirOwnPlace() throws InterruptedException {
        DaldeRexActivityV2 item = openSaleItem();
        View page = item.findViewById(R.id.rvDaldeRex);
        apart((View) page.findViewById(R.id.countdownText).getParent(), R.id.laySellingTime, R.id.sellingTitle, R.id.countdownText, R.id.momoTimer);
        apart((View) page.findViewById(R.id.goodsCode).getParent(), R.id.discountLabel, R.id.goodsName, R.id.goodsCode, R.id.salePrice, R.id.originalPrice);
        // Each promotion row: its label beside its titles.
        List<View> labels = new ArrayList<>();
        collect(page, R.id.tvLabel, labels);
        assertFalse("no promotion row", labels.isEmpty());
        for (View label : labels) apart((View) label.getParent(), R.id.tvLabel, R.id.llTitles);
        // The countdown shows a time as the page opens, and counts it down.
        View timer = page.findViewById(R.id.momoTimer);
        int shown = shownSeconds(timer);
        idle(20);
        assertTrue(shown + " s, then " + shownSeconds(timer) + " s", shownSeconds(timer) < shown);
    }

    /** The timer's time in seconds, shown as hh:mm:ss: hour, colon, minute, colon, second, left to right on one line. */
    private static int shownSeconds(View timer) {
        StringBuilder shown = new StringBuilder();
        Rect before = null;
        for (int id : new int[] {R.id.hour, R.id.colonLeft, R.id.minute, R.id.colonRight, R.id.second}) {
            View v = timer.findViewById(id);
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            Rect at = new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
            if (before != null) assertTrue(before + " then " + at, at.left >= before.right && at.top < before.bottom && before.top < at.bottom);
            before = at;
            shown.append(v instanceof RollingTextView ? ((RollingTextView) v).getText() : ((TextView) v).getText());
        }
        assertTrue(shown.toString(), shown.toString().matches("\\d{2,}:\\d{2}:\\d{2}"));
        String[] hms = shown.toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** No two of these views of the row share a pixel on the screen (one still empty counts as its first pixel). */
    private static void apart(View row, int... ids) {
        Rect[] at = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View v = row.findViewById(ids[i]);
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            at[i] = new Rect(xy[0], xy[1], xy[0] + Math.max(1, v.getWidth()), xy[1] + Math.max(1, v.getHeight()));
            for (int j = 0; j < i; j++) {
                String names = v.getResources().getResourceEntryName(ids[j]) + " " + at[j] + ", " + v.getResources().getResourceEntryName(ids[i]) + " " + at[i];
                assertFalse(names, Rect.intersects(at[j], at[i]));
            }
        }
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private <T extends ActivityController<?>> T built(T controller) {
        controllers.add(controller);
        return controller;
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }

    /** The row title showing exactly this text. */
    private static View titled(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = titled(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The sale item's link (status 1 with its fs code) through the trampoline, until the item's rows show. */
    private DaldeRexActivityV2 openSaleItem() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=1&fs_code=FS1001"))
                .setClass(app, PassSingleTaskActivityV2.class);
        PassSingleTaskActivityV2 pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, link).setup()).get();
        Intent itemIntent = null;
        for (int i = 0; i < 200 && itemIntent == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            itemIntent = shadowOf(pass).getNextStartedActivity();
            if (itemIntent == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", itemIntent);
        assertEquals(DaldeRexActivityV2.class.getName(), itemIntent.getComponent().getClassName());
        DaldeRexActivityV2 item = built(Robolectric.buildActivity(DaldeRexActivityV2.class, itemIntent).setup().visible()).get();
        View page = item.findViewById(R.id.rvDaldeRex);
        waitFor(() -> withText(page, "Features") != null);
        return item;
    }
}
