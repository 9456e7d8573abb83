/*
 * Binds a card layout with name, phone, address, area and receive-time TextViews, each paired with
 * a title TextView, plus a layoutOrderCard view. bind checks eleven ids in order, from
 * layoutOrderCard to tvTimeTitle, and throws a NullPointerException naming the first one missing.
 * On success it returns a binding whose fields map one to one onto those views. There is no
 * inflate method, so callers pass a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderAddressBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView address;

  public final TextView addressArea;

  public final TextView addressTitle;

  public final TextView areaTitle;

  /**
   * Typed only as View, so bind accepts any view class under the layoutOrderCard id.
   */
  public final View layoutOrderCard;

  public final TextView name;

  public final TextView nameTitle;

  public final TextView phone;

  public final TextView phoneTitle;

  public final TextView receiveTime;

  public final TextView timeTitle;

  /**
   * layoutOrderCard comes right after root, followed by ten TextViews. Because those ten share one
   * type, swapping two arguments compiles and shows values in the wrong views.
   */
  public OrderAddressBinding(
      ConstraintLayout root,
      View layoutOrderCard,
      TextView address,
      TextView addressArea,
      TextView addressTitle,
      TextView areaTitle,
      TextView name,
      TextView nameTitle,
      TextView phone,
      TextView phoneTitle,
      TextView receiveTime,
      TextView timeTitle) {
    this.root = root;
    this.layoutOrderCard = layoutOrderCard;
    this.address = address;
    this.addressArea = addressArea;
    this.addressTitle = addressTitle;
    this.areaTitle = areaTitle;
    this.name = name;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.receiveTime = receiveTime;
    this.timeTitle = timeTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OrderAddressBinding bind(View rootView) {
    int id;
    // Checks run in a fixed order and stop at the first null. If tvPhone and tvTimeTitle were both
    // missing, the exception would name tvPhone.
    missingId: {
      id = R.id.layoutOrderCard;
      View layoutOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCard == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressArea;
      TextView tvAddressArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressArea == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiveTime;
      TextView tvReceiveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes last, so a wrong root type shows up as
      // ClassCastException only after every child id was found.
      return new OrderAddressBinding((ConstraintLayout) rootView, layoutOrderCard, tvAddress, tvAddressArea, tvAddressTitle, tvAreaTitle, tvName, tvNameTitle, tvPhone, tvPhoneTitle, tvReceiveTime, tvTimeTitle);
    }
    // Reached only by a break, so id always holds the lookup that failed. The resource name
    // replaces the raw number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
