/*
 * List adapter that inflates a setting-row layout and wraps it in a SolneTixViewHolder for each
 * new holder, leaving item binding and click dispatch to ClickableListAdapter.
 */
package solnetix.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.MoreSettingItemBinding;

/**
 * Shows SolneTixSetting rows; every item in the list must be a SolneTixSetting.
 */
public final class SolneTixAdapter extends ClickableListAdapter {
    public SolneTixAdapter(List data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public BindableViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView adds the view itself when it shows it.
        MoreSettingItemBinding binding = MoreSettingItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");

        return new SolneTixViewHolder(binding);
    } // Called by RecyclerView to create ViewHolder
}
