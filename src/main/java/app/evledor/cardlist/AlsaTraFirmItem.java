/*
 * Adapter row that shows one firm name and reports taps on it by position. setData stores the name
 * and a FirmSelectListener. createViewHolder builds an AlsaTraFirmHolder over the
 * tel_fee_firm_item layout, and bind casts the row item and hands it to bindFirm.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPaySearchFragment.FirmSelectListener;

import adapter.GoodsDetailAdapter;

public final class AlsaTraFirmItem extends GoodsDetailAdapter.BaseAdapterItem {
    public String firmName;
    public FirmSelectListener listener;

    public AlsaTraFirmItem() {
        super(R.layout.tel_fee_firm_item);
        this.firmName = "";
    }

    public final void setData(String firmName, FirmSelectListener firmListener) {
        this.firmName = firmName;
        this.listener = firmListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new AlsaTraFirmHolder(view);
    }

    public static final class AlsaTraFirmHolder extends BaseViewHolder {
        public final TextView firmNameView;

        public AlsaTraFirmHolder(View view) {
            super(view);
            this.firmNameView = (TextView) view.findViewById(R.id.txtAlsaTraFirmName);
        }

        /**
         * Shows the name, or an empty string when ViewUtils.hasText rejects it. The click handler
         * reads item.listener when tapped, so a listener set after binding is still used. The
         * position it reports is i as captured at bind time. With no listener the tap is ignored.
         */
        public static void bindFirm(final AlsaTraFirmHolder holder, final int i, final AlsaTraFirmItem item) {
            holder.firmNameView.setText(util.ViewUtils.hasText(item.firmName) ? item.firmName : "");
            holder.firmNameView.setOnClickListener(v -> {
                FirmSelectListener firmSelectListener = item.listener;
                if (firmSelectListener == null) {
                    return;
                }
                firmSelectListener.onFirmSelected(i);
            });
        }

        @Override
        public void bind(int i, Object item) {
            bindFirm(this, i, (AlsaTraFirmItem) item);
        }
    }
}
