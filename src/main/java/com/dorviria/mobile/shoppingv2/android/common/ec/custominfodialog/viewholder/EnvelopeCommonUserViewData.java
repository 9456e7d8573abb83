/*
 * View data for one row that holds a nested vertical list of commonly used entries. Callers fill
 * it through setData with the entries and a click listener. createViewHolder pairs it with
 * EnvelopeCommonUserHolder, whose bind builds a fresh layout manager and CommonUserAdapter from
 * that data. setData must run before the row is bound, because bind treats a missing listener as
 * an uninitialized property.
 */
package com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUseData;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlinruntime.Intrinsics;

import viewdata.ViewDataHolder;

import viewbase.BaseViewHolder;

import envelopeadapter.CommonUserAdapter;

public final class EnvelopeCommonUserViewData extends ViewDataHolder.ViewData<EnvelopeCommonUserViewData> {
    /**
     * Empty by default and replaced wholesale by setData, never appended to.
     */
    public List<CommonlyUseData> commonlyUseData = new ArrayList<>();
    /**
     * Stays null until setData runs; bind checks for this.
     */
    public CommonUserAdapter.EnvelopeListener envelopeListener;

    public EnvelopeCommonUserViewData() {
        super(R.layout.envelope_recyclerview);
    }

    /**
     * The nested holder reads the list through this static accessor.
     */
    public static final List getCommonlyUseData(EnvelopeCommonUserViewData data) {
        return data.commonlyUseData;
    }

    public static final CommonUserAdapter.EnvelopeListener getEnvelopeListener(EnvelopeCommonUserViewData data) {
        return data.envelopeListener;
    }

    public static final class EnvelopeCommonUserHolder extends BaseViewHolder<EnvelopeCommonUserViewData> {
        /**
         * Looked up once per holder, so the row layout must contain envelope_recyclerview.
         */
        public final RecyclerView recyclerView = ((RecyclerView) itemView.findViewById(R.id.envelope_recyclerview));

        public EnvelopeCommonUserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, EnvelopeCommonUserViewData t) {
            Intrinsics.checkNotNullParameter(t, "t");
            Context context = itemView.getContext();
            // Orientation 1 is vertical and false keeps the items in normal order; the subclass
            // differs from a plain manager only in s() returning false.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false) {
                @Override
                public boolean s() {
                    return false;
                }
            };
            this.recyclerView.setLayoutManager(layoutManager);
            CommonUserAdapter.EnvelopeListener listener = EnvelopeCommonUserViewData.getEnvelopeListener(t);
            // A null listener means setData never ran; that case is passed to
            // throwUninitializedPropertyAccessException before any adapter is built.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEnvelopeListener");
                listener = null;
            }
            // Each bind creates a new adapter around the current list and listener, replacing
            // whatever adapter the view had from an earlier bind.
            this.recyclerView.setAdapter(new CommonUserAdapter(EnvelopeCommonUserViewData.getCommonlyUseData(t), listener));
        }
    }

    @Override
    public BaseViewHolder<EnvelopeCommonUserViewData> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new EnvelopeCommonUserHolder(view);
    }

    /**
     * Both arguments must be non-null. The list reference is stored as given, not copied, so later
     * changes to the caller's list appear at the next bind.
     */
    public final void setData(List<CommonlyUseData> commonlyUserdata, CommonUserAdapter.EnvelopeListener envelopeListener) {
        Intrinsics.checkNotNullParameter(commonlyUserdata, "commonlyUserdata");
        Intrinsics.checkNotNullParameter(envelopeListener, "envelopeListener");
        this.commonlyUseData = commonlyUserdata;
        this.envelopeListener = envelopeListener;
    }
}
