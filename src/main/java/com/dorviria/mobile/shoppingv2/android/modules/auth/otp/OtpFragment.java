/*
 * Drives a one-time password screen: the user types or receives a code, a view model sends and
 * verifies it, and the screen reacts to the results. The OTP view model lives in this fragment's
 * own store and is initialised from navigation arguments in onCreate, while the checkout-auth view
 * model is shared through the host activity. Once the view exists, five LiveData streams from the
 * OTP view model drive title visibility, send results, verify results, the resend countdown and a
 * loading dialog. A broadcast receiver, registered from onStart to onStop, copies a code from an
 * intent extra into the OTP view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpResult;
import com.dorviria.mobile.domain.data.model.member.biometric.VerifyAuthOtpResult;
import com.dorviria.mobile.shoppingv2.android.AuthNavigation;
import com.dorviria.mobile.shoppingv2.android.CheckoutNavigation;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.OneTimePasswordView;
import com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceViewModel;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import app.binding.OtpSmsBinding;
import app.dialog.LoadingDialog;
import app.text.DialogFactory;
import app.util.StringExt;
import extensions.ResourceExtKt;
import util.ViewUtils;
import app.ui2.ViewBindingFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import otp.BaseHiltFragment;
import otp.OtpFragmentArgs;

public final class OtpFragment extends BaseHiltFragment {

    /**
     * Holds the property reference that the binding delegate receives, along with this fragment,
     * on every read.
     */
    public static final KProperty[] propertyReferences;
    public static final Companion Companion;
    public static final int otpLength;
    /**
     * Produces the view binding through ViewBindingBinder, which calls the factory built for
     * OtpSmsBinding.
     */
    public final ReadOnlyProperty binding$delegate;
    /**
     * Created on first access and kept in this fragment's own view model store.
     */
    public final Lazy otpViewModel$delegate;
    /**
     * Resolved through the activity's store, factory and extras, so it is the same instance the
     * activity hands to anyone else using its store.
     */
    public final Lazy checkoutAuthViewModel$delegate;
    /**
     * Parses OtpFragmentArgs from the arguments bundle on first read, and throws if the fragment
     * has no arguments.
     */
    public final NavArgsLazy args$delegate;
    /**
     * Built on first use with requireContext, so the first read must come after attachment.
     */
    public final Lazy loadingDialog$delegate;
    /**
     * Registered in onStart and unregistered in onStop, so it only receives broadcasts while the
     * fragment is started.
     */
    public final BroadcastReceiver otpReceiver;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(OtpFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragBindingProcessOtpBinding;", 0));
        propertyReferences = kPropertyArr;
        Companion = new Companion(null);
        final int length = 8;
        otpLength = length;
    }

    public OtpFragment() {
        super(R.layout.frag_binding_process_otp);
        this.binding$delegate = new ViewBindingDelegate(new ViewBindingBinder(new ViewBindingFactory(OtpSmsBinding.class)));
        // The chain runs fragment, then ViewModelStoreOwnerProvider, then an unlocked lazy, so the
        // owner is resolved once and shared by the store, extras and factory providers below. Mode
        // NONE does no locking, which assumes access from a single thread.
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));

        // A null extras producer makes OwnerCreationExtrasProvider fall back to the owner's
        // default extras.
        this.otpViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(OtpViewModel.class),
                new OwnerViewModelStoreProvider(ownerLazy),
                new OwnerCreationExtrasProvider(null, ownerLazy),
                new OwnerViewModelFactoryProvider(this, ownerLazy)
        );
        // A null extras producer means the activity's default extras are used.
        this.checkoutAuthViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CheckoutAuthEntranceViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(null, this),
                new ActivityViewModelFactoryProvider(this)
        );
        this.args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OtpFragmentArgs.class), new FragmentArgumentsProvider(this));


        // This lazy uses the default synchronised mode, and the dialog is only created when the
        // loading observer first reads it.
        this.loadingDialog$delegate = LazyKt.lazy(new LoadingDialogProvider());
        this.otpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Reads the current binding, so this relies on the view existing whenever the
                // receiver is registered.
                OneTimePasswordView oneTimePasswordView = OtpFragment.access$getBinding(OtpFragment.this).otpView;
                String stringExtra2 = intent.getStringExtra("extra_otp");
                // A missing extra becomes an empty string, which is still passed on to the OTP
                // view.
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                oneTimePasswordView.setOneTimePassword(stringExtra2);
            }
        };
    }

    /**
     * The binding is fetched through the delegate on every call; the property reference only
     * identifies the property.
     */
    public final OtpSmsBinding getBinding() {
        return (OtpSmsBinding) this.binding$delegate.getValue(this, propertyReferences[0]);
    }

    public final CheckoutAuthEntranceViewModel getCheckoutAuthViewModel() {
        return (CheckoutAuthEntranceViewModel) this.checkoutAuthViewModel$delegate.getValue();
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) this.loadingDialog$delegate.getValue();
    }

    public final OtpViewModel getOtpViewModel() {
        return (OtpViewModel) this.otpViewModel$delegate.getValue();
    }

    public final OtpFragmentArgs getArgs() {
        return (OtpFragmentArgs) this.args$delegate.getValue();
    }

    /**
     * The resend control's text, clickability and colour all follow the enabled flag. Each time it
     * is enabled, it gets a listener with fresh throttle state.
     */
    public final void updateResendButton(String text, boolean enabled) {
        TextView textView = getBinding().otpView.getResend();
        textView.setText(text);
        textView.setClickable(enabled);
        if (enabled) {
            textView.setTextColor(ResourceExtKt.getColor(textView, R.color.search_autofill_text));
            // A new LongRef starts at 0, so the first click after the button is enabled always
            // passes the 700 ms throttle, since the current time minus 0 exceeds 700.
            final Ref.LongRef longRef = new Ref.LongRef();
            textView.setOnClickListener(new ResendClickListener(longRef, 700L, this));
            return;
        }
        textView.setTextColor(ResourceExtKt.getColor(textView, R.color.gray_888));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the view exists, so the view model has its arguments before the observers in
        // onViewCreated subscribe.
        getOtpViewModel().initialize(getArgs());
    }

    @Override
    public void onStop() {
        super.onStop();
        // getContext is null once the fragment is detached, and the null check skips unregistering
        // in that case.
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(this.otpReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        if (context != null) {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within the app,
            // and ContextCompat applies that flag across API levels.
            ContextCompat.registerReceiver(context, this.otpReceiver, new IntentFilter("intent_filter_otp"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The OTP view's next-step callback passes the entered code to verifyOtp.
        getBinding().otpView.setNextStepClickListener(new NextStepListener());
        LiveData<Integer> titleLiveData = getOtpViewModel().getTitle();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final OtpVisibilityObserver otpVisibilityObserver = new OtpVisibilityObserver();
        // Each observer is bound to the view lifecycle owner, so updates stop when the view is
        // destroyed and start again for a recreated view.
        titleLiveData.observe(viewLifecycleOwner, new ObserverWrapper(otpVisibilityObserver));
        LiveData<SendAuthOtpResult.Data> sendOtpResultLiveData = getOtpViewModel().getSendOtpResultLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final SendOtpResultObserver sendOtpResultObserver = new SendOtpResultObserver();
        sendOtpResultLiveData.observe(viewLifecycleOwner2, new ObserverWrapper(sendOtpResultObserver));
        LiveData<VerifyAuthOtpResult.Data> verifyResultLiveData = getOtpViewModel().getVerifyResultLiveData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final VerifyOtpResultObserver verifyOtpResultObserver = new VerifyOtpResultObserver();
        verifyResultLiveData.observe(viewLifecycleOwner3, new ObserverWrapper(verifyOtpResultObserver));
        // The Triple holds a resend-available flag followed by two integers that are formatted
        // into the countdown text.
        LiveData<Triple<Boolean, Integer, Integer>> countdownTextLiveData = getOtpViewModel().getCountdownTextLiveData();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final ResendCountdownObserver resendCountdownObserver = new ResendCountdownObserver();
        countdownTextLiveData.observe(viewLifecycleOwner4, new ObserverWrapper(resendCountdownObserver));
        LiveData<Boolean> loadingLiveData = getOtpViewModel().getLoadingLiveData();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        final LoadingObserver loadingObserver = new LoadingObserver();
        loadingLiveData.observe(viewLifecycleOwner5, new ObserverWrapper(loadingObserver));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * Static forwarding helpers used by the nested classes and the click listeners; each one just
     * calls the matching member.
     */
    public static final OtpSmsBinding access$getBinding(OtpFragment otpFragment) {
        return otpFragment.getBinding();
    }

    public static final CheckoutAuthEntranceViewModel access$getCheckoutAuthViewModel(OtpFragment otpFragment) {
        return otpFragment.getCheckoutAuthViewModel();
    }

    public static final LoadingDialog access$getLoadingDialog(OtpFragment otpFragment) {
        return otpFragment.getLoadingDialog();
    }

    public static final OtpViewModel access$getOtpViewModel(OtpFragment otpFragment) {
        return otpFragment.getOtpViewModel();
    }

    public static final OtpFragmentArgs access$getArgs(OtpFragment otpFragment) {
        return otpFragment.getArgs();
    }

    public static final void access$updateResendButton(OtpFragment otpFragment, String text, boolean enabled) {
        otpFragment.updateResendButton(text, enabled);
    }

    /**
     * Creates the loading dialog from the fragment's context the first time the lazy is read.
     */
    private final class LoadingDialogProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        private final OtpFragment fragment = OtpFragment.this;

        public LoadingDialogProvider() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            return new LoadingDialog(requireContext);
        }
    }

    private final class NextStepListener extends Lambda<Unit> implements Function2<View, String, Unit> {
        public NextStepListener() {
            super(2);
        }

        @Override
        public Unit invoke(View view, String password) {
            onNextStep(view, password);
            return Unit.INSTANCE;
        }

        public final void onNextStep(View view, String password) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(password, "password");
            // The view argument is ignored; only the entered code reaches the view model.
            OtpFragment.access$getOtpViewModel(OtpFragment.this).verifyOtp(password);
        }
    }

    private final class OtpVisibilityObserver extends Lambda<Unit> implements Function1<Integer, Unit> {
        public OtpVisibilityObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Integer num) {
            onTitleChanged(num);
            return Unit.INSTANCE;
        }

        /**
         * The emitted value is ignored: the title row is shown only when the view model reports
         * the binding flow, and hidden otherwise.
         */
        public final void onTitleChanged(Integer num) {
            boolean isBindingFlow;
            TextView textView = OtpFragment.access$getBinding(OtpFragment.this).tvSmsTitle;
            isBindingFlow = OtpFragment.access$getOtpViewModel(OtpFragment.this).isBindingFlow();
            Intrinsics.checkNotNullExpressionValue(textView, "invoke$lambda$0");
            if (isBindingFlow) {
                ViewUtils.show(textView);
            } else {
                ViewUtils.hide(textView);
            }
        }
    }

    private final class SendOtpResultObserver extends Lambda<Unit> implements Function1<SendAuthOtpResult.Data, Unit> {
        public SendOtpResultObserver() {
            super(1);
        }

        /**
         * A click handler that does nothing, given to the error dialog.
         */
        public static final void ignoreDialogClick(DialogInterface dialogInterface, int i) {
        }

        @Override
        public Unit invoke(SendAuthOtpResult.Data data) {
            onResult(data);
            return Unit.INSTANCE;
        }

        /**
         * Applies a send result in order: success state or fallback dialog, then the server
         * message, then a description built from the phone number and device name, then the
         * checkout send-SMS option, and finally any debug code.
         */
        public final void onResult(SendAuthOtpResult.Data data) {
            // getSuccess may be null, and only an explicit TRUE counts as success, so null takes
            // the failure branch.
            if (Intrinsics.areEqual(data.getSuccess(), Boolean.TRUE)) {
                ViewUtils.show(OtpFragment.access$getBinding(OtpFragment.this).otpView.getResend());
                ViewUtils.invisible(OtpFragment.access$getBinding(OtpFragment.this).otpView.getAlert());
            } else {
                OtpFragment otpFragment = OtpFragment.this;
                // On failure, resend is disabled with its plain label until a countdown update
                // enables it again.
                OtpFragment.access$updateResendButton(otpFragment, ResourceExtKt.stringOf(otpFragment, R.string.recycling_sms_resend), false);
                CharSequence failMessage = data.getMessage();
                // The generic dialog appears only when both the message and the colour are null or
                // empty; a message on its own is shown in the alert below instead.
                if (failMessage == null || failMessage.length() == 0) {
                    CharSequence failMessageColor = data.getMessageColor();
                    // Nothing from the server to show: fall back to the generic error dialog
                    if (failMessageColor == null || failMessageColor.length() == 0) {
                        DialogFactory.instance.createRecyclingErrorDialog(OtpFragment.this.getContext(), SendOtpResultObserver::ignoreDialogClick).show();
                    }
                }
            }
            // Runs on both success and failure, and an empty but non-null message still shows the
            // alert with no text.
            String message = data.getMessage();
            if (message != null) {
                TextView alertText = OtpFragment.access$getBinding(OtpFragment.this).otpView.getAlert();
                ViewUtils.show(alertText);
                alertText.setText(message);
                alertText.setTextColor(ViewUtils.parseColor(data.getMessageColor()));
            }
            TextView descriptionText = OtpFragment.access$getBinding(OtpFragment.this).tvSmsContent;
            OtpFragment fragment = OtpFragment.this;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String phoneNumber = data.getPhoneNumber();
            String deviceName = "";
            if (phoneNumber == null) {
                phoneNumber = "";
            }
            // A null or empty device name falls back to Build.MODEL; otherwise the server's name
            // is used. For example, null gives Build.MODEL and "Tablet" gives "Tablet".
            CharSequence rawDeviceName = data.getDeviceName();
            if (rawDeviceName == null || rawDeviceName.length() == 0) {
                deviceName = Build.MODEL;
            } else {
                String givenDeviceName = data.getDeviceName();
                if (givenDeviceName != null) {
                    deviceName = givenDeviceName;
                }
            }
            // The phone-number check chooses SMS wording (split by binding flow) over push
            // wording, and the push wording names only the device.
            if (StringExt.isPhoneNumber(data.getPhoneNumber())) {
                if (OtpFragment.access$getOtpViewModel(fragment).isBindingFlow()) {
                    builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_binding_sms_part1));
                    // Each bold span covers exactly the appended text: start is the length before
                    // the append and end is the length after. For example, a 12-character part1
                    // followed by a 10-character number gives a span from 12 to 22.
                    StyleSpan phoneSpan = new StyleSpan(Typeface.BOLD);
                    int phoneStart = builder.length();
                    builder.append(phoneNumber);
                    builder.setSpan(phoneSpan, phoneStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_binding_sms_part2));
                    StyleSpan deviceSpan = new StyleSpan(Typeface.BOLD);
                    int deviceStart = builder.length();
                    builder.append(deviceName);
                    builder.setSpan(deviceSpan, deviceStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_binding_sms_part3));
                } else {
                    // Outside the binding flow, the number goes on its own line after part1 and
                    // the device is not named.
                    builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_binding_sms_part1) + "\n");
                    StyleSpan phoneSpan = new StyleSpan(Typeface.BOLD);
                    int phoneStart = builder.length();
                    builder.append(phoneNumber);
                    builder.setSpan(phoneSpan, phoneStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_auth_push_part1));
                StyleSpan deviceSpan = new StyleSpan(Typeface.BOLD);
                int deviceStart = builder.length();
                builder.append(deviceName);
                builder.setSpan(deviceSpan, deviceStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(ResourceExtKt.stringOf(fragment, R.string.otp_auth_push_part2));
            }
            // Wrapping the builder in SpannedString freezes the text, so later changes to the
            // builder cannot alter what is shown.
            descriptionText.setText(new SpannedString(builder));
            View resendOptionView = OtpFragment.access$getBinding(OtpFragment.this).tvSendSms;
            OtpFragment fragment1 = OtpFragment.this;
            // Only checkout entries touch the send-SMS option: it is shown when no phone number
            // came back and hidden otherwise, and in both cases it gets a throttled listener that
            // calls sendOtp(true, false).
            if (OtpFragment.access$getArgs(fragment1).getFromCheckout()) {
                CharSequence checkedPhoneNumber = data.getPhoneNumber();
                boolean noPhoneNumber = checkedPhoneNumber == null || checkedPhoneNumber.length() == 0;
                Intrinsics.checkNotNullExpressionValue(resendOptionView, "invoke$lambda$9");
                if (noPhoneNumber) {
                    ViewUtils.show(resendOptionView);
                } else {
                    ViewUtils.hide(resendOptionView);
                }
                Ref.LongRef lastClickTime = new Ref.LongRef();
                resendOptionView.setOnClickListener(new ThrottledClickListener(lastClickTime, 700L, fragment1));
            }
            // When a debug code is present, it is typed into the OTP view automatically.
            String debugOtp = data.getDebugOtp();
            if (debugOtp != null) {
                OtpFragment.access$getBinding(OtpFragment.this).otpView.setOneTimePassword(debugOtp);
            }
        }
    }

    private final class VerifyOtpResultObserver extends Lambda<Unit> implements Function1<VerifyAuthOtpResult.Data, Unit> {
        public VerifyOtpResultObserver() {
            super(1);
        }

        public static final void ignoreDialogClick(DialogInterface dialogInterface, int i) {
        }

        @Override
        public Unit invoke(VerifyAuthOtpResult.Data data) {
            onResult(data);
            return Unit.INSTANCE;
        }

        /**
         * On success, shows a green confirmation and then picks the next step from the arguments.
         * Checkout with state "notMatching" and no device change reloads checkout info and stays
         * here. Any other checkout case navigates to checkout, and non-checkout cases navigate to
         * auth.
         */
        public final void onResult(VerifyAuthOtpResult.Data data) {
            if (Intrinsics.areEqual(data.getSuccess(), Boolean.TRUE)) {
                TextView textView = OtpFragment.access$getBinding(OtpFragment.this).otpView.getAlert();
                ViewUtils.show(textView);
                textView.setText(ResourceExtKt.string(textView, R.string.otp_fill_in_correct));
                textView.setTextColor(ResourceExtKt.getColor(textView, R.color.green_008000));
                if (OtpFragment.access$getArgs(OtpFragment.this).getFromCheckout()) {
                    if (Intrinsics.areEqual(OtpFragment.access$getArgs(OtpFragment.this).getBindingState(), "notMatching") && !OtpFragment.access$getArgs(OtpFragment.this).getChangeBindingDevice()) {
                        OtpFragment.access$getCheckoutAuthViewModel(OtpFragment.this).loadCheckoutInfo();
                        return;
                    }
                    FragmentKt.findNavController(OtpFragment.this).navigate(CheckoutNavigation.instance.create("pushOnly"));
                    return;
                }
                FragmentKt.findNavController(OtpFragment.this).navigate(AuthNavigation.instance.create("pushOnly"));
                return;
            }
            // On failure, the alert shows the error message in the server's colour, with an empty
            // string when the message is null.
            TextView textView2 = OtpFragment.access$getBinding(OtpFragment.this).otpView.getAlert();
            ViewUtils.show(textView2);
            String errorMessage = data.getErrorMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            textView2.setText(errorMessage);
            textView2.setTextColor(ViewUtils.parseColor(data.getMessageColor()));
            CharSequence errorMessage2 = data.getErrorMessage();
            // As with send results, the generic dialog appears only when both the error message
            // and the colour are null or empty.
            if (errorMessage2 == null || errorMessage2.length() == 0) {
                CharSequence messageColor = data.getMessageColor();
                // Nothing from the server to show: fall back to the generic error dialog
                if (messageColor == null || messageColor.length() == 0) {
                    DialogFactory.instance.createRecyclingErrorDialog(textView2.getContext(), VerifyOtpResultObserver::ignoreDialogClick).show();
                }
            }
        }
    }

    private final class ResendCountdownObserver extends Lambda<Unit> implements Function1<Triple<? extends Boolean, ? extends Integer, ? extends Integer>, Unit> {
        public ResendCountdownObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Triple<? extends Boolean, ? extends Integer, ? extends Integer> it) {
            onCountdown((Triple<Boolean, Integer, Integer>) it);
            return Unit.INSTANCE;
        }

        public final void onCountdown(Triple<Boolean, Integer, Integer> it) {
            // The second and third values are passed, in that order, as format arguments to the
            // countdown string.
            boolean resendAvailable = it.getFirst().booleanValue();
            int intValue = it.getSecond().intValue();
            int intValue2 = it.getThird().intValue();
            // True sets the plain resend label and enables the control; false disables it and
            // shows the formatted countdown.
            if (resendAvailable) {
                OtpFragment otpFragment = OtpFragment.this;
                OtpFragment.access$updateResendButton(otpFragment, ResourceExtKt.stringOf(otpFragment, R.string.recycling_sms_resend), true);
            } else {
                OtpFragment otpFragment2 = OtpFragment.this;
                OtpFragment.access$updateResendButton(otpFragment2, ResourceExtKt.formatStringOf(otpFragment2, R.string.recycling_sms_resend_countdown, intValue, intValue2), false);
            }
        }
    }

    private final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public LoadingObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean isLoading) {
            onLoadingChanged(isLoading);
            return Unit.INSTANCE;
        }

        /**
         * Shows the dialog on true and dismisses it on false; a null value makes the not-null
         * check throw before either happens.
         */
        public final void onLoadingChanged(Boolean isLoading) {
            LoadingDialog access$getLoadingDialog = OtpFragment.access$getLoadingDialog(OtpFragment.this);
            Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
            if (isLoading.booleanValue()) {
                access$getLoadingDialog.show();
            } else {
                access$getLoadingDialog.dismiss();
            }
        }
    }
}
