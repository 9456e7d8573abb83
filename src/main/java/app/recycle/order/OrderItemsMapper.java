/*
 * Turns an order-list response into rows: each order becomes an OrderItem tagged with a number
 * chosen from its recycling status, and an OrderTextItem with the annotation text always goes
 * last. RecycleSuccess, PickUp, Inspecting, InspectingFMIP, ConfirmQuotation, Authentication,
 * AuthenticationFail and AuthenticationSuccess get 2147483646. PhoneReturnSuccess and PhoneReturn
 * get 2147483640. BonusSending, Cancel and DontRetrievePhone get 2147483641. Orders with a null
 * state or any other code add no row. One shared INSTANCE acts as a Kotlin one-argument function,
 * so it can be handed to Transformations.map.
 */
package app.recycle.order;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;

import app.recycle.step.OrderItem;
import app.recycle.step.OrderTextItem;

import app.recycling2.RecyclingStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderItemsMapper extends Lambda<List<Object>> implements Function1<GetOrderListResult.ResultData, List<Object>> {
  public static final OrderItemsMapper INSTANCE;

  public OrderItemsMapper() {
    // The 1 passed to Lambda is the function's arity, matching Function1.
    super(1);
  }

  public final List<Object> mapToItems(GetOrderListResult.ResultData it) {
    List<Object> newList = new ArrayList<>();
    newList.clear();
    List<GetOrderListResult.Orders> orderItems = it.getOrders();
    if (orderItems != null) {
      for (GetOrderListResult.Orders orders : orderItems) {
        // Acts as a flag that becomes 1 once the state falls in the first status group; the later
        // checks run only while it is still 0.
        int state2 = 0;
        Integer state = orders.getState();
        // state is a boxed Integer, and == against an int unboxes it, so the null check must come
        // first to avoid a NullPointerException.
        if (state != null && state == RecyclingStatus.RecycleSuccess.getCode()) {
          state2 = 1;
        } else if (state != null && state == RecyclingStatus.PickUp.getCode()) {
          state2 = 1;
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.Inspecting.getCode()) {
            state2 = 1;
          }
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.InspectingFMIP.getCode()) {
            state2 = 1;
          }
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.ConfirmQuotation.getCode()) {
            state2 = 1;
          }
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.Authentication.getCode()) {
            state2 = 1;
          }
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.AuthenticationFail.getCode()) {
            state2 = 1;
          }
        }
        if (state2 == 0) {
          if (state != null && state == RecyclingStatus.AuthenticationSuccess.getCode()) {
            state2 = 1;
          }
        }
        boolean group2 = false;
        if (state2 != 0) {
          // For example, an order whose state equals Inspecting's code is added with 2147483646.
          newList.add(new OrderItem(orders, 2147483646));
        } else {
          if (state != null && state == RecyclingStatus.PhoneReturnSuccess.getCode()) {
            group2 = true;
          } else {
            if (state != null && state == RecyclingStatus.PhoneReturn.getCode()) {
              group2 = true;
            }
          }
          if (group2) {
            newList.add(new OrderItem(orders, 2147483640));
          } else {
            boolean group3 = false;
            if (state != null && state == RecyclingStatus.BonusSending.getCode()) {
              group3 = true;
            } else {
              if (state != null && state == RecyclingStatus.Cancel.getCode()) {
                group3 = true;
              }
            }
            if (!group3) {
              if (state != null && state == RecyclingStatus.DontRetrievePhone.getCode()) {
                group3 = true;
              }
            }
            if (group3) {
              newList.add(new OrderItem(orders, 2147483641));
            }
          }
        }
      }
    }
    String annotationText = it.getAnnotationText();
    // A null annotation becomes "", so even a null or empty orders list yields a one-element list
    // holding just this OrderTextItem.
    newList.add(new OrderTextItem(annotationText == null ? "" : annotationText));
    return newList;
  }

  @Override
  public List<Object> invoke(GetOrderListResult.ResultData it) {
    return mapToItems(it);
  }

  static {
    INSTANCE = new OrderItemsMapper();
  }
}
