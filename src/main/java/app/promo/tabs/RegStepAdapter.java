/*
 * Shows a promotion's registration steps as RecyclerView items, one ThresholdStepItemBinding per
 * RegStatus in steps. bindStep picks each step and its place (first, last or middle).
 * StepViewHolder.bindRegStatus then fills in the title, time and tag and colors the status view.
 * The two end steps get a drawable with rounded outer corners from createStepBackground, while
 * middle steps are colored through AdImageBinder.
 */
package app.promo.tabs;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThresholdStepItemBinding;
import app.home.common.AdImageBinder;

import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult;
import com.dorviria.mobile.shoppingv2.android.R;


import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class RegStepAdapter extends RecyclerView.Adapter {
    /**
     * Untyped; bindStep casts its entries to RegStatus. If it is null the adapter reports zero
     * items.
     */
    public final List steps;

    public RegStepAdapter(List steps) {
        super();
        this.steps = steps;
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThresholdStepItemBinding binding = ThresholdStepItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StepViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StepViewHolder instances.
        this.bindStep((RegStepAdapter.StepViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        List steps = this.steps;
        return steps != null ? steps.size() : 0;
    }

    public void bindStep(StepViewHolder holder, int position) {
        // getOrNull returns null for an index outside the list. That case and a null entry both
        // fall back to an empty RegStatus, so binding always has an object to read.
        GetRegPromoStatusResult.RegStatus status = (GetRegPromoStatusResult.RegStatus) CollectionsKt.getOrNull(this.steps, position);
        if (status == null) {
            status = new GetRegPromoStatusResult.RegStatus();
        }

        // Position 0 is tested first, so with a single step (last index also 0) that step is drawn
        // as FIRST, never LAST.
        if (position == 0) {
            holder.bindRegStatus(status, StepPosition.FIRST);
        } else if (position == CollectionsKt.getLastIndex(this.steps)) {
            holder.bindRegStatus(status, StepPosition.LAST);
        } else {
            holder.bindRegStatus(status, StepPosition.MIDDLE);
        }
    }

    public final class StepViewHolder extends RecyclerView.ViewHolder {
        private final ThresholdStepItemBinding binding;

        public StepViewHolder(ThresholdStepItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindRegStatus(GetRegPromoStatusResult.RegStatus regStatus, StepPosition stepPosition) {
            this.binding.statusText.setText(regStatus.getRegTitle());
            this.binding.statusText.setTextColor(ViewUtils.parseColor(regStatus.getRegTitleColor()));
            // The time text uses the fixed gray color whatever the step's status.
            this.binding.timeText.setTextColor(FragmentResourceUtils.getColor(itemView, R.color.gray_AAAAAA));
            this.binding.timeText.setText(regStatus.getRegTime());
            // FIRST always gets the ongoing color. LAST gets the not-started color only when the
            // status is "0". A middle step gets the ongoing color only when the status is "1". So
            // a status of null or "2" shows ongoing on the last step but not started in the
            // middle.
            switch(stepPosition) {
                case FIRST:
                    this.binding.statusView.setBackground(this.createStepBackground(FragmentResourceUtils.getString(itemView, R.string.register_ongoing_color), StepPosition.FIRST));
                    break;
                case LAST:
                    if (Intrinsics.areEqual(regStatus.getRegStatus(), "0")) {
                        this.binding.statusView.setBackground(this.createStepBackground(FragmentResourceUtils.getString(itemView, R.string.register_nostarted_color), StepPosition.LAST));
                    } else {
                        this.binding.statusView.setBackground(this.createStepBackground(FragmentResourceUtils.getString(itemView, R.string.register_ongoing_color), StepPosition.LAST));
                    }
                    break;
                default:
                    if (Intrinsics.areEqual(regStatus.getRegStatus(), "1")) {
                        AdImageBinder binder = AdImageBinder.INSTANCE;
                        View statusView = this.binding.statusView;
                        binder.applyBackgroundColor(statusView, FragmentResourceUtils.getString(itemView, R.string.register_ongoing_color));
                    } else {
                        AdImageBinder binder = AdImageBinder.INSTANCE;
                        View statusView = this.binding.statusView;
                        binder.applyBackgroundColor(statusView, FragmentResourceUtils.getString(itemView, R.string.register_nostarted_color));
                    }
            }

            // The tag image appears only when the status info is non-empty. Otherwise it is set to
            // GONE, so it also gives up its layout space.
            if (ViewUtils.isNotEmpty(regStatus.getRegStatusInfo())) {
                ImageView imgTag = this.binding.tagImage;
                ViewUtils.show(imgTag);
            } else {
                this.binding.tagImage.setVisibility(View.GONE);
            }
        }

        // Rounds the outer ends of the first and last steps
        public final Drawable createStepBackground(String color, StepPosition stepPosition) {
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE.
            drawable.setShape(0);
            switch(stepPosition) {
                case FIRST:
                    // Radii come as x/y pairs in pixels for top-left, top-right, bottom-right and
                    // bottom-left. FIRST rounds its two left corners by 20, and LAST below rounds
                    // its two right corners.
                    drawable.setCornerRadii(new float[]{20.0F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, 20.0F, 20.0F});
                    break;
                case LAST:
                    drawable.setCornerRadii(new float[]{0.0F, 0.0F, 20.0F, 20.0F, 20.0F, 20.0F, 0.0F, 0.0F});
                    break;
                // MIDDLE keeps square corners, but bindRegStatus only calls this method for FIRST
                // and LAST.
                default:
            }

            // The color arrives as a string resource and is parsed here, so the resource must hold
            // a color string that ViewUtils.parseColor accepts.
            drawable.setColor(ViewUtils.parseColor(color));
            return drawable;
        }
    }

    public enum StepPosition {
        FIRST,
        MIDDLE,
        LAST
    }
}
