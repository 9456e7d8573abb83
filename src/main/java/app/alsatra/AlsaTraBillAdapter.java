/*
 * Shows a selectable list of bill results in a RecyclerView, one row per ResultData with a radio
 * button, bill date, payment deadline and formatted price. onCreateViewHolder inflates each row
 * and hands it the adapter's listener, and onBindViewHolder fills that row from the item at its
 * position. A tap on the row or on its radio button only reports the holder's x() value to the
 * listener. The checked state shown always comes from each item's getItemSelect(), so the caller
 * must change the items and then call updateList for a new selection to appear.
 */
package app.alsatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public final class AlsaTraBillAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder; the adapter never edits it, and
     * updateList swaps in a whole new list.
     */
    public List<AlsaTraPaySearchResult.ResultData> items;
    /**
     * Captured by each BillViewHolder when it is created, so assigning a new listener later
     * reaches only holders created afterwards.
     */
    public OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public static final class BillViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final TextView deadlineView;
        public final TextView billDateView;
        public final RadioButton radioButton;
        public final TextView priceView;

        public BillViewHolder(View view, OnItemSelectListener onItemSelectListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onItemSelectListener, "listener");
            // Each lookup is checked at once, so a row layout missing one of these ids fails here
            // at creation with an exception that names the call, instead of failing later in bind.
            View viewFindViewById = view.findViewById(R.id.layItemAlsaTraSelect);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.layItemAlsaTraSelect)");
            this.container = (ConstraintLayout) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.radioCommonWaterNumber);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.radioCommonWaterNumber)");
            this.radioButton = (RadioButton) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.txtItemBillDate);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.txtItemBillDate)");
            this.billDateView = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.txtItemFromDeadline);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.txtItemFromDeadline)");
            this.deadlineView = (TextView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.txtItemFromPrice);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.txtItemFromPrice)");
            this.priceView = (TextView) viewFindViewById5;
            BillViewHolder holder = this;
            // The row click goes through the radio button's performClick, so both paths end in
            // onRadioButtonClick and the listener is told once per tap.
            this.container.setOnClickListener(clickedView -> onContainerClick(holder, clickedView));
            this.radioButton.setOnClickListener(clickedView -> onRadioButtonClick(onItemSelectListener, holder, clickedView));
        }

        // Clicking anywhere on the row selects its radio button
        public static final void onContainerClick(BillViewHolder billViewHolder, View view) {
            Intrinsics.checkNotNullParameter(billViewHolder, "this$0");
            billViewHolder.radioButton.performClick();
        }

        public static final void onRadioButtonClick(OnItemSelectListener onItemSelectListener, BillViewHolder billViewHolder, View view) {
            Intrinsics.checkNotNullParameter(onItemSelectListener, "$listener");
            Intrinsics.checkNotNullParameter(billViewHolder, "this$0");
            // Passes the holder's x() value. Whatever the radio button toggles itself to on the
            // tap is replaced on the next bind by the item's getItemSelect().
            onItemSelectListener.onItemSelected(billViewHolder.x());
        }

        public final void bind(AlsaTraPaySearchResult.ResultData resultData) {
            Intrinsics.checkNotNullParameter(resultData, "item");
            // The checked state is taken from the model on every bind because holders are recycled
            // and would otherwise keep an earlier row's state.
            this.radioButton.setChecked(resultData.getItemSelect());
            TextView textView = this.billDateView;
            String billDateFmt = resultData.getBillDateFmt();
            String price = null;
            textView.setText(billDateFmt != null ? DataModelUtilsKt.setDefaultEmpty(billDateFmt) : null);
            TextView textView2 = this.deadlineView;
            String payExpDateFmt = resultData.getPayExpDateFmt();
            textView2.setText(payExpDateFmt != null ? DataModelUtilsKt.setDefaultEmpty(payExpDateFmt) : null);
            TextView textView3 = this.priceView;
            StringCompanionObject stringCompanionObject = StringCompanionObject.a;
            // The price text is the string resource living_pay_price_string_format, with the
            // formatted price as its single argument.
            String strJ = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_price_string_format);
            Object[] objArr = new Object[1];
            String paymentPrice = resultData.getPaymentPrice();
            // The price goes through ViewUtils.formatPrice and then setDefaultEmpty; a null at
            // either step leaves price null.
            if (paymentPrice != null) {
                String formattedPrice = ViewUtils.formatPrice(paymentPrice);
                if (formattedPrice != null) {
                    price = DataModelUtilsKt.setDefaultEmpty(formattedPrice);
                }
            }
            objArr[0] = price;
            String str2 = String.format(strJ, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
            textView3.setText(str2);
        }
    }

    public AlsaTraBillAdapter(List<AlsaTraPaySearchResult.ResultData> list, OnItemSelectListener onItemSelectListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onItemSelectListener, "listener");
        this.items = list;
        this.listener = onItemSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BillViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's parameters are resolved against it.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tel_fee_pay_bill_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "v");
        return new BillViewHolder(viewInflate, this.listener);
    }

    public final void updateList(List<AlsaTraPaySearchResult.ResultData> list) {
        Intrinsics.checkNotNullParameter(list, "newList");
        this.items = list;
        // notifyDataSetChanged rebinds every visible row, which is how a changed getItemSelect()
        // on any item reaches its radio button.
        notifyDataSetChanged();
    }
}
