/*
 * Drives the first page of a car plate and user ID form: it inflates the page, pushes edits from
 * the two plate fields, the user ID field and the consent box into ETagPage1ViewModel, and mirrors
 * that view model's LiveData back onto the views. Every observer is registered with the view
 * lifecycle owner, so updates stop when the view is destroyed. A non-null UUIDInfo navigates to
 * the second page with a UUIDArg built from the current input. The ignoreTextChange flag is shared
 * between onFormChanged and the three text watchers so that programmatic setText calls are not
 * echoed back to the view model. The saved-cars bottom sheet is built from the cars list, and its
 * rows call select and delete on the view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.text.ConfirmDialogBuilder;
import app.qrscan.EvleDorGaTracker;
import app.binding.CarUserIdBinding;
import app.binding.EtagPage1Binding;
import app.dialog.LoadingDialog;
import app.bank.account.CarForm;
import app.bank.account.CommonCar;
import app.intent.DeviceUtils;
import app.etag.ETagPage1ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDArg;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.notice.EvleDorNoticeActivity;
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet;

import message.MessageBuilder;
import message.MessageShower;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ETagPage1Fragment extends Fragment {

    // Set before a programmatic setText so the next text change is not pushed back to the view model.
    public final AtomicBoolean ignoreTextChange;

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding asserts this, so every view
     * accessor throws outside that window.
     */
    public EtagPage1Binding binding;

    /**
     * Resolved on the first getViewModel call; it is built in the constructor, with this fragment
     * as the store owner.
     */
    public final Lazy viewModelLazy;


    public final Lazy editBindingLazy;

    /**
     * Built on first use from requireContext, so the first show or dismiss must happen while the
     * fragment is attached.
     */
    public final Lazy loadingDialogLazy;


    public final EtagPage1Binding getBinding() {
        // Throws a NullPointerException if the view has not been created yet or was already
        // destroyed.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final CarUserIdBinding getEditBinding() {
        // Reads through getBinding on every call instead of caching, so it always follows the
        // current view after a view is recreated.
        return getBinding().layCarEdit;
    }

    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialogLazy.getValue();
    }

    public final ETagPage1ViewModel getViewModel() {
        return (ETagPage1ViewModel) viewModelLazy.getValue();
    }

    public ETagPage1Fragment() {
        super();
        ignoreTextChange = new AtomicBoolean(false);
        editBindingLazy = LazyKt.lazy(new Function0<CarUserIdBinding>() {
            @Override
            public final CarUserIdBinding invoke() {
                return getBinding().layCarEdit;
            }
        });
        // The producer is the shared DefaultViewModelFactory, which returns a new app
        // ViewModelFactory each time it is invoked.
        Function0 factoryProducer = DefaultViewModelFactory.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore. NONE mode skips locking, so the owner must be resolved from a single
        // thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The store, creation extras and factory producers all read the same ownerLazy. The extras
        // provider gets no custom producer, so it falls back to the owner's default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ETagPage1ViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelCreationExtrasProvider(null, ownerLazy), factoryProducer == null ? new ViewModelFactoryProvider(this, ownerLazy) : factoryProducer);
        loadingDialogLazy = LazyKt.lazy(new Function0<LoadingDialog>() {
            @Override
            public final LoadingDialog invoke() {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new LoadingDialog(context);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = EtagPage1Binding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy; any later getBinding call fails
        // until onCreateView runs again.
        binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looked up once, so the UUID observer can navigate without finding the controller again.
        final NavController navController = FragmentKt.findNavController(this);
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                onBusyChanged(t);
            }

            private void onBusyChanged(Boolean isBusy) {
                Intrinsics.checkNotNullExpressionValue(isBusy, "isBusy");
                // Each true shows the loading dialog and each false dismisses it, so the dialog
                // follows the view model's busy state.
                if (isBusy) {
                    LoadingDialog loadingDialog = getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        return;
                    }
                    return;
                }
                LoadingDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        ETagPage1ViewModel viewModel = getViewModel();
        viewModel.getCars().observe(getViewLifecycleOwner(), new Observer<List<CommonCar>>() {
            @Override
            public void onChanged(List<CommonCar> t) {
                onCarsChanged(t);
            }

            private void onCarsChanged(List<CommonCar> it) {
                // An empty list hides the saved-cars button, so the sheet cannot be opened with no
                // rows; any non-empty list shows it again.
                if (it.isEmpty()) {
                    TextView textView = binding.btnCommonCar;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.btnCommonCar");
                    ViewUtils.hide(textView);
                    return;
                }
                TextView textView = binding.btnCommonCar;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.btnCommonCar");
                ViewUtils.show(textView);
            }
        });

        TextView car1 = getEditBinding().car1;
        Intrinsics.checkNotNullExpressionValue(car1, "editBinding.car1");
        car1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the red error colour of both plate fields. The clear icon is
                // invisible only while car1 is empty.
                resetInputColors();
                int length = getEditBinding().car1.length();
                ImageView imageView = getEditBinding().carCancel;
                Intrinsics.checkNotNullExpressionValue(imageView, "editBinding.carCancel");
                if (length == 0) {
                    ViewUtils.invisible(imageView);
                } else {
                    ViewUtils.show(imageView);
                }
                // Focus moves on only at exactly four characters; for example, typing the D of
                // ABCD gives length 4 and focuses car2, while a paste that jumps past 4 leaves
                // focus where it is.
                if (length == 4) {
                    getEditBinding().car2.requestFocus();
                }
                // compareAndSet consumes the flag. If onFormChanged set it just before setText,
                // this change is swallowed and the flag is cleared; otherwise the text goes to
                // updateCar1.
                if (!ignoreTextChange.compareAndSet(true, false)) {
                    getViewModel().updateCar1(String.valueOf(s));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Lets backspace on an empty car2 send focus back to car1, the reverse of the jump at four
        // characters.
        getEditBinding().car2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                return onEditCar2KeyDown(ETagPage1Fragment.this, view, keyCode, event);
            }
        });
        TextView car2 = getEditBinding().car2;
        Intrinsics.checkNotNullExpressionValue(car2, "editBinding.car2");
        car2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetInputColors();
                // Same flag handshake as car1: a programmatic setText is swallowed once, and user
                // edits go to updateCar2.
                if (!ignoreTextChange.compareAndSet(true, false)) {
                    getViewModel().updateCar2(String.valueOf(s));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The plate clear icon resets the whole user input in the view model and returns focus to
        // car1.
        getEditBinding().carCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onClearUserIdClick(ETagPage1Fragment.this, view);
            }
        });
        TextView editUserId = getEditBinding().editUserId;
        Intrinsics.checkNotNullExpressionValue(editUserId, "editBinding.editUserId");
        editUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing restores black on the user ID, which USER_ID_ERROR and BOTH_INPUT_ERROR
                // turn red.
                getEditBinding().editUserId.setTextColor(Color.BLACK);
                if (getEditBinding().editUserId.length() == 0) {
                    ImageView imageView = getEditBinding().idCancel;
                    Intrinsics.checkNotNullExpressionValue(imageView, "editBinding.idCancel");
                    ViewUtils.invisible(imageView);
                } else {
                    ImageView imageView = getEditBinding().idCancel;
                    Intrinsics.checkNotNullExpressionValue(imageView, "editBinding.idCancel");
                    ViewUtils.show(imageView);
                }
                // Same flag handshake as the plate fields; user edits go to updateUserId.
                if (!ignoreTextChange.compareAndSet(true, false)) {
                    getViewModel().updateUserId(String.valueOf(s));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The user ID clear icon asks the view model to clear the user ID instead of editing the
        // field directly.
        getEditBinding().idCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAddCommonCarClick(ETagPage1Fragment.this, view);
            }
        });
        // The page view from onViewCreated is passed along so that its context is used to build
        // the notice intent.
        getBinding().btnCaution.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                onNoticeClick(ETagPage1Fragment.this, view, clickedView);
            }
        });
        getBinding().btnCommonCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                onCommonCarsClick(ETagPage1Fragment.this, clickedView);
            }
        });
        // Each user toggle goes to updateAgreement; the getVersionTwo observer drives the box the
        // other way.
        getBinding().cbConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onAgreeChanged(ETagPage1Fragment.this, compoundButton, isChecked);
            }
        });

        // The deposit button is enabled exactly when the view model reports the form as valid.
        getViewModel().isFormValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                onValidChanged(t);
            }

            private void onValidChanged(Boolean isEnable) {
                View view = binding.btnDeposit;
                Intrinsics.checkNotNullExpressionValue(isEnable, "isEnable");
                view.setEnabled(isEnable);
            }
        });
        getViewModel().getUuid().observe(getViewLifecycleOwner(), new Observer<UUIDInfo>() {
            @Override
            public void onChanged(UUIDInfo t) {
                onUuidChanged(t);
            }

            private void onUuidChanged(UUIDInfo info) {
                // The argument combines the view model's built car ID, the user ID text, the
                // cbCommon state and the current car ID. A null UUIDInfo returns without
                // navigating.
                UUIDArg args = new UUIDArg(getViewModel().buildCarId(), getEditBinding().editUserId.getText().toString(), binding.cbCommon.isChecked(), getViewModel().currentCarId());
                if (info == null) {
                    return;
                }
                navController.navigate(ETagPage1Directions.ETagPage1DirectionsFactory.createETagPage1ToPage2Action(info, args));
            }
        });
        // Starts the query; the result comes back through the UUID and error observers.
        getBinding().btnDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onQueryClick(ETagPage1Fragment.this, view);
            }
        });
        getViewModel().getErrors().observe(getViewLifecycleOwner(), new Observer<ErrorType>() {
            @Override
            public void onChanged(ErrorType t) {
                onErrorChanged(t);
            }

            private void onErrorChanged(ErrorType errorType) {
                // A null error shows nothing. Each case below marks its own fields red, and the
                // marks stay until the matching watcher resets them.
                if (errorType == null) {
                    return;
                }
                switch (errorType) {
                    case USER_ID_ERROR:
                        MessageBuilder.MessageConfig messageConfig = new MessageBuilder.MessageConfig(R.string.tel_fee_pay_user_id_error_msg, null);
                        View view = requireView();
                        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                        MessageShower.INSTANCE.show(messageConfig, view, null);
                        editBindingOf(ETagPage1Fragment.this).editUserId.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        return;
                    case GET_UUID_ERROR:
                        // The dialog cases need a Context, so they do nothing while the fragment
                        // is detached.
                        Context context = getContext();
                        if (context != null) {
                            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context).setMessage(R.string.etag_error_message_get_uuid_error);
                            builder.setPositiveButton(R.string.text_ok, null).show();
                            return;
                        }
                        return;
                    case NETWORK_ERROR:
                        Context context2 = getContext();
                        if (context2 != null) {
                            ConfirmDialogBuilder builder2 = new ConfirmDialogBuilder(context2).setMessage(R.string.member_push_switch_content);
                            builder2.setPositiveButton(R.string.text_ok, null).show();
                            return;
                        }
                        return;
                    // BOTH_INPUT_ERROR marks all three fields red, while CAR_ERROR shows the same
                    // message but marks only the two plate fields.
                    case BOTH_INPUT_ERROR:
                        MessageBuilder.MessageConfig messageConfig2 = new MessageBuilder.MessageConfig(R.string.parking_fee_ch_car_number_error_msg, null);
                        View view2 = requireView();
                        Intrinsics.checkNotNullExpressionValue(view2, "requireView()");
                        MessageShower.INSTANCE.show(messageConfig2, view2, null);
                        editBindingOf(ETagPage1Fragment.this).car1.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        editBindingOf(ETagPage1Fragment.this).car2.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        editBindingOf(ETagPage1Fragment.this).editUserId.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        return;
                    case CAR_ERROR:
                        MessageBuilder.MessageConfig messageConfig3 = new MessageBuilder.MessageConfig(R.string.parking_fee_ch_car_number_error_msg, null);
                        View view3 = requireView();
                        Intrinsics.checkNotNullExpressionValue(view3, "requireView()");
                        MessageShower.INSTANCE.show(messageConfig3, view3, null);
                        editBindingOf(ETagPage1Fragment.this).car1.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        editBindingOf(ETagPage1Fragment.this).car2.setTextColor(FragmentResourceUtils.getColor(getContext(), R.color.rad_dd2726));
                        return;
                    default:
                        return;
                }
            }
        });
        getViewModel().getFormState().observe(getViewLifecycleOwner(), new Observer<CarForm>() {
            @Override
            public void onChanged(CarForm t) {
                onFormChanged(t);
            }

            private void onFormChanged(CarForm form) {
                // Each field is rewritten only when its text differs, so an unchanged value fires
                // no watcher and keeps the cursor. The flag is set just before each setText so
                // that the field's watcher swallows the change. For example, a form plate of ABCD
                // over a view showing ABC sets the flag and the text; the car1 watcher then moves
                // focus to car2 and clears the flag without calling updateCar1.
                String carPlate = form.getCarPlate();
                String seq = form.getSeq();
                String userId = form.getUserId();
                if (!Intrinsics.areEqual(getEditBinding().car1.getText().toString(), carPlate)) {
                    // Set per field rather than once, because each setText fires its own watcher,
                    // and that watcher consumes one flag.
                    ignoreTextChange.set(true);
                    getEditBinding().car1.setText(carPlate);
                }
                if (!Intrinsics.areEqual(getEditBinding().car2.getText().toString(), seq)) {
                    ignoreTextChange.set(true);
                    getEditBinding().car2.setText(seq);
                }
                if (!Intrinsics.areEqual(getEditBinding().editUserId.getText().toString(), userId)) {
                    ignoreTextChange.set(true);
                    getEditBinding().editUserId.setText(userId);
                }
            }
        });
        getViewModel().getVersionTwo().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                onAgreeStateChanged(t);
            }

            private void onAgreeStateChanged(Boolean isAgree) {
                CompoundButton checkBox = binding.cbConsent;
                Intrinsics.checkNotNullExpressionValue(isAgree, "isAgree");
                // CompoundButton only notifies its listener when the state actually changes, so
                // this reaches updateAgreement at most once for each new value.
                checkBox.setChecked(isAgree);
            }
        });
    }

    /**
     * Does nothing until the cars LiveData holds a value. Rows are numbered from 0 in list order,
     * and that number decides which row is checked.
     */
    public final void showCommonCarSheet() {
        List<CommonCar> cars = getViewModel().getCars().getValue();
        if (cars == null) {
            return;
        }
        // The sheet is shown on the child fragment manager, so it belongs to this fragment.
        DeleteStyleBottomSheet.companion.create(new Function1<DeleteStyleBottomSheet.Param, Unit>() {
            @Override
            public Unit invoke(DeleteStyleBottomSheet.Param param) {
                buildSheet(param);
                return Unit.INSTANCE;
            }

            public final void buildSheet(DeleteStyleBottomSheet.Param build) {
                Intrinsics.checkNotNullParameter(build, "$this$build");
                build.setTitle(FragmentResourceUtils.getString(getContext(), R.string.etag_page_1_common_used));
                int index = 0;
                for (CommonCar commonCar : cars) {
                    build.addItem(new CommonCarItemBuilder(commonCar, index, ETagPage1Fragment.this));
                    index++;
                }
                // The cancel button only dismisses the sheet, through CancelButtonBuilder and
                // DismissAction.
                build.configureCancel(CancelButtonBuilder.INSTANCE);
            }
        }).show(getChildFragmentManager(), null);
    }

    /**
     * These static accessors let the listener classes in this package reach the fragment's
     * binding, view model, flag and dialog.
     */
    public static final EtagPage1Binding bindingOf(ETagPage1Fragment fragment) {
        return fragment.getBinding();
    }

    public static final CarUserIdBinding editBindingOf(ETagPage1Fragment fragment) {
        return fragment.getEditBinding();
    }

    public static final void resetColorsOf(ETagPage1Fragment fragment) {
        fragment.resetInputColors();
    }

    /**
     * Restores black only on the two plate fields; the user ID field is reset by its own watcher.
     */
    public final void resetInputColors() {
        getEditBinding().car2.setTextColor(Color.BLACK);
        getEditBinding().car1.setTextColor(Color.BLACK);
    }

    public static final ETagPage1ViewModel viewModelOf(ETagPage1Fragment fragment) {
        return fragment.getViewModel();
    }

    public static final AtomicBoolean ignoreTextChangeOf(ETagPage1Fragment fragment) {
        return fragment.ignoreTextChange;
    }

    public static final boolean onEditCar2KeyDown(ETagPage1Fragment fragment, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 67 is KEYCODE_DEL: backspace on an empty second field jumps back to the first one.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            TextView textView = fragment.getEditBinding().car2;
            // Returning true consumes the key on an empty field. Any other key, or delete on a
            // non-empty field, returns false so normal handling goes on.
            if (textView.length() == 0) {
                fragment.getEditBinding().car1.requestFocus();
                return true;
            }
        }
        return false;
    }

    public static final void onClearUserIdClick(ETagPage1Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().resetUserInput();
        fragment.getEditBinding().car1.requestFocus();
    }

    public static final LoadingDialog loadingDialogOf(ETagPage1Fragment fragment) {
        return fragment.getLoadingDialog();
    }

    public static final void onAddCommonCarClick(ETagPage1Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().clearUserId();
    }

    /**
     * Skipped when the fragment has no activity; the intent is built from the context of the
     * page's root view.
     */
    public static final void onNoticeClick(ETagPage1Fragment fragment, View view, View clickedView) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Context activity = fragment.getActivity();
        if (activity != null) {
            EvleDorNoticeActivity.Companion companion = EvleDorNoticeActivity.Companion;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            activity.startActivity(companion.createIntent(context));
        }
    }

    public static final void onCommonCarsClick(ETagPage1Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showCommonCarSheet();
    }

    public static final void onAgreeChanged(ETagPage1Fragment fragment, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().updateAgreement(isChecked);
    }

    public static final void onQueryClick(ETagPage1Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Submits with the current cbCommon state and then hides the keyboard. The analytics event
        // is sent only while the fragment has a context.
        fragment.getViewModel().submitForm(fragment.getBinding().cbCommon.isChecked());
        DeviceUtils.instance.hideKeyboard(view);

        Context it = fragment.getContext();
        if (it != null) {
            EvleDorGaTracker.trackEvent$default(it, R.string.ga_living_pay_etag, R.string.ga_action_query, 0, 4, null);
        }
    }


    /**
     * Errors the view model reports through getErrors; each constant selects one branch in
     * onErrorChanged.
     */
    public enum ErrorType {
        CAR_ERROR,
        USER_ID_ERROR,
        GET_UUID_ERROR,
        BOTH_INPUT_ERROR,
        NETWORK_ERROR;


        ErrorType() {
        }
    }


}
