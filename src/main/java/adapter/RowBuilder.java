/*
 * Builds one title-and-value row for a detail list and appends it to a given parent. Options are
 * an image, value colour, weight and size, a top margin and top or bottom dividers. Styling calls
 * only change the inflated views or the pending layout params; nothing appears until build adds
 * the root to the parent with those params.
 */
package adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.ParkingDetailColumnBinding;

import app.text.DimenUtils;

import com.bumptech.glide.Glide;

import resources.FragmentResourceUtils;

import util.ViewUtils;

/**
 * One detail row built fluently. It is inflated at construction but not attached until
 * build, and each setter returns this so calls chain.
 */
public final class RowBuilder {
    public final ParkingDetailColumnBinding binding;
    public final LinearLayout.LayoutParams layoutParams;
    public final ViewGroup parent;

    public RowBuilder(ViewGroup viewGroup) {
        this.parent = viewGroup;
        // Inflated without a parent, so the root's own XML layout params are not kept; the params
        // created below are the ones used when build attaches it.
        this.binding = ParkingDetailColumnBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        // setTopMargin only edits this object, so call it before build; nothing requests a
        // relayout afterwards.
        this.layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final RowBuilder build() {
        this.parent.addView(this.binding.getRoot(), this.layoutParams);
        return this;
    }

    public final RowBuilder addRow(String title, String imageUrl, String content) {
        // Glide loads the image asynchronously into imgCard; with a null URL the image view keeps
        // its inflated content.
        if (imageUrl != null) {
            Glide.with(this.parent.getContext()).load(imageUrl).into(this.binding.imgCard);
        }
        this.binding.tvTitle.setText(title);
        this.binding.tvContent.setText(content);
        return this;
    }

    /**
     * Default-argument helper: mask bit 2 stands for imageUrl, so a mask of 2 turns the given URL
     * into null before calling addRow; other bits change nothing.
     */
    public static /* synthetic */ RowBuilder addRow$default(RowBuilder rowBuilder, String title, String imageUrl, String content, int mask, Object marker) {
        if ((mask & 2) != 0) {
            imageUrl = null;
        }
        return rowBuilder.addRow(title, imageUrl, content);
    }

    /** A colour resource; 0 (PaymentStatusStyle's answer for a status it doesn't know) keeps the value's colour. */
    public final RowBuilder setValueColor(int colorRes) {
        if (colorRes != 0) {
            this.binding.tvContent.setTextColor(FragmentResourceUtils.getColor(this.parent.getContext(), colorRes));
        }
        return this;
    }

    public final RowBuilder setDividerVisible(boolean visible) {
        View view = this.binding.viewBottomFull;
        if (visible) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        return this;
    }

    public final RowBuilder setBold(boolean bold) {
        // A null typeface keeps the default family and applies only the bold or normal style.
        this.binding.tvContent.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    /** The value's size in sp. */
    public final RowBuilder setTextSize(int sizeSp) {
        this.binding.tvContent.setTextSize(sizeSp);
        return this;
    }

    public final RowBuilder setTopMargin(int marginDp) {
        // The dp value is converted to pixels with the parent's context before being stored in the
        // pending params.
        this.layoutParams.topMargin = DimenUtils.dpToPxForContext(this.parent.getContext(), marginDp);
        return this;
    }

    public final RowBuilder showTopDivider(boolean visible) {
        // This is the top divider; setDividerVisible controls the bottom one.
        View view = this.binding.viewTop;
        if (visible) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        return this;
    }
}
