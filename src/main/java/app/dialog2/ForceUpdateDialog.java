/*
 * Builds a modal update prompt from a mutable Parameter holder: Builder fills one Parameter, and
 * build() passes that same instance into the dialog. The constructor reads it once to set the
 * title, body, optional header image and up to two buttons. A null or empty title or content falls
 * back to a string resource, and each button appears only when its text id was set. The click
 * handlers read their listener from params at click time, so the dialog and its Builder stay
 * linked through that shared object. The scroll area's height is clamped once, after its first
 * layout.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.R;

import app.binding.ForceUpdateDialogBinding;

import app.text.DimenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;

import ui.transform.RoundedCornersTransformation;

import util.ViewUtils;

public final class ForceUpdateDialog extends Dialog {
    /**
     * Kotlin Lazy holding the inflated binding. The first getValue runs ForceUpdateInflater, and
     * later calls return that same binding, so every getBinding() call touches one view tree.
     */
    public final Lazy binding$delegate;
    /**
     * The same object the Builder mutates. The constructor reads it for layout, and both click
     * handlers read it again when a button is tapped.
     */
    public Parameter params;

    /**
     * Entry point used by Builder.build(). The marker argument is ignored and everything is
     * forwarded to the two-argument constructor.
     */
    public ForceUpdateDialog(Context context, Parameter parameter, DefaultConstructorMarker marker) {
        this(context, parameter);
    }

    /**
     * Called from the negative button's click listener. With no listener stored, a tap does
     * nothing; nothing here dismisses the dialog, so closing it is left to the listener, which
     * gets this dialog and BUTTON_NEGATIVE as its which value.
     */
    public static final void onNegativeButtonClick(ForceUpdateDialog forceUpdateDialog, View view) {
        Intrinsics.checkNotNullParameter(forceUpdateDialog, "this$0");
        OnClickListener nListener = forceUpdateDialog.params.getNListener();
        if (nListener != null) {
            nListener.onClick(forceUpdateDialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Mirrors onNegativeButtonClick for the positive button and passes BUTTON_POSITIVE. A null
     * pListener makes the tap a no-op.
     */
    public static final void onPositiveButtonClick(ForceUpdateDialog forceUpdateDialog, View view) {
        Intrinsics.checkNotNullParameter(forceUpdateDialog, "this$0");
        OnClickListener pListener = forceUpdateDialog.params.getPListener();
        if (pListener != null) {
            pListener.onClick(forceUpdateDialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    public final ForceUpdateDialogBinding getBinding() {
        return (ForceUpdateDialogBinding) this.binding$delegate.getValue();
    }

    public ForceUpdateDialog(final Context context, Parameter parameter) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.params = parameter;
        // The Lazy must be assigned before the next line, because setContentView calls
        // getBinding(), which forces inflation with this context.
        this.binding$delegate = LazyKt.lazy(new ForceUpdateInflater(context));
        setContentView(getBinding().getRoot());
        final ForceUpdateDialogBinding binding = getBinding();
        TextView titleView = binding.tvTitle;
        boolean titleEmpty = false;
        // Null and zero-length both count as missing. A title made only of spaces is not empty and
        // is shown as is.
        if (params.getTitle() == null || params.getTitle().length() == 0) {
            titleEmpty = true;
        }
        titleView.setText(titleEmpty ? ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.force_update_dialog_title) : params.getTitle());
        // Same rule as the title: null or "" content falls back to the content string resource.
        binding.tvContent.setText(params.getContent() == null || params.getContent().length() == 0 ? ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.force_update_dialog_content) : params.getContent());
        View negativeButton = binding.btnNegative;
        Number nTextId = params.getNTextId();
        int negativeVisibility;
        // The negative button is shown and wired only when a text id was supplied through
        // Builder.setNegativeButton. Otherwise it is GONE and this code gives it no click
        // listener.
        if (nTextId != null) {
            int textId = nTextId.intValue();
            binding.btnNegative.setText(ViewUtils.getString(context, textId));
            binding.btnNegative.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View clickedView) {
                    ForceUpdateDialog.onNegativeButtonClick(ForceUpdateDialog.this, clickedView);
                }
            });
            negativeVisibility = View.VISIBLE;
        } else {
            negativeVisibility = View.GONE;
        }
        negativeButton.setVisibility(negativeVisibility);
        View positiveButton = binding.btnPositive;
        Number pTextId = params.getPTextId();
        int positiveVisibility;
        if (pTextId != null) {
            int textId = pTextId.intValue();
            // Tints the button's existing background drawable. When params holds no color, the
            // fallback is the int that ViewUtils.parseColor returns for the fixed hex string.
            Drawable background = binding.btnPositive.getBackground();
            background.setTint(params.getColor() != null ? params.getColor().intValue() : ViewUtils.parseColor("#D62872"));
            binding.btnPositive.setText(ViewUtils.getString(context, textId));
            binding.btnPositive.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View clickedView) {
                    ForceUpdateDialog.onPositiveButtonClick(ForceUpdateDialog.this, clickedView);
                }
            });
            positiveVisibility = View.VISIBLE;
        } else {
            positiveVisibility = View.GONE;
        }
        positiveButton.setVisibility(positiveVisibility);
        // Both values are taken from params at construction. Through the Builder, cancelable
        // defaults to true, and a null onDismiss leaves the dialog without a dismiss listener.
        setOnDismissListener(this.params.getOnDismiss());
        setCancelable(this.params.isCancelable());
        // A null or empty URL hides the header ImageView. Otherwise Glide loads the image
        // asynchronously with the RoundedCornersTransformation applied, so it may appear after the
        // dialog is already showing.
        if (params.getImageUrl() == null || params.getImageUrl().length() == 0) {
            binding.imgHeader.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(params.getImageUrl()).transform(new RoundedCornersTransformation(4, 4, 0, 0)).into(binding.imgHeader);
        }
        // Clamps the scrollable content height between 120dp and 264dp after the first layout pass
        binding.scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Pixel height of the scroll view for this pass. The dp bounds are converted with
                // the dialog's context so they follow screen density.
                int height = bottom - top;
                int minHeight = DimenUtils.dpToPxForContext(context, 120);
                int maxHeight = DimenUtils.dpToPxForContext(context, 264);
                // Heights already inside the range leave the layout params untouched. An
                // out-of-range height is overwritten with the nearest bound; for example, a
                // measured height below the converted 120dp becomes exactly that minimum.
                if (height < minHeight) {
                    binding.scrollView.getLayoutParams().height = minHeight;
                } else if (height > maxHeight) {
                    binding.scrollView.getLayoutParams().height = maxHeight;
                }
                // Setting layoutParams.height alone does not remeasure, so the parent is asked to
                // lay out again to apply the new height.
                binding.parent.requestLayout();
                // The listener unregisters itself after its first call, so the clamp runs once.
                // Content that changes size later is not clamped again.
                binding.scrollView.removeOnLayoutChangeListener(this);
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Swaps the themed dialog window background for a transparent one, so only the
            // inflated layout's own drawing is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Mutable settings holder with value semantics. equals and hashCode cover all ten fields, and
     * listener fields are compared with their own equals.
     */
    public static final class Parameter {
        public boolean cancelable;
        public Integer color;
        public String content;
        public String imageUrl;
        public OnClickListener nListener;
        public Integer nTextId;
        public OnDismissListener onDismiss;
        public OnClickListener pListener;
        public Integer pTextId;
        public String title;

        public Parameter(String imageUrl, String title, String content, Integer color, boolean cancelable, Integer pTextId, OnClickListener pListener, Integer nTextId, OnClickListener nListener, OnDismissListener onDismiss) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.content = content;
            this.color = color;
            this.cancelable = cancelable;
            this.pTextId = pTextId;
            this.pListener = pListener;
            this.nTextId = nTextId;
            this.nListener = nListener;
            this.onDismiss = onDismiss;
        }

        /**
         * Defaults constructor. Each set bit in mask replaces the matching argument with its
         * default, in parameter order from bit 1 (imageUrl) to bit 512 (onDismiss). Every default
         * is null except cancelable, which becomes true. Example: the Builder passes 1023, which
         * is 1+2+4+...+512, so all ten bits are set and the result is all nulls with cancelable
         * true.
         */
        public Parameter(String imageUrl, String title, String content, Integer color, boolean cancelable, Integer pTextId, OnClickListener pListener, Integer nTextId, OnClickListener nListener, OnDismissListener onDismiss, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : content, (mask & 8) != 0 ? null : color, (mask & 16) != 0 ? true : cancelable, (mask & 32) != 0 ? null : pTextId, (mask & 64) != 0 ? null : pListener, (mask & 128) != 0 ? null : nTextId, (mask & 256) != 0 ? null : nListener, (mask & 512) != 0 ? null : onDismiss);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Parameter)) {
                return false;
            }
            Parameter parameter = (Parameter) obj;
            return Intrinsics.areEqual(this.imageUrl, parameter.imageUrl) && Intrinsics.areEqual(this.title, parameter.title) && Intrinsics.areEqual(this.content, parameter.content) && Intrinsics.areEqual(this.color, parameter.color) && this.cancelable == parameter.cancelable && Intrinsics.areEqual(this.pTextId, parameter.pTextId) && Intrinsics.areEqual(this.pListener, parameter.pListener) && Intrinsics.areEqual(this.nTextId, parameter.nTextId) && Intrinsics.areEqual(this.nListener, parameter.nListener) && Intrinsics.areEqual(this.onDismiss, parameter.onDismiss);
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        public final Integer getColor() {
            return this.color;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final OnClickListener getNListener() {
            return this.nListener;
        }

        public final Integer getNTextId() {
            return this.nTextId;
        }

        public final OnDismissListener getOnDismiss() {
            return this.onDismiss;
        }

        public final OnClickListener getPListener() {
            return this.pListener;
        }

        public final Integer getPTextId() {
            return this.pTextId;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Folds the fields in declaration order as hash = (hash + fieldHash) * 31. Null fields
         * contribute 0 and cancelable contributes 1 or 0. The last field, onDismiss, is added
         * without a final multiply. Objects that are equal under equals get equal values, because
         * the same fields are used.
         */
        public int hashCode() {
            String imageUrl = this.imageUrl;
            int onDismissHash = 0;
            int hashCode = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
            String title = this.title;
            int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
            String content = this.content;
            int hashCode3 = (hashCode2 + (content == null ? 0 : content.hashCode())) * 31;
            Integer color = this.color;
            int hashCode4 = (hashCode3 + (color == null ? 0 : color.hashCode())) * 31;
            int cancelableHash = this.cancelable ? 1 : 0;
            int i2 = (hashCode4 + cancelableHash) * 31;
            Integer pTextId = this.pTextId;
            int hashCode5 = (i2 + (pTextId == null ? 0 : pTextId.hashCode())) * 31;
            OnClickListener pListener = this.pListener;
            int hashCode6 = (hashCode5 + (pListener == null ? 0 : pListener.hashCode())) * 31;
            Integer nTextId = this.nTextId;
            int hashCode7 = (hashCode6 + (nTextId == null ? 0 : nTextId.hashCode())) * 31;
            OnClickListener nListener = this.nListener;
            int hashCode8 = (hashCode7 + (nListener == null ? 0 : nListener.hashCode())) * 31;
            OnDismissListener onDismiss = this.onDismiss;
            if (onDismiss != null) {
                onDismissHash = onDismiss.hashCode();
            }
            return hashCode8 + onDismissHash;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setColor(Integer color) {
            this.color = color;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setNListener(OnClickListener nListener) {
            this.nListener = nListener;
        }

        public final void setNTextId(Integer nTextId) {
            this.nTextId = nTextId;
        }

        public final void setPListener(OnClickListener pListener) {
            this.pListener = pListener;
        }

        public final void setPTextId(Integer pTextId) {
            this.pTextId = pTextId;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        /**
         * Lists every field; listener fields print through their own toString.
         */
        public String toString() {
            return "Parameter(imageUrl=" + this.imageUrl + ", title=" + this.title + ", content=" + this.content + ", color=" + this.color + ", cancelable=" + this.cancelable + ", pTextId=" + this.pTextId + ", pListener=" + this.pListener + ", nTextId=" + this.nTextId + ", nListener=" + this.nListener + ", onDismiss=" + this.onDismiss + ')';
        }
    }

    /**
     * Fluent builder: each setter writes into params and returns this so calls can be chained. It
     * has no setter for onDismiss or for the header image alone beyond setImageUrl.
     */
    public static final class Builder {
        public final Context context;
        /**
         * Created with mask 1023, so every field starts at its default: all nulls, with cancelable
         * true.
         */
        public final Parameter params = new Parameter(null, null, null, null, false, null, null, null, null, null, 1023, null);

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * Each call creates a new dialog around the same params object. Two builds therefore share
         * settings, and setter calls made after build change the listeners that the built dialog's
         * click handlers read.
         */
        public final ForceUpdateDialog build() {
            return new ForceUpdateDialog(this.context, this.params, null);
        }

        public final Builder setCancelable(boolean cancelable) {
            this.params.setCancelable(cancelable);
            return this;
        }

        public final Builder setColor(Integer color) {
            this.params.setColor(color);
            return this;
        }

        public final Builder setContent(String content) {
            this.params.setContent(content);
            return this;
        }

        public final Builder setImageUrl(String imageUrl) {
            this.params.setImageUrl(imageUrl);
            return this;
        }

        /**
         * Stores both the string resource id, later read through ViewUtils.getString, and the
         * listener. A null listener still shows the button, but taps on it do nothing.
         */
        public final Builder setNegativeButton(int textId, OnClickListener listener) {
            this.params.setNTextId(Integer.valueOf(textId));
            this.params.setNListener(listener);
            return this;
        }

        /**
         * Same as setNegativeButton. The positive button also gets its background tinted from the
         * color in params, or from the fixed fallback.
         */
        public final Builder setPositiveButton(int textId, OnClickListener listener) {
            this.params.setPTextId(Integer.valueOf(textId));
            this.params.setPListener(listener);
            return this;
        }

        public final Builder setTitle(String title) {
            this.params.setTitle(title);
            return this;
        }
    }

    /**
     * Function0 supplied to LazyKt.lazy. invoke inflates the binding with a LayoutInflater built
     * from the captured context, and Lazy runs it at most once per dialog.
     */
    private static final class ForceUpdateInflater extends Lambda<ForceUpdateDialogBinding> implements Function0<ForceUpdateDialogBinding> {
        final Context $context;

        public ForceUpdateInflater(Context context) {
            super(0);
            this.$context = context;
        }

        public final ForceUpdateDialogBinding invoke() {
            return ForceUpdateDialogBinding.inflate(LayoutInflater.from(this.$context));
        }
    }
}
