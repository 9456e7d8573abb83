/*
 * Shows one extra-detail section for a goods item in a drawer-style page. onCreate reads the
 * parcelled goods action from the intent, then binds its extra value. Binding sets the toolbar
 * title, sets up a description dialog in the top toolbar, and picks one content fragment based on
 * which section the extra value carries.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods;

import android.os.Bundle;
import android.view.View;

import analytics3.AnalyticsTracker;

import app.base.BaseDrawerActivity;
import app.binding.GoodsDetailCollectionBinding;
import app.minebex.GiftActivityListFragment;
import app.minebex.MineBexFragment;
import app.evsario.EvsaRioFragment;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import toolbar.ToolbarItem;

public class GoodsDetailCollectionPageActivity extends BaseDrawerActivity {

    public GoodsDetailCollectionBinding binding;
    public MineBexFragment giftFragment;
    public GiftActivityListFragment activityFragment;
    public EvsaRioFragment evsaRioFragment;
    public GoodsInfoGoodsAction goodsInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GoodsDetailCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateToolbarItems(ToolbarItem.Back, ToolbarItem.Title, ToolbarItem.ExtraBuyDescription);

        readGoodsInfoExtra();
        bindExtraValue();

    }

    /**
     * Hides the action area first, so it stays hidden even when there is nothing to bind. With no
     * goods info or no extra value, the method stops there and leaves the title and content unset.
     */
    public final void bindExtraValue() {
        binding.layActionActivity.setVisibility(View.GONE);

        if (goodsInfo == null || goodsInfo.getExtraValue() == null) {
            return;
        }

        if (goodsInfo.getExtraValue().getPageTitle() != null) {
            updateTopToolbarTitle(goodsInfo.getExtraValue().getPageTitle());
        } else {
            updateTopToolbarTitle("");
        }

        // Both branches configure the same dialog title and button label. A null description
        // becomes an empty body.
        if (goodsInfo.getExtraValue().getDescription() != null) {
            updateTopToolbar(getResources().getString(R.string.goods_detail_collection_page_description_dialog_title),
                    goodsInfo.getExtraValue().getDescription(), getResources().getString(R.string.txt_down), "", "");
        } else {
            updateTopToolbar(getResources().getString(R.string.goods_detail_collection_page_description_dialog_title),
                    "",
                    getResources().getString(R.string.txt_down),
                    "", "");
        }

        // Return notice takes precedence over gift goods and gift activities
        if (goodsInfo.getExtraValue().getEvsaRio() != null) {
            // The six flags are copied straight from the EvsaRio section into the new fragment.
            // This branch records a page view under a fixed string resource.
            evsaRioFragment = EvsaRioFragment.newInstance(
                    goodsInfo.getExtraValue().getEvsaRio().isSetGoods(),
                    goodsInfo.getExtraValue().getEvsaRio().isSimGoods(),
                    goodsInfo.getExtraValue().getEvsaRio().isSpeedArrive(),
                    goodsInfo.getExtraValue().getEvsaRio().isNeedOverScroll(),
                    goodsInfo.getExtraValue().getEvsaRio().isLastPageItem(),
                    goodsInfo.getExtraValue().getEvsaRio().isFrom5H()
            );

            AnalyticsTracker.trackPageView(
                    ViewUtils.getString(this, R.string.eguan_return_needtoknow));

            showFragmentInContent(
                    evsaRioFragment,
                    "GoodsEvsaRioFragment",
                    true,
                    false);
        } else if (goodsInfo.getExtraValue().getMineBex() != null) {
            // Reached only when EvsaRio is absent. Unlike the other two branches, it records no
            // page view.
            giftFragment = MineBexFragment.newInstance(goodsInfo.getExtraValue().getMineBex());

            showFragmentInContent(
                    giftFragment,
                    "GoodsDetailCollectionPageGiftFragment",
                    true,
                    false);
        } else if (goodsInfo.getExtraValue().getGiftActivity() != null) {
            // Reached only when EvsaRio and MineBex are both absent. The page view is tracked
            // under the page title, which may be null here. When none of the three sections is
            // present, no fragment is shown.
            activityFragment = GiftActivityListFragment.newInstance(goodsInfo.getExtraValue().getGiftActivity());
            AnalyticsTracker.trackPageView(
                    goodsInfo.getExtraValue().getPageTitle());

            showFragmentInContent(
                    activityFragment,
                    "GoodsDetailCollectionPageActivityFragment",
                    true,
                    false);
        }
    }

    /**
     * Leaves goodsInfo null when the intent has no extras or lacks the key. bindExtraValue treats
     * that as nothing to show, so this must run before bindExtraValue.
     */
    public final void readGoodsInfoExtra() {
        if (getIntent().getExtras() == null) {
            return;
        }
        goodsInfo = (GoodsInfoGoodsAction) getIntent().getExtras().getParcelable("bundle_goods_info_collection_page_data");
    }
}
