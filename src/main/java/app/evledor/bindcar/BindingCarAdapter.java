/*
 * Shows a list of bound cars in a RecyclerView, one row per car, with the car type name and car
 * number put into a string resource format. Both listeners are given to the constructor, kept in
 * fields and handed to every holder that onCreateViewHolder makes. A press on a row's select
 * button reports the car bound to that holder at the time of the press. Each new holder also
 * reports its row height once after it is posted, not once per bind. setItems swaps the list and
 * redraws every row, and a null list shows no rows.
 */
package app.evledor.bindcar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;

import util.ViewUtils;

public final class BindingCarAdapter extends RecyclerView.Adapter<BindingCarAdapter.BindingCarViewHolder> {

    public OnHeightListener createListener;

    public OnCarSelectListener listener;

    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder binds nothing.
     */
    public List<ControlBindDataResult.BindCarCH> items = null;

    public interface OnCarSelectListener {
        void onCarSelected(ControlBindDataResult.BindCarCH car);
    }

    public interface OnHeightListener {
        void onHeight(int height);
    }

    public final class BindingCarViewHolder extends RecyclerView.ViewHolder {

        public final View btnSelect;

        /**
         * Set again on each bind and read at click time, so a recycled holder reports the car it
         * shows now, not the one it showed when it was created.
         */
        public ControlBindDataResult.BindCarCH car;

        public final TextView txtName;

        public BindingCarViewHolder(View view, OnCarSelectListener onCarSelectListener, OnHeightListener onHeightListener) {
            super(view);
            View findViewById = view.findViewById(R.id.btnBindingCarSelect);
            this.btnSelect = findViewById;
            View findViewById2 = view.findViewById(R.id.txtBindingCarName);
            this.txtName = (TextView) findViewById2;
            BindingCarViewHolder holder = this;
            findViewById.setOnClickListener(clicked -> onSelectClick(holder, onCarSelectListener, clicked));
            // Reports the item height once the view has been laid out
            this.itemView.post(() -> notifyHeight(onHeightListener, holder));
        }

        /**
         * A null car clears the field so the select button does nothing, and the text is left as
         * it was. A null type name or number becomes an empty string, so a car with type name A
         * and a null number is formatted with the two arguments A and "".
         */
        public final void bindCar(ControlBindDataResult.BindCarCH bindCarCH) {
            this.car = bindCarCH;
            if (bindCarCH == null) {
                return;
            }
            TextView textView = this.txtName;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String carTypeName = bindCarCH.getCarTypeName();
            String carNum = bindCarCH.getCarNum();
            String format = String.format(ViewUtils.getString(this.itemView.getContext(), R.string.parking_fee_ch_car_string_format), Arrays.copyOf(new Object[]{carTypeName == null ? "" : carTypeName, carNum != null ? carNum : ""}, 2));
            textView.setText(format);
        }
    }

    public BindingCarAdapter(List<ControlBindDataResult.BindCarCH> list, OnCarSelectListener onCarSelectListener, OnHeightListener onHeightListener) {
        this.items = list;
        this.listener = onCarSelectListener;
        this.createListener = onHeightListener;
    }

    /**
     * Gives the whole row view's height in pixels as Android reports it at that moment.
     */
    public static final void notifyHeight(OnHeightListener onHeightListener, BindingCarViewHolder bindingCarViewHolder) {
        onHeightListener.onHeight(bindingCarViewHolder.itemView.getHeight());
    }

    /**
     * The listener is not called while the holder has no car bound.
     */
    public static final void onSelectClick(BindingCarViewHolder bindingCarViewHolder, OnCarSelectListener onCarSelectListener, View view) {
        ControlBindDataResult.BindCarCH bindCarCH = bindingCarViewHolder.car;
        if (bindCarCH == null) {
            return;
        }
        onCarSelectListener.onCarSelected(bindCarCH);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView read getItemCount again and rebind every visible
     * row, so positions passed to onBindViewHolder stay within the new list.
     */
    public final void setItems(List<ControlBindDataResult.BindCarCH> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<ControlBindDataResult.BindCarCH> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(BindingCarViewHolder bindingCarViewHolder, int position) {
        List<ControlBindDataResult.BindCarCH> list = this.items;
        if (list == null) {
            return;
        }
        // position comes from the RecyclerView and must be below the size of the list last
        // announced through setItems, or list.get throws.
        bindingCarViewHolder.bindCar(list.get(position));
    }

    @Override
    public BindingCarViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still applies its layout params to the row.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.parking_fee_ch_binding_car_item, viewGroup, false);
        return new BindingCarViewHolder(inflate, this.listener, this.createListener);
    }
}
