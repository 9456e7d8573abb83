/*
 * Binds the point panel row: available points, a redeem amount field with a clear icon, and three
 * buttons that report taps to onItemClicked with the PanelWrapper, the tapped button's id and 0.
 * The typed amount reaches the wrapper only when redeem is tapped, and each bind puts the
 * wrapper's stored amount back into the field. One TextWatcher per holder keeps the clear icon
 * visible only while the field holds text.
 */
package point.redeem.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.PointPanelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

import app.intent.DeviceUtils;

public final class RedeemInputViewHolder extends BaseViewHolder {

    public final PointPanelBinding binding;

    public final Function3 onItemClicked;

    /**
     * Kept so that the next bind can remove it; without that, each rebind of a recycled holder
     * would add another watcher to the same field.
     */
    private TextWatcher redeemWatcher;

    public RedeemInputViewHolder(PointPanelBinding pointPanelBinding, Function3 function3) {
        super(pointPanelBinding.getRoot());
        this.binding = pointPanelBinding;
        this.onItemClicked = function3;
    }

    /**
     * Hides the clear icon for an empty field and shows it otherwise; called by the watcher and at
     * the end of every bind.
     */
    public final void updateClearIcon() {
        PointPanelBinding pointPanelBinding = this.binding;
        if (pointPanelBinding.etRedeem.getText().toString().length() == 0) {
            ImageView imageView = pointPanelBinding.ivClear;
            ViewUtils.hide(imageView);
            return;
        }
        ImageView imageView2 = pointPanelBinding.ivClear;
        ViewUtils.show(imageView2);
    }

    @Override
    public void bind(int position, Object item) {
        bindItem(position, (PanelWrapper) item);
    }

    public void bindItem(int position, PanelWrapper panelWrapper) {
        PointPanelBinding pointPanelBinding = this.binding;
        pointPanelBinding.tvPointAvailable.setText(panelWrapper.getPointAvailable());
        View view = pointPanelBinding.tvRedeem;
        // A fresh timestamp per listener and per bind, starting at 0, so the first tap after
        // binding is handled.
        final Ref.LongRef longRef = new Ref.LongRef();
        // Each click listener ignores clicks within 700 ms of the last handled one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef.element > 700L) {
                    // Hides the keyboard, then stores the field text on the wrapper before the
                    // callback, so the receiver reads the amount shown at tap time.
                    DeviceUtils.instance.hideKeyboard(view);
                    panelWrapper.setRedeemInput(pointPanelBinding.etRedeem.getText().toString());
                    getOnItemClicked().invoke(panelWrapper, Integer.valueOf(pointPanelBinding.tvRedeem.getId()), 0);
                    longRef.element = currentTimeMillis;
                }
            }
        });
        View view2 = pointPanelBinding.tvBankToPoint;
        final Ref.LongRef longRef2 = new Ref.LongRef();
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef2.element > 700L) {
                    // Bank-to-point and transfer only report the tap; they do not copy the field
                    // text into the wrapper.
                    getOnItemClicked().invoke(panelWrapper, Integer.valueOf(pointPanelBinding.tvBankToPoint.getId()), 0);
                    longRef2.element = currentTimeMillis;
                }
            }
        });
        View view3 = pointPanelBinding.tvTransfer;
        final Ref.LongRef longRef3 = new Ref.LongRef();
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef3.element > 700L) {
                    getOnItemClicked().invoke(panelWrapper, Integer.valueOf(pointPanelBinding.tvTransfer.getId()), 0);
                    longRef3.element = currentTimeMillis;
                }
            }
        });
        TextView textView = pointPanelBinding.etRedeem;
        if (this.redeemWatcher != null) {
            textView.removeTextChangedListener(this.redeemWatcher);
        }
        this.redeemWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateClearIcon();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        textView.addTextChangedListener(this.redeemWatcher);
        View view4 = pointPanelBinding.ivClear;
        final Ref.LongRef longRef4 = new Ref.LongRef();
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef4.element > 700L) {
                    // Clearing fires the watcher, whose afterTextChanged hides the clear icon.
                    pointPanelBinding.etRedeem.getText().clear();
                    longRef4.element = currentTimeMillis;
                }
            }
        });
        // The field is rewritten only when it differs from the stored amount, so a field already
        // showing that value keeps its current text.
        if (!Intrinsics.areEqual(pointPanelBinding.etRedeem.getText().toString(), panelWrapper.getRedeemInput())) {
            pointPanelBinding.etRedeem.setText(panelWrapper.getRedeemInput());
        }
        // Needed because when setText is skipped the watcher does not fire, and the icon would
        // keep whatever state the previous bind left.
        updateClearIcon();
    }

    public final Function3 getOnItemClicked() {
        return this.onItemClicked;
    }
}
