/*
 * Shows mine-bex gift goods in a vertical list that ends in a note section. newInstance stores the
 * list in the arguments. On its first call, onCreateView reads the list back and builds a
 * MineBexAdapter. The root view is kept across calls and detached from any old parent before it is
 * returned.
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

public class MineBexFragment extends BaseFragment {
    public FragGoodsDetailCollectionPageBinding binding;

    public List mineBex;
    public MineBexAdapter adapter;

    private static final String BUNDLE_COLLECTION_PAGE_GIFT_GOODS_DATA = "bundle_collection_page_gift_goods_data";

    public SmoothScrollLinearLayoutManager layoutManager;

    public static MineBexFragment newInstance(List mineBex) {
        Bundle args = new Bundle();

        // mineBex must not be null, and its elements must be Parcelable. It is copied into an
        // ArrayList for the Bundle.
        args.putParcelableArrayList(BUNDLE_COLLECTION_PAGE_GIFT_GOODS_DATA, new ArrayList(mineBex));

        MineBexFragment fragment = new MineBexFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once. readArguments must run first, because setupRecyclerView hands
        // mineBex to the adapter.
        if (rootView == null) {
            binding = FragGoodsDetailCollectionPageBinding.inflate(inflater, container, false);

            rootView = binding.getRoot();

            readArguments();
            setupRecyclerView();
        }
        // A view can have only one parent, so the kept view leaves its old container before it is
        // returned again.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);

        return rootView;
    }

    public final void setupRecyclerView() {
        layoutManager = new SmoothScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        binding.collectionList.setLayoutManager(layoutManager);
        binding.collectionList.setHasFixedSize(false);

        // MineBexAdapter reads its note title string through this context inside buildItems.
        adapter = new MineBexAdapter(getContext());
        binding.collectionList.setAdapter(adapter);

        // When mineBex is null, buildItems still runs and shows only the note rows.
        if (mineBex != null)
            adapter.setMineBex(mineBex);

        adapter.buildItems();
    }

    public final void readArguments() {
        if (getArguments() == null)
            return;

        // The key matches newInstance. The result is null when nothing was stored under it.
        mineBex = getArguments().getParcelableArrayList(BUNDLE_COLLECTION_PAGE_GIFT_GOODS_DATA);
    }

}
