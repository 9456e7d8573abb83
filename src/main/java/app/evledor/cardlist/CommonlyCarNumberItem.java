/*
 * Shows one saved car number as a selectable row with a radio, a label and a delete button. The
 * item stores the adapter, the car data, an action listener and a dialog, and the view holder
 * reads them through static getters on each bind. Selecting sends the car's seq to onFirstAction
 * and dismisses the dialog. Deleting sends it to onSecondAction, removes the item from the adapter
 * and refreshes the dialog. Rows with no car data or an empty seq do nothing when clicked.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.text.StringsKt;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCarNumber;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import screenconfig.TextActionListener;

public final class CommonlyCarNumberItem extends GoodsDetailAdapter.BaseItem {

    /**
     * Any of these may be null: bindView checks the car data, and each handler checks the
     * listener, adapter and dialog before use.
     */
    public GoodsDetailAdapter adapter;
    public CommonlyCarNumber commonlyCarNumber;
    public TextActionListener listener;
    public CustomInfoDialogFragment dialog;

    public CommonlyCarNumberItem(GoodsDetailAdapter adapter, CommonlyCarNumber commonlyCarNumber,
                                 TextActionListener listener, CustomInfoDialogFragment dialog) {
        super(R.layout.commonly_car_number_item);
        this.adapter = adapter;
        this.commonlyCarNumber = commonlyCarNumber;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Static accessors used by the view holder's static click handlers, which get the item as a
     * parameter.
     */
    public static final GoodsDetailAdapter getAdapter(CommonlyCarNumberItem item) {
        return item.adapter;
    }

    public static final CommonlyCarNumber getCommonlyCarNumber(CommonlyCarNumberItem item) {
        return item.commonlyCarNumber;
    }

    public static final CustomInfoDialogFragment getDialog(CommonlyCarNumberItem item) {
        return item.dialog;
    }

    public static final TextActionListener getListener(CommonlyCarNumberItem item) {
        return item.listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new CommonlyCarNumberViewHolder(view);
    }


    public static final class CommonlyCarNumberViewHolder extends BaseViewHolder {
        public final RadioButton carRadio;
        public final TextView carNumberText;
        public final FrameLayout deleteButton;

        public CommonlyCarNumberViewHolder(View view) {
            super(view);

            this.carRadio =
                    (RadioButton) view.findViewById(R.id.radioCommonlyCarNumber);
            this.carNumberText =
                    (TextView) view.findViewById(R.id.txtCommonlyCarNumber);

            deleteButton = (FrameLayout) view.findViewById(R.id.btnCommonlyCarNumberDelete);
        }

        /**
         * 綁定資料入口
         */
        public void bindView(int position, final CommonlyCarNumberItem t) {
            CommonlyCarNumber commonlyCarNumber = getCommonlyCarNumber(t);

            // Without data, the radio becomes invisible, the text is cleared and the listeners
            // are cleared.
            if (commonlyCarNumber == null) {
                carRadio.setVisibility(View.INVISIBLE);
                carRadio.setOnClickListener(null);
                carNumberText.setOnClickListener(null);
                deleteButton.setOnClickListener(null);
                carNumberText.setText("");

                return;
            }


            // The dash gets a space on each side for display, with case-sensitive matching; for
            // example "ABC-1234" becomes "ABC - 1234". A missing number becomes "".
            CommonlyCarNumber commonlyCarNumber2 = getCommonlyCarNumber(t);
            String carNum;
            String formattedCarNum = (commonlyCarNumber2 == null || (carNum = commonlyCarNumber2.getCarNum()) == null)
                    ? "" :
                    StringsKt.replace(carNum, "-", " - ", false);

            // The type name reuses seq's initial "" as its fallback, so a missing name prints as
            // empty text.
            CommonlyCarNumber commonlyCarNumber3 = getCommonlyCarNumber(t);
            String seq = "";
            String carTypeName = (commonlyCarNumber3 == null || (carTypeName = commonlyCarNumber3.getCarTypeName()) == null) ?
                    seq : carTypeName;

            // seq keeps "" when the car has none, and both click handlers then return at once.
            CommonlyCarNumber commonlyCarNumber4 = getCommonlyCarNumber(t);
            String seqValue;
            if (commonlyCarNumber4 != null) {
                seq = (commonlyCarNumber4 == null || (seqValue = commonlyCarNumber4.getSeq()) == null) ?
                        seq : seqValue;
            }

            CommonlyCarNumber commonlyCarNumber5 = getCommonlyCarNumber(t);
            boolean itemSelect = commonlyCarNumber5 != null ? commonlyCarNumber5.getItemSelect() : false;

            // Visibility is restored on each bind because a recycled view may have been made
            // invisible by the no-data branch.
            carRadio.setVisibility(View.VISIBLE);
            carRadio.setChecked(itemSelect);

            // Captured once per bind, so both listeners act on the seq the car had at bind time.
            final String selectedSeq = seq;
            carRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCarSelected(selectedSeq, t, view);
                }
            });

            // The format resource receives the type name first, then the spaced car number.
            carNumberText.setText(itemView.getResources().getString(R.string.living_pay_car_num_content_format, carTypeName, formattedCarNum));

            carNumberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCarNumberTextClick(CommonlyCarNumberViewHolder.this, view);
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onDeleteCarNumber(selectedSeq, t, view);
                }
            });
        }

        /**
         * The adapter passes the item as Object, so a different item type here would throw
         * ClassCastException.
         */
        @Override
        public void bind(int i, Object obj) {
            bindView(i, (CommonlyCarNumberItem) obj);
        }

        /**
         * An empty seq returns without calling the listener or closing the dialog.
         */
        private static final void onCarSelected(String seq, CommonlyCarNumberItem commonlyCarNumberItem, View view) {
            if (seq.length() == 0) {
                return;
            } else {
                TextActionListener listener = getListener(commonlyCarNumberItem);
                if (listener != null) {
                    listener.onFirstAction(seq);
                }
                CustomInfoDialogFragment dialog = getDialog(commonlyCarNumberItem);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * performClick runs the radio's listener, so tapping the label selects exactly as tapping
         * the radio does.
         */
        private static final void onCarNumberTextClick(CommonlyCarNumberViewHolder commonlyCarNumberViewHolder, View view) {
            commonlyCarNumberViewHolder.carRadio.performClick();
        }

        /**
         * Listener first, then the item leaves the adapter, then the dialog is refreshed with
         * false; an empty seq skips all three.
         */
        private static final void onDeleteCarNumber(String seq, CommonlyCarNumberItem commonlyCarNumberItem, View view) {
            if (seq.length() == 0) {
                return;
            }

            TextActionListener listener = getListener(commonlyCarNumberItem);
            if (listener != null) {
                listener.onSecondAction(seq);
            }

            GoodsDetailAdapter adapter = getAdapter(commonlyCarNumberItem);
            if (adapter != null) {
                adapter.removeItem(commonlyCarNumberItem);
            }
            CustomInfoDialogFragment dialog = getDialog(commonlyCarNumberItem);
            if (dialog != null) {
                dialog.refresh(false);
            }

        }
    }
}
