package adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ParkingRecordCardBinding;

import app.parking.ui.FlexTagBinder;

import app.quatanex.RecordCardWrapper;

import app.search.text.BaseViewHolder;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import resources.FragmentResourceUtils;

import util.ViewUtils;

/**
 * Card for one vehicle with four sections: layCompleted, layApplying, layApplyingUnbind and
 * layFail. Each holds city tags taken from the matching list of the item, in that order: binding
 * complete, binding, unbinding, unbinding complete.
 */
public final class RecordCardViewHolder extends BaseViewHolder<RecordCardWrapper> {
    public final ParkingRecordCardBinding binding;
    public final Function4<List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, Unit> onDetailClickListener;

    @Override
    public void bind(int i, RecordCardWrapper item) {
        bindItem(i, (RecordCardWrapper) item);
    }

    public RecordCardViewHolder(ParkingRecordCardBinding parkingRecordCardBinding, Function4<List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, Unit> function4) {
        super(parkingRecordCardBinding.getRoot());
        this.binding = parkingRecordCardBinding;
        this.onDetailClickListener = function4;
        // Section status labels never change per item, so they are set once here rather than on
        // every bind.
        parkingRecordCardBinding.completedStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_bind_success));
        parkingRecordCardBinding.applyingStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_applying));
        parkingRecordCardBinding.unbindStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_unbind_applying));
        parkingRecordCardBinding.failStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_dismiss));
    }

    public void bindItem(int i, RecordCardWrapper quataNexItem) {
        // The holder is recycled, so the previous item's tags must be removed first. Otherwise the
        // new tags are appended after the old ones.
        clearFlexTags();
        this.binding.imgVehicle.setImageResource(quataNexItem.getVehicleIconRes());
        this.binding.tvVehicleNumber.setText(quataNexItem.getPlate());
        // A new listener is set on every bind, so it always holds the current item. This also
        // resets the 700 ms click throttle.
        this.binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            // Clicks within 700 ms of the last handled one are ignored
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > 700L) {
                    // The four lists are passed in the same order that updateSections and the
                    // loops below use.
                    onDetailClickListener.invoke(quataNexItem.getBindingCompleteItems(), quataNexItem.getBindingItems(), quataNexItem.getUnBindingItems(), quataNexItem.getUnBindingCompleteItems());
                    lastClickTime = currentTimeMillis;
                }
            }
        });
        // updateSections accepts null lists, but the loops below iterate them directly. All four
        // getters must therefore return non-null lists.
        updateSections(quataNexItem.getBindingCompleteItems(), quataNexItem.getBindingItems(), quataNexItem.getUnBindingItems(), quataNexItem.getUnBindingCompleteItems());
        for (Pair pair : quataNexItem.getBindingCompleteItems()) {
            FlexboxLayout flexboxLayout = this.binding.completedStatus.flexBoxLayout;
            // Only completed tags get blue text and a blue background; the other sections use the
            // FlexTagBinder defaults. Only the String of each pair is shown, and the Integer is
            // not used here.
            new FlexTagBinder(flexboxLayout).bindCity((String) pair.getFirst()).setTextColorRes(R.color.blue_4e8aee).setBackgroundRes(R.drawable.bg_parking_label_blue).attachView();
        }
        for (Pair pair2 : quataNexItem.getBindingItems()) {
            FlexboxLayout flexboxLayout2 = this.binding.applyingStatus.flexBoxLayout;
            new FlexTagBinder(flexboxLayout2).bindCity((String) pair2.getFirst()).attachView();
        }
        for (Pair pair3 : quataNexItem.getUnBindingItems()) {
            FlexboxLayout flexboxLayout3 = this.binding.unbindStatus.flexBoxLayout;
            new FlexTagBinder(flexboxLayout3).bindCity((String) pair3.getFirst()).attachView();
        }
        for (Pair pair4 : quataNexItem.getUnBindingCompleteItems()) {
            FlexboxLayout flexboxLayout4 = this.binding.failStatus.flexBoxLayout;
            new FlexTagBinder(flexboxLayout4).bindCity((String) pair4.getFirst()).attachView();
        }
    }

    public final void clearFlexTags() {
        FlexboxLayout flexboxLayout = this.binding.completedStatus.flexBoxLayout;
        new FlexTagBinder(flexboxLayout).clearViews();
        FlexboxLayout flexboxLayout2 = this.binding.applyingStatus.flexBoxLayout;
        new FlexTagBinder(flexboxLayout2).clearViews();
        FlexboxLayout flexboxLayout3 = this.binding.unbindStatus.flexBoxLayout;
        new FlexTagBinder(flexboxLayout3).clearViews();
        FlexboxLayout flexboxLayout4 = this.binding.failStatus.flexBoxLayout;
        new FlexTagBinder(flexboxLayout4).clearViews();
    }

    /**
     * A section is shown only when its list is non-null and non-empty. For example, an empty
     * fourth list hides layFail.
     */
    public final void updateSections(List<Pair<String, String>> list, List<Pair<String, String>> list2, List<Pair<String, String>> list3, List<Pair<String, String>> list4) {
        if (list != null && !list.isEmpty()) {
            ConstraintLayout constraintLayout = this.binding.completedStatus.getRoot();
            ViewUtils.show(constraintLayout);
        } else {
            ConstraintLayout constraintLayout2 = this.binding.completedStatus.getRoot();
            ViewUtils.hide(constraintLayout2);
        }
        if (list2 != null && !list2.isEmpty()) {
            ConstraintLayout constraintLayout3 = this.binding.applyingStatus.getRoot();
            ViewUtils.show(constraintLayout3);
        } else {
            ConstraintLayout constraintLayout4 = this.binding.applyingStatus.getRoot();
            ViewUtils.hide(constraintLayout4);
        }
        if (list3 != null && !list3.isEmpty()) {
            ConstraintLayout constraintLayout5 = this.binding.unbindStatus.getRoot();
            ViewUtils.show(constraintLayout5);
        } else {
            ConstraintLayout constraintLayout6 = this.binding.unbindStatus.getRoot();
            ViewUtils.hide(constraintLayout6);
        }
        if (list4 != null && !list4.isEmpty()) {
            ConstraintLayout constraintLayout7 = this.binding.failStatus.getRoot();
            ViewUtils.show(constraintLayout7);
            // This return only skips the hide below. It must stay the last section handled.
            return;
        }
        ConstraintLayout constraintLayout8 = this.binding.failStatus.getRoot();
        ViewUtils.hide(constraintLayout8);
    }
}
