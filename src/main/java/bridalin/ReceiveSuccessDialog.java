/*
 * Builds and shows a full-screen dialog for a received envelope: sender name and price come from
 * the RedListItem, and the note and image come from the TakeEnvelopeData. The constructor only
 * stores its inputs. show creates the Dialog, finds and fills its views and displays it, and it
 * must run before onClick, which reads the dialog field. A tap on the confirm text reaches the
 * DialogDismissListener through onClick. The listener gets the Dialog object, and no code here
 * calls dismiss on it.
 */
package bridalin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.redenvelope.RedListFragment.DialogDismissListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.envelope.listinfo.RedListItem;
import com.dorviria.mobile.domain.data.model.envelope.takeEnvelope.TakeEnvelopeData;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

import ui.transform.RoundedCornersTransformation;

public final class ReceiveSuccessDialog implements DialogInterface.OnCancelListener, View.OnClickListener {
    public final Context context;
    /**
     * Assigned by show and replaced by a new Dialog on each call; until show runs it is null, and
     * onClick throws UninitializedPropertyAccessException.
     */
    public Dialog dialog;
    public ImageView dialogImage;
    public final RedListItem item;
    public TextView envNoteText;
    public TextView envPriceText;
    public final DialogDismissListener sureListener;
    public TextView sureText;
    public final TakeEnvelopeData takeEnvelopeData;
    public TextView senderText;

    /**
     * All four arguments must be non-null or the Kotlin runtime check throws; no views are touched
     * here.
     */
    public ReceiveSuccessDialog(RedListItem redListItem, TakeEnvelopeData takeEnvelopeData2, Context context2, DialogDismissListener dialogDismissListener) {
        Intrinsics.checkNotNullParameter(redListItem, "item");
        Intrinsics.checkNotNullParameter(takeEnvelopeData2, "takeEnvelopeData");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(dialogDismissListener, "sureListener");
        this.item = redListItem;
        this.takeEnvelopeData = takeEnvelopeData2;
        this.context = context2;
        this.sureListener = dialogDismissListener;
    }

    public final ReceiveSuccessDialog show() {
        Window window;
        // Each show call makes a new Dialog with this style and the receive success layout, and
        // the view lookups below depend on that layout's ids.
        this.dialog = new Dialog(this.context, R.style.goods_spec_split_dialog_style);
        this.dialog.setContentView(R.layout.envelope_dialog_receive_success);
        Dialog shownDialog = null;
        Dialog dialog3 = this.dialog;
        // The field was just assigned, so these checks pass. Each findViewById result is checked
        // non-null, so a layout without one of the ids throws here.
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog3 = null;
        }
        View findViewById = dialog3.findViewById(R.id.sure_to_cancelDialog);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.sure_to_cancelDialog)");
        this.sureText = (TextView) findViewById;
        Dialog dialog4 = this.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog4 = null;
        }
        View findViewById2 = dialog4.findViewById(R.id.envelope_sender);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.envelope_sender)");
        this.senderText = (TextView) findViewById2;
        Dialog dialog5 = this.dialog;
        if (dialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog5 = null;
        }
        View findViewById3 = dialog5.findViewById(R.id.envelope_theme_img);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.envelope_theme_img)");
        this.dialogImage = (ImageView) findViewById3;
        Dialog dialog6 = this.dialog;
        if (dialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog6 = null;
        }
        View findViewById4 = dialog6.findViewById(R.id.envelope_note);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "dialog.findViewById(R.id.envelope_note)");
        this.envNoteText = (TextView) findViewById4;
        Dialog dialog7 = this.dialog;
        if (dialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog7 = null;
        }
        View findViewById5 = dialog7.findViewById(R.id.envelope_price);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "dialog.findViewById(R.id.envelope_price)");
        this.envPriceText = (TextView) findViewById5;
        Dialog dialog8 = this.dialog;
        if (dialog8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog8 = null;
        }
        window = dialog8.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen both ways; a null window skips
            // the sizing.
            window.setLayout(-1, -1);
        }
        Dialog dialog9 = this.dialog;
        if (dialog9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog9 = null;
        }
        // Glide loads the envelope image from takeEnvelopeData and shows main_page_load_default
        // while loading. It center-crops the image, applies a RoundedCornersTransformation built
        // with 4, and puts the result in dialogImage.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(dialog9.getContext()).load(this.takeEnvelopeData.getEnvelopeImg()).placeholder(R.drawable.main_page_load_default)).centerCrop()).transform(new RoundedCornersTransformation(4));
        ImageView imageView = this.dialogImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogImage");
            imageView = null;
        }
        requestBuilder.into(imageView);
        TextView textView2 = this.senderText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sender");
            textView2 = null;
        }
        textView2.setText(this.item.getCustName());
        TextView textView3 = this.envNoteText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("envNote");
            textView3 = null;
        }
        textView3.setText(this.takeEnvelopeData.getEnvelopeNote());
        TextView textView4 = this.envPriceText;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("envPrice");
            textView4 = null;
        }
        Context context2 = this.context;
        textView4.setText(context2 != null ? context2.getString(R.string.dolar, this.item.getEnvelopePrice()) : null);
        Dialog dialog10 = this.dialog;
        if (dialog10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog10 = null;
        }
        // Touches outside do not cancel the dialog, though the back key still can, since the
        // dialog stays cancelable; a cancel reaches onCancel.
        dialog10.setCanceledOnTouchOutside(false);
        TextView textView5 = this.sureText;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sureText");
            textView5 = null;
        }
        textView5.setOnClickListener(this);
        Dialog dialog11 = this.dialog;
        if (dialog11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog11 = null;
        }
        dialog11.setOnCancelListener(this);
        Dialog dialog12 = this.dialog;
        if (dialog12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        } else {
            shownDialog = dialog12;
        }
        // Returns this instance rather than the Dialog.
        shownDialog.show();
        return this;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    }

    @Override
    public void onClick(View view) {
        DialogDismissListener dialogDismissListener = this.sureListener;
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog2 = null;
        }
        dialogDismissListener.onConfirm(dialog2);
    }
}
