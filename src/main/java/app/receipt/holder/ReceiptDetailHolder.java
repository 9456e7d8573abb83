package app.receipt.holder;

import android.util.Base64;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReceiptUnprintedHolderBinding;
import app.search.text.BaseViewHolder;

import cb0.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import g8.e0_2;

import utils.ViewUtils;

import o8.RequestOptions;

import receipt.ReceiptBarcodeItem;

/**
 * Row for a ReceiptBarcodeItem, with a logo, three label-value rows and a QR image.
 */
public final class ReceiptDetailHolder extends BaseViewHolder {

    public final ReceiptUnprintedHolderBinding binding;

    public ReceiptDetailHolder(final ReceiptUnprintedHolderBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static ConstraintLayout rootOf(final ReceiptUnprintedHolderBinding binding) {
        Intrinsics.h(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.g(root, "binding.root");
        return root;
    }


    @Override
    public void bind(final int position, final Object item) {
        bindData(position, (ReceiptBarcodeItem) item);
    }

    /**
     * getQrCode must hold valid Base64 for the DEFAULT flag. Otherwise Base64.decode throws
     * IllegalArgumentException, which nothing here catches.
     */
    public void bindData(final int position, final ReceiptBarcodeItem item) {
        Intrinsics.h(item, "t");
        binding.receiptNumber.setText((CharSequence) item.getNumber());
        binding.prize.setText((CharSequence) item.getPriceText());
        // 6 dp is converted to pixels before reaching e0_2, so the value keeps the same physical
        // size on every screen density.
        Glide.u(binding.momoLogo).u(R.drawable.renretro_momologo).a(RequestOptions.w0(new e0_2((int) ViewUtils.dpToPx(6.0f)))).I0(binding.momoLogo);
        // The store row's label and value are both fixed resource strings. Only the exchange and
        // customer rows take item data.
        binding.rowStoreInfo.label.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_store_id));
        binding.rowStoreInfo.value.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_store_id_value));
        binding.rowExchangeInfo.label.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_exchange_number));
        binding.rowExchangeInfo.value.setText((CharSequence) item.getSerialNumber());
        binding.rowCustInfo.label.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_custid));
        binding.rowCustInfo.value.setText((CharSequence) item.getCategory());
        // The QR code arrives as a Base64-encoded image.
        ((RequestBuilder) Glide.t(itemView.getContext()).m().Q0(Base64.decode(item.getQrCode(), 0)).d0(R.drawable.main_page_load_default_landscape)).I0(binding.imgQrcode);
    }

}
