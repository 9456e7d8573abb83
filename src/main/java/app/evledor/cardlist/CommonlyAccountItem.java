/*
 * Adapter row for one saved write-off account in a selectable list shown inside a
 * CustomInfoDialogFragment. The item holds the account, a TextCallback, the owning
 * GoodsDetailAdapter and the dialog, and bind casts the row item and hands it to bindAccount.
 * Tapping the radio or the text reports the account's seq and dismisses the dialog. The delete
 * button reports the seq, removes this item from the adapter and refreshes the dialog.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.callback.TextCallback;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWriteOffNumber;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;

import adapter.GoodsDetailAdapter;

import java.util.Arrays;

public final class CommonlyAccountItem extends GoodsDetailAdapter.BaseAdapterItem {

    public GoodsDetailAdapter adapter;
    public TextCallback listener;
    public CommonlyWriteOffNumber writeOffNumber;
    public CustomInfoDialogFragment dialog;

    public CommonlyAccountItem(
        GoodsDetailAdapter adapter1,
        CommonlyWriteOffNumber commonlyWriteOffNumber,
        TextCallback listener1,
        CustomInfoDialogFragment dialogFragment
    ) {
        super(R.layout.commonly_account_item);
        adapter = adapter1;
        writeOffNumber = commonlyWriteOffNumber;
        listener = listener1;
        dialog = dialogFragment;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new CommonlyAccountHolder(view);
    }

    public static final class CommonlyAccountHolder extends BaseViewHolder {

        public final RadioButton radioButton;
        public final TextView accountText;
        public final FrameLayout deleteButton;

        public CommonlyAccountHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.radioCommonAccount);
            accountText = (TextView) view.findViewById(R.id.txtCommonlyAccount);
            deleteButton = (FrameLayout) view.findViewById(R.id.btnCommonlyAccountDelete);
        }

        public static void bindAccount(final CommonlyAccountHolder holder, final int i, final CommonlyAccountItem item) {
            String writeOffNo = "";
            String seq = "";
            // With no account, the radio is hidden but still takes its space, the text is
            // blank and the row's click listeners are cleared.
            if (item.writeOffNumber == null) {
                holder.radioButton.setVisibility(View.INVISIBLE);
                holder.radioButton.setOnClickListener(null);
                holder.accountText.setOnClickListener(null);
                holder.deleteButton.setOnClickListener(null);
                holder.accountText.setText("");
                return;
            }

            // From here writeOffNumber is non-null. Issuer, number and seq each fall back to an
            // empty string when the model returns null, and a null item selection shows the radio
            // unchecked.
            holder.radioButton.setVisibility(View.VISIBLE);
            CommonlyWriteOffNumber commonlyWriteOffNumber = item.writeOffNumber;
            String issuerName = commonlyWriteOffNumber != null ? commonlyWriteOffNumber.getIssuerName() : null;
            String issuer = issuerName == null ? "" : issuerName;

            CommonlyWriteOffNumber commonlyWriteOffNumber0 = item.writeOffNumber;
            String writeOffNo2 = commonlyWriteOffNumber0 != null ? commonlyWriteOffNumber0.getWriteOffNo() : null;
            writeOffNo = writeOffNo2 == null ? "" : writeOffNo2;

            CommonlyWriteOffNumber commonlyWriteOffNumber1 = item.writeOffNumber;
            String seq2 = commonlyWriteOffNumber1 != null ? commonlyWriteOffNumber1.getSeq() : null;
            seq = seq2 == null ? "" : seq2;

            CommonlyWriteOffNumber commonlyWriteOffNumber2 = item.writeOffNumber;
            Boolean isSelected = commonlyWriteOffNumber2 != null ? commonlyWriteOffNumber2.getItemSelect() : null;
            holder.radioButton.setChecked(isSelected != null ? isSelected : false);
            // The seq is copied into an effectively final local so the lambdas can capture it. An
            // empty seq makes both the radio and delete handlers do nothing.
            String finalSeq = seq;
            // A new listener is set on every bind and replaces the one left from the holder's
            // earlier row, so a recycled view reports the current item's seq. The listener and
            // dialog are read when tapped, not at bind time.
            holder.radioButton.setOnClickListener(v -> {
                if (finalSeq.length() == 0) return;
                TextCallback listener = item.listener;
                if (listener != null) {
                    listener.onSearchRemoved(finalSeq);
                }
                CustomInfoDialogFragment customInfoDialogFragment = item.dialog;
                if (customInfoDialogFragment != null) {
                    customInfoDialogFragment.dismiss();
                }
            });

            String format = holder.itemView.getContext().getString(R.string.living_pay_card_string_format);
            // The resource format receives the issuer first and the number second; with a format
            // such as "%s %s", issuer "Power" and number "12345" show as "Power 12345".
            // Arrays.copyOf with length 2 keeps the same two arguments.
            String formatted = String.format(format, Arrays.copyOf(new Object[]{issuer, writeOffNo}, 2));
            holder.accountText.setText(formatted);
            // Tapping the text performs a radio click, so it runs exactly the radio handler above.
            holder.accountText.setOnClickListener(v -> holder.radioButton.performClick());
            // Deletion runs in this order: report the seq through onSearchSelected, drop this item
            // from the adapter, then call refresh(false) on the dialog. Unlike the radio path,
            // this path leaves the dialog open.
            holder.deleteButton.setOnClickListener(v -> {
                if (finalSeq.length() == 0) return;
                TextCallback listener = item.listener;
                if (listener != null) {
                    listener.onSearchSelected(finalSeq);
                }
                GoodsDetailAdapter adapter = item.adapter;
                if (adapter != null) {
                    adapter.removeItem(item);
                }
                CustomInfoDialogFragment customInfoDialogFragment = item.dialog;
                if (customInfoDialogFragment != null) {
                    customInfoDialogFragment.refresh(false);
                }
            });
        }

        @Override
        public void bind(int i, Object item) {
            bindAccount(this, i, (CommonlyAccountItem) item);
        }
    }
}
