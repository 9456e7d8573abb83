/*
 * Shows one vehicle card in a list: the vehicle icon and plate, then four status sections (bind
 * completed, applying, unbind applying, dismissed). Each section's tags are the city names from
 * the first element of each pair. The constructor sets the four fixed section labels once. Each
 * bindItem first clears old tags, then shows or hides each section by whether its list has
 * entries, then adds one tag per pair. Tapping the detail view passes all four lists, still as
 * pairs, to the callback supplied at construction.
 */
package adapter;

import android.view.View;

import app.binding.ParkingRecordCardBinding;

import app.parking.ui.FlexTagBinder;

import app.quatanex.RecordCardWrapper;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import resources.FragmentResourceUtils;

import util.ViewUtils;

public final class RecordCardViewHolder extends BaseViewHolder<RecordCardWrapper> {
    public final ParkingRecordCardBinding binding;
    /**
     * Receives the lists in the order bind completed, binding, unbinding, unbinding completed, the
     * same order updateSections takes them.
     */
    public final Function4<List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, Unit> onDetailClickListener;

    @Override
    public void bind(int position, RecordCardWrapper item) {
        bindItem(position, item);
    }

    public RecordCardViewHolder(ParkingRecordCardBinding parkingRecordCardBinding, Function4<List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, List<Pair<String, String>>, Unit> onDetailClickListener) {
        super(parkingRecordCardBinding.getRoot());
        this.binding = parkingRecordCardBinding;
        this.onDetailClickListener = onDetailClickListener;
        // Labels are set here rather than in bindItem because they do not depend on the item, so a
        // reused holder keeps them.
        parkingRecordCardBinding.completedStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_bind_success));
        parkingRecordCardBinding.applyingStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_applying));
        parkingRecordCardBinding.unbindStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_unbind_applying));
        parkingRecordCardBinding.failStatus.status.setText(FragmentResourceUtils.getString(this.itemView.getContext(), R.string.parking_info_dismiss));
    }

    public void bindItem(int position, RecordCardWrapper quataNexItem) {
        // Holders are reused, so tags from the previous item must be removed first or the new
        // item's tags would be appended after them.
        clearFlexTags();
        this.binding.imgVehicle.setImageResource(quataNexItem.getVehicleIconRes());
        this.binding.tvVehicleNumber.setText(quataNexItem.getPlate());
        // A new listener replaces the previous one on each bind, so it captures this item and
        // starts with lastClickTime at 0, letting the first tap through.
        this.binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            // Clicks within 700 ms of the last handled one are ignored
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > 700L) {
                    onDetailClickListener.invoke(quataNexItem.getBindingCompleteItems(), quataNexItem.getBindingItems(), quataNexItem.getUnBindingItems(), quataNexItem.getUnBindingCompleteItems());
                    lastClickTime = currentTimeMillis;
                }
            }
        });
        // A section whose list is null or empty is hidden, so only sections with entries take
        // space on the card.
        updateSections(quataNexItem.getBindingCompleteItems(), quataNexItem.getBindingItems(), quataNexItem.getUnBindingItems(), quataNexItem.getUnBindingCompleteItems());
        for (Pair pair : quataNexItem.getBindingCompleteItems()) {
            // Only completed tags get the blue text and background; the other three sections use
            // the binder's own styling. The second element of each pair is not shown on the card.
            new FlexTagBinder(this.binding.completedStatus.flexBoxLayout).bindCity((String) pair.getFirst()).setTextColorRes(R.color.blue_4e8aee).setBackgroundRes(R.drawable.bg_parking_label_blue).attachView();
        }
        for (Pair pair : quataNexItem.getBindingItems()) {
            new FlexTagBinder(this.binding.applyingStatus.flexBoxLayout).bindCity((String) pair.getFirst()).attachView();
        }
        for (Pair pair : quataNexItem.getUnBindingItems()) {
            new FlexTagBinder(this.binding.unbindStatus.flexBoxLayout).bindCity((String) pair.getFirst()).attachView();
        }
        for (Pair pair : quataNexItem.getUnBindingCompleteItems()) {
            new FlexTagBinder(this.binding.failStatus.flexBoxLayout).bindCity((String) pair.getFirst()).attachView();
        }
    }

    public final void clearFlexTags() {
        new FlexTagBinder(this.binding.completedStatus.flexBoxLayout).clearViews();
        new FlexTagBinder(this.binding.applyingStatus.flexBoxLayout).clearViews();
        new FlexTagBinder(this.binding.unbindStatus.flexBoxLayout).clearViews();
        new FlexTagBinder(this.binding.failStatus.flexBoxLayout).clearViews();
    }

    /**
     * Each list decides its own section's visibility. For example, with sizes 2, 0, null and 1,
     * completed and fail show while applying and unbind hide.
     */
    public final void updateSections(List<Pair<String, String>> bindingCompleteItems, List<Pair<String, String>> bindingItems, List<Pair<String, String>> unBindingItems, List<Pair<String, String>> unBindingCompleteItems) {
        if (bindingCompleteItems != null && !bindingCompleteItems.isEmpty()) {
            ViewUtils.show(this.binding.completedStatus.getRoot());
        } else {
            ViewUtils.hide(this.binding.completedStatus.getRoot());
        }
        if (bindingItems != null && !bindingItems.isEmpty()) {
            ViewUtils.show(this.binding.applyingStatus.getRoot());
        } else {
            ViewUtils.hide(this.binding.applyingStatus.getRoot());
        }
        if (unBindingItems != null && !unBindingItems.isEmpty()) {
            ViewUtils.show(this.binding.unbindStatus.getRoot());
        } else {
            ViewUtils.hide(this.binding.unbindStatus.getRoot());
        }
        if (unBindingCompleteItems != null && !unBindingCompleteItems.isEmpty()) {
            ViewUtils.show(this.binding.failStatus.getRoot());
            // Returning here skips the final hide, which is reached only when the last list is
            // null or empty.
            return;
        }
        ViewUtils.hide(this.binding.failStatus.getRoot());
    }
}
