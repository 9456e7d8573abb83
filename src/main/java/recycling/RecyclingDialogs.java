/*
 * Builds the bottom sheet for a recycling order that asks whether the phone should be retrieved. A
 * single build call receives a configuration function that sets the title, adds two radio items,
 * wires a button group and configures the OK button. The button group listener and the OK handler
 * share one Ref.IntRef holding the chosen position. Pressing OK maps that position to a
 * PickupStatus code, passes it with the order id to the view model, and then dismisses the sheet.
 */
package recycling;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.ImageRadioBottomSheet;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;
import com.dorviria.ui.bottomsheet.basic.ButtonGroupBottomSheet;

import kotlin.Unit;

import app.recycling2.PickupStatus;

import app.recycle.order.RecycleOrderViewModel;

import util.ViewUtils;

public abstract class RecyclingDialogs {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only returns the built sheet and never shows it; the caller must show it. The vm and
         * orderId arguments are captured for the OK handler.
         */
        public final ImageRadioBottomSheet show(Context context, final RecycleOrderViewModel vm, final String orderId) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            Intrinsics.checkNotNullParameter(orderId, "orderId");

            // The anonymous Function1 is invoked by build on its Param; all configuration happens
            // there.
            return ImageRadioBottomSheet.companion.build(new Function1<ImageRadioBottomSheet.Param, Unit>() {

                // Configures the first radio item; the OK handler treats position 0 as this
                // option, which matches the order in which items are added in invoke.
                public class RetrievePhoneItem extends Lambda<Unit> implements Function1<ImageRadioBottomSheet.Item, Unit> {
                    public final Context context;

                    public RetrievePhoneItem(Context context) {
                        // Arity 1 matches the single receiver argument that the Kotlin Lambda base
                        // expects.
                        super(1);
                        this.context = context;
                    }

                    public final Unit apply(ImageRadioBottomSheet.Item item) {
                        Intrinsics.checkNotNullParameter(item, "$this$addItem");
                        item.setTitle(ViewUtils.getString(context, R.string.recycling_record_cancel_dialog_retrieve_phone));
                        item.setDescription(ViewUtils.getString(context, R.string.recycling_record_return_text));
                        item.setIconRes(R.drawable.radio_momo_color_selector);

                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(ImageRadioBottomSheet.Item item) {
                        return apply(item);
                    }
                }

                // Configures the second radio item, which maps to position 1 in the OK handler;
                // unlike the first item, it has no description.
                public class DontRetrievePhoneItem extends Lambda<Unit> implements Function1<ImageRadioBottomSheet.Item, Unit> {
                    public final Context context;

                    public DontRetrievePhoneItem(Context context) {
                        super(1);
                        this.context = context;
                    }

                    public final Unit apply(ImageRadioBottomSheet.Item item) {
                        Intrinsics.checkNotNullParameter(item, "$this$addItem");
                        item.setTitle(ViewUtils.getString(context, R.string.recycling_record_cancel_dialog_dont_retrieve_phone));
                        item.setIconRes(R.drawable.radio_momo_color_selector);

                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(ImageRadioBottomSheet.Item item) {
                        return apply(item);
                    }
                }

                // Links the button group to the shared selection, so that each tap is recorded for
                // the OK handler to read.
                public class ButtonGroupConfig extends Lambda<Unit> implements Function1<ButtonGroupBottomSheet.ButtonGroupParam, Unit> {
                    public final Ref.IntRef selection;

                    public ButtonGroupConfig(Ref.IntRef checked) {
                        super(1);
                        selection = checked;
                    }

                    public final Unit apply(ButtonGroupBottomSheet.ButtonGroupParam buttonGroup) {
                        Intrinsics.checkNotNullParameter(buttonGroup, "$this$buttonGroup");

                        // Starts checked at position 0, which agrees with the IntRef's default of
                        // 0; pressing OK without tapping therefore chooses RetrievePhone.
                        buttonGroup.setCheckedPosition(0);
                        buttonGroup.setListener(new Function2<Integer, DialogInterface, Unit>() {
                            @Override
                            public Unit invoke(Integer integer, DialogInterface dialogInterface) {
                                int i = integer;
                                DialogInterface dialogInterface2 = dialogInterface;
                                Intrinsics.checkNotNullParameter(dialogInterface2, "dialogInterface");
                                // Only records the position; nothing is sent until OK is pressed.
                                selection.element = i;
                                return Unit.INSTANCE;
                            }
                        });

                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(ButtonGroupBottomSheet.ButtonGroupParam buttonGroupParam) {
                        return apply(buttonGroupParam);
                    }
                }

                // Configures the OK button; it holds the same IntRef as the button group, plus the
                // view model and order id to update.
                public class OkButtonConfig extends Lambda<Unit> implements Function1<BasicBottomSheet.BottomButton, Unit> {
                    public final Ref.IntRef selection;
                    public final RecycleOrderViewModel viewModel;
                    public final String orderId;

                    public OkButtonConfig(Ref.IntRef checked, RecycleOrderViewModel recycleOrderViewModel, String id) {
                        super(1);
                        selection = checked;
                        viewModel = recycleOrderViewModel;
                        orderId = id;
                    }

                    public final Unit apply(BasicBottomSheet.BottomButton bottomButton) {
                        Intrinsics.checkNotNullParameter(bottomButton, "$this$okButton");
                        bottomButton.setType(BasicBottomSheet.ButtonType.OK);
                        bottomButton.setRounded(true);
                        bottomButton.setPadding(new Rect(25, 20, 25, 20));
                        bottomButton.setListener(new Function1<DialogInterface, Unit>() {
                            @Override
                            public Unit invoke(DialogInterface dialogInterface) {
                                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                                int i = selection.element;
                                // Position 0 sends the RetrievePhone code and position 1 the
                                // DontRetrievePhone code; any other value updates nothing and only
                                // closes the sheet.
                                if (i == 0) {
                                    viewModel.updateOrderState(orderId, PickupStatus.RetrievePhone.getCode());
                                } else if (i != 1) {
                                    dialogInterface.dismiss();
                                } else {
                                    viewModel.updateOrderState(orderId, PickupStatus.DontRetrievePhone.getCode());
                                }
                                // Runs after every branch, so the sheet closes whatever was
                                // chosen.
                                dialogInterface.dismiss();
                                return Unit.INSTANCE;
                            }
                        });

                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(BasicBottomSheet.BottomButton BottomButton) {
                        return apply(BottomButton);
                    }
                }

                @Override
                public Unit invoke(ImageRadioBottomSheet.Param param) {
                    Intrinsics.checkNotNullParameter(param, "$this$build");

                    // A fresh holder is made for each build, so separate sheets never share a
                    // selection; its value starts at 0.
                    final Ref.IntRef checked = new Ref.IntRef();

                    param.setTitle(ViewUtils.getString(context, R.string.recycling_record_cancel_dialog_title));
                    param.setCancelable(false);
                    param.addItem(new RetrievePhoneItem(context));
                    param.addItem(new DontRetrievePhoneItem(context));
                    // The button group and the OK button must receive the same IntRef instance, or
                    // OK would never see the user's choice.
                    param.buttonGroup(new ButtonGroupConfig(checked));
                    param.okButton(new OkButtonConfig(checked, vm, orderId));

                    return Unit.INSTANCE;
                }
            });
        }
    }
}
