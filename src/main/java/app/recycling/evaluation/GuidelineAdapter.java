package app.recycling.evaluation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bb0.l_2;

import app.binding.TextViewBinding;

import cb0.q_2;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * One clickable row per GuidelineItem. A click hands that item's URL to onGuidelineClick.
 */
public final class GuidelineAdapter extends ListAdapter<GuidelineItem, GuidelineAdapter.GuidelineViewHolder> {
    public final l_2 onGuidelineClick;

    public GuidelineAdapter(l_2 onGuidelineClick) {
        super(new GuidelineItem.GuidelineDiffCallback());
        this.onGuidelineClick = onGuidelineClick;
    }

    @Override
    public void onBindViewHolder(GuidelineViewHolder guidelineViewHolder, int position) {
        q_2.h(guidelineViewHolder, "holder");
        Object item = getItem(position);
        q_2.g(item, "getItem(position)");
        guidelineViewHolder.bind((GuidelineItem) item);
    }

    @Override
    public GuidelineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        q_2.h(viewGroup, "parent");
        return new GuidelineViewHolder(viewGroup, this.onGuidelineClick);
    }

    public static final class GuidelineViewHolder extends RecyclerView.ViewHolder {
        public final TextViewBinding binding;
        public final l_2 onGuidelineClick;

        public GuidelineViewHolder(ViewGroup viewGroup, l_2 onGuidelineClick) {
            // Inflates with the parent for layout params but without attaching, since RecyclerView
            // adds the view itself.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_guideline_item, viewGroup, false));
            this.onGuidelineClick = onGuidelineClick;
            TextViewBinding bind = TextViewBinding.bind(this.itemView);
            q_2.g(bind, "bind(itemView)");
            this.binding = bind;
        }

        /**
         * Passes only the URL to the callback, not the item.
         */
        public static final void onItemClick(GuidelineViewHolder guidelineViewHolder, GuidelineItem guidelineItem, View view) {
            q_2.h(guidelineViewHolder, "this$0");
            q_2.h(guidelineItem, "$this_with");
            guidelineViewHolder.onGuidelineClick.invoke(guidelineItem.getUrl());
        }

        public final void bind(GuidelineItem guidelineItem) {
            q_2.h(guidelineItem, "item");
            this.binding.secondTextView.setText(guidelineItem.getTitle());
            // The listener is replaced on every bind, so a recycled holder always reports the item
            // it currently shows.
            this.itemView.setOnClickListener(view -> onItemClick(this, guidelineItem, view));
        }
    }
}
