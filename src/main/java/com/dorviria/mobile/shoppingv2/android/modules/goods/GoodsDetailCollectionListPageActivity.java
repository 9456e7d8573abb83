/*
 * Shows a gift activity's list inside a drawer-style page. onCreate inflates the layout, reads the
 * parcelled gift activity from the intent, then binds it. Binding sets the toolbar title and shows
 * the gift list fragment. It also stores the activity's action on a button, whose click handler
 * reads the action back and navigates to it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods;

import android.os.Bundle;
import android.view.View;

import app.action.PageType;
import app.base.BaseDrawerActivity;
import app.binding.GoodsDetailCollectionBinding;
import app.minebex.GiftActivityFragment2;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;

import toolbar.ToolbarItem;

public class GoodsDetailCollectionListPageActivity extends BaseDrawerActivity {

    public GoodsDetailCollectionBinding binding;
    public GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity;
    public GiftActivityFragment2 giftFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GoodsDetailCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateToolbarItems(ToolbarItem.Back, ToolbarItem.Title);

        readGiftActivityExtra();
        bindMineBex();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns early when there is no gift activity or its MineBex list is null or empty, which
     * leaves the title and content unset. It relies on readGiftActivityExtra having run first.
     */
    public final void bindMineBex() {
        if (giftActivity == null ||
            giftActivity.getMineBex() == null ||
            giftActivity.getMineBex().size() == 0) {
            return;
        }

        // The action is stored as the button's tag so onViewClick can recover it. Without an
        // action, the whole action area is hidden.
        if (giftActivity.getGiftActivityAction() != null) {
            binding.txtActionActivityBtn.setTag(giftActivity.getGiftActivityAction());
        } else {
            binding.layActionActivity.setVisibility(View.GONE);
        }

        if (giftActivity.getActivityPageTitle() != null) {
            updateTopToolbarTitle(giftActivity.getActivityPageTitle());
        } else {
            // A null page title becomes an empty toolbar title.
            updateTopToolbarTitle("");
        }

        if (giftActivity.getMineBex() != null && giftActivity.getMineBex().size() > 0) {
            giftFragment = GiftActivityFragment2.newInstance(giftActivity);
            showFragmentInContent(
                giftFragment,
                "GoodsDetailCollectionListPageActivityGiftFragment",
                true,
                false);
        }

        // The listener is attached even when the action area was hidden. A click with a null tag
        // does nothing.
        binding.txtActionActivityBtn.setOnClickListener(this::onViewClick);
    }

    public final void readGiftActivityExtra() {
        if (getIntent().getExtras() == null) {
            return;
        }
        // If the extras lack this key, giftActivity stays null, which bindMineBex treats as
        // nothing to show. This must run before bindMineBex.
        giftActivity = (GoodsInfoGoodsAction.GoodsInfoGiftActivity) getIntent().getExtras()
                .getParcelable("bundle_goods_info_collection_list_page_data");
    }

    /**
     * A tag that is not an ActionResult throws ClassCastException, which is caught and printed,
     * leaving actionResult null so no navigation happens. The source label passed on is "ecApp:"
     * plus this class's simple name.
     */
    public void onViewClick(View view) {
        ActionResult actionResult = null;

        try {
            actionResult = (ActionResult) view.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (actionResult != null) {
            PageType.navigate(this, actionResult, true, "ecApp:" + GoodsDetailCollectionListPageActivity.class.getSimpleName());
        }
    }
}
