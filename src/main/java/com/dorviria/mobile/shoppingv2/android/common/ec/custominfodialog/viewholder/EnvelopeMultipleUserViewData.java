/*
 * View data for one row that shows a nested vertical list of matched results. setData supplies the
 * results and a listener. createViewHolder returns EnvelopeMultipleUserHolder, and its bind wires
 * a new layout manager and MultipleUserAdapter to that data on each call. It mirrors the
 * commonly-used row, but uses MatchedResult items and the MultipleUserAdapter listener type.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.MatchedResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlinruntime.Intrinsics;

import viewdata.ViewDataHolder;

import viewbase.BaseViewHolder;

import envelopeadapter.MultipleUserAdapter;

public final class EnvelopeMultipleUserViewData extends ViewDataHolder.ViewData<EnvelopeMultipleUserViewData> {
    /**
     * Null until setData runs; bind refuses to build an adapter while it is unset.
     */
    public MultipleUserAdapter.EnvelopeListener envelopeListener;
    /**
     * Starts empty and is swapped out whole by setData.
     */
    public List<MatchedResult> matchedResults = new ArrayList<>();

    public EnvelopeMultipleUserViewData() {
        super(R.layout.envelope_recyclerview);
    }

    public static final MultipleUserAdapter.EnvelopeListener getEnvelopeListener(EnvelopeMultipleUserViewData data) {
        return data.envelopeListener;
    }

    /**
     * The holder reads the results through this static accessor.
     */
    public static final List getMatchedResults(EnvelopeMultipleUserViewData data) {
        return data.matchedResults;
    }

    public static final class EnvelopeMultipleUserHolder extends BaseViewHolder<EnvelopeMultipleUserViewData> {
        /**
         * Found once when the holder is created, so the inflated row must contain
         * envelope_recyclerview.
         */
        public final RecyclerView recyclerView = ((RecyclerView) itemView.findViewById(R.id.envelope_recyclerview));

        public EnvelopeMultipleUserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, EnvelopeMultipleUserViewData t) {
            Intrinsics.checkNotNullParameter(t, "t");
            Context context = itemView.getContext();
            // Orientation 1 is vertical and false means not reversed; the only change from a plain
            // manager is s() returning false.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false) {
                @Override
                public boolean s() {
                    return false;
                }
            };
            this.recyclerView.setLayoutManager(layoutManager);
            MultipleUserAdapter.EnvelopeListener listener = EnvelopeMultipleUserViewData.getEnvelopeListener(t);
            // A null listener is reported through throwUninitializedPropertyAccessException.
            // Calling setData before binding avoids this path.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEnvelopeListener");
                listener = null;
            }
            // A new adapter is built on every bind from the current results and listener, so
            // rebinding a recycled view picks up fresh data.
            this.recyclerView.setAdapter(new MultipleUserAdapter(EnvelopeMultipleUserViewData.getMatchedResults(t), listener));
        }
    }

    @Override
    public BaseViewHolder<EnvelopeMultipleUserViewData> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new EnvelopeMultipleUserHolder(view);
    }

    /**
     * Rejects null arguments. The list is kept by reference, so the caller must not change it
     * expecting the old contents to stay on screen.
     */
    public final void setData(List<MatchedResult> matchedResult, MultipleUserAdapter.EnvelopeListener envelopeListener) {
        Intrinsics.checkNotNullParameter(matchedResult, "matchedResult");
        Intrinsics.checkNotNullParameter(envelopeListener, "envelopeListener");
        this.matchedResults = matchedResult;
        this.envelopeListener = envelopeListener;
    }
}
