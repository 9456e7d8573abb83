/*
 * Builds a bottom-sheet dialog fragment with a title, a message, a content view supplied by a
 * subclass and one bottom button, all driven by a parcelable Param. onCreate reads the Param from
 * the fragment arguments or builds a default one. onCreateView inflates the shared binding, and
 * onViewCreated binds the title, message and button from the Param before it inflates and binds
 * the subclass content. The binding exists only between onCreateView and onDestroyView, and the
 * Param must be set in onCreate before any getter uses it. Cancelling, whether by tapping the
 * sheet or by calling cancel, goes through onCancel to the Param's listener.
 */
package com.dorviria.ui.bottomsheet.basic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorviria.mobile.shoppingv2.android.R;

import app.bottomsheet2.BottomSheetBasicBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply getLayoutRes and bindContent. The fragment is itself the DialogInterface
 * handed to listeners, so button and cancel callbacks receive this fragment rather than the
 * underlying Dialog.
 */
public abstract class BasicBottomSheet extends DialogFragment implements DialogInterface {

    public static final Companion Companion = new Companion(null);

    /**
     * Bundle key under which the Param is stored in the fragment arguments and read back in
     * onCreate.
     */
    private static final String ARGUMENT_PARAM = "argument_param";

    /**
     * Chooses the dialog class in onCreateDialog: true gives a Material BottomSheetDialog, false
     * gives a plain AppCompatDialog stretched to full size and anchored at the bottom. It only
     * takes effect if set before the dialog is created.
     */
    public boolean material;

    /**
     * Rebinds the bottom button in a fixed white-on-brand-colour style when invoked. It reads the
     * binding through bindButton, so it must only run while the view exists.
     */
    public Function0<Unit> buttonBinder;
    /**
     * View binding for the shared sheet layout. It is null outside the onCreateView to
     * onDestroyView window, so the views are not held after the view is destroyed.
     */
    public BottomSheetBasicBinding binding;

    /**
     * Emptied in onDestroy. What goes into it is up to whoever fills it.
     */
    public Map cache;

    /**
     * Set in onCreate and read through getBasicParam, which throws if it is read earlier.
     */
    public Param param;

    public BasicBottomSheet() {
        cache = new LinkedHashMap<>();
        // Binds the bottom button with the momo-colored rounded style, keeping the param's text, padding and listener
        buttonBinder = () -> {
            bindButton(getBasicParam().getBottomButton().getText(),
                    R.color.white,
                    R.color.momo_color,
                    getBasicParam().getBottomButton().isRounded(),
                    R.drawable.bg_button_momo_rounded_22dp,
                    getBasicParam().getBottomButton().getPadding(),
                    getBasicParam().getBottomButton().getListener());
            return Unit.INSTANCE;
        };
    }

    public final BottomSheetBasicBinding getBinding() {
        BottomSheetBasicBinding bottomSheetBasicBinding = binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView,
        // because binding is null then.
        Intrinsics.checkNotNull(bottomSheetBasicBinding);
        return bottomSheetBasicBinding;
    }

    public final Param getBasicParam() {
        Param current = param;
        // Throws an uninitialized-property exception before onCreate has called setParam, instead
        // of returning null.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("param");
        }

        return current;
    }

    public final Function0<Unit> getButtonBinder() {
        return buttonBinder;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // getTheme returns the style set by setStyle in onCreate, so both dialog kinds get
        // MyBottomSheetDialogTheme.
        return material ? new BottomSheetDialog(requireContext(), getTheme())
                :
                new AppCompatDialog(requireContext(), getTheme()) {
                    @Override
                    public void onCreate(@Nullable Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // Looks up the fragment's dialog and its window; if either is null the
                        // step is skipped. -1 is MATCH_PARENT, so the window fills both the width
                        // and the height of the screen.
                        Dialog dialog = BasicBottomSheet.this.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setLayout(-1, -1);
                            }
                        }

                        // Anchors the window at the bottom edge, which gives the plain dialog a
                        // sheet-like position without the Material behaviour.
                        dialog = BasicBottomSheet.this.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setGravity(Gravity.BOTTOM);
                            }
                        }

                    }
                };
    }


    public void clearCache() {
        this.cache.clear();
    }

    /**
     * Passes the container as parent so the inflated view gets LinearLayout params. With
     * attachToRoot false the caller has to add the view, which onViewCreated does.
     */
    public final View inflateContent(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                getLayoutRes(),
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026youtRes(), parent, false)");
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, because the dialog reads this theme through getTheme.
        this.setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);

        Param stored;
        Bundle arguments = this.getArguments();

        //判斷是否有取到參數
        if (arguments != null) {
            // getParcelable returns null when the key is absent, so a missing bundle and a missing
            // entry both fall back to the default.
            stored = arguments.getParcelable(ARGUMENT_PARAM);
        } else {
            stored = null;
        }

        //若無，則使用預設
        this.setParam(stored != null ? stored : new Param(null, false, null, null, 0, 31, null));
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = BottomSheetBasicBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be collected while the fragment instance lives
        // on. Any later getBinding call throws.
        binding = null;
    }


    /**
     * The colours are resource ids, resolved against the button's context, not colour ints. If
     * rounded is true, the drawable replaces the flat background colour and the height becomes
     * 44dp. Margins are applied in every case.
     */
    public final void bindButton(@NotNull String buttonText, int textColor, int backgroundColor, boolean rounded, int backgroundRes,
                                 @NotNull Rect padding, @NotNull Function1<? super DialogInterface, Unit> listener) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(padding, "padding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextView btnTextView = getBinding().btnBottom;
        btnTextView.setText(buttonText);
        btnTextView.setTextColor(ContextCompat.getColor(btnTextView.getContext(), textColor));
        btnTextView.setBackgroundColor(ContextCompat.getColor(btnTextView.getContext(), backgroundColor));
        // The click hands this fragment, not the clicked View, to the listener.
        getBinding().btnBottom.setOnClickListener((v) -> onButtonClick(listener, this, v));
        if (rounded) {
            applyButtonBackground(backgroundRes);
        }
        // The padding Rect is applied as layout margins, not as view padding.
        applyButtonMargins(padding);
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Reached both from the dialog framework and from cancel, which passes this fragment. The
        // default listener does nothing.
        getBasicParam().getListener().invoke(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Tapping the sheet root cancels the whole sheet: onCancel runs and the fragment is then
        // dismissed.
        getBinding().bottomSheet.setOnClickListener((v) -> onCancelClick(this, v));
        Param param = getBasicParam();
        setTitle(param.getTitle(), param.isBold());
        setMessage(param.getMessage());
        // Background colour and drawable come from the button's type, while the text colour comes
        // from the button itself. A CANCEL_BORDER type is treated as rounded even when isRounded
        // is false, so its border drawable is always applied.
        bindButton(param.getBottomButton().getText(),
                param.getBottomButton().getTextColor(),
                param.getBottomButton().getType().getBackgroundColor(),
                param.getBottomButton().isRounded() || param.getBottomButton().getType() == ButtonType.CANCEL_BORDER,
                param.getBottomButton().getType().getBackgroundRes(),
                param.getBottomButton().getPadding(),
                param.getBottomButton().getListener());
        // The title colour is a colour int applied directly, unlike the button colours, which are
        // resource ids.
        setTitleColor(param.getTitleColor());
        // The divider line is hidden for OK buttons and for rounded buttons. A CANCEL_BORDER
        // button not flagged as rounded keeps it, even though it gets the rounded drawable.
        if (param.getBottomButton().getType() == ButtonType.OK || param.getBottomButton().isRounded()) {
            getBinding().vLine.setVisibility(View.GONE);
        }
        LinearLayout container = getBinding().layContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.layContainer");
        // Content is inflated only after the base views are bound, and it is added to layContainer
        // before bindContent runs, so subclasses receive a view that is already attached.
        View contentView = this.inflateContent(container);
        getBinding().layContainer.addView(contentView);
        container = getBinding().layContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.layContainer");
        this.bindContent(contentView, container);
    }

    @Override
    public void cancel() {
        // onCancel runs first, so the Param listener fires before the fragment is dismissed.
        this.onCancel(this);
        this.dismiss();
    }

    /**
     * Layout resource that inflateContent inflates into layContainer.
     */
    public abstract int getLayoutRes();

    /**
     * Called once per view creation, with the inflated content view and the container it was added
     * to.
     */
    public abstract void bindContent(@NotNull View contentView, @NotNull ViewGroup container);


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared only when the fragment is destroyed, not when its view is, so
        // entries survive view recreation.
        this.clearCache();
    }

    /**
     * Margins are set only when the button has LinearLayout params. The params are then reassigned
     * so that the new margins take effect.
     */
    public final void applyButtonMargins(Rect rect) {
        View btnView = getBinding().btnBottom;
        ViewGroup.LayoutParams params = btnView.getLayoutParams();
        params = params instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) params : null;
        if (params != null) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(rect.left, rect.top, rect.right, rect.bottom);
        }
        btnView.setLayoutParams(params);
    }

    public final void applyButtonBackground(int backgroundRes) {
        View btnView = getBinding().btnBottom;
        ViewGroup.LayoutParams params = btnView.getLayoutParams();
        params = params instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) params : null;
        if (params != null) {
            // Fixes the button height at 44dp, converted by ViewUtils.dpToPx; the drawable is set
            // after this.
            params.height = (int) ViewUtils.dpToPx(44);
        }
        btnView.setLayoutParams(params);
        btnView.setBackground(ContextCompat.getDrawable(btnView.getContext(), backgroundRes));

    }

    public final void setParam(@NonNull BasicBottomSheet.Param param) {
        Intrinsics.checkNotNullParameter(param, "<set-?>");
        this.param = param;
    }

    public final void setMessage(String message) {
        TextView tvSubtitle = this.getBinding().tvSubtitle;
        tvSubtitle.setText(message);
        // A null or empty message hides the subtitle and a non-empty one shows it again, so
        // repeated calls toggle it correctly.
        tvSubtitle.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public final void setTitle(@NonNull String text, boolean bold) {
        Intrinsics.checkNotNullParameter(text, "text");
        // An empty title hides the title view. Otherwise bold chooses between the default bold
        // typeface and the default typeface.
        if (TextUtils.isEmpty(text)) {
            getBinding().tvTitle.setVisibility(View.GONE);
        } else {
            getBinding().tvTitle.setText(text);
            getBinding().tvTitle.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public final void setTitleColor(int color) {
        getBinding().tvTitle.setTextColor(color);
    }

    /**
     * Static helper behind the sheet click lambda; the clicked view is ignored.
     */
    public static final void onCancelClick(BasicBottomSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
    }

    /**
     * Static helper behind the button click lambda. It hands the fragment to the listener and
     * ignores the view.
     */
    public static final void onButtonClick(@NotNull Function1<? super DialogInterface, Unit> $listener, BasicBottomSheet this$0, View view) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $listener.invoke(this$0);
    }

    /**
     * Parcelable description of the sheet: title, bold flag, message, bottom button and title
     * colour. The cancel listener is not written to the parcel, so a Param restored from the
     * arguments carries ParamDefaultListener.
     */
    public static class Param implements Parcelable {

        @NotNull
        public String title;
        public boolean bold;
        @NotNull
        public String message;
        @NotNull
        public BottomButton bottomButton;
        public int titleColor;

        /**
         * Invoked by onCancel with the DialogInterface being cancelled.
         */
        @NotNull
        public Function1 listener;


        /**
         * Starts from a CLOSE_MOMOCOLOR button with mask 30 (2|4|8|16). That keeps the type, takes
         * the text and text colour from the type, sets rounded to false and the margins to zero.
         * init customises the button before it replaces the current one.
         */
        public final void configureCloseMomoColor(@NotNull Function1 init) {
            Intrinsics.checkNotNullParameter(init, "init");
            BottomButton button = new BottomButton(ButtonType.CLOSE_MOMOCOLOR, null, 0, false, null, 30, null);
            init.invoke(button);
            this.bottomButton = button;
        }


        @NotNull
        public final BottomButton getBottomButton() {
            return this.bottomButton;
        }

        @NotNull
        public final Function1 getListener() {
            return this.listener;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        public final int getTitleColor() {
            return this.titleColor;
        }


        public final boolean isBold() {
            return this.bold;
        }


        /**
         * Same build-then-customise pattern with a CANCEL_BORDER button, which onViewCreated
         * always treats as rounded.
         */
        public final void configureCancelBorder(@NotNull Function1 init) {
            Intrinsics.checkNotNullParameter(init, "init");
            BottomButton button = new BottomButton(ButtonType.CANCEL_BORDER, null, 0, false, null, 30, null);
            init.invoke(button);
            this.bottomButton = button;
        }

        /**
         * Same pattern with an OK button; an OK type also hides the divider line in onViewCreated.
         */
        public final void configureOk(@NotNull Function1 init) {
            Intrinsics.checkNotNullParameter(init, "init");
            BottomButton button = new BottomButton(ButtonType.OK, null, 0, false, null, 30, null);
            init.invoke(button);
            this.bottomButton = button;
        }


        /**
         * Same pattern with a CANCEL button, the type the fully defaulted BottomButton also gets.
         */
        public final void configureCancel(@NotNull Function1 init) {
            Intrinsics.checkNotNullParameter(init, "init");
            BottomButton button = new BottomButton(ButtonType.CANCEL, null, 0, false, null, 30, null);
            init.invoke(button);
            this.bottomButton = button;
        }

        /**
         * Replaces the cancel listener. The new listener is not kept across parcelling.
         */
        public final void setListener(@NotNull Function1 listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }


        public final void setBottomButton(@NotNull BottomButton bottomButton) {
            Intrinsics.checkNotNullParameter(bottomButton, "<set-?>");
            this.bottomButton = bottomButton;
        }

        public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }


        public final void setBold(boolean bold) {
            this.bold = bold;
        }


        public final void setTitleColor(int color) {
            this.titleColor = color;
        }

        /**
         * The listener always starts as ParamDefaultListener and can be swapped later with
         * setListener.
         */
        public Param(@NotNull String title, boolean bold, @NotNull String message, @NotNull BottomButton bottomButton, int titleColor) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "subTitle");
            Intrinsics.checkNotNullParameter(bottomButton, "bottomButton");
            this.title = title;
            this.bold = bold;
            this.message = message;
            this.bottomButton = bottomButton;
            this.titleColor = titleColor;
            this.listener = ParamDefaultListener.INSTANCE;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public Param(String title, boolean bold, String message, BottomButton bottomButton, int titleColor, int mask, DefaultConstructorMarker marker) {
            // Example: mask 4 keeps the title, bold flag, button and colour, and replaces only the
            // message with an empty string.
            this((mask & 1) != 0 ? "" : title,
                    (mask & 2) != 0 ? true : bold,
                    (mask & 4) != 0 ? "" : message,
                    (mask & 8) != 0 ? new BottomButton(null, null, 0, false, null, 31, null) : bottomButton,
                    (mask & 16) != 0 ? -16777216 : titleColor);
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match ParamCreator's reads: title, bold as 0 or 1, message, the
            // nested button, then the title colour.
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.title);
            dest.writeInt(this.bold ? 1 : 0);
            dest.writeString(this.message);
            this.bottomButton.writeToParcel(dest, flags);
            dest.writeInt(this.titleColor);
        }

        public static final class ParamCreator implements Parcelable.Creator {
            @Override
            public final BasicBottomSheet.Param createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the fields in write order. A null title or message read from the parcel
                // fails the constructor's null checks.
                return new Param(parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                        BottomButton.CREATOR.createFromParcel(parcel), parcel.readInt());
            }

            @Override
            public final BasicBottomSheet.Param[] newArray(int size) {
                return new Param[size];
            }
        }
        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();
    }

    /**
     * Preset for each kind of button: label, text colour resource, background colour resource and
     * drawable resource for the rounded style.
     */
    public enum ButtonType {
        CANCEL("取消", R.color.gray_900, R.color.white, R.drawable.bg_button_gray_rounded_22dp),
        OK("確定", R.color.white, R.color.momo_color, R.drawable.bg_button_momo_rounded_22dp),
        CANCEL_BORDER("取消", R.color.gray_454545, R.color.white, R.drawable.bg_button_gray_rounded_border),
        CLOSE("關閉", R.color.gray_454545, R.color.white, R.drawable.bg_button_white_rounded_22dp_border),
        CLOSE_MOMOCOLOR("關閉", R.color.white, R.color.momo_color, R.drawable.bg_button_momo_rounded_22dp);


        public final String text;
        public final int textColor;
        public final int backgroundColor;
        public final int backgroundRes;

        public final String getText() {
            return this.text;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final int getBackgroundColor() {
            return this.backgroundColor;
        }

        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        ButtonType(String text, int textColor, int backgroundColor, int backgroundRes) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.backgroundRes = backgroundRes;
        }
    }

    /**
     * Parcelable settings for the bottom button. equals, hashCode and toString cover type, text,
     * text colour, rounded flag and padding but ignore the listener, so two buttons that differ
     * only in their listener compare equal.
     */
    public static final class BottomButton implements Parcelable {
        @NotNull
        public ButtonType type;
        @NotNull
        public String text;
        public int textColor;
        public boolean rounded;
        @NotNull
        public Rect padding;

        @NotNull
        public Function1<? super DialogInterface, kotlin.Unit> listener;

        /**
         * replaceListener and setListener both assign the same field.
         */
        public final void replaceListener(@NotNull Function1 listener) {
            Intrinsics.checkNotNullParameter(listener, "<set-?>");
            this.listener = listener;
        }

        public final ButtonType getType() {
            return this.type;
        }

        public final void setType(@NotNull ButtonType value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.type = value;
        }

        public final String getText() {
            return this.text;
        }

        public final void setText(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.text = value;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final void setTextColor(int value) {
            this.textColor = value;
        }

        public final boolean isRounded() {
            return this.rounded;
        }

        public final void setRounded(boolean value) {
            this.rounded = value;
        }


        @NotNull
        public final Function1<? super DialogInterface, kotlin.Unit> getListener() {
            return this.listener;
        }


        public final void setListener(@NotNull Function1<? super DialogInterface, kotlin.Unit> lister) {
            Intrinsics.checkNotNullParameter(lister, "lister");
            this.listener = lister;
        }


        @NotNull
        public final Rect getPadding() {
            return this.padding;
        }

        public final void setPadding(@NotNull Rect value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.padding = value;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // The type is written by name, so valueOf in BottomButtonCreator throws
            // IllegalArgumentException if a constant is renamed between writing and reading. The
            // listener is not written.
            dest.writeString(this.type.name());
            dest.writeString(this.text);
            dest.writeInt(this.textColor);
            dest.writeInt(this.rounded ? 1 : 0);
            dest.writeParcelable(this.padding, flags);
        }

        public BottomButton(@NotNull BasicBottomSheet.ButtonType type, @NotNull String text, int textColor, boolean rounded, @NotNull Rect padding) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(text, "btnText");
            Intrinsics.checkNotNullParameter(padding, "padding");
            this.type = type;
            this.text = text;
            this.textColor = textColor;
            this.rounded = rounded;
            this.padding = padding;
            this.listener = BottomButtonDefaultListener.INSTANCE;
        }

        // Each set bit in mask replaces the matching argument with its default value; text and color default from the type
        public BottomButton(BasicBottomSheet.ButtonType type, String text, int textColor, boolean rounded, Rect padding, int mask, DefaultConstructorMarker marker) {
            // Example: mask 30 with type OK gives OK's text and text colour, rounded false and a
            // zero Rect. Mask 31 also swaps the type to CANCEL, so the text and colour come from
            // CANCEL.
            this(defaultType(type, mask),
                    (mask & 2) != 0 ? defaultType(type, mask).getText() : text,
                    (mask & 4) != 0 ? defaultType(type, mask).getTextColor() : textColor,
                    (mask & 8) != 0 ? false : rounded,
                    (mask & 16) != 0 ? new Rect(0, 0, 0, 0) : padding);
        }

        /**
         * Bit 1 forces CANCEL. It is used for the type and for the text and colour derived from
         * the type, so those always agree.
         */
        private static BasicBottomSheet.ButtonType defaultType(BasicBottomSheet.ButtonType type, int mask) {
            return (mask & 1) != 0 ? BasicBottomSheet.ButtonType.CANCEL : type;
        }

        @NotNull
        @Override
        public String toString() {
            BasicBottomSheet.ButtonType currentType = this.type;
            String currentText = this.text;
            int currentTextColor = this.textColor;
            boolean currentRounded = this.rounded;
            Rect currentPadding = this.padding;
            return "BottomButton(type=" + currentType + ", btnText=" + currentText + ", btnTextColor=" + currentTextColor + ", rounded=" + currentRounded + ", padding=" + currentPadding + ")";
        }

        @Override
        public int hashCode() {
            // Combines the same five fields that equals compares, using a multiplier of 31, so
            // equal buttons always hash equally.
            int result = this.type.hashCode();
            result = result * 31 + this.text.hashCode();
            result = result * 31 + Integer.hashCode(this.textColor);
            result = result * 31;
            int roundedHash = this.rounded ? 1 : 0;

            return (result + roundedHash) * 31 + this.padding.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BasicBottomSheet.BottomButton)) {
                return false;
            } else {
                BasicBottomSheet.BottomButton otherButton = (BasicBottomSheet.BottomButton) other;
                // The type is compared by identity, which is valid for enum constants; text and
                // padding are compared by value, textColor and rounded directly.
                if (this.type != otherButton.type) {
                    return false;
                } else if (!Intrinsics.areEqual(this.text, otherButton.text)) {
                    return false;
                } else if (this.textColor != otherButton.textColor) {
                    return false;
                } else if (this.rounded != otherButton.rounded) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.padding, otherButton.padding);
                }
            }
        }

        public static final class BottomButtonCreator implements Parcelable.Creator {
            @Override
            public final BasicBottomSheet.BottomButton createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads type, text, textColor, rounded and padding in writeToParcel order, using
                // this class's loader to read the Rect.
                return new BottomButton(BasicBottomSheet.ButtonType.valueOf(parcel.readString()),
                        parcel.readString(),
                        parcel.readInt(), parcel.readInt() != 0,
                        (Rect) parcel.readParcelable(BottomButton.class.getClassLoader()));
            }

            @Override
            public final BasicBottomSheet.BottomButton[] newArray(int size) {
                return new BottomButton[size];
            }
        }

        public static final Parcelable.Creator<BottomButton> CREATOR = new BottomButtonCreator();
    }

    /**
     * Empty holder; the constructor that takes a marker just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
