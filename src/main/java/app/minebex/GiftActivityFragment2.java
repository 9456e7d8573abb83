/*
 * Shows one gift activity as a vertical list. newInstance stores the activity as a Parcelable in
 * the fragment arguments. On its first call, onCreateView inflates the binding, reads the activity
 * back, wires a GiftActivityAdapter and logs a page view. rootView is kept across calls, so a
 * recreated view reuses the same tree.
 */
package app.minebex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;

import analytics3.AnalyticsTracker;
import app.binding.FragGoodsDetailCollectionPageBinding;
import app.ui.BaseFragment;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import util.ViewUtils;

public class GiftActivityFragment2 extends BaseFragment {
    public FragGoodsDetailCollectionPageBinding binding;

    public GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity;

    public GiftActivityAdapter adapter;

    private static final String BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA = "bundle_collection_list_page_activity_gift_data";

    public SmoothScrollLinearLayoutManager layoutManager;

    public static GiftActivityFragment2 newInstance(GoodsInfoGoodsAction.GoodsInfoGiftActivity giftActivity) {
        Bundle args = new Bundle();

        args.putParcelable(BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA, giftActivity);

        GiftActivityFragment2 fragment = new GiftActivityFragment2();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is null only on the first call, so later calls skip inflating, reading and
        // tracking.
        if (rootView == null) {
            binding = FragGoodsDetailCollectionPageBinding.inflate(inflater, container, false);

            rootView = binding.getRoot();

            // This must run before setupRecyclerView, because setupRecyclerView hands giftActivity
            // to the adapter.
            readArguments();
            setupRecyclerView();

            // The page name is the string resource followed directly by the activity title, with
            // no separator. The page view is not logged when there is no context or no activity.
            if (getContext() != null && giftActivity != null)
                AnalyticsTracker.trackPageView(String.format("%s%s", ViewUtils.getString(getContext(), R.string.eguan_buyenough_gift), giftActivity.getGiftActivityTitle()));
        }
        // A view can have only one parent. Adding the kept view while it still sits in an old
        // container would throw, so it is detached first.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);

        return rootView;
    }

    public final void setupRecyclerView() {
        layoutManager = new SmoothScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        binding.collectionList.setLayoutManager(layoutManager);
        binding.collectionList.setHasFixedSize(false);

        adapter = new GiftActivityAdapter();

        binding.collectionList.setAdapter(adapter);

        // buildItems still runs when giftActivity is null, and then shows an empty list.
        if (giftActivity != null)
            adapter.setGiftActivity(giftActivity);

        adapter.buildItems();
    }

    public final void readArguments() {
        if (getArguments() == null)
            return;

        // The key must match the one used in newInstance, or this returns null.
        giftActivity = getArguments().getParcelable(BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA);
    }

}
