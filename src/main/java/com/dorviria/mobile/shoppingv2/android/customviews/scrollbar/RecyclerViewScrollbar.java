/*
 * A ConstraintLayout that inflates a track view and a thumb view, styles both from XML attributes,
 * and moves the thumb to follow a RecyclerView's horizontal scroll. The constructor reads the
 * styled attributes and passes each one to the apply helpers, which change a view only when that
 * attribute is present. attachTo installs a ScrollSyncListener, which reads binding back from this
 * view to translate the thumb. This means binding must be set before the list scrolls, and the
 * constructor does this first.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.scrollbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.ViewThumbTrackBinding;

import app.intent.DeviceIdProvider;

/**
 * 自製 horizontal recycler view 的 customized scrollbar
 */
public final class RecyclerViewScrollbar extends ConstraintLayout {

    /**
     * Holds the listener that is currently installed, so a later attachTo can remove it before
     * adding a new one.
     */
    public RecyclerView.OnScrollListener onScrollListener;

    private RecyclerView attachedRv;

    public ViewThumbTrackBinding binding;

    public final int screenWidth;

    // 將 scrollbar attach 到特定 rv 上
    public final void attachTo(@NonNull RecyclerView rv) {
        // On a repeat call the old listener is removed from the previously attached list, or from
        // rv if none was recorded, so only one listener moves the thumb at a time.
        if(null != onScrollListener) {
            (null != attachedRv ? attachedRv : rv).removeOnScrollListener(onScrollListener);
        }
        attachedRv = rv;
        rv.addOnScrollListener((onScrollListener = new ScrollSyncListener(rv, this)));
    }

    public RecyclerViewScrollbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root adds the layout's children to this view and returns this
        // view; binding then finds the track and the thumb inside it.
        binding = ViewThumbTrackBinding.bind(inflate(context, R.layout.lay_custom_rv_scrollbar, this));


        screenWidth = DeviceIdProvider.instance.getScreenWidth(context);

        // defStyleAttr is passed through so a theme style can supply values; an attribute absent
        // from both the XML and the style leaves the inflated layout unchanged.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewScrollbar, defStyleAttr, 0);

        // set the Thumb Background Color, or the drawable is null-> set default
        View thumb = binding.viewThumb;
        applyBackground(thumb, ta, R.styleable.RecyclerViewScrollbar_thumbBackground);
        applyWidth(thumb, ta, R.styleable.RecyclerViewScrollbar_thumbWidth);
        applyHeight(thumb, ta, R.styleable.RecyclerViewScrollbar_thumbHeight);

        // set the Track Background Color, or the drawable is null-> set default
        View track = binding.viewTrack;

        applyBackground(track, ta, R.styleable.RecyclerViewScrollbar_trackBackground);
        applyWidth(track, ta, R.styleable.RecyclerViewScrollbar_trackWidth);
        applyHeight(track, ta, R.styleable.RecyclerViewScrollbar_trackHeight);

        // The TypedArray must be recycled only after every read, so all apply calls come before
        // this line.
        ta.recycle();
    }

    public RecyclerViewScrollbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewScrollbar(@NonNull Context context) {
        this(context, null);
    }

    public final void applyBackground(View view, TypedArray ta, int styleableId) {
        Drawable drawable = ta.getDrawable(styleableId);
        if (null != drawable) {
            view.setBackground(drawable);
        }
    }

    public final void applyWidth(View view, TypedArray ta, int styleableId) {
        // getDimensionPixelSize returns -1 only when the attribute is missing, so in that case the
        // inflated width is left as it is.
        int defaultValue = -1;
        int width = ta.getDimensionPixelSize(styleableId, defaultValue);
        if (width != defaultValue) {
            // Changes the existing LayoutParams in place; this runs inside the constructor before
            // the first layout pass, so no requestLayout call follows.
            view.getLayoutParams().width = width;
        }
    }

    public final void applyHeight(View view, TypedArray ta, int styleableId) {
        int defaultValue = -1;
        int height = ta.getDimensionPixelSize(styleableId, defaultValue);
        if (height != defaultValue) {
            view.getLayoutParams().height = height;
        }
    }
}
