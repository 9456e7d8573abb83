/*
 * Shows a one-time password that arrives in an ActionResult intent extra. The code goes into one
 * text view, and the accompanying message goes into another with the part starting at a "$" sign
 * highlighted. The constructor sets up a lazy view binding through ViewBindingFactory and a lazy
 * read of the extra. onCreate then fills the Compose top bar and both text views, and wires the
 * confirm button to back navigation. Companion.start opens the screen for a result, but only from
 * an Activity context.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.binding.OtpBinding;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import resources.FragmentResourceUtils;

import app.ui2.ViewBindingFactory;

public final class OtpDisplayActivity extends AppCompatActivity {
    /**
     * Builds the OtpBinding on first access through BindingBinder; getBinding reads it with the
     * property entry from $$delegatedProperties.
     */
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Reads the ActionResult extra once through DisplayResultReader; later getDisplayResult calls
     * return that same value.
     */
    public final Lazy displayResult$delegate;

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(OtpDisplayActivity.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/ActivityOtpDisplayBinding;", 0))};

    public OtpDisplayActivity() {
        // The layout id goes to the superclass, which sets the content view during super.onCreate,
        // before onCreate first calls getBinding.
        super(R.layout.activity_otp_display);
        // The factory looks up R.id.root through ButtonViewFinder, so the binding can only be
        // built once the layout is in place.
        ViewBindingFactory bindingFactory = new ViewBindingFactory(OtpBinding.class, new ButtonViewFinder(R.id.root));
        bindingDelegate = new ActivityViewBindingDelegate(new BindingBinder(bindingFactory));
        displayResult$delegate = LazyKt.lazy(new DisplayResultReader());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title is kept in Compose state with structural equality, so storing an equal
        // resource id does not trigger recomposition.
        MutableState titleState = SnapshotStateKt.mutableStateOf(Integer.valueOf(R.string.otp_display_title_your_otp), SnapshotStateKt.structuralEqualityPolicy());
        getBinding().topBar.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1413909275, true, new ContentLambda(titleState)));
        TextView textView = getBinding().tvOneTimePassword;
        ActionResult displayResult = getDisplayResult();
        ExtraValueResult extraValue;
        String otpCode;
        // A null anywhere in the chain (no extra, no extra value or no OTP code) leaves the view
        // empty instead of throwing.
        textView.setText((displayResult == null || (extraValue = displayResult.getExtraValue()) == null || (otpCode = extraValue.getOtpCode()) == null) ? "" : otpCode);
        // Because the extra is read lazily, this second call returns the same object without
        // reading the intent again.
        ActionResult messageResult = getDisplayResult();
        String value;
        if (messageResult == null || (value = messageResult.getValue()) == null) {
            value = "";
        }
        // Both searches start at index 0 and are case-sensitive, and each returns -1 when nothing
        // is found. The comma searched for is the full-width one, not the ASCII comma.
        int dollarIndex = StringsKt.indexOf(value, "$", 0, false);
        int commaIndex = StringsKt.indexOf(value, "，", 0, false);
        TextView messageView = getBinding().tvOtpMessage;
        Spannable spannable = SpannableString.valueOf(value);
        // Highlight the text from "$" up to the full-width comma, or up to the end when there is none.
        if (dollarIndex >= 0 && commaIndex > 0 && commaIndex > dollarIndex) {
            // Example: for "pay $120，thanks", dollarIndex is 4 and commaIndex is 8. The colour
            // span covers "$120", while the size span starts one index later and covers only
            // "120".
            spannable.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this, R.color.momo_color)), dollarIndex, commaIndex, 17);
            // The true flag makes the size 17 density-independent pixels rather than raw pixels.
            spannable.setSpan(new AbsoluteSizeSpan(17, true), dollarIndex + 1, commaIndex, 17);
        } else if (dollarIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this, R.color.momo_color)), dollarIndex, value.length(), 17);
            spannable.setSpan(new AbsoluteSizeSpan(17, true), dollarIndex + 1, value.length(), 17);
        }
        messageView.setText(spannable);
        View button = getBinding().tvConfirm;
        // Each creation of the activity gets a fresh LongRef starting at 0, so the first tap is
        // always handled and taps within 700 ms after a handled one are dropped.
        button.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), 700L, this));
    }

    /**
     * Top bar settings as one shared instance, built once and reused by InnerContentLambda on
     * every recomposition.
     */
    public static final class DefaultConfigHolder extends TopBarSettings {
        public static final DefaultConfigHolder INSTANCE = new DefaultConfigHolder();

        public DefaultConfigHolder() {
            super(new NavigationButtonSettings(false, false, false, false, false), new ActionButtonSettings(false, false, false, false, false, false, true, false, 56, null), null, 4, null);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing unless context is an Activity, because startActivityForResult and
         * overridePendingTransition need one. The action travels as a parcelable extra under
         * "extra_display_otp", which DisplayResultReader reads back, and the caller's simple class
         * name goes under "bundle_from". 1018 is the request code the caller gets back with the
         * result, and overridePendingTransition(0, 0) runs no transition animation.
         */
        public final void start(Context context, ActionResult action) {
            Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, (Class<?>) OtpDisplayActivity.class).putExtra("extra_display_otp", action).putExtra("bundle_from", activity.getClass().getSimpleName());
            activity.startActivityForResult(intent, 1018);
            activity.overridePendingTransition(0, 0);
        }

        public Companion() {
        }
    }

    public final class DisplayResultReader extends Lambda implements Function0 {
        public DisplayResultReader() {
            super(0);
        }

        @Override
        public final ActionResult invoke() {
            // Returns null when the extra is missing; onCreate then falls back to empty strings.
            return (ActionResult) OtpDisplayActivity.this.getIntent().getParcelableExtra("extra_display_otp");
        }
    }

    public final OtpBinding getBinding() {
        // The delegate receives the activity and the binding property reference, and it supplies
        // the cached binding.
        return (OtpBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final ActionResult getDisplayResult() {
        return (ActionResult) displayResult$delegate.getValue();
    }
}
