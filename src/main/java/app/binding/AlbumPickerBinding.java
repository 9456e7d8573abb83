/*
 * Binds the views of an album picker screen whose root is a MotionLayout. Only bind is offered, so
 * callers supply an already inflated tree with the matching ids and a MotionLayout root. bind
 * looks up each required child by id in field order and passes them to the constructor. A missing
 * child makes bind throw NullPointerException naming that id instead of returning a partly filled
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Viewbinding 物件
 */
public final class AlbumPickerBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootView;

    @NonNull
    public final ImageView ivTopBarArrow;

    @NonNull
    public final ImageView ivTopBarBack;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView rvAlbumList;

    @NonNull
    public final RecyclerView rvThumbnail;

    @NonNull
    public final TextView tvTopBarTitle;

    @NonNull
    public final TextView tvUpload;

    @NonNull
    public final View viewAlbumClick;

    @NonNull
    public final View viewAlbumListMask;

    @NonNull
    public final View viewTopBarBg;

    public AlbumPickerBinding(
        @NonNull MotionLayout rootView,
        @NonNull ImageView ivTopBarArrow,
        @NonNull ImageView ivTopBarBack,
        @NonNull MotionLayout motionLayout,
        @NonNull RecyclerView rvAlbumList,
        @NonNull RecyclerView rvThumbnail,
        @NonNull TextView tvTopBarTitle,
        @NonNull TextView tvUpload,
        @NonNull View viewAlbumClick,
        @NonNull View viewAlbumListMask,
        @NonNull View viewTopBarBg
    ) {
        this.rootView = rootView;
        this.ivTopBarArrow = ivTopBarArrow;
        this.ivTopBarBack = ivTopBarBack;
        this.motionLayout = motionLayout;
        this.rvAlbumList = rvAlbumList;
        this.rvThumbnail = rvThumbnail;
        this.tvTopBarTitle = tvTopBarTitle;
        this.tvUpload = tvUpload;
        this.viewAlbumClick = viewAlbumClick;
        this.viewAlbumListMask = viewAlbumListMask;
        this.viewTopBarBg = viewTopBarBg;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumPickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run in the order listed, and the block is left at the first miss. If two ids are
        // absent, only the earlier one is reported.
        missingId: {
            id = R.id.ivTopBarArrow;
            ImageView ivTopBarArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBarArrow == null) {
                break missingId;
            }

            id = R.id.ivTopBarBack;
            ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBarBack == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a MotionLayout fails here
            // with ClassCastException after ivTopBarArrow and ivTopBarBack were found but before
            // the remaining lookups run. In that case a missing rvAlbumList would never be
            // reported.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.rvAlbumList;
            RecyclerView rvAlbumList = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbumList == null) {
                break missingId;
            }

            id = R.id.rvThumbnail;
            RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rvThumbnail == null) {
                break missingId;
            }

            id = R.id.tvTopBarTitle;
            TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopBarTitle == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // viewAlbumClick, viewAlbumListMask and viewTopBarBg are held as plain View, so any
            // widget type carrying these ids satisfies the lookup.
            id = R.id.viewAlbumClick;
            View viewAlbumClick = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbumClick == null) {
                break missingId;
            }

            id = R.id.viewAlbumListMask;
            View viewAlbumListMask = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbumListMask == null) {
                break missingId;
            }

            id = R.id.viewTopBarBg;
            View viewTopBarBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBarBg == null) {
                break missingId;
            }

            return new AlbumPickerBinding((MotionLayout) rootView, ivTopBarArrow, ivTopBarBack,
                motionLayout, rvAlbumList, rvThumbnail, tvTopBarTitle, tvUpload, viewAlbumClick,
                viewAlbumListMask, viewTopBarBg);
        }
        // id still holds the value set just before the failed lookup. For example, if tvUpload
        // alone is absent, the message names R.id.tvUpload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
