/*
 * Shows a list of car fee rows, each with a date, a deadline, a price and a radio button whose
 * checked state always comes from the item's getItemSelect. A tap on the row or the radio does not
 * change the selection itself: it resets the radio to the model value and reports the position and
 * the requested new state to OnItemToggleListener. The caller is expected to build the new list
 * and pass it to updateItems, which rebinds that row. Each holder also posts one height report to
 * OnHeightMeasuredListener after it is created, and a null items list shows zero rows.
 */
package ui.evledor.parkingfee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;
import java.util.List;

import util.ViewUtils;

public final class ParkingFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once per holder in onCreateViewHolder, so replacing this field later reaches only
     * holders created afterwards; the same holds for listener.
     */
    public OnHeightMeasuredListener createListener;
    /**
     * May be null, which getItemCount turns into 0 rows and onBindViewHolder into a skipped bind.
     */
    public List<CarFeeKGPaySearchResult.CarFees> items;
    public OnItemToggleListener listener;

    public interface OnHeightMeasuredListener {
        /**
         * Receives itemView.getHeight() from the runnable each holder posts in its constructor, so
         * it fires once per created holder, not once per bind.
         */
        void onHeightMeasured(int height);
    }

    public interface OnItemToggleListener {
        /**
         * selectedPos is getBindingAdapterPosition(), which can be RecyclerView.NO_POSITION (-1)
         * for a holder not bound to the adapter; isChecked is the negation of the item's current
         * selection, that is, the state being asked for.
         */
        void onItemToggled(int selectedPos, boolean isChecked);
    }

    public ParkingFeeAdapter(List<CarFeeKGPaySearchResult.CarFees> items, OnItemToggleListener listener, OnHeightMeasuredListener createListener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(createListener, "createListener");
        this.items = items;
        this.listener = listener;
        this.createListener = createListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parking_fee_ch_bill_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ParkingFeeViewHolder(v, this.listener, this.createListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<CarFeeKGPaySearchResult.CarFees> list = this.items;
        // The cast holds because onCreateViewHolder only ever creates ParkingFeeViewHolder.
        if (list != null) {
            ((ParkingFeeViewHolder) holder).bindCarFee(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        List<CarFeeKGPaySearchResult.CarFees> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Swaps in the whole list but notifies only selectedPos, so only that row is rebound from the
     * new list; other visible rows keep what they were last bound with.
     */
    public final void updateItems(int selectedPos, List<CarFeeKGPaySearchResult.CarFees> items) {
        this.items = items;
        notifyItemChanged(selectedPos);
    }

    public final class ParkingFeeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bindCarFee; isNotSelected and onRadioButtonClick treat a null
         * carFee as not selected.
         */
        public CarFeeKGPaySearchResult.CarFees carFee;
        public final TextView dateText;
        public final TextView deadlineText;
        public final View selectArea;
        public final RadioButton radioButton;
        public final TextView priceText;

        public ParkingFeeViewHolder(View view, final OnItemToggleListener listener, final OnHeightMeasuredListener createListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(createListener, "createListener");
            View findViewById = view.findViewById(R.id.btnItemCarFeeCHSelect);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.btnItemCarFeeCHSelect)");
            this.selectArea = findViewById;
            View findViewById2 = view.findViewById(R.id.radioCarFeeCH);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.radioCarFeeCH)");
            this.radioButton = (RadioButton) findViewById2;
            View findViewById3 = view.findViewById(R.id.txtItemBillDate);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txtItemBillDate)");
            this.dateText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txtItemFromDeadline);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.txtItemFromDeadline)");
            this.deadlineText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txtItemFromPrice);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.txtItemFromPrice)");
            this.priceText = (TextView) findViewById5;
            // Both the row area and the radio go through onRadioButtonClick, because the area
            // handler only calls performClick on the radio.
            this.selectArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    ParkingFeeAdapter.ParkingFeeViewHolder.onSelectAreaClick(ParkingFeeAdapter.ParkingFeeViewHolder.this, view2);
                }
            });
            this.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    ParkingFeeAdapter.ParkingFeeViewHolder.onRadioButtonClick(ParkingFeeAdapter.ParkingFeeViewHolder.this, listener, view2);
                }
            });
            // post defers the height read to a later message on the view's queue, and this happens
            // once per holder, not on rebinds.
            this.itemView.post(new Runnable() {
                @Override
                public final void run() {
                    ParkingFeeAdapter.ParkingFeeViewHolder.reportItemHeight(createListener, ParkingFeeAdapter.ParkingFeeViewHolder.this);
                }
            });
        }

        public final void bindCarFee(CarFeeKGPaySearchResult.CarFees carFee) {
            Intrinsics.checkNotNullParameter(carFee, "carFee");
            this.carFee = carFee;
            // Null date, deadline and price become "" so the checks and formatting below never
            // receive null.
            String empty = "";
            String date = carFee.getParkingDate();
            if (date == null) {
                date = empty;
            }
            String deadline = carFee.getParkingDeadline();
            String deadlineValue = deadline;
            if (deadlineValue == null) {
                deadlineValue = empty;
            }
            String deadlineOrEmpty = deadlineValue;
            String price = carFee.getCarFeePrice();
            String priceOrEmpty = price;
            if (priceOrEmpty == null) {
                priceOrEmpty = empty;
            }
            RadioButton radio = this.radioButton;
            // The radio shows the model's selection on every bind, which also overrides any
            // checked state left over from a recycled row.
            radio.setChecked(carFee.getItemSelect());
            this.dateText.setText(DataModelUtilsKt.setDefaultEmpty(date));
            // An empty date stays black; a non-empty date is black when its first character is a
            // digit and red (rad_dd2726) otherwise, so "15:30" is black and a value beginning with
            // a letter is red.
            if (ViewUtils.isNotEmpty(date)) {
                // isNumericText reads charAt(0), so it is only reached after the isNotEmpty check.
                if (isNumericText(date)) {
                    this.dateText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                } else {
                    this.dateText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.rad_dd2726));
                }
            } else {
                this.dateText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
            }
            // The deadline follows the same colour rule as the date.
            this.deadlineText.setText(DataModelUtilsKt.setDefaultEmpty(deadlineOrEmpty));
            if (ViewUtils.isNotEmpty(deadlineOrEmpty)) {
                if (isNumericText(deadlineOrEmpty)) {
                    this.deadlineText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                } else {
                    this.deadlineText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.rad_dd2726));
                }
            } else {
                this.deadlineText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
            }
            TextView textView = this.priceText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String priceFormat = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_price_string_format);
            // The price is run through ViewUtils.formatPrice and setDefaultEmpty, then inserted as
            // the single argument of the living_pay_price_string_format resource.
            String format = String.format(priceFormat, Arrays.copyOf(new Object[]{DataModelUtilsKt.setDefaultEmpty(ViewUtils.formatPrice(priceOrEmpty))}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        }

        /**
         * Looks at the first character only, so "3 days" counts as numeric; an empty string makes
         * charAt(0) throw StringIndexOutOfBoundsException.
         */
        public final boolean isNumericText(String text) {
            return Character.isDigit(text.charAt(0));
        }

        public static final void reportItemHeight(OnHeightMeasuredListener $createListener, ParkingFeeViewHolder this$0) {
            Intrinsics.checkNotNullParameter($createListener, "$createListener");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Reports the row height at the moment the posted runnable runs.
            $createListener.onHeightMeasured(this$0.itemView.getHeight());
        }

        public static final void onSelectAreaClick(ParkingFeeViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // performClick lets the RadioButton apply its own toggle and then runs the radio's
            // click listener, so a tap on the area is handled exactly like a tap on the radio.
            this$0.radioButton.performClick();
        }

        /**
         * Undoes the radio's automatic toggle by resetting it to the model's selection, then
         * reports the requested state. For example, if the item is selected, the radio is set
         * checked again and the listener gets (position, false).
         */
        public static final void onRadioButtonClick(ParkingFeeViewHolder this$0, OnItemToggleListener $listener, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($listener, "$listener");
            RadioButton radio = this$0.radioButton;
            CarFeeKGPaySearchResult.CarFees carFees = this$0.carFee;
            radio.setChecked(carFees != null ? carFees.getItemSelect() : false);
            // The visible state only changes once the caller updates the item and the row is
            // rebound.
            $listener.onItemToggled(this$0.getBindingAdapterPosition(), this$0.isNotSelected());
        }

        /**
         * Returns true only for a bound item that is not selected, so an unbound holder reports
         * false.
         */
        public final boolean isNotSelected() {
            CarFeeKGPaySearchResult.CarFees carFees = this.carFee;
            if (carFees != null) {
                return !carFees.getItemSelect();
            }
            return false;
        }
    }
}
