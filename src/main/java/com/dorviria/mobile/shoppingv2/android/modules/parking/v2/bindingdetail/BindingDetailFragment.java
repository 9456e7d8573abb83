/*
 * Shows the auto-payment card bindings for one car and lets the user change a card, unbind it or
 * start adding a new binding. The car type and number arrive as navigation arguments.
 * onViewCreated registers observers on the AutoPaymentViewModel, gives it the car info, fills the
 * header and wires the add button. Each card list the view model emits goes to renderCardList,
 * which rebuilds the card views and decides whether to leave the screen or show the add button. A
 * successful unbind reloads the list, and so does a successful return from the card-change screen
 * started with request code 8888.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.bindingdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.ui2.ViewBindingBinder;

import parking.binding.AutoPaymentViewModel;
import parking.binding.CarBindingCardView;
import parking.binding.CarBindingDetailArgs;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2;
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.parking2.CreditCardNavigator;

import databinding.FragBindingDetailBinding;

import app.text.ConfirmDialogBuilder;
import app.text.DialogFactory;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import message.MessageBuilder;
import message.MessageShower;

import androidx.navigation.NavArgsLazy;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import vehicle.BindingStatus;
import vehicle.VehicleTypeUtil;

public final class BindingDetailFragment extends Fragment {
    public static final int gridSpan = 8;

    /**
     * Holds one property descriptor, at index 0, for the binding property. getBinding passes it to
     * bindingDelegate.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(BindingDetailFragment.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/FragBindingDetailBinding;", 0))};
    /**
     * Host activity cast to ParkingActivityV2, or null under any other activity type. It is
     * computed on first access and then reused, so that first access fixes the result.
     */
    public final Lazy parkingActivity;
    public final ReadOnlyProperty bindingDelegate;
    /**
     * AutoPaymentViewModel kept in the store of the owner that FragmentProvider returns, which is
     * this fragment itself.
     */
    public final Lazy viewModel;
    /**
     * Navigation args of type CarBindingDetailArgs, parsed lazily from the arguments Bundle
     * through ArgumentsProvider. Reading them when the fragment has no arguments throws.
     */
    public final NavArgsLazy infoViewModel;


    public BindingDetailFragment() {
        // Passing the layout id lets the base Fragment inflate frag_binding_detail itself, so no
        // onCreateView override is needed.
        super(R.layout.frag_binding_detail);
        final class ParkingActivityLoader extends Lambda implements Function0 {
            ParkingActivityLoader() {
                super(0);
            }

            @Override
            public final ParkingActivityV2 invoke() {
                FragmentActivity activity = BindingDetailFragment.this.getActivity();
                return (ParkingActivityV2) (!(activity instanceof ParkingActivityV2) ? null : activity);
            }
        }
        this.parkingActivity = LazyKt.lazy(new ParkingActivityLoader());

        // Wraps ViewBindingBinder.bind(Fragment) as a function, so the delegate can produce a
        // FragBindingDetailBinding for this fragment when asked.
        FragmentBinder binder = new FragmentBinder(new ViewBindingBinder(FragBindingDetailBinding.class));
        this.bindingDelegate = new ViewBindingDelegate(binder);
        Function0 factoryProducer = ViewModelFactoryHolder.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store owner is resolved lazily without synchronization. The store, extras and
        // factory providers below all share this one Lazy, so they all see the same owner.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The factory producer is ViewModelFactoryHolder, which builds a
        // ParkingFeeViewModelFactory. ViewModelFactoryProvider is used only if that holder is
        // null. CreationExtrasProvider gets no producer of its own, so its extras come from the
        // owner's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AutoPaymentViewModel.class), new ViewModelStoreProvider(ownerDelegate), new CreationExtrasProvider(null, ownerDelegate), factoryProducer == null ? new ViewModelFactoryProvider(this, ownerDelegate) : factoryProducer);
        this.infoViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CarBindingDetailArgs.class), new ArgumentsProvider(this));
    }

    /**
     * These static accessors let the nested listener and observer classes reach this fragment's
     * lazy values and renderCardList.
     */
    public static final ParkingActivityV2 access$getParkingActivity$p(BindingDetailFragment fragment) {
        return fragment.getParkingActivity();
    }

    public static final CarBindingDetailArgs access$getInfoViewModel$p(BindingDetailFragment fragment) {
        return fragment.getInfoViewModel();
    }

    public static final AutoPaymentViewModel access$getViewModel$p(BindingDetailFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$renderCardList(BindingDetailFragment fragment, List list) {
        fragment.renderCardList(list);
    }

    /**
     * Resolves the binding through bindingDelegate using the descriptor at index 0. In this file
     * it is called only from view callbacks and from observers bound to the view lifecycle.
     */
    public final FragBindingDetailBinding getBinding() {
        ReadOnlyProperty readOnlyProperty = this.bindingDelegate;
        KProperty kProperty = bindingProperties[0];
        return (FragBindingDetailBinding) readOnlyProperty.getValue(this, kProperty);
    }

    public final ParkingActivityV2 getParkingActivity() {
        return (ParkingActivityV2) this.parkingActivity.getValue();
    }

    public final CarBindingDetailArgs getInfoViewModel() {
        return (CarBindingDetailArgs) this.infoViewModel.getValue();
    }

    public final AutoPaymentViewModel getViewModel() {
        return (AutoPaymentViewModel) this.viewModel.getValue();
    }

    /**
     * Rebuilds the card area from the latest list. If no card is Binding or BindingComplete, the
     * screen pops itself off the back stack. The add button is shown when any card is
     * UnBindingComplete, BindingFail or UnBind. For example, statuses [BindingComplete,
     * BindingFail] keep the screen, show the button and draw one card view. An empty list pops the
     * screen and hides the button.
     */
    public final void renderCardList(List<AutoPaymentCreditCardsResult.CreditCardList> list) {
        // Two status groups. Unbound codes turn on the add button. Bound codes keep the screen
        // open, and each card with one gets its own view.
        List<String> unBoundArray = CollectionsKt.listOf(new String[]{BindingStatus.UnBindingComplete.getCode(), BindingStatus.BindingFail.getCode(), BindingStatus.UnBind.getCode()});
        List<String> boundArray = CollectionsKt.listOf(new String[]{BindingStatus.Binding.getCode(), BindingStatus.BindingComplete.getCode()});
        // A null status becomes an empty string, which matches neither group. The list is presized
        // to the length of the card list.
        ArrayList<String> status = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AutoPaymentCreditCardsResult.CreditCardList card : list) {
            String code = card.getBindingStatus();
            status.add(code != null ? code : "");
        }
        boolean hasBind = false;
        if (!status.isEmpty()) {
            for (String code : status) {
                if (boundArray.contains(code)) {
                    hasBind = true;
                    break;
                }
            }
        }
        if (!hasBind) {
            // Popping does not return from the method, so the button and card views below are
            // still updated on this view.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
        }
        // A second pass builds the same status list, with null mapped to an empty string, for the
        // unbound check.
        ArrayList<String> status2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AutoPaymentCreditCardsResult.CreditCardList card : list) {
            String code = card.getBindingStatus();
            status2.add(code != null ? code : "");
        }
        boolean hasUnBind = false;
        if (!status2.isEmpty()) {
            for (String code : status2) {
                if (unBoundArray.contains(code)) {
                    hasUnBind = true;
                    break;
                }
            }
        }
        if (hasUnBind) {
            TextView textView = getBinding().addBinding;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.addBinding");
            ViewUtils.show(textView);
        } else {
            TextView textView = getBinding().addBinding;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.addBinding");
            ViewUtils.hide(textView);
        }
        // Old card views are cleared first, so each new emission replaces the cards instead of
        // adding to them.
        getBinding().container.removeAllViews();
        int index = 0;
        // index counts every card, including those not drawn, so it is the card's position in the
        // full list as received.
        for (AutoPaymentCreditCardsResult.CreditCardList item : list) {
            int nextIndex = index + 1;
            // Guards against index overflow
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final AutoPaymentCreditCardsResult.CreditCardList creditCard = item;
            String bindingStatus = creditCard.getBindingStatus();
            // Only Binding and BindingComplete cards get a view. For statuses [UnBind, Binding],
            // one view is added and its position is 1.
            if (Intrinsics.areEqual(bindingStatus, BindingStatus.Binding.getCode()) || Intrinsics.areEqual(bindingStatus, BindingStatus.BindingComplete.getCode())) {
                LinearLayout linearLayout = getBinding().container;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.container");
                // This position is what deleteCreditCard and getParkingCityAt receive, so it
                // indexes the full emitted list, not the drawn views.
                final int position = index;
                // The unbind handler asks for confirmation before deleting. The dialog is built
                // non-cancelable, and then setCanceledOnTouchOutside(true) is applied to the shown
                // dialog.
                final class UnbindAction extends Lambda implements Function0 {
                    UnbindAction() {
                        super(0);
                    }

                    public final void onUnbindConfirmed(BindingDetailFragment fragment, int cardPosition, DialogInterface dialog, int which) {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // Deletion goes through the view model by list position. The result comes
                        // back later on the event stream watched by EventObserver.
                        BindingDetailFragment.access$getViewModel$p(fragment).deleteCreditCard(cardPosition);
                    }

                    public final void showDialog() {
                        Context context = BindingDetailFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(context).setCancelable(false);
                        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                        // Fills the message template with the car display text first and the
                        // parking city for this position second.
                        String message = String.format(FragmentResourceUtils.getString(BindingDetailFragment.this, R.string.parking_car_add_un_binding_msg), Arrays.copyOf(new Object[]{BindingDetailFragment.access$getViewModel$p(BindingDetailFragment.this).getCarDisplayText(), BindingDetailFragment.access$getViewModel$p(BindingDetailFragment.this).getParkingCityAt(position)}, 2));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        ConfirmDialogBuilder messageBuilder = dialogBuilder.setMessage(message);
                        int unbindText = R.string.parking_car_add_un_binding;
                        BindingDetailFragment fragment = BindingDetailFragment.this;
                        // Only the positive button triggers deletion. The cancel button adds no
                        // action of its own.
                        messageBuilder.setPositiveButton(unbindText, (dialog, which) -> onUnbindConfirmed(fragment, position, dialog, which)).addDismissButton(R.string.text_cancel).show().setCanceledOnTouchOutside(true);
                    }

                    @Override
                    public Object invoke() {
                        showDialog();
                        return Unit.INSTANCE;
                    }
                }
                // The change-card handler opens card settings for this car and this card's fee
                // type. A missing fee type is sent as an empty string.
                final class ChangeCardAction extends Lambda implements Function0 {
                    ChangeCardAction() {
                        super(0);
                    }

                    public final void launchCardChange() {
                        Context context = BindingDetailFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String carType = BindingDetailFragment.access$getInfoViewModel$p(BindingDetailFragment.this).getCarType();
                        String carNum = BindingDetailFragment.access$getInfoViewModel$p(BindingDetailFragment.this).getCarNum();
                        String parkingFeeType = creditCard.getParkingFeeType();
                        if (parkingFeeType == null) {
                            parkingFeeType = "";
                        }
                        // CardChangeLauncher starts the returned Intent with request code 8888, so
                        // onActivityResult can reload the list when it comes back.
                        CreditCardNavigator.startCreditCardSetting(context, "parking.v2.card.change", carType, carNum, parkingFeeType, new CardChangeLauncher(BindingDetailFragment.this));
                    }

                    @Override
                    public Object invoke() {
                        launchCardChange();
                        return Unit.INSTANCE;
                    }
                }
                // Each card view is created in the container, filled with the card, given both
                // handlers and then attached.
                new CarBindingCardView(linearLayout).bindCard(creditCard).setChangeCardListener(new ChangeCardAction()).setUnbindListener(new UnbindAction()).attachToParent();
            }
            index = nextIndex;
        }
    }

    /**
     * Subscribes to five view model streams using the view lifecycle owner, so the observers stop
     * when the view is destroyed and are added again on each onViewCreated. It must run while a
     * view exists, because getViewLifecycleOwner throws otherwise.
     */
    public final void observeViewModel() {
        LiveData creditCardsData = getViewModel().getCreditCardsLiveData();
        final class CardListObserver extends Lambda implements Function1 {
            CardListObserver() {
                super(1);
            }

            /**
             * A null list fails the check here instead of clearing the cards.
             */
            public final void invoke(List cardList) {
                BindingDetailFragment bindingDetailFragment = BindingDetailFragment.this;
                Intrinsics.checkNotNullExpressionValue(cardList, "cardList");
                BindingDetailFragment.access$renderCardList(bindingDetailFragment, cardList);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((List) p1);
                return Unit.INSTANCE;
            }
        }
        creditCardsData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new CardListObserver()));
        LiveData loadingData = getViewModel().getLoadingLiveData();
        final class LoadingObserver extends Lambda implements Function1 {
            LoadingObserver() {
                super(1);
            }

            /**
             * Casts the activity again on every emission instead of using the cached lazy value.
             * Loading state is dropped when the host is not a ParkingActivityV2.
             */
            public final void invoke(Boolean it) {
                FragmentActivity activity = BindingDetailFragment.this.getActivity();
                ParkingActivityV2 parkingActivityV2 = (ParkingActivityV2) (!(activity instanceof ParkingActivityV2) ? null : activity);
                if (parkingActivityV2 != null) {
                    // A null emission fails this check with an exception instead of counting as
                    // false.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    parkingActivityV2.setLoading(it.booleanValue());
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Boolean) p1);
                return Unit.INSTANCE;
            }
        }
        loadingData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new LoadingObserver()));
        LiveData loadFailedData = getViewModel().getLoadFailedLiveData();
        final class LoadFailedObserver extends Lambda implements Function1 {
            LoadFailedObserver() {
                super(1);
            }

            // The error dialog's button needs no extra handling
            public final void onErrorDialogClick(DialogInterface dialog, int which) {
            }

            public final void invoke(Boolean it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only true shows the error dialog. False emissions do nothing.
                if (it.booleanValue()) {
                    DialogFactory.instance.createRecyclingErrorDialog(BindingDetailFragment.this.getContext(), (dialog, which) -> onErrorDialogClick(dialog, which));
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Boolean) p1);
                return Unit.INSTANCE;
            }
        }
        loadFailedData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new LoadFailedObserver()));
        LiveData eventData = getViewModel().getEventLiveData();
        final class EventObserver extends Lambda implements Function1 {
            EventObserver() {
                super(1);
            }

            // The error dialog's button needs no extra handling
            public final void onErrorDialogClick(DialogInterface dialog, int which) {
            }

            /**
             * The Pair holds (success flag, car number). On success it shows a message naming the
             * car and reloads the cards, which leads to renderCardList running again. On failure
             * it shows the same error dialog as a load failure.
             */
            public final void invoke(Pair it) {
                // Unboxing the first element throws if it is null.
                boolean isSuccess = (Boolean) it.getFirst();
                String carNumber = (String) it.getSecond();
                if (isSuccess) {
                    MessageBuilder.Message message = new MessageBuilder.Message(0, FragmentResourceUtils.getString(BindingDetailFragment.this, R.string.parking_car_add_un_binding_success, carNumber));
                    View view = BindingDetailFragment.this.requireView();
                    Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                    MessageShower.show(message, view, null);
                    BindingDetailFragment.access$getViewModel$p(BindingDetailFragment.this).loadCreditCards();
                } else {
                    DialogFactory.instance.createRecyclingErrorDialog(BindingDetailFragment.this.getContext(), (dialog, which) -> onErrorDialogClick(dialog, which));
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Pair) p1);
                return Unit.INSTANCE;
            }
        }
        eventData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new EventObserver()));
        LiveData carNumData = getViewModel().getCarNumLiveData();
        final class CarNumObserver extends Lambda implements Function1 {
            CarNumObserver() {
                super(1);
            }

            /**
             * Passes the value to the host through setCardNumber, using the cached activity, and
             * does nothing outside ParkingActivityV2.
             */
            public final void invoke(String it) {
                ParkingActivityV2 parkingActivity = BindingDetailFragment.access$getParkingActivity$p(BindingDetailFragment.this);
                if (parkingActivity != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    parkingActivity.setCardNumber(it);
                }
            }

            @Override
            public Object invoke(Object p1) {
                invoke((String) p1);
                return Unit.INSTANCE;
            }
        }
        carNumData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new CarNumObserver()));
    }

    /**
     * The header shows the vehicle type name converted from the car type code, and the car number
     * exactly as it appears in the args.
     */
    public final void bindCardInfo() {
        getBinding().layColumn.carTypeView.setText(VehicleTypeUtil.getVehicleTypeName(getInfoViewModel().getCarType()));
        getBinding().layColumn.carNumView.setText(getInfoViewModel().getCarNum());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8888 matches the code CardChangeLauncher uses, and -1 is Activity.RESULT_OK. So only a
        // completed card change reloads the list; a cancelled one leaves it as it is.
        if (requestCode == 8888 && resultCode == -1) {
            getViewModel().loadCreditCards();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order of setup: observers first, then car info to the view model, then the header, then
        // the add button.
        observeViewModel();
        getViewModel().setCarInfo(getInfoViewModel().getCarType(), getInfoViewModel().getCarNum());
        bindCardInfo();
        TextView textView = getBinding().addBinding;
        // A new LongRef starts at 0, so the first tap always navigates. The listener keeps the
        // timestamp across taps and ignores taps that come within 700 ms of the last navigation.
        LongRef lastClickTime = new LongRef();
        textView.setOnClickListener(new DebouncedClickListener(lastClickTime, 700L, this));
    }
}
