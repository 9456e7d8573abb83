package ui.evledor.bankcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.BankCodeBinding;
import app.search.text.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;

/**
 * Adapter for EvleDor bank code list.
 *
 * - Uses [ListAdapter] with [DiffUtil] for list updates
 * - Exposes [onBankClick] callback, defaulting to a no-op from [NoOpBankClickHandler]
 * - Emits `(bankId, bankName)` when an item is clicked by invoking [onBankClick]
 */
public final class BankCodeAdapter extends ListAdapter<BankCode, BaseViewHolder> {

    public Function2<? super String, ? super String, Unit> onBankClick;

    public BankCodeAdapter() {
        // Contents compare whole items via equals, while items compare bankId only, so two rows can
        // be the same item with changed contents.
        super(new DiffUtil.ItemCallback<BankCode>() {
            @Override
            public boolean areContentsTheSame(BankCode oldItem, BankCode newItem) {
                return isSameBankCode(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(BankCode oldItem, BankCode newItem) {
                return hasSameBankId(oldItem, newItem);
            }

            public boolean isSameBankCode(BankCode oldItem, BankCode newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // This relies on BankCode's equals; two items that are equal there are treated as
                // the same.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameBankId(BankCode oldItem, BankCode newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Two items with null bankId compare equal here.
                return Intrinsics.areEqual(oldItem.getBankId(), newItem.getBankId());
            }
        });

        // Default click handler does nothing
        this.onBankClick = NoOpBankClickHandler.instance;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Public getter for consumers that need to observe/forward clicks.
     */
    public final Function2<? super String, ? super String, Unit> getOnBankClick() {
        return onBankClick;
    }

    /**
     * Public setter to override the click handler.
     */
    public final void setOnBankClick(Function2<? super String, ? super String, Unit> handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        onBankClick = handler;
    }

    /**
     * Single entry point for binding, called from onBindViewHolder.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders that are not ViewHolder are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            BankCode item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            vh.bindBankCode(position, item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.living_pay_bank_code_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n   …list_item, parent, false)");
        return new ViewHolder(v);
    }

    /**
     * ViewHolder that renders a single bank row.
     *
     * - Applies a simple click-throttle via [ThrottledClickListener]
     */
    public final class ViewHolder extends BaseViewHolder {

        public final View containerView;
        public final BankCodeBinding binding;

        public ViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
            // The binding is looked up once per holder and reused on every rebind.
            BankCodeBinding bind = BankCodeBinding.bind(getContainerView());
            Intrinsics.checkNotNullExpressionValue(bind, "bind(containerView)");
            this.binding = bind;
        }

        @Override
        public void bind(int position, Object item) {
            // Items that are not a BankCode throw ClassCastException here.
            bindBankCode(position, (BankCode) item);
        }

        public View getContainerView() {
            return containerView;
        }

        /**
         * Renders the row and wires a throttled click listener.
         */
        public void bindBankCode(int position, BankCode t) {
            Intrinsics.checkNotNullParameter(t, "t");
            TextView view = binding.txtBankCode;

            // Bind label as "{bankId} {bank}"
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // String.format prints a null id or name as "null". Example: id "012" and bank "X"
            // give "012 X".
            String format = String.format("%s %s",
                    Arrays.copyOf(new Object[]{t.getBankId(), t.getBank()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            view.setText(format);

            // Bind click listener with 700ms throttle
            Ref.LongRef lastClickTime = new Ref.LongRef();
            view.setOnClickListener(
                    new ThrottledClickListener(lastClickTime, 700L,
                            BankCodeAdapter.this, t)
            );
        }
    }
}
