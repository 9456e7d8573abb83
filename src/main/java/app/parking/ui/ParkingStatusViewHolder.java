/*
 * Binds a vehicle card that lists cities already completed and cities still applying. `bindData`
 * clears both label rows and wires the delete, modify and payment-record buttons to debounced
 * listeners. It then sets visibility and spacing with `updateSections` and adds one label per
 * city. Each listener gets its callback back through this holder's getters. `cardLayoutParams` is
 * the applying section's layout-params object, read once in the constructor and then changed and
 * reapplied on every bind.
 */
package app.parking.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ParkingCardBinding;
import app.parking.feelist.ParkingFeeWrapper;
import resources.FragmentResourceUtils;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import util.ViewUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ParkingStatusViewHolder extends BaseViewHolder {
    public final ParkingCardBinding binding;
    /**
     * Null when the applying section's params are not `ConstraintLayout` params; its top margin is
     * then never changed.
     */
    public final ConstraintLayout.LayoutParams cardLayoutParams;
    public final Function3 onDelete;
    public final Function2 onModify;
    public final Function2 onRecord;

    /**
     * `navigateToModify` and `navigateToRecord` receive (vehicle id, vehicle number). `delete`
     * receives (`ApplyStatus.Completed`, vehicle number, completed id).
     */
    public ParkingStatusViewHolder(ParkingCardBinding binding, Function2 navigateToModify, Function2 navigateToRecord, Function3 delete) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(navigateToModify, "navigateToModify");
        Intrinsics.checkNotNullParameter(navigateToRecord, "navigateToRecord");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.onModify = navigateToModify;
        this.onRecord = navigateToRecord;
        this.onDelete = delete;
        // Read before any bind, so it holds the params from the inflated layout.
        ViewGroup.LayoutParams layoutParams = binding.layApplying.getRoot().getLayoutParams();
        this.cardLayoutParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // These section titles do not vary with the record, so they are set here once instead of
        // in `bindData`.
        binding.layCompleted.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_bind_success));
        binding.layApplying.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_binding));
    }

    public final Function3 getOnDelete() {
        return this.onDelete;
    }

    public final Function2 getOnModify() {
        return this.onModify;
    }

    public final Function2 getOnRecord() {
        return this.onRecord;
    }

    public void bindData(int pos, ParkingFeeWrapper parkingRecord) {
        Intrinsics.checkNotNullParameter(parkingRecord, "t");
        // Runs first so a reused holder drops the previous record's labels before new ones are
        // added.
        clearTagRows();
        this.binding.imgVehicle.setImageResource(parkingRecord.getVehicleIconRes());
        this.binding.vehicleNumber.setText(parkingRecord.getVehicleNumber());
        TextView textView = this.binding.delete;
        // Each of the three listeners gets its own new `LongRef`, so the buttons are debounced
        // independently and the guard restarts on every bind.
        textView.setOnClickListener(new CompletedClickListener(new Ref.LongRef(), 700L, this, parkingRecord));
        View modifyButton = this.binding.btnModify;
        modifyButton.setOnClickListener(new ModifyClickListener(new Ref.LongRef(), 700L, this, parkingRecord));
        View recordButton = this.binding.btnPaymentRecord;
        recordButton.setOnClickListener(new RecordClickListener(new Ref.LongRef(), 700L, this, parkingRecord));
        // Section visibility follows the city lists themselves, not the labels, so it can be set
        // before the labels are added.
        updateSections(parkingRecord.getCompletedCities(), parkingRecord.getApplyingCities());
        Iterator iterator = parkingRecord.getCompletedCities().iterator();
        while (iterator.hasNext()) {
            FlexboxLayout flexboxLayout = this.binding.layCompleted.flexBoxLayout;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout, "binding.layCompleted.flexBoxLayout");
            // Completed labels get blue text and a blue background. The applying labels below keep
            // the layout's default style.
            new FlexTagBinder(flexboxLayout).bindCity((String) iterator.next()).setTextColorRes(R.color.blue_4e8aee).setBackgroundRes(R.drawable.bg_parking_label_blue).attachView();
        }
        Iterator iterator2 = parkingRecord.getApplyingCities().iterator();
        while (iterator2.hasNext()) {
            FlexboxLayout flexboxLayout2 = this.binding.layApplying.flexBoxLayout;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout2, "binding.layApplying.flexBoxLayout");
            new FlexTagBinder(flexboxLayout2).bindCity((String) iterator2.next()).attachView();
        }
    }

    @Override
    public void bind(int position, Object item) {
        // `item` must be a `ParkingFeeWrapper`, or the cast throws `ClassCastException`.
        bindData(position, (ParkingFeeWrapper) item);
    }

    /**
     * Each `FlexTagBinder` here serves only to call `clearViews` on its parent flexbox.
     */
    public final void clearTagRows() {
        FlexboxLayout flexboxLayout = this.binding.layCompleted.flexBoxLayout;
        Intrinsics.checkNotNullExpressionValue(flexboxLayout, "binding.layCompleted.flexBoxLayout");
        new FlexTagBinder(flexboxLayout).clearViews();
        FlexboxLayout flexboxLayout2 = this.binding.layApplying.flexBoxLayout;
        Intrinsics.checkNotNullExpressionValue(flexboxLayout2, "binding.layApplying.flexBoxLayout");
        new FlexTagBinder(flexboxLayout2).clearViews();
    }

    /**
     * Null and empty lists are treated the same.
     */
    public final void updateSections(List completedCities, List applyingCities) {
        Collection collection = completedCities;
        // With the completed section hidden, the applying section moves up to a 20 dp top margin.
        // Example: completed = [], applying = [X] leaves only the applying section, at 20 dp, with
        // delete hidden.
        if (collection == null || collection.isEmpty()) {
            ConstraintLayout completedRoot = this.binding.layCompleted.getRoot();
            Intrinsics.checkNotNullExpressionValue(completedRoot, "binding.layCompleted.root");
            ViewUtils.hide(completedRoot);
            ConstraintLayout.LayoutParams layoutParams = this.cardLayoutParams;
            if (layoutParams != null) {
                layoutParams.topMargin = DimenUtils.dpToPxByXdpi(this.itemView.getContext(), 20);
            }
            // `setLayoutParams` is called even though the object was changed in place, so the view
            // lays itself out again with the new margin.
            this.binding.layApplying.getRoot().setLayoutParams(this.cardLayoutParams);
        } else {
            ConstraintLayout completedRoot = this.binding.layCompleted.getRoot();
            Intrinsics.checkNotNullExpressionValue(completedRoot, "binding.layCompleted.root");
            ViewUtils.show(completedRoot);
            ConstraintLayout.LayoutParams layoutParams2 = this.cardLayoutParams;
            if (layoutParams2 != null) {
                // With the completed section shown above it, the gap to the applying section is 10
                // dp.
                layoutParams2.topMargin = DimenUtils.dpToPxByXdpi(this.itemView.getContext(), 10);
            }
            this.binding.layApplying.getRoot().setLayoutParams(this.cardLayoutParams);
        }
        Collection collection2 = applyingCities;
        // Delete is visible only when nothing is still applying. Example: completed = [A],
        // applying = [] shows the completed section, hides the applying one and shows delete.
        if (collection2 == null || collection2.isEmpty()) {
            ConstraintLayout applyingRoot = this.binding.layApplying.getRoot();
            Intrinsics.checkNotNullExpressionValue(applyingRoot, "binding.layApplying.root");
            ViewUtils.hide(applyingRoot);
            TextView textView = this.binding.delete;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.delete");
            ViewUtils.show(textView);
            return;
        }
        ConstraintLayout applyingRoot = this.binding.layApplying.getRoot();
        Intrinsics.checkNotNullExpressionValue(applyingRoot, "binding.layApplying.root");
        ViewUtils.show(applyingRoot);
        TextView textView2 = this.binding.delete;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.delete");
        // While any city is still applying, delete is hidden, so `CompletedClickListener` cannot
        // be reached from it.
        ViewUtils.hide(textView2);
    }
}
