/*
 * Drives the school fee checking screen. It binds the school id, payment account and amount
 * fields, two checkboxes, a notice WebView and a pay button to a SelsaNixViewModel held in the
 * activity's ViewModelStore. User input reaches the view model through TextWatchers and throttled
 * click listeners. View model LiveData comes back through the observers registered in
 * observeViewModel, which refresh the fields, the clear icons, the loading dialog and the error
 * feedback. A QR scan, started once the camera permission is granted, fills the school id and
 * account fields. Pressing pay sets an agreed flag and asks for validation; when fee info then
 * arrives with that flag set, the fragment builds a result parameter and navigates to the payment
 * screen.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.text.ConfirmDialogBuilder;
import app.binding.SchoolingNoticeBinding;
import app.dialog.LoadingDialog;
import message.MessageBuilder;
import message.MessageShower;
import permission.PermissionRequest;
import app.selsanix.SelsaNixViewModel;
import app.session.SessionManager;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import app.ui2.ViewBindingBinder;

import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlySchoolId;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult;
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SchoolingCheckFragment extends Fragment {
  /**
   * Holds the property reference that the binding delegate receives on each getValue call made in
   * getBinding.
   */
  public static final KProperty[] DELEGATED_PROPERTIES = {
      Reflection.property1(new PropertyReference1Impl(
          SchoolingCheckFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragSchoolingCheckingBinding;", 0))
  };
  public static final Companion Companion = new Companion(null);
  public static final int $stable;

  public final ReadOnlyProperty binding;
  /**
   * The loading dialog is created on the first getLoadingDialog call and then reused for every
   * show and dismiss.
   */
  public final Lazy loadingDialog;
  /**
   * One camera permission request is reused for every press of the QR button. Its results are
   * routed in through onRequestPermissionsResult.
   */
  public final PermissionRequest permissionRequest;
  public final Lazy viewModel;

  static {
    $stable = 8;
  }

  public SchoolingCheckFragment() {
    super(R.layout.frag_schooling_checking);
    // The binder is wrapped in a function reference so that the delegate can call bind with this
    // fragment.
    BindingFactoryReference bindingFactory = new BindingFactoryReference(new ViewBindingBinder(SchoolingNoticeBinding.class));
    this.binding = new ViewBindingDelegate(bindingFactory);
    Function0 factoryProducer = ViewModelFactoryHolder.INSTANCE;
    // The view model lives in the activity's store, so it outlives this view and is shared with
    // other fragments of the same activity. The producer passed here is never null, so
    // SelsaNixViewModelFactory always builds it.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(SelsaNixViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultCreationExtrasProvider(null, this),
        factoryProducer == null ? new DefaultViewModelFactoryProvider(this) : factoryProducer
    );
    final class LoadingDialogInitializer extends Lambda implements Function0 {
      LoadingDialogInitializer() {
        super(0);
      }

      @Override
      public final LoadingDialog invoke() {
        Context context = SchoolingCheckFragment.this.requireContext();
        return new LoadingDialog(context);
      }
    }
    // The dialog is built lazily because requireContext throws until the fragment is attached, and
    // it is not attached during construction.
    this.loadingDialog = LazyKt.lazy(new LoadingDialogInitializer());
    // Only the CAMERA permission is asked for.
    this.permissionRequest = new PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        CollectionsKt.listOf("android.permission.CAMERA")
    );
  }

  /**
   * These static bridges let other classes of this package reach the fragment's members. For
   * example, ThrottledPermissionClickListener reads permissionRequest through
   * access$getPermissionRequest$p.
   */
  public static final SchoolingNoticeBinding access$getBinding(SchoolingCheckFragment fragment) {
    return fragment.getBinding();
  }

  public static final LoadingDialog access$getLoadingDialog(SchoolingCheckFragment fragment) {
    return fragment.getLoadingDialog();
  }

  public static final PermissionRequest access$getPermissionRequest$p(SchoolingCheckFragment fragment) {
    return fragment.permissionRequest;
  }

  public static final SelsaNixViewModel access$getViewModel(SchoolingCheckFragment fragment) {
    return fragment.getViewModel();
  }

  public static final void access$showSchoolSheet(SchoolingCheckFragment fragment) {
    fragment.showSchoolSheet();
  }

  public static final void access$showErrorDialog(SchoolingCheckFragment fragment, String message) {
    fragment.showErrorDialog(message);
  }

  // Keeps the parent from intercepting touches so the notice page can scroll.
  public static final boolean onNoticeTouch(View view, MotionEvent event) {
    ViewGroup webView = view instanceof WebView ? (WebView) view : null;
    if (webView != null) {
      webView.requestDisallowInterceptTouchEvent(true);
    }
    return false;
  }

  /**
   * Mirrors the set-common checkbox into the view model's often flag, which FeeInfoObserver later
   * copies into the result parameter.
   */
  public static final void onSetCommonChecked(SchoolingCheckFragment fragment, CompoundButton button, boolean isChecked) {
    fragment.getViewModel().setOften(isChecked);
  }

  /**
   * Mirrors the precaution checkbox into the view model.
   */
  public static final void onPrecautionChecked(SchoolingCheckFragment fragment, CompoundButton button, boolean isChecked) {
    fragment.getViewModel().setCheckPrecaution(isChecked);
  }

  public final SchoolingNoticeBinding getBinding() {
    // DELEGATED_PROPERTIES[0] is the binding property reference that the delegate is given. Every
    // view of the screen is reached through the cast result.
    return (SchoolingNoticeBinding) this.binding.getValue(this, DELEGATED_PROPERTIES[0]);
  }

  public final LoadingDialog getLoadingDialog() {
    return (LoadingDialog) this.loadingDialog.getValue();
  }

  /**
   * Every listener, action and observer here goes through this getter, so all of them act on the
   * one instance kept in the activity's store.
   */
  public final SelsaNixViewModel getViewModel() {
    return (SelsaNixViewModel) this.viewModel.getValue();
  }

  // The scanned code holds the school id in its first 10 characters, followed by the payment account.
  public final void handleQrResult(SchoolingQRCodeActivity.SchoolingPaymentData result) {
    // Codes of 10 characters or fewer are ignored and the fields keep their text. For example, a
    // 14-character code puts characters 0 to 9 in the school id field and the last 4 in the
    // account field.
    if (result.getVdata().length() > 10) {
      TextView schoolIdView = this.getBinding().layoutSchoolingColumn.schoolIdInput;
      Editable.Factory factory = Editable.Factory.getInstance();
      String schoolId = result.getVdata().substring(0, 10);
      // Setting the text fires the school id TextWatcher. It pushes the id into the view model and
      // clears the saved school sequence when the id differs from the LiveData value.
      schoolIdView.setText(factory.newEditable(schoolId));
      TextView paymentAccountView = this.getBinding().layoutSchoolingColumn.paymentAccountInput;
      Editable.Factory accountFactory = Editable.Factory.getInstance();
      String paymentAccount = result.getVdata().substring(10);
      // This fires the account TextWatcher in the same way, which passes the account to
      // setPaymentAccountId.
      paymentAccountView.setText(accountFactory.newEditable(paymentAccount));
    }
  }

  public final void observeViewModel() {
    // Every observer is bound to the view lifecycle owner, so it stops with the view and is added
    // again on each onViewCreated. LiveData then delivers the current value to each new observer.
    LiveData observable = this.getViewModel().getSchoolIdLive();
    LifecycleOwner observer = this.getViewLifecycleOwner();
    final class SchoolIdObserver extends Lambda implements Function1 {
      SchoolIdObserver() {
        super(1);
      }

      public final void accept(String schoolId) {
        // Only an id that differs from the field is written. setText re-fires the school id
        // TextWatcher, and that watcher in turn skips text equal to the LiveData value, so the two
        // checks stop an update from bouncing back and forth.
        if (!Intrinsics.areEqual(SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.schoolIdInput.getText().toString(), schoolId)) {
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.schoolIdInput.setText(schoolId);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((String) value);
        return Unit.INSTANCE;
      }
    }
    Function1 observerBlock = new SchoolIdObserver();
    // ObserverWrapper turns each local function class into the Observer that LiveData expects.
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getSchoolIdListLive();
    observer = this.getViewLifecycleOwner();
    final class SchoolIdListObserver extends Lambda implements Function1 {
      SchoolIdListObserver() {
        super(1);
      }

      public final void accept(List list) {
        Collection collection = list;
        // A null or empty saved-id list hides the tvCommonSchoolId link, and any entry shows it
        // again.
        if (collection == null || collection.isEmpty()) {
          TextView commonSchoolIdView = SchoolingCheckFragment.this.getBinding().tvCommonSchoolId;
          ViewUtils.hide(commonSchoolIdView);
        } else {
          TextView commonSchoolIdView = SchoolingCheckFragment.this.getBinding().tvCommonSchoolId;
          ViewUtils.show(commonSchoolIdView);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((List) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new SchoolIdListObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getFeeInfoLive();
    observer = this.getViewLifecycleOwner();
    final class FeeInfoObserver extends Lambda implements Function1 {
      FeeInfoObserver() {
        super(1);
      }

      public final void accept(SelsaNixInfoResult.SchoolInfoResult it) {
        // A null fee info is ignored and leaves the agreed flag as it is.
        if (it != null) {
          SchoolingCheckFragment fragment = SchoolingCheckFragment.this;
          // Navigation happens only while agreed is true, which the pay button sets. A fee info
          // arriving without it, such as the last value redelivered to a new observer, only clears
          // the flag.
          if (fragment.getViewModel().getAgreed()) {
            // The payment parameters come from the session customer number, the returned school,
            // student, account and amount fields, and the view model's often flag and sequence.
            SelsaNixResultParam param = new SelsaNixResultParam(SessionManager.getCustNo(), it.getSchoolId(), it.getSchoolName(), it.getStudentName(), it.getPaymentAccountId(), it.getPaymentTotalAmount(), fragment.getViewModel().getOften(), fragment.getViewModel().getSeq(), "", "", "", "", "");
            fragment.getViewModel().setResultParam(param);
            NavDirections navigation = SchoolingRoutes.FACTORY.getToSchoolingPaymentFragment();
            FragmentKt.findNavController(fragment).navigate(navigation);
          }

          // The flag is reset after every non-null result, so one pay press leads to at most one
          // navigation.
          fragment.getViewModel().setAgreed(false);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((SelsaNixInfoResult.SchoolInfoResult) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new FeeInfoObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getNoticeContentLive();
    observer = this.getViewLifecycleOwner();
    final class NoticeObserver extends Lambda implements Function1 {
      NoticeObserver() {
        super(1);
      }

      public final void accept(String it) {
        // Null or empty content leaves the WebView as it is. Any other value is loaded as a URL.
        if (it == null || it.length() == 0) {
          return;
        }
        SchoolingCheckFragment.this.getBinding().webNotice.loadUrl(it);
      }

      @Override
      public Object invoke(Object value) {
        accept((String) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new NoticeObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getInfoCompleteLive();
    observer = this.getViewLifecycleOwner();
    final class InfoCompleteObserver extends Lambda implements Function1 {
      InfoCompleteObserver() {
        super(1);
      }

      public final void accept(Boolean it) {
        View payingButton = SchoolingCheckFragment.this.getBinding().btnPaying;
        // The pay button is enabled exactly when the info-complete value is true.
        payingButton.setEnabled(it);
      }

      @Override
      public Object invoke(Object value) {
        accept((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new InfoCompleteObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getSchoolIdValidLive();
    observer = this.getViewLifecycleOwner();
    final class SchoolIdValidObserver extends Lambda implements Function1 {
      SchoolIdValidObserver() {
        super(1);
      }

      public final void accept(Boolean it) {
        // The school id clear icon shows while the value is true and hides otherwise. The next two
        // observers do the same for the account and amount clear icons.
        ImageView clearIcon = SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.schoolIdCancel;
        boolean isValid = it;
        if (isValid) {
          ViewUtils.show(clearIcon);
        } else {
          ViewUtils.hide(clearIcon);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new SchoolIdValidObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getPaymentAccountValidLive();
    observer = this.getViewLifecycleOwner();
    final class PaymentAccountValidObserver extends Lambda implements Function1 {
      PaymentAccountValidObserver() {
        super(1);
      }

      public final void accept(Boolean it) {
        ImageView clearIcon = SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAccountCancel;
        boolean isValid = it;
        if (isValid) {
          ViewUtils.show(clearIcon);
        } else {
          ViewUtils.hide(clearIcon);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new PaymentAccountValidObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getPaymentAmountValidLive();
    observer = this.getViewLifecycleOwner();
    final class PaymentAmountValidObserver extends Lambda implements Function1 {
      PaymentAmountValidObserver() {
        super(1);
      }

      public final void accept(Boolean it) {
        ImageView clearIcon = SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAmountCancel;
        boolean isValid = it;
        if (isValid) {
          ViewUtils.show(clearIcon);
        } else {
          ViewUtils.hide(clearIcon);
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new PaymentAmountValidObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getLoadingStateLive();
    observer = this.getViewLifecycleOwner();
    final class LoadingObserver extends Lambda implements Function1 {
      LoadingObserver() {
        super(1);
      }

      public final void accept(Boolean isLoading) {
        // The same lazily built dialog is shown and dismissed, so repeated true values reuse one
        // instance.
        if (isLoading.booleanValue()) {
          SchoolingCheckFragment.this.getLoadingDialog().show();
        } else {
          SchoolingCheckFragment.this.getLoadingDialog().dismiss();
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((Boolean) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new LoadingObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
    observable = this.getViewModel().getErrorTypeLive();
    observer = this.getViewLifecycleOwner();
    final class ErrorTypeObserver extends Lambda implements Function1 {
      ErrorTypeObserver() {
        super(1);
      }

      public final void accept(PaymentError errorType) {
        // A missing error type counts as NONE, which falls to the default branch and does nothing.
        if (errorType == null) {
          errorType = PaymentError.NONE;
        }

        switch (errorType) {
          // These five types show the view model's current error message in a dialog with an OK
          // button.
          case BILL_NOT_FOUND_ERROR:
          case REPEAT_PAYMENT_ERROR:
          case TAIWAN_BANK_PAYMENT_ERROR:
          case AMOUNT_ERROR:
          case NETWORK_ERROR_CHECK:
            SchoolingCheckFragment fragment = SchoolingCheckFragment.this;
            fragment.showErrorDialog(fragment.getViewModel().getErrorMessage());
            break;
          // A school id format error colors the field's text with rad_dd2726 and shows a message
          // on the root view. The school id TextWatcher sets the color back to black on the next
          // real change.
          case SCHOOLID_FORMAT_ERROR:
            TextView schoolIdView = SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.schoolIdInput;
            schoolIdView.setTextColor(FragmentResourceUtils.getColor(SchoolingCheckFragment.this, R.color.rad_dd2726));
            MessageBuilder.Message formatError = new MessageBuilder.Message(R.string.schooling_id_format_error, null);
            View rootView = SchoolingCheckFragment.this.requireView();
            MessageShower.show(formatError, rootView);
            break;
          // All remaining types, including the credit card, NETWORK_ERROR, TIME_OUT_ERROR and NONE
          // cases, produce no feedback from this fragment.
          default:
            break;
        }
      }

      @Override
      public Object invoke(Object value) {
        accept((PaymentError) value);
        return Unit.INSTANCE;
      }
    }
    observerBlock = new ErrorTypeObserver();
    observable.observe(observer, new ObserverWrapper(observerBlock));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result is handled: resultCode -1 is Activity.RESULT_OK, for request code
    // 2021, the code PermissionResultCallback launches the scanner with. A cancelled scan changes
    // nothing.
    if (requestCode == 2021 && resultCode == -1) {
      this.handleQrResult(SchoolingQRCodeActivity.LAUNCHER.getSchoolingPaymentData(data));
    }
  }

  public final void showSchoolSheet() {
    // The list's current value is read directly. If none has been set, no sheet appears; an empty
    // list gives a sheet with only the title and the cancel button.
    List schoolIds = (List) this.getViewModel().getSchoolIdListLive().getValue();
    if (schoolIds == null) {
      return;
    }
    final class SchoolSheetBuilder extends Lambda implements Function1 {
      SchoolSheetBuilder() {
        super(1);
      }

      public final void build(DeleteStyleBottomSheet.Param param) {
        param.setTitle(FragmentResourceUtils.getString(SchoolingCheckFragment.this, R.string.schooling_common_school_id));
        // Positions start at 0 and follow list order, and each row compares its position with the
        // selected school index.
        int index = 0;
        for (CommonlySchoolId schoolId : (List<CommonlySchoolId>) schoolIds) {
          param.addItem(new CommonSchoolItemBinder(schoolId, index, SchoolingCheckFragment.this));
          index++;
        }
        // The cancel button dismisses the sheet through CancelButtonBuilder.
        param.configureCancel(CancelButtonBuilder.INSTANCE);
      }

      @Override
      public Object invoke(Object value) {
        build((DeleteStyleBottomSheet.Param) value);
        return Unit.INSTANCE;
      }
    }
    // The child fragment manager ties the sheet to this fragment, and the sheet is shown without a
    // tag.
    DeleteStyleBottomSheet.companion.create(new SchoolSheetBuilder()).show(this.getChildFragmentManager(), null);
  }

  public final void showErrorDialog(String message) {
    Context context = this.getContext();
    // getContext returns null when the fragment is detached. In that case the error is dropped
    // instead of throwing.
    if (context != null) {
      new ConfirmDialogBuilder(context).setMessage(message).setPositiveButton(R.string.text_ok, null).show();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The outcome goes to the PermissionRequest, which holds the callback passed in by
    // ThrottledPermissionClickListener. That callback's onGranted starts the QR scanner.
    this.permissionRequest.handleResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // resetState is called before any observer is attached, so whatever it changes is already in
    // place when LiveData delivers current values to the new observers.
    this.getViewModel().resetState();
    this.observeViewModel();
    View commonSchoolIdView = this.getBinding().tvCommonSchoolId;
    // Each throttled listener gets its own LongRef starting at 0, so its first click always
    // passes. Later clicks must come more than 700 ms after the last handled one.
    commonSchoolIdView.setOnClickListener(new ThrottledOpenSheetClickListener(new Ref.LongRef(), 700L, this));
    TextView schoolIdView = this.getBinding().layoutSchoolingColumn.schoolIdInput;
    schoolIdView.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text is pushed only when it differs from the LiveData value, which also stops the echo
        // from SchoolIdObserver's setText. A real change restores black text after a format error,
        // stores the id and clears the saved school sequence.
        if (!Intrinsics.areEqual(SchoolingCheckFragment.this.getViewModel().getSchoolIdLive().getValue(), String.valueOf(s))) {
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.schoolIdInput.setTextColor(FragmentResourceUtils.getColor(SchoolingCheckFragment.this, R.color.black));
          SchoolingCheckFragment.this.getViewModel().setSchoolId(String.valueOf(s));
          SchoolingCheckFragment.this.getViewModel().clearSchoolSeq();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    });
    View clearSchoolIdView = this.getBinding().layoutSchoolingColumn.schoolIdCancel;
    clearSchoolIdView.setOnClickListener(new ThrottledClearSchoolIdClickListener(new Ref.LongRef(), 700L, this));
    View scanQrView = this.getBinding().layoutSchoolingColumn.qrCodeButton;
    scanQrView.setOnClickListener(new ThrottledPermissionClickListener(new Ref.LongRef(), 700L, this));
    TextView paymentAccountView = this.getBinding().layoutSchoolingColumn.paymentAccountInput;
    paymentAccountView.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Every change to the account text goes to the view model with no equality check,
        // including a change made by a QR scan or by the clear icon.
        SchoolingCheckFragment.this.getViewModel().setPaymentAccountId(String.valueOf(s));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    View clearPaymentAccountView = this.getBinding().layoutSchoolingColumn.paymentAccountCancel;
    clearPaymentAccountView.setOnClickListener(new ThrottledClearAccountClickListener(new Ref.LongRef(), 700L, this));
    TextView paymentAmountView = this.getBinding().layoutSchoolingColumn.paymentAmountInput;
    paymentAmountView.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A lone leading zero is cleared instead of being kept as the amount.
        if (Intrinsics.areEqual((s == null ? "" : s).toString(), "0")) {
          // For example, typing 0 into an empty field leaves "0", which is replaced by empty text
          // with the caret at 0. "10" is kept, because only an exact "0" matches.
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAmountInput.setText(Editable.Factory.getInstance().newEditable(""));
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAmountInput.setSelection(0);
        } else if (!Intrinsics.areEqual(SchoolingCheckFragment.this.getViewModel().getPaymentAmount(), String.valueOf(s))) {
          SchoolingCheckFragment.this.getViewModel().setPaymentAmount(String.valueOf(s));
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAmountInput.setText(Editable.Factory.getInstance().newEditable(String.valueOf(s)));
          SchoolingCheckFragment.this.getBinding().layoutSchoolingColumn.paymentAmountInput.setSelection(String.valueOf(s).length());
        }
      }
    });
    View clearPaymentAmountView = this.getBinding().layoutSchoolingColumn.paymentAmountCancel;
    clearPaymentAmountView.setOnClickListener(new ThrottledClearAmountClickListener(new Ref.LongRef(), 700L, this));
    SchoolingCheckFragment fragment = this;
    // The lambdas capture the fragment so that the static handlers above can reach its view model.
    this.getBinding().checkSetCommon.setOnCheckedChangeListener((button, isChecked) -> onSetCommonChecked(fragment, button, isChecked));
    this.getBinding().checkPrecaution.setOnCheckedChangeListener((button, isChecked) -> onPrecautionChecked(fragment, button, isChecked));
    View payingButton = this.getBinding().btnPaying;
    // The pay button sets agreed and requests validation. Navigation follows only through
    // FeeInfoObserver.
    payingButton.setOnClickListener(new ThrottledSubmitClickListener(new Ref.LongRef(), 700L, this));
    this.getBinding().webNotice.setOnTouchListener((touchedView, event) -> onNoticeTouch(touchedView, event));
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }

  /**
   * These are the error kinds reported through getErrorTypeLive. ErrorTypeObserver reacts to six
   * of them and ignores the rest.
   */
  public enum PaymentError {
    SCHOOLID_FORMAT_ERROR,
    BILL_NOT_FOUND_ERROR,
    REPEAT_PAYMENT_ERROR,
    TAIWAN_BANK_PAYMENT_ERROR,
    AMOUNT_ERROR,
    CREDIT_CARD_FORMAT_ERROR,
    CREDIT_CARD_CSC_FORMAT_ERROR,
    CREDIT_CARD_AND_CSC_FORMAT_ERROR,
    CREDIT_CARD_CERTIFY_ERROR,
    CREDIT_CARD_NOT_SUPPORT_ERROR,
    PAYMENT_PROCESSING,
    NETWORK_ERROR,
    NETWORK_ERROR_CHECK,
    NETWORK_ERROR_PAYMENT,
    TIME_OUT_ERROR,
    NONE
  }
}
