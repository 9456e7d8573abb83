/*
 * Exposes a ZallaNorViewModel's LiveData streams to the recycling order screens and builds the
 * order-detail row list. Most streams are forwarded straight from the repository. orderStatus maps
 * the order list through OrderItemsMapper, and items maps each order detail through buildItems.
 * The load, update and reload methods only start repository work, and their results arrive through
 * those streams. buildItems also sets dialogEvent, so each mapped detail emission updates the
 * dialog stream as well.
 */
package app.recycle.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;

import app.zallanor.viewmodel.ZallaNorViewModel;

import app.recycling.wrapper.IntWrapper;
import app.recycling.wrapper.TitleContentWrapper;

import app.recycle.step.CancelMessageItem;
import app.recycle.step.LogisticsItem;
import app.recycle.step.OrderStatusItem;

import app.recycling2.CodeProvider;
import app.recycling2.RecyclingColumn;
import app.recycling2.RecyclingStatus;

import app.session.SessionManager;

import util.ViewUtils;

import kotlin.Pair;

import format.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecycleOrderViewModel extends ViewModel {
  private final ZallaNorViewModel repository;
  /**
   * Hex colour strings passed to DateFormatUtils.colorText for the progress-state value: red for
   * the two failure cases in buildItems, black otherwise.
   */
  private final String redColor;
  private final String blackColor;
  /**
   * Pattern handed to DateFormatUtils.formatDate for both the apply date and the cancel date.
   */
  private final String dateFormat;
  private final LiveData<List<Object>> items;
  private final LiveData<List<CodeProvider>> orderStatus;
  private final LiveData<Boolean> deliveryInfo;
  private final LiveData<Integer> bonusInfo;
  /**
   * Set only by buildItems, as a label with a flag: a non-empty label with true for
   * ConfirmQuotation and AuthenticationFail, otherwise "" with false.
   */
  private final MutableLiveData<Pair<String, Boolean>> dialogEvent;
  private final LiveData<Boolean> recycleInfo;
  private final LiveData<Boolean> orderSummary;

  private final LiveData<Boolean> priceInfo;

  public RecycleOrderViewModel(ZallaNorViewModel repository) {
    this.redColor = "#dd2726";
    this.blackColor = "#000000";
    this.dateFormat = "yyyy/MM/dd HH:mm";
    this.repository = repository;
    // Getter names do not match their sources: recycleInfo is request-failed, orderSummary is
    // loading, priceInfo is list-empty, deliveryInfo is update success, and bonusInfo is the
    // order status set.
    recycleInfo = repository.getRequestFailed();
    orderSummary = repository.getLoading();
    @SuppressWarnings("unchecked")
    LiveData<List<CodeProvider>> mappedOrderStatus = (LiveData<List<CodeProvider>>) (LiveData<?>) Transformations.map(repository.getOrderList(), OrderItemsMapper.INSTANCE);
    orderStatus = mappedOrderStatus;
    priceInfo = repository.getOrderListEmpty();
    // Transformations.map runs buildItems only while items has an active observer, so dialogEvent
    // updates also depend on items being observed.
    items = Transformations.map(repository.getOrderDetail(), it -> buildItems((GetOrderDetailResult.ResultData) it));
    deliveryInfo = repository.getUpdateOrderStatusSuccess();
    bonusInfo = repository.getOrderStatus();
    dialogEvent = new MutableLiveData<>();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // Releases the repository's disposables when this ViewModel is cleared.
    repository.clearDisposables();
  }

  public final LiveData<List<Object>> getItems() {
    return items;
  }

  public final LiveData<List<CodeProvider>> getOrderStatus() {
    return orderStatus;
  }

  public final LiveData<Boolean> getDeliveryInfo() {
    return deliveryInfo;
  }

  public final LiveData<Integer> getBonusInfo() {
    return bonusInfo;
  }

  public final LiveData<Pair<String, Boolean>> getDialogEvent() {
    return dialogEvent;
  }

  public final LiveData<Boolean> getRecycleInfo() {
    return recycleInfo;
  }

  public final LiveData<Boolean> getOrderSummary() {
    return orderSummary;
  }

  public final LiveData<Boolean> getPriceInfo() {
    return priceInfo;
  }

  public final void loadOrderDetail(String orderId) {
    ZallaNorViewModel localRepository = repository;
    GetOrderDetailParam param = new GetOrderDetailParam();
    // The customer number comes from the current session; the detail result later arrives through
    // items.
    param.getData().setCustNo(SessionManager.getCustNo());
    param.getData().setOrderID(orderId);
    localRepository.callOrderDetailApi(param);
  }

  public final void updateOrderState(String orderID, int updateState) {
    // Success of the update is reported through getDeliveryInfo, which forwards
    // getUpdateOrderStatusSuccess.
    repository.updateOrderStatus(orderID, updateState);
  }


  public final void refreshOrderList() {
    // This only resets the repository's order detail; the list itself is fetched again by
    // reloadOrder.
    repository.resetOrderDetail();
  }

  //刷新訂單清單
  public final void reloadOrder() {
    repository.doGetOrderList();
  }


  /**
   * Builds rows in a fixed order: a cancel message or an IntWrapper(10), logistics, order status,
   * order id, apply date, progress state, rows that depend on status, and the recycling trader. It
   * ends with an IntWrapper(30) unless a dialog is requested.
   */
  public final List<Object> buildItems(GetOrderDetailResult.ResultData resultData) {
    Pair<GetOrderListResult.Orders, GetOrderDetailResult.Delivery> pair = new Pair<>(resultData.getOrder(), resultData.getDelivery());
    GetOrderListResult.Orders orderStatus = pair.getFirst();
    GetOrderDetailResult.Delivery delivery = pair.getSecond();
    Integer state = orderStatus != null ? orderStatus.getState() : null;
    // A null order or state becomes -1. Unless some status code equals -1, such an order gets no
    // delivery or cancel-date row and an empty dialog event.
    int status = state != null ? state : -1;
    ArrayList<Object> result = new ArrayList<>();
    // The cancel message card appears only when the message has text and the system cancel reason
    // is 0 or 1. Any other case takes the IntWrapper(10) row instead.
    if (ViewUtils.hasText(orderStatus != null ? orderStatus.getSystemCancelMessage() : null)) {
      Integer systemCancelReason = orderStatus != null ? orderStatus.getSystemCancelReason() : null;
      if ((systemCancelReason != null && systemCancelReason == 0) || (systemCancelReason != null && systemCancelReason == 1)) {
        result.add(new CancelMessageItem(orderStatus));
      } else {
        result.add(new IntWrapper(10));
      }
    } else {
      result.add(new IntWrapper(10));
    }

    result.add(new LogisticsItem(resultData));
    result.add(new IntWrapper(15));
    result.add(new OrderStatusItem(resultData));
    result.add(new IntWrapper(15));

    String orderId = orderStatus != null ? orderStatus.getOrderID() : null;
    String applyDate = orderStatus != null ? orderStatus.getApplyDate() : null;
    result.add(new TitleContentWrapper(RecyclingColumn.OrderId.getLabel(), orderId == null ? "" : orderId, true));
    // A null apply date is passed as "" before formatting.
    result.add(new TitleContentWrapper(RecyclingColumn.ApplyDate.getLabel(), DateFormatUtils.formatDate(applyDate == null ? "" : applyDate, dateFormat), true));

    // A cancel caused by system reason 1 shows the state text in red
    boolean systemCanceled = status == RecyclingStatus.Cancel.getCode()
      && orderStatus != null && Integer.valueOf(1).equals(orderStatus.getSystemCancelReason());
    String stateText = orderStatus != null ? orderStatus.getStateText() : null;
    if (systemCanceled) {
      // systemCanceled already implies orderStatus is non-null, so getStateText is called on it
      // directly here.
      result.add(new TitleContentWrapper(RecyclingColumn.ProgressState.getLabel(), DateFormatUtils.colorText(redColor, orderStatus.getStateText()), true));
    } else if (status == RecyclingStatus.AuthenticationFail.getCode()) {
      result.add(new TitleContentWrapper(RecyclingColumn.ProgressState.getLabel(), DateFormatUtils.colorText(redColor, stateText == null ? "" : stateText), true));
    } else {
      result.add(new TitleContentWrapper(RecyclingColumn.ProgressState.getLabel(), DateFormatUtils.colorText(blackColor, stateText == null ? "" : stateText), true));
    }

    String method = delivery != null ? delivery.getMethod() : null;
    String deliveryId = delivery != null ? delivery.getId() : null;
    String detailUrl = delivery != null ? delivery.getDetailURL() : null;
    String cancelDate = orderStatus != null ? orderStatus.getCancelDate() : null;
    // These in-progress statuses show the delivery row built from method, id and detail URL, each
    // null value replaced by "".
    if (status == RecyclingStatus.PickUp.getCode()
      || status == RecyclingStatus.Inspecting.getCode()
      || status == RecyclingStatus.InspectingFMIP.getCode()
      || status == RecyclingStatus.ConfirmQuotation.getCode()
      || status == RecyclingStatus.Authentication.getCode()
      || status == RecyclingStatus.AuthenticationFail.getCode()
      || status == RecyclingStatus.AuthenticationSuccess.getCode()
      || status == RecyclingStatus.BonusSending.getCode()) {
      result.add(new TitleContentWrapper(RecyclingColumn.Delivery.getLabel(), DateFormatUtils.formatDelivery(method == null ? "" : method, deliveryId == null ? "" : deliveryId, detailUrl == null ? "" : detailUrl), true));
    } else if (status == RecyclingStatus.PhoneReturnSuccess.getCode()
      || status == RecyclingStatus.Cancel.getCode()
      || status == RecyclingStatus.DontRetrievePhone.getCode()) {
      result.add(new TitleContentWrapper(RecyclingColumn.CancelDate.getLabel(), DateFormatUtils.formatDate(cancelDate == null ? "" : cancelDate, dateFormat), true));
    } else if (status == RecyclingStatus.PhoneReturn.getCode()) {
      result.add(new TitleContentWrapper(RecyclingColumn.CancelDate.getLabel(), DateFormatUtils.formatDate(cancelDate == null ? "" : cancelDate, dateFormat), true));
      result.add(new TitleContentWrapper(RecyclingColumn.Delivery.getLabel(), DateFormatUtils.formatDelivery(method == null ? "" : method, deliveryId == null ? "" : deliveryId, detailUrl == null ? "" : detailUrl), true));
    }

    // The trader row comes from resultData rather than the order, so it is added even when the
    // order is null.
    String recycleWindow = resultData.getRecycleWindow();
    result.add(new TitleContentWrapper(RecyclingColumn.RecyclingTrader.getLabel(), recycleWindow == null ? "" : recycleWindow, true));

    if (status == RecyclingStatus.ConfirmQuotation.getCode()) {
      // For example, ConfirmQuotation emits ("確認回收", true), and the list then ends at the trader
      // row with no IntWrapper(30).
      dialogEvent.setValue(new Pair<>("確認回收", true));
    } else if (status == RecyclingStatus.AuthenticationFail.getCode()) {
      dialogEvent.setValue(new Pair<>("補傳證件", true));
    } else {
      // setValue must run on the main thread, which holds here because Transformations.map calls
      // buildItems there.
      dialogEvent.setValue(new Pair<>("", false));
      result.add(new IntWrapper(30));
    }

    return result;
  }
}
