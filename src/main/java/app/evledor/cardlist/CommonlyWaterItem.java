/*
 * Renders one saved water account as a selectable row with a radio button, the water id as text
 * and a delete button. The item keeps the record, a select listener, the owning adapter and an
 * optional dialog, and the holder reads them through static accessors each time a click fires.
 * Selecting passes the record's seq to onSelected and dismisses the dialog. Deleting passes the
 * seq to onDeleted, removes this item from the adapter and refreshes the dialog.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWater;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay.WaterPaySearchFragment;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CommonlyWaterItem extends GoodsDetailAdapter.GoodsDetailItem {
    public CommonlyWater commonlyWater;
    public WaterPaySearchFragment.CommonlyWaterSelectListener listener;
    public GoodsDetailAdapter adapter;
    public CustomInfoDialogFragment dialog;

    /**
     * adapter, commonlyWater and listener are checked for null and throw if missing; dialog may be
     * null.
     */
    public CommonlyWaterItem(GoodsDetailAdapter adapter, CommonlyWater commonlyWater, WaterPaySearchFragment.CommonlyWaterSelectListener listener, CustomInfoDialogFragment dialog) {
        super(R.layout.commonly_water_item);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(commonlyWater, "commonlyWater");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.adapter = adapter;
        this.commonlyWater = commonlyWater;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public BaseViewHolder createViewHolder(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CommonlyWaterViewHolder(view);
    }

    public static final class CommonlyWaterViewHolder extends BaseViewHolder {
        public final RadioButton radioButton;
        public final TextView textView;
        public final FrameLayout deleteButton;

        public CommonlyWaterViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            radioButton = (RadioButton) view.findViewById(R.id.radioCommonWaterNumber);
            textView = (TextView) view.findViewById(R.id.txtCommonlyWaterNumber);
            deleteButton = view.findViewById(R.id.btnCommonlyWaterNumberDelete);
        }

        @Override
        public void bind(int position, Object item) {
            // The cast assumes this holder is only ever bound to a CommonlyWaterItem.
            bindWater(position, (CommonlyWaterItem) item);
        }

        public void bindWater(int position, @NonNull CommonlyWaterItem t) {
            Intrinsics.checkNotNullParameter(t, "t");

            // With no record, the radio button is hidden, the text is cleared and the handlers are
            // cleared.
            if (getCommonlyWater(t) == null) {
                radioButton.setVisibility(View.INVISIBLE);
                radioButton.setOnClickListener(null);
                textView.setOnClickListener(null);
                deleteButton.setOnClickListener(null);
                textView.setText("");
                return;
            }

            // A missing id or seq becomes "", so the text shows blank and a delete is skipped
            // instead of failing on null.
            String waterNumber = "";
            if (getCommonlyWater(t) != null && getCommonlyWater(t).getWaterId() != null) {
                waterNumber = getCommonlyWater(t).getWaterId();
            }

            String seq = "";
            if (getCommonlyWater(t) != null && getCommonlyWater(t).getSeq() != null) {
                seq = getCommonlyWater(t).getSeq();
            }

            // The radio state follows the record's selection flag on every bind, so a reused view
            // does not keep an old check mark.
            boolean checked = false;
            if (getCommonlyWater(t) != null) {
                checked = getCommonlyWater(t).getItemSelect();
            }

            radioButton.setVisibility(View.VISIBLE);
            radioButton.setChecked(checked);
            String finalSeq = seq;
            // Selection is reported with whatever seq holds, "" included, and a dialog that is
            // present is dismissed afterwards.
            radioButton.setOnClickListener(view -> {
                WaterPaySearchFragment.CommonlyWaterSelectListener selectListener = getListener(t);
                if (selectListener != null) {
                    selectListener.onSelected(finalSeq);
                }

                CustomInfoDialogFragment infoDialog = getDialog(t);
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
            });

            // Only the water id is shown, as given; for example, an id of "12345678" appears
            // exactly as "12345678".
            textView.setText(waterNumber);
            textView.setOnClickListener(view -> {
                // Tapping the text goes through the radio button's handler, so both paths act
                // alike.
                radioButton.performClick();
            });

            deleteButton.setOnClickListener(view -> {
                // Without a seq there is no key to delete by, so the button does nothing.
                if (finalSeq.length() == 0) {
                    return;
                }

                // The steps run in this order: the listener is told first, then the row is removed
                // from the adapter, then the dialog is refreshed.
                WaterPaySearchFragment.CommonlyWaterSelectListener selectListener = getListener(t);
                if (selectListener != null) {
                    selectListener.onDeleted(finalSeq);
                }

                GoodsDetailAdapter itemAdapter = getAdapter(t);
                if (itemAdapter != null) {
                    itemAdapter.removeItem(t);
                }

                CustomInfoDialogFragment infoDialog = getDialog(t);
                if (infoDialog != null) {
                    infoDialog.refresh();
                }
            });
        }
    }

    /**
     * These static accessors give the click handlers the item's field values at the moment of the
     * click.
     */
    public static final GoodsDetailAdapter getAdapter(CommonlyWaterItem $this) {
        return $this.adapter;
    }

    public static final CommonlyWater getCommonlyWater(CommonlyWaterItem $this) {
        return $this.commonlyWater;
    }

    public static final WaterPaySearchFragment.CommonlyWaterSelectListener getListener(CommonlyWaterItem $this) {
        return $this.listener;
    }

    public static final CustomInfoDialogFragment getDialog(CommonlyWaterItem $this) {
        return $this.dialog;
    }
}
