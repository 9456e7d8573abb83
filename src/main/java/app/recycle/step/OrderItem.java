/*
 * Presents one recycling order from the order list as a list entry. It maps the numeric order
 * state to a RecyclingStatus, derives display texts from the order, and builds one RecycleStepItem
 * row per step. currentState is recomputed from the order on every call and feeds statusText,
 * phoneReturnFlag and buildSteps. The steps list belongs to the item and is refilled by each
 * buildSteps call, so a caller holding the returned list sees it change on the next build. count()
 * reports the viewType given at construction.
 */
package app.recycle.step;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.recycling2.CodeProvider;
import app.recycling2.RecyclingStatus;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import util.ViewUtils;

import kotlin.collections.CollectionsKt;

import format.DateFormatUtils;

public final class OrderItem implements CodeProvider {
    public static final Companion companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    public final GetOrderListResult.Orders order;
    public final List steps;
    /**
     * Returned by count(), so this class can appear under whichever view code the caller supplies.
     */
    public final int viewType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public OrderItem(GetOrderListResult.Orders order, int viewType) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
        this.viewType = viewType;
        // Starts empty; only buildSteps fills it.
        this.steps = new ArrayList();
    }

    public final RecyclingStatus currentState() {
        // A null state, or any state not listed below, maps to RecyclingStatus.Unknown; for
        // example, 106 gives AuthenticationFail and 402 gives Unknown.
        Integer state = this.order.getState();
        if (state != null && state.intValue() == 100) {
            return RecyclingStatus.RecycleSuccess;
        }
        if (state != null && state.intValue() == 101) {
            return RecyclingStatus.PickUp;
        }
        if (state != null && state.intValue() == 102) {
            return RecyclingStatus.Inspecting;
        }
        if (state != null && state.intValue() == 103) {
            return RecyclingStatus.InspectingFMIP;
        }
        if (state != null && state.intValue() == 104) {
            return RecyclingStatus.ConfirmQuotation;
        }
        if (state != null && state.intValue() == 105) {
            return RecyclingStatus.Authentication;
        }
        if (state != null && state.intValue() == 106) {
            return RecyclingStatus.AuthenticationFail;
        }
        if (state != null && state.intValue() == 107) {
            return RecyclingStatus.AuthenticationSuccess;
        }
        if (state != null && state.intValue() == 200) {
            return RecyclingStatus.PhoneReturnSuccess;
        }
        if (state != null && state.intValue() == 201) {
            return RecyclingStatus.PhoneReturn;
        }
        if (state != null && state.intValue() == 300) {
            return RecyclingStatus.BonusSending;
        }
        if (state != null && state.intValue() == 400) {
            return RecyclingStatus.Cancel;
        }
        if (state != null && state.intValue() == 401) {
            return RecyclingStatus.DontRetrievePhone;
        }
        return RecyclingStatus.Unknown;
    }

    // Index of the last step that has a date, -1 if none has one
    public final int findLastDatedStepIndex() {
        List<GetOrderListResult.Steps> steps = this.order.getSteps();
        if (steps != null) {
            // Walks backwards from the end; after previous() returns an element, nextIndex()
            // equals that element's index. For example, with dates on steps 0 and 1 but not on
            // step 2, step 2 is skipped and 1 is returned.
            ListIterator<GetOrderListResult.Steps> listIterator = steps.listIterator(steps.size());
            while (listIterator.hasPrevious()) {
                if (ViewUtils.isNotEmpty(listIterator.previous().getDate())) {
                    return listIterator.nextIndex();
                }
            }
            return -1;
        }
        return 0;
    }

    public final int phoneReturnFlag() {
        RecyclingStatus recyclingStatusCurrentState = currentState();
        // Returns 1 for the two phone-return states and 0 otherwise; the value is passed into
        // every RecycleStepItem that buildSteps creates.
        return ((recyclingStatusCurrentState == RecyclingStatus.PhoneReturnSuccess) || (recyclingStatusCurrentState == RecyclingStatus.PhoneReturn)) ? 1 : 0;
    }

    public final String applyDateText() {
        String applyDate = this.order.getApplyDate();
        // Reformats the apply date to yyyy/MM/dd through DateFormatUtils; a null date, or a null
        // result from the formatter, gives an empty string.
        String strE = applyDate != null ? DateFormatUtils.formatDate(applyDate, "yyyy/MM/dd") : null;
        return strE == null ? "" : strE;
    }

    @Override
    public int count() {
        return this.viewType;
    }

    public final String getCompleteMessage() {
        String completeMessage = this.order.getCompleteMessage();
        return completeMessage == null ? "" : completeMessage;
    }

    public final String getDevice() {
        String device = this.order.getDevice();
        return device == null ? "" : device;
    }

    public final String getDeviceImageUrl() {
        String deviceImageURL = this.order.getDeviceImageURL();
        return deviceImageURL == null ? "" : deviceImageURL;
    }

    public final String getOrderId() {
        String orderID = this.order.getOrderID();
        return orderID == null ? "" : orderID;
    }

    public final String getPredictionPrice() {
        String predictionPrice = this.order.getPredictionPrice();
        return predictionPrice == null ? "" : predictionPrice;
    }

    public final int lastStepIndex() {
        List<GetOrderListResult.Steps> steps = this.order.getSteps();
        if (steps != null) {
            // Returns -1 for a null step list, and an empty list also gives -1 through size() - 1.
            return steps.size() - 1;
        }
        return -1;
    }

    public final String statusText() {
        String actualPrice = "";
        RecyclingStatus recyclingStatusCurrentState = currentState();
        // Unknown reaches the default branch and keeps the initial empty string. The price states
        // show the order's actual price, with null shown as empty.
        switch (recyclingStatusCurrentState) {
            case RecycleSuccess:
            case PickUp:
                actualPrice = "等待檢測";
                break;
            case Inspecting:
            case InspectingFMIP:
                actualPrice = "檢測中";
                break;
            case ConfirmQuotation:
            case Authentication:
            case AuthenticationFail:
            case AuthenticationSuccess:
            case BonusSending:
                String actualPrice2 = this.order.getActualPrice();
                if (actualPrice2 == null) {
                    actualPrice2 = "";
                }
                actualPrice = actualPrice2;
                break;
            case PhoneReturnSuccess:
            case PhoneReturn:
            case Cancel:
            case DontRetrievePhone:
                actualPrice = "--";
                break;
            default:
                break;
        }
        return actualPrice;
    }

    public final List buildSteps() {
        // The list is cleared first so that repeated calls rebuild it instead of appending
        // duplicates.
        this.steps.clear();
        List<GetOrderListResult.Steps> steps = this.order.getSteps();
        if (steps != null) {
            int index = 0;
            for (Object obj : steps) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow, which throwIndexOverflow reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GetOrderListResult.Steps step = (GetOrderListResult.Steps) obj;
                // Position decides the row code: the first step gets 2 and the last step gets 3.
                // The first-step branch wins for a single step, so a one-step list yields only a
                // 2.
                if (index == 0) {
                    this.steps.add(new RecycleStepItem(step, phoneReturnFlag(), 2, R.color.black));
                } else {
                    List<GetOrderListResult.Steps> currentSteps = this.order.getSteps();
                    if (currentSteps != null && index == CollectionsKt.getLastIndex(currentSteps)) {
                        this.steps.add(new RecycleStepItem(step, phoneReturnFlag(), 3, R.color.black));
                    } else if (currentState() == RecyclingStatus.AuthenticationFail && index == findLastDatedStepIndex()) {
                        this.steps.add(new RecycleStepItem(step, phoneReturnFlag(), 4, R.color.momo_color));
                    } else {
                        this.steps.add(new RecycleStepItem(step, phoneReturnFlag(), 4, R.color.black));
                    }
                }
                index = nextIndex;
            }
        }
        return this.steps;
    }
}
