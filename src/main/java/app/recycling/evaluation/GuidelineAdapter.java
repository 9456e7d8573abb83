/*
 * Shows a list of guideline links, one text row per GuidelineItem, and reports a tap by handing
 * the tapped item's URL to the callback given at construction. Item updates go through ListAdapter
 * and GuidelineItem.GuidelineDiffCallback, which decide which rows need rebinding. Each view
 * holder keeps its own reference to the same callback and installs a fresh click listener every
 * time it is bound.
 */
package app.recycling.evaluation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.binding.TextViewBinding;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GuidelineAdapter extends ListAdapter<GuidelineItem, GuidelineAdapter.GuidelineViewHolder> {
    public final Function1 onGuidelineClick;

    public GuidelineAdapter(Function1 onGuidelineClick) {
        // Passing the diff callback lets a newly submitted list be compared against the current
        // one instead of refreshing every row.
        super(new GuidelineItem.GuidelineDiffCallback());
        this.onGuidelineClick = onGuidelineClick;
    }

    @Override
    public void onBindViewHolder(GuidelineViewHolder guidelineViewHolder, int position) {
        Intrinsics.checkNotNullParameter(guidelineViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        guidelineViewHolder.bind((GuidelineItem) item);
    }

    @Override
    public GuidelineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new GuidelineViewHolder(viewGroup, this.onGuidelineClick);
    }

    public static final class GuidelineViewHolder extends RecyclerView.ViewHolder {
        public final TextViewBinding binding;
        public final Function1 onGuidelineClick;

        public GuidelineViewHolder(ViewGroup viewGroup, Function1 onGuidelineClick) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_guideline_item, viewGroup, false));
            this.onGuidelineClick = onGuidelineClick;
            TextViewBinding bind = TextViewBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public static final void onItemClick(GuidelineViewHolder guidelineViewHolder, GuidelineItem guidelineItem, View view) {
            Intrinsics.checkNotNullParameter(guidelineViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(guidelineItem, "$this_with");
            guidelineViewHolder.onGuidelineClick.invoke(guidelineItem.getUrl());
        }

        public final void bind(GuidelineItem guidelineItem) {
            Intrinsics.checkNotNullParameter(guidelineItem, "item");
            this.binding.textView.setText(guidelineItem.getTitle());
            // The listener is replaced on every bind, so a recycled holder reports the URL of the
            // item it now shows rather than an earlier one.
            this.itemView.setOnClickListener(view -> onItemClick(this, guidelineItem, view));
        }
    }
}
