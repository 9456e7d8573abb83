/*
 * A goods-detail section row for entering the phone number of a SIM application. The item keeps
 * three things: the number, the PN/CN flag taken from the purchase's SIM name type, and a change
 * listener. bind loads these from PurchaseData, and refresh re-reads the flag and asks the adapter
 * to redraw the row. The view holder fills the edit field from the item. Each edit then passes
 * through the platform phone-number formatter and PhoneWatcher, which strips spaces and calls the
 * item's listener. That listener stores the number and hands the item to the caller's
 * three-argument action listener.
 */
package goods.detail.items;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RegionCode;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.text.SafeExecutor;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

public final class PhoneNumberItem
        extends GoodsDetailAdapter.SectionItem {
    public final GoodsDetailAdapter adapter;
    /**
     * Starts as EmptyPhoneListener, so edits made before bind are dropped; bind swaps in a
     * PhoneChangeCallback.
     */
    public Function1 phoneChangeListener;
    // Set from the SIM name type: true for PN, false for CN.
    public boolean isPhoneNumType;
    /**
     * Empty until bind copies the purchase's PN number; after each edit it holds the field text
     * with spaces removed.
     */
    public String phoneNum;

    public PhoneNumberItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_sim_apply_phone_num);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.phoneNum = "";
        this.phoneChangeListener = EmptyPhoneListener.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new PhoneNumberViewHolder(view);
    }

    /**
     * purchaseData may be null, and a missing SIM type info also gives a null code; in either case
     * the lookup receives null.
     */
    public final void updateSimType(PurchaseData purchaseData) {
        GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo goodsSim;
        String str = null;
        if (purchaseData != null &&
                (goodsSim = purchaseData.getApplySimTypeInfo()) != null) {
            str = goodsSim.getSimNameType();
        }
        // Only PN and CN change the flag. Any other code returns early and keeps the previous
        // value, which starts as false.
        switch ((RegionCode.lookup.findByCode(str))) {
            default:
                return;
            case PN:
                this.isPhoneNumType = true;
                return;
            case CN:
                break;
        }
        this.isPhoneNumType = false;
    }

    public final String getPhoneNum() {
        return this.phoneNum;
    }

    public final boolean isPnType() {
        return this.isPhoneNumType;
    }

    /**
     * Must run before the row is edited so that changes reach actionListener. Unlike refresh, it
     * does not notify the adapter.
     */
    public final void bind(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.phoneNum = purchaseData.getSimApplyPNPhoneNum();
        // The callback stores each new number on this item and then invokes actionListener(this,
        // 0, 0).
        this.phoneChangeListener = new PhoneChangeCallback(actionListener, this);
        updateSimType(purchaseData);
    }

    public final void setPhoneNum(String phoneNum) {
        Intrinsics.checkNotNullParameter(phoneNum, "<set-?>");
        this.phoneNum = phoneNum;
    }

    /**
     * Recomputes the PN/CN flag and redraws this row with the "update-data" payload, leaving
     * phoneNum untouched.
     */
    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateSimType(purchaseData);
        this.adapter.notifyItemChanged(this, "update-data");
    }


    public static final class PhoneNumberViewHolder
            extends BaseViewHolder {
        public final EditText etPhoneNum;
        /**
         * There is one watcher per holder; each bind re-points its owner to the bound item instead
         * of adding another listener.
         */
        public final PhoneWatcher phoneWatcher = new PhoneWatcher();
        public final TextView tvDesc;
        public final ImageView ivDelete;

        public PhoneNumberViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View view2 = view.findViewById(R.id.etPhoneNum);
            EditText editText = (EditText) view2;
            // The formatter rewrites the text as it is typed, and PhoneWatcher reports that text
            // with spaces removed.
            editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            editText.addTextChangedListener(this.phoneWatcher);
            this.etPhoneNum = editText;
            this.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            View findViewById2 = view.findViewById(R.id.ivDelete);
            ImageView imageView = (ImageView) findViewById2;
            this.ivDelete = imageView;
        }

        public static final void refreshDelete(PhoneNumberViewHolder holder) {
            holder.updateDeleteVisibility();
        }

        /**
         * Returning false leaves every editor action unhandled, so the keyboard's default
         * behaviour still runs.
         */
        public static final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            return false;
        }

        /**
         * Clearing the field already fires PhoneWatcher; the method then updates the delete icon
         * and reports an empty number once more.
         */
        public static final void onDeleteClick(PhoneNumberViewHolder holder, PhoneNumberItem item, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(item, "$t");
            holder.etPhoneNum.setText("");
            holder.updateDeleteVisibility();
            item.phoneChangeListener.invoke("");
        }

        // The delete button is only visible while a number is entered.
        public final void updateDeleteVisibility() {
            ImageView imageView = this.ivDelete;
            CharSequence charSequence = this.etPhoneNum.getText();
            Intrinsics.checkNotNullExpressionValue(charSequence, "etPhoneNum.text");
            boolean isEmpty = charSequence.length() == 0;
            // 4 is View.INVISIBLE, which hides the icon but keeps its space; 0 is View.VISIBLE.
            int visibility = isEmpty ? 4 : 0;
            imageView.setVisibility(visibility);
        }

        @Override
        public void bind(int position, Object item) {
            bindPhone(position, (PhoneNumberItem) item);
        }

        public void bindPhone(int position, PhoneNumberItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // A true flag selects the NP hint and shows the description; false selects the CN hint
            // and hides it.
            if (t.isPnType()) {
                EditText editText = this.etPhoneNum;
                Context context = this.itemView.getContext();
                String hint = ViewUtils.getString(context, R.string.sim_goods_np_hint);
                editText.setHint(hint);
                TextView tvDesc = this.tvDesc;
                Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
                ViewUtils.show(tvDesc);
            } else {
                EditText editText = this.etPhoneNum;
                Context context = this.itemView.getContext();
                String hint = ViewUtils.getString(context, R.string.sim_goods_cn_hint);
                editText.setHint(hint);
                TextView tvDesc = this.tvDesc;
                Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
                ViewUtils.hide(tvDesc);
            }
            EditText editText = this.etPhoneNum;
            String phoneText = SafeExecutor.safeString(t.getPhoneNum());
            // setText fires the watchers while phoneWatcher still points at its previous owner, or
            // at none on a holder's first bind.
            editText.setText((CharSequence) phoneText);
            this.etPhoneNum.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
            // From here on, edits in this field update t and reach t's listener.
            this.phoneWatcher.setOwner(t);
            PhoneNumberViewHolder holder = this;
            // The click lambda captures this holder and item t, so a later rebind replaces it with
            // one for the new item.
            this.ivDelete.setOnClickListener(view -> onDeleteClick(holder, t, view));
            // Runs after setText so the icon matches the number just loaded.
            updateDeleteVisibility();
        }

        public final class PhoneWatcher
                implements TextWatcher {
            public PhoneNumberItem owner;

            public PhoneWatcher() {
            }

            public final void setOwner(PhoneNumberItem phoneNumberItem) {
                this.owner = phoneNumberItem;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Function1 function1;
                // The delete icon is refreshed before the owner check, so it tracks the text even
                // when no item is bound.
                PhoneNumberViewHolder.refreshDelete(PhoneNumberViewHolder.this);
                PhoneNumberItem phoneNumberItem = this.owner;
                if (phoneNumberItem != null &&
                        (function1 = phoneNumberItem.phoneChangeListener) != null) {
                    // Report the number without the spaces added by the formatter.
                    function1.invoke(StringsKt.replace(String.valueOf(editable), " ", "", false));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        }

    }

    /**
     * Bridges the item's one-argument phone listener to the caller's three-argument action
     * listener.
     */
    private static final class PhoneChangeCallback
            extends Lambda
            implements Function1 {
        final kotlin.jvm.functions.Function3 actionListener;
        final PhoneNumberItem self;
        public PhoneChangeCallback(kotlin.jvm.functions.Function3 actionListener, PhoneNumberItem self) {
            super(1);
            this.actionListener = actionListener;
            this.self = self;
        }

        public void onPhoneChanged(String phoneNum) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            this.self.setPhoneNum(phoneNum);
            // The number is stored before the caller is told, so getPhoneNum already returns it
            // inside actionListener. Both integer arguments are always 0 here.
            this.actionListener.invoke(this.self, 0, 0);
        }

        @Override
        public Object invoke(Object object) {
            this.onPhoneChanged((String) object);
            return Unit.INSTANCE;
        }
    }
}
