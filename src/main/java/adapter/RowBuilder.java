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
        // Inflated without a parent, so the root's XML layout params are not applied. The params
        // built below are the ones used on attach.
        ParkingDetailColumnBinding inflate = ParkingDetailColumnBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        this.binding = inflate;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. setTopMargin only edits this
        // object, so call it before build; nothing requests a relayout afterwards.
        this.layoutParams = new LinearLayout.LayoutParams(-1, -2);
    }

    public final RowBuilder build() {
        this.parent.addView(this.binding.getRoot(), this.layoutParams);
        return this;
    }

    public final RowBuilder addRow(String str, String str2, String str3) {
        // A null image URL skips loading and leaves imgCard as it is.
        if (str2 != null) {
            Glide.with(this.parent.getContext()).load(str2).into(this.binding.imgCard);
        }
        this.binding.tvTitle.setText(str);
        this.binding.tvContent.setText(str3);
        return this;
    }

    /**
     * Default-argument bridge: when mask bit 2 is set, the image URL was omitted and becomes null,
     * so no image loads.
     */
    public static /* synthetic */ RowBuilder addRow$default(RowBuilder parkingDetailColumnView, String str, String str2, String str3, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        return parkingDetailColumnView.addRow(str, str2, str3);
    }

    /** A colour resource; 0 (PaymentStatusStyle's answer for a status it doesn't know) keeps the value's colour. */
    public final RowBuilder setValueColor(int i) {
        if (i != 0) {
            this.binding.tvContent.setTextColor(FragmentResourceUtils.getColor(this.parent.getContext(), i));
        }
        return this;
    }

    public final RowBuilder setDividerVisible(boolean z) {
        View view = this.binding.viewBottomFull;
        if (z) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        return this;
    }

    public final RowBuilder setBold(boolean z) {
        this.binding.tvContent.setTypeface(null, z ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    /** The value's size in sp. */
    public final RowBuilder setTextSize(int i) {
        this.binding.tvContent.setTextSize(i);
        return this;
    }

    public final RowBuilder setTopMargin(int i) {
        // The argument is in dp and is converted to px with the parent's context.
        this.layoutParams.topMargin = DimenUtils.dpToPxForContext(this.parent.getContext(), i);
        return this;
    }

    public final RowBuilder showTopDivider(boolean z) {
        View view = this.binding.viewTop;
        if (z) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        return this;
    }
}
