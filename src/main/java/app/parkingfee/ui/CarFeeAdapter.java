/*
 * Shows a list of parking fee bills in a RecyclerView, one row per CarFee, each with a radio
 * button. The holder fills in the date, deadline and price text. The date and deadline are
 * coloured black or red by their first character. A tap anywhere on the row is passed to the radio
 * button. The radio's listener resets its checked state from the model and reports the position
 * and requested state to OnItemSelectListener. The row only looks different once updateData
 * supplies a changed list. Each new holder also reports its laid-out height once through
 * OnHeightMeasuredListener.
 */
package app.parkingfee.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;
import java.util.List;

import util.ViewUtils;

/**
 * Lists parking fee bills, each selectable through a radio button.
 */
public final class CarFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CarFee> carFees;
    public OnItemSelectListener itemListener;
    public OnHeightMeasuredListener heightListener;

    public CarFeeAdapter(List<CarFee> carFees,
                         OnItemSelectListener listener,
                         OnHeightMeasuredListener createListener) {
        this.carFees = carFees;
        this.itemListener = listener;
        this.heightListener = createListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.parking_fee_ch_bill_item,
            parent,
            false
        );
        return new CarFeeViewHolder(v, itemListener, heightListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount is 0 for a null list, so this guard only matters if a bind arrives after
        // carFees was set to null.
        if (carFees != null) {
            ((CarFeeViewHolder) holder).bindCarFee(carFees.get(position));
        }
    }

    /**
     * Swaps the list reference before redrawing the row at the position.
     */
    public void updateData(int position, List<CarFee> carFees) {
        // Only the given position is redrawn, so other rows that differ in the new list stay as
        // drawn until something rebinds them.
        this.carFees = carFees;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return carFees != null ? carFees.size() : 0;
    }

    public final class CarFeeViewHolder extends RecyclerView.ViewHolder {

        public final View selectButton;
        public final RadioButton radioButton;
        public final TextView dateText;
        public final TextView deadlineText;
        public final TextView priceText;

        public CarFee carFee;

        public CarFeeViewHolder(
            View view,
            OnItemSelectListener listener, OnHeightMeasuredListener createListener) {
            super(view);

            selectButton = view.findViewById(R.id.btnItemCarFeeCHSelect);
            radioButton = view.findViewById(R.id.radioCarFeeCH);
            dateText = view.findViewById(R.id.txtItemBillDate);
            deadlineText = view.findViewById(R.id.txtItemFromDeadline);
            priceText = view.findViewById(R.id.txtItemFromPrice);

            // Routing the row tap through performClick makes both tap targets share the radio
            // listener below.
            selectButton.setOnClickListener(v -> {
                radioButton.performClick();
            });

            radioButton.setOnClickListener(v -> {
                // A RadioButton checks itself before its click listener runs, so this puts the
                // checked state back to the model's value. A null flag or a null carFee leaves it
                // unchecked.
                radioButton.setChecked(carFee != null && Boolean.TRUE.equals(carFee.getItemSelect()));
                // The second argument is the opposite of the current model flag. For example, a
                // bill flagged FALSE reports true. A null flag reports false.
                listener.onItemSelected(getBindingAdapterPosition(), isItemSelected());
            });

            // post defers the read until after the row has been laid out, when getHeight is no
            // longer 0. It runs once per created holder, not on every bind.
            itemView.post(() -> {
                createListener.onHeightMeasured(itemView.getHeight());
            });
        }

        // true while the bound item is marked as not selected
        public boolean isItemSelected() {
            // Gives false when no bill is bound or its flag is null.
            return carFee != null ? Boolean.FALSE.equals(carFee.getItemSelect()) : false;
        }

        public boolean isBlackPrefix(String ch) {
            // Only the first character is ever passed in; -1 from indexOfBlackPrefix means it is
            // not in the black-prefix set.
            return ViewUtils.indexOfBlackPrefix(ch) != -1;
        }

        public void bindCarFee(CarFee carFee) {
            this.carFee = carFee;
            String date = carFee.getParkingDate();
            // Null fields become "" so that the emptiness checks, charAt and formatPrice below
            // never see null.
            if (date == null) {
                date = "";
            }
            String deadline = carFee.getParkingDeadline();
            if (deadline == null) {
                deadline = "";
            }
            String price = carFee.getCarFeePrice();
            if (price == null) {
                price = "";
            }
            radioButton.setChecked(Boolean.TRUE.equals(carFee.getItemSelect()));

            dateText.setText(DataModelUtilsKt.setDefaultEmpty(date));
            // Colour rule: empty text is black, text whose first character is a black prefix is
            // black, and anything else uses the red colour resource.
            if (ViewUtils.isNotEmpty(date)) {
                String sub1 = String.valueOf(date.charAt(0));
                if (isBlackPrefix(sub1)) {
                    dateText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color
                        .black));
                } else {
                    dateText.setTextColor(
                        ViewUtils.getColor(
                            itemView.getContext(),
                            R.color.rad_dd2726
                        )
                    );
                }
            } else {
                dateText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.black));
            }

            deadlineText.setText(DataModelUtilsKt.setDefaultEmpty(deadline));
            if (ViewUtils.isNotEmpty(deadline)) {
                String sub1 = String.valueOf(deadline.charAt(0));
                if (isBlackPrefix(sub1)) {
                    deadlineText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color
                        .black));
                } else {
                    deadlineText.setTextColor(
                        ViewUtils.getColor(
                            itemView.getContext(),
                            R.color.rad_dd2726
                        )
                    );
                }
            } else {
                deadlineText.setTextColor(
                    ViewUtils.getColor(
                        itemView.getContext(),
                        R.color.black
                    )
                );
            }

            // The formatted price goes through setDefaultEmpty and fills the single placeholder of
            // the format string. Arrays.copyOf with length 1 passes the same one-element argument
            // array.
            String priceString = String.format(ViewUtils.getString(itemView.getContext(),
                R.string.living_pay_price_string_format),
                Arrays.copyOf(new Object[] {DataModelUtilsKt.setDefaultEmpty(ViewUtils.formatPrice
                (price))}, 1));

            priceText.setText(priceString);
        }
    }

    /**
     * Receives the adapter position and the state the tapped row is asking for.
     */
    public interface OnItemSelectListener {

        void onItemSelected(int position, boolean isSelect);
    }

    /**
     * Receives the height in pixels of a freshly created row.
     */
    public interface OnHeightMeasuredListener {

        void onHeightMeasured(int height);
    }
}
