/*
 * Fills a receipt barcode row from a ReceiptBarcodeItem: bindData writes the number and price
 * text, loads a rounded logo, fills three title-and-content rows, and decodes the item's QR string
 * with Base64 default flags into bytes that Glide loads as a bitmap with a placeholder image.
 */
package app.receipt.holder;

import android.util.Base64;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReceiptUnprintedHolderBinding;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import util.ViewUtils;

import com.bumptech.glide.request.RequestOptions;

import receipt.ReceiptBarcodeItem;

public final class ReceiptDetailHolder extends BaseViewHolder {

    /**
     * Kept after construction so bindData can reach every child view on each rebind.
     */
    public final ReceiptUnprintedHolderBinding binding;

    public ReceiptDetailHolder(final ReceiptUnprintedHolderBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static ConstraintLayout rootOf(final ReceiptUnprintedHolderBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void bind(final int position, final Object item) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        bindData(position, (ReceiptBarcodeItem) item);
    }

    public void bindData(final int position, final ReceiptBarcodeItem item) {
        // A null item throws here, before any view is changed.
        Intrinsics.checkNotNullParameter(item, "t");
        // Every text view is set on each bind, so a recycled holder shows no text left over from
        // an earlier item.
        binding.receiptNumber.setText((CharSequence) item.getNumber());
        binding.prize.setText((CharSequence) item.getPriceText());
        // 6 dp is converted to pixels before reaching RoundedCorners, so the value keeps the same physical
        // size on every screen density.
        Glide.with(binding.momoLogo).load(R.drawable.renretro_momologo).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) ViewUtils.dpToPx(6.0f)))).into(binding.momoLogo);
        // The store row takes both its title and its content from string resources, so it reads
        // the same for every item.
        binding.rowStoreInfo.title.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_store_id));
        binding.rowStoreInfo.content.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_store_id_value));
        // Unlike the store row, the exchange and customer rows take their content from the item:
        // the serial number here and the category below.
        binding.rowExchangeInfo.title.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_exchange_number));
        binding.rowExchangeInfo.content.setText((CharSequence) item.getSerialNumber());
        binding.rowCustInfo.title.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_custid));
        binding.rowCustInfo.content.setText((CharSequence) item.getCategory());
        // The QR code arrives as a Base64-encoded image.
        ((RequestBuilder) Glide.with(itemView.getContext()).asBitmap().load(Base64.decode(item.getQrCode(), 0)).placeholder(R.drawable.main_page_load_default_landscape)).into(binding.imgQrcode);
    }

}
