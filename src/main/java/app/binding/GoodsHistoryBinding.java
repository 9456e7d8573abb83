/*
 * Binds a goods history panel rooted at a ConstraintLayout. It exposes eleven looked-up
 * descendants, including several ConstraintLayouts, a RecyclerView, text labels and a Guideline,
 * plus the root again as rootContainer. Only bind is provided. It checks each id in field order
 * and casts the root between the list lookup and the text lookups. The binding comes back
 * complete, or bind throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A descendant ConstraintLayout found by R.id.content; it is not the root, which rootView and
     * rootContainer hold.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * The Guideline is looked up like any other view, so it must also carry its id or bind throws.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ConstraintLayout layoutAllDelete;

    @NonNull
    public final RecyclerView recyclerGoodsHistory;

    /**
     * Same object as rootView, filled from the root cast in bind.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView textRecord;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView tvClose1;

    @NonNull
    public final TextView tvHistoryHint;

    @NonNull
    public final View view31;

    @NonNull
    public final View viewThumb;

    public GoodsHistoryBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout content,
        @NonNull Guideline guideLine,
        @NonNull ImageView imageView24,
        @NonNull ConstraintLayout layoutAllDelete,
        @NonNull RecyclerView recyclerGoodsHistory,
        @NonNull ConstraintLayout rootContainer,
        @NonNull TextView textRecord,
        @NonNull TextView textView33,
        @NonNull TextView tvClose1,
        @NonNull TextView tvHistoryHint,
        @NonNull View view31,
        @NonNull View viewThumb
    ) {
        this.rootView = rootView;
        this.content = content;
        this.guideLine = guideLine;
        this.imageView24 = imageView24;
        this.layoutAllDelete = layoutAllDelete;
        this.recyclerGoodsHistory = recyclerGoodsHistory;
        this.rootContainer = rootContainer;
        this.textRecord = textRecord;
        this.textView33 = textView33;
        this.tvClose1 = tvClose1;
        this.tvHistoryHint = tvHistoryHint;
        this.view31 = view31;
        this.viewThumb = viewThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsHistoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The order of lookups decides which id is reported when more than one view is absent.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.layoutAllDelete;
            ConstraintLayout layoutAllDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllDelete == null) {
                break missingId;
            }

            id = R.id.recyclerGoodsHistory;
            RecyclerView recyclerGoodsHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGoodsHistory == null) {
                break missingId;
            }

            // The cast sits between lookups. If recyclerGoodsHistory is found but the root is not
            // a ConstraintLayout, ClassCastException is thrown before textRecord is checked.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.textRecord;
            TextView textRecord = ViewBindings.findChildViewById(rootView, id);
            if (textRecord == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            // Each text label is required; a layout variant that leaves out any one of the four
            // TextViews cannot be bound.
            id = R.id.tvClose1;
            TextView tvClose1 = ViewBindings.findChildViewById(rootView, id);
            if (tvClose1 == null) {
                break missingId;
            }

            id = R.id.tvHistoryHint;
            TextView tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryHint == null) {
                break missingId;
            }

            // view31 and viewThumb are typed as plain View, so any widget carrying these ids
            // satisfies the lookup.
            id = R.id.view31;
            View view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }

            id = R.id.viewThumb;
            View viewThumb = ViewBindings.findChildViewById(rootView, id);
            if (viewThumb == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the field
            // order, with rootContainer between recyclerGoodsHistory and textRecord.
            return new GoodsHistoryBinding((ConstraintLayout) rootView, content, guideLine,
                imageView24, layoutAllDelete, recyclerGoodsHistory, rootContainer, textRecord,
                textView33, tvClose1, tvHistoryHint, view31, viewThumb);
        }
        // With several views absent, only the earliest in lookup order is named; for example,
        // content is reported ahead of tvClose1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
