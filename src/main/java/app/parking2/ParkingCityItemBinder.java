/*
 * Per-row configurator for the city selection sheet. Each row takes the city name as its title; a
 * city whose binding status equals the complete, in-progress or unbinding code gets a matching
 * subtitle and is made unselectable, while any other status leaves it selectable and sets its
 * initial check state from the selected index list. Every row, whatever its status, receives the
 * same checkbox icon.
 */
package app.parking2;

import android.content.Context;

import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.viewholder.MultipleSelectionViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vehicle.BindingStatus;

public final class ParkingCityItemBinder extends Lambda implements Function1 {
    public final String cityName;
    public final BindingStatusListResult.CityBindingStatus status;
    public final Context context;
    public final List selectedIndices;
    public final int index;

    public ParkingCityItemBinder(String cityName, BindingStatusListResult.CityBindingStatus status, Context context, List selectedIndices, int index) {
        super(1);
        this.cityName = cityName;
        this.status = status;
        this.context = context;
        this.selectedIndices = selectedIndices;
        this.index = index;
    }

    public final void bindItem(MultipleSelectionViewHolder.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$addItem");
        item.setTitle(this.cityName);
        // Status is compared by code string; a status matching none of the three codes falls
        // through to the selectable branch.
        String bindingStatus = this.status.getBindingStatus();
        if (Intrinsics.areEqual(bindingStatus, BindingStatus.BindingComplete.getCode())) {
            item.setSubTitle(ViewUtils.getString(this.context, R.string.parking_payment_binding_completed));
            item.setSelectable(false);
        } else if (Intrinsics.areEqual(bindingStatus, BindingStatus.Binding.getCode())) {
            item.setSubTitle(ViewUtils.getString(this.context, R.string.parking_payment_binding));
            item.setSelectable(false);
        } else if (Intrinsics.areEqual(bindingStatus, BindingStatus.UnBinding.getCode())) {
            item.setSubTitle(ViewUtils.getString(this.context, R.string.parking_payment_unbinding));
            item.setSelectable(false);
        } else {
            List<Integer> list = this.selectedIndices;
            // With no previous selection every selectable city starts checked.
            if (list == null || list.isEmpty()) {
                item.setSelected(true);
            } else {
                // index is the city's position in the full input list, so an entry of 2 checks the
                // third city even when an earlier city had no row; duplicate entries simply select
                // it again.
                int position = this.index;
                for (Number intValue : list) {
                    if (position == intValue.intValue()) {
                        item.setSelected(true);
                    }
                }
            }
        }
        // Applied on every branch, including the unselectable rows.
        item.setIconRes(R.drawable.checkbox_selector);
    }

    public Object invoke(Object obj) {
        bindItem((MultipleSelectionViewHolder.Item) obj);
        return Unit.INSTANCE;
    }
}
