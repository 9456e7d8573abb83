/*
 * Shows one saved bank account as a selectable row in a GoodsDetailAdapter list, with a radio, a
 * formatted text line and a delete button. The item holds the adapter, the account data, a text
 * callback and a dialog, and the nested view holder reads them through the static getters each
 * time it binds. Selecting the row passes the account's seq to the callback and dismisses the
 * dialog. Deleting passes the seq to the callback, removes this item from the adapter and
 * refreshes the dialog. A missing account or an empty seq turns both actions off.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;

import adapter.GoodsDetailAdapter;
import app.callback.TextCallback;
import app.search.text.BaseViewHolder;

import java.util.Arrays;

public final class CommonlyAccountItem2 extends GoodsDetailAdapter.BaseItem {

    /**
     * Any of these four may be null: bindView checks the account, and each click handler checks
     * the adapter, listener and dialog before using them.
     */
    public GoodsDetailAdapter adapter;
    public CommonlyBank commonlyAccount;
    public TextCallback listener;
    public CustomInfoDialogFragment dialog;

    public CommonlyAccountItem2(GoodsDetailAdapter adapter, CommonlyBank commonlyAccount,
                                  TextCallback listener, CustomInfoDialogFragment dialog) {
        // Ties this item to the row layout whose view ids the view holder below looks up.
        super(R.layout.commonly_account_item);
        this.adapter = adapter;
        this.commonlyAccount = commonlyAccount;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Static accessors let the view holder's static click handlers, which receive the item rather
     * than an outer instance, reach its fields.
     */
    public static final GoodsDetailAdapter getAdapter(CommonlyAccountItem2 item) {
        return item.adapter;
    }

    public static final CommonlyBank getCommonlyAccount(CommonlyAccountItem2 item) {
        return item.commonlyAccount;
    }

    public static final CustomInfoDialogFragment getDialog(CommonlyAccountItem2 item) {
        return item.dialog;
    }

    public static final TextCallback getListener(CommonlyAccountItem2 item) {
        return item.listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new CommonlyAccountViewHolder(view);
    }

    public static final class CommonlyAccountViewHolder extends BaseViewHolder {

        public final RadioButton accountRadio;
        public final TextView accountText;
        public final FrameLayout deleteButton;

        public CommonlyAccountViewHolder(View view) {
            super(view);

            this.accountRadio = (RadioButton) view.findViewById(R.id.radioCommonAccount);
            this.accountText = (TextView) view.findViewById(R.id.txtCommonlyAccount);
            this.deleteButton = (FrameLayout) view.findViewById(R.id.btnCommonlyAccountDelete);
        }

        @Override
        public void bind(int position, Object obj) {
            // The adapter passes the item as Object, so an item of any other type here would throw
            // ClassCastException.
            bindView(position, (CommonlyAccountItem2) obj);
        }

        public void bindView(int position, final CommonlyAccountItem2 t) {
            String seqValue;

            CommonlyBank commonlyAccount = getCommonlyAccount(t);
            // Without an account, the radio becomes invisible (4 is View.INVISIBLE), the text
            // is cleared and the row's click listeners are cleared.
            if (commonlyAccount == null) {
                this.accountRadio.setVisibility(4);
                this.accountRadio.setOnClickListener(null);
                this.accountText.setOnClickListener(null);
                this.deleteButton.setOnClickListener(null);
                this.accountText.setText("");
                return;
            }

            // Each text field falls back to "" when missing, because String.format would otherwise
            // print the word null in its place.
            CommonlyBank commonlyAccount2 = getCommonlyAccount(t);
            String seq = "";
            String userId = (commonlyAccount2 == null || (userId = commonlyAccount2.getUserId()) == null) ? "" : userId;

            CommonlyBank commonlyAccount3 = getCommonlyAccount(t);
            String bankId = (commonlyAccount3 == null || (bankId = commonlyAccount3.getBankId()) == null) ? "" : bankId;

            CommonlyBank commonlyAccount4 = getCommonlyAccount(t);
            String bankName = (commonlyAccount4 == null || (bankName = commonlyAccount4.getBank()) == null) ? "" : bankName;

            CommonlyBank commonlyAccount5 = getCommonlyAccount(t);
            String bankAccountId = (commonlyAccount5 == null || (bankAccountId = commonlyAccount5.getBankAccountId()) == null) ? "" : bankAccountId;

            // seq stays "" when the account has none, and both click handlers treat an empty seq
            // as a reason to do nothing.
            CommonlyBank commonlyAccount6 = getCommonlyAccount(t);
            if(commonlyAccount6 != null) {
                seq = (commonlyAccount6 == null || (seqValue = commonlyAccount6.getSeq()) == null) ? seq : seqValue;
            }

            CommonlyBank commonlyAccount7 = getCommonlyAccount(t);
            boolean itemSelect = commonlyAccount7 != null && commonlyAccount7.getItemSelect();

            // A recycled view may come from a row that had no account and was made invisible, so
            // visibility is restored on every bind.
            this.accountRadio.setVisibility(View.VISIBLE);
            this.accountRadio.setChecked(itemSelect);

            // Captured once per bind and shared by the select and delete listeners; a later change
            // to the account's seq is not seen until the row is bound again.
            final String selectedSeq = seq;
            this.accountRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAccountSelected(selectedSeq, t, view);
                }
            });
            TextView textView = this.accountText;
            String format = this.itemView.getContext().getString(R.string.living_pay_account_string_format);

            // Arrays.copyOf with length 4 yields the same four values, which fill the format's
            // arguments in the order user id, bank id, bank name, account id.
            String formatted = String.format(format, Arrays.copyOf(new Object[]{userId, bankId, bankName, bankAccountId}, 4));
            textView.setText(formatted);
            this.accountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onAccountTextClick(CommonlyAccountViewHolder.this, view);
                }
            });
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onDeleteAccount(selectedSeq, t, view);
                }
            });
        }

        /**
         * An empty seq returns before the callback or dialog is touched; otherwise the seq is
         * reported first and then the dialog is closed, so a pick ends the dialog.
         */
        private static final void onAccountSelected(String seq, CommonlyAccountItem2 commonlyAccountItem2, View view) {
            if (seq.length() == 0) {
                return;
            }
            TextCallback listener = getListener(commonlyAccountItem2);
            if (listener != null) {
                listener.onSearchRemoved(seq);
            }
            CustomInfoDialogFragment dialog = getDialog(commonlyAccountItem2);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * performClick runs the radio's listener set in bindView, so a tap on the text follows the
         * same select path as a tap on the radio.
         */
        private static final void onAccountTextClick(CommonlyAccountViewHolder commonlyAccountViewHolder, View view) {
            commonlyAccountViewHolder.accountRadio.performClick();
        }

        /**
         * Order is callback first, then this item leaves the adapter, then the dialog is refreshed
         * with false; an empty seq skips all three.
         */
        private static final void onDeleteAccount(String seq, CommonlyAccountItem2 commonlyAccountItem2, View view) {
            if (seq.length() == 0) {
                return;
            }
            TextCallback listener = getListener(commonlyAccountItem2);
            if (listener != null) {
                listener.onSearchSelected(seq);
            }

            GoodsDetailAdapter adapter = getAdapter(commonlyAccountItem2);
            if (adapter != null) {
                adapter.removeItem(commonlyAccountItem2);
            }
            CustomInfoDialogFragment dialog = getDialog(commonlyAccountItem2);
            if (dialog != null) {
                dialog.refresh(false);
            }
        }
    }
}
