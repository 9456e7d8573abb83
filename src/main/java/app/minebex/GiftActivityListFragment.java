/*
 * Shows a list of gift activities, one row each, separated by line decorations. newInstance copies
 * the list into an ArrayList under a bundle key. On its first call, onCreateView inflates the
 * binding, reads the list back and wires a GiftActivityListAdapter. The root view is kept and
 * detached from any old parent before it is returned.
 */
package app.minebex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragGoodsDetailCollectionPageBinding;
import app.ui.BaseFragment;
import app.ui.divider.LineItemDecoration;

public class GiftActivityListFragment extends BaseFragment {
    public FragGoodsDetailCollectionPageBinding binding;

    public List giftActivities;

    public GiftActivityListAdapter adapter;

    private static final String BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA = "bundle_collection_page_activity_data";

    public SmoothScrollLinearLayoutManager layoutManager;

    public static GiftActivityListFragment newInstance(List giftActivities) {
        Bundle args = new Bundle();

        // giftActivities must not be null, because the ArrayList copy constructor throws on null.
        // Its elements must be Parcelable.
        args.putParcelableArrayList(BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA, new ArrayList(giftActivities));

        GiftActivityListFragment fragment = new GiftActivityListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while rootView is null, so the decoration and adapter are created once
        // per fragment instance.
        if (rootView == null) {
            binding = FragGoodsDetailCollectionPageBinding.inflate(inflater, container, false);

            rootView = binding.getRoot();

            // This must come before setupRecyclerView, which passes giftActivities to the adapter.
            readArguments();
            setupRecyclerView();
        }
        // The kept view may still sit in its old container, and a view can have only one parent.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);

        return rootView;
    }

    public final void setupRecyclerView() {
        layoutManager = new SmoothScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        LineItemDecoration lineItemDecoration = new LineItemDecoration(getContext(), false, false);
        // addItemDecoration stacks decorations, so calling setupRecyclerView a second time would
        // draw each divider twice.
        binding.collectionList.addItemDecoration(lineItemDecoration);

        binding.collectionList.setLayoutManager(layoutManager);
        binding.collectionList.setHasFixedSize(false);

        adapter = new GiftActivityListAdapter();

        binding.collectionList.setAdapter(adapter);

        if (giftActivities != null)
            adapter.setGiftActivities(giftActivities);

        adapter.buildItems();
    }

    public final void readArguments() {
        if (getArguments() == null)
            return;

        // The key matches newInstance. The result is null when nothing was stored under it.
        giftActivities = getArguments().getParcelableArrayList(BUNDLE_COLLECTION_PAGE_ACTIVITY_DATA);
    }

}
