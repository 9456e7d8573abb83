/*
 * Renders one saved phone number as a selectable row with a radio button, a formatted line of
 * carrier name, number and user id, and a delete button. The item holds the number record, a
 * listener, the owning adapter and an optional dialog, and the holder's click handlers read these
 * when a click fires. Selecting reports the record's seq to the listener and dismisses the dialog.
 * Deleting reports the seq, removes this item from the adapter and refreshes the dialog.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyTelNumber;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPaySearchFragment;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CommonlyTelNumberItem extends GoodsDetailAdapter.GoodsDetailItem {
    public CommonlyTelNumber commonlyTelNumber;
    public AlsaTraPaySearchFragment.CommonlyNumberListener listener;
    public GoodsDetailAdapter adapter;
    public CustomInfoDialogFragment dialog;

    /**
     * adapter, commonlyTelNumber and listener must be non-null or the checks throw. dialog may be
     * null, and each use of it below is null-guarded.
     */
    public CommonlyTelNumberItem(GoodsDetailAdapter adapter, CommonlyTelNumber commonlyTelNumber, AlsaTraPaySearchFragment.CommonlyNumberListener listener, CustomInfoDialogFragment dialog) {
        super(R.layout.commonly_tel_number_item);

        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(commonlyTelNumber, "commonlyTelNumber");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.adapter = adapter;
        this.commonlyTelNumber = commonlyTelNumber;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public BaseViewHolder createViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CommonlyTelNumberViewHolder(view);
    }

    public static final class CommonlyTelNumberViewHolder extends BaseViewHolder {
        public final RadioButton radioButton;
        public final TextView textView;
        public final FrameLayout deleteButton;

        public CommonlyTelNumberViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            radioButton = view.findViewById(R.id.radioCommonlyTelNumber);
            textView = view.findViewById(R.id.txtCommonlyTelNumber);
            deleteButton = view.findViewById(R.id.btnCommonlyTelNumberDelete);
        }

        @Override
        public void bind(int position, Object item) {
            // The cast assumes the adapter binds this holder only to a CommonlyTelNumberItem.
            bindTelNumber(position, (CommonlyTelNumberItem)item);
        }

        public void bindTelNumber(int position, @NonNull CommonlyTelNumberItem t) {
            Intrinsics.checkNotNullParameter(t, "t");

            // With no number, the radio button is hidden, the text is cleared and the click
            // handlers are cleared.
            if (getCommonlyTelNumber(t) == null) {
                radioButton.setVisibility(View.INVISIBLE);
                radioButton.setOnClickListener(null);
                textView.setOnClickListener(null);
                deleteButton.setOnClickListener(null);
                textView.setText("");
                return;
            }

            // Each missing field falls back to "", so the format call and the seq checks never
            // receive null.
            String ispName = "";
            if (getCommonlyTelNumber(t) != null && getCommonlyTelNumber(t).getIspName() != null) {
                ispName = getCommonlyTelNumber(t).getIspName();
            }

            String phoneNum = "";
            if (getCommonlyTelNumber(t) != null && getCommonlyTelNumber(t).getPhoneNum() != null) {
                phoneNum = getCommonlyTelNumber(t).getPhoneNum();
            }

            String userId = "";
            if (getCommonlyTelNumber(t) != null && getCommonlyTelNumber(t).getUserId() != null) {
                userId = getCommonlyTelNumber(t).getUserId();
            }

            String seq = "";
            if (getCommonlyTelNumber(t) != null && getCommonlyTelNumber(t).getSeq() != null) {
                seq = getCommonlyTelNumber(t).getSeq();
            }

            // The checked state comes from the record's own selection flag on every bind, so a
            // reused view does not keep an old check mark.
            boolean checked = false;
            if (getCommonlyTelNumber(t) != null) {
                checked = getCommonlyTelNumber(t).getItemSelect();
            }

            radioButton.setVisibility(View.VISIBLE);
            radioButton.setChecked(checked);
            // seq is copied into an effectively final local so that the click lambdas below can
            // capture it.
            String finalSeq = seq;
            radioButton.setOnClickListener(view -> {
                // An empty seq leaves nothing to report, so the click does nothing at all and does
                // not even dismiss the dialog.
                if (finalSeq.length() == 0) {
                    return;
                }

                // The listener and dialog are read through the item when the click fires, so
                // reassigning those public fields after binding changes what a click reaches.
                if (getListener(t) != null) {
                    getListener(t).onCommonlyNumberSelected(finalSeq);
                }

                if (getDialog(t) != null) {
                    getDialog(t).dismiss();
                }
            });

            String format = itemView.getContext().getString(R.string.living_pay_tel_number_string_format);
            Intrinsics.checkNotNullExpressionValue(format, "itemView.context.getStri…tel_number_string_format)");
            Object[] args = {ispName, phoneNum, userId};
            // Arrays.copyOf passes a copy of the three values as varargs, and the format's
            // placeholders are filled in the order carrier name, phone number, user id.
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");

            textView.setText(text);
            textView.setOnClickListener(view -> {
                // Tapping the text runs the radio button's click handler, so the whole row selects
                // in the same way.
                radioButton.performClick();
            });

            deleteButton.setOnClickListener(view -> {
                if (finalSeq.length() == 0) {
                    return;
                }

                // The steps run in this order: the listener hears of the deletion first, then the
                // row is removed from the adapter, then the dialog is refreshed.
                if (getListener(t) != null) {
                    getListener(t).onCommonlyNumberDeleteRequested(finalSeq);
                }

                if (getAdapter(t) != null) {
                    getAdapter(t).removeItem(t);
                }

                if (getDialog(t) != null) {
                    getDialog(t).refresh();
                }
            });
        }
    }

    /**
     * These static accessors let the holder's handlers read the item's current field values.
     */
    public static final GoodsDetailAdapter getAdapter(CommonlyTelNumberItem $this) {
        return $this.adapter;
    }

    public static final CommonlyTelNumber getCommonlyTelNumber(CommonlyTelNumberItem $this) {
        return $this.commonlyTelNumber;
    }

    public static final AlsaTraPaySearchFragment.CommonlyNumberListener getListener(CommonlyTelNumberItem $this) {
        return $this.listener;
    }

    public static final CustomInfoDialogFragment getDialog(CommonlyTelNumberItem $this) {
        return $this.dialog;
    }
}
