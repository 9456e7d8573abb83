/*
 * Binds an info view made of a title, address and email text, plus three rows that each go through
 * ThreeColumnBinding. inflate creates the view and passes it to bind. bind checks every id in
 * order, wraps each row's view in its own ThreeColumnBinding, and builds the binding from the
 * results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class MofunInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView email;

  /**
   * The three row fields share one binding type, so matching inner views of different rows are
   * told apart by which binding object holds them, not by id.
   */
  @NonNull
  public final ThreeColumnBinding firstRow;

  @NonNull
  public final ThreeColumnBinding secondRow;

  @NonNull
  public final ThreeColumnBinding thirdRow;

  @NonNull
  public final TextView tvTitle;

  public MofunInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView email, @NonNull ThreeColumnBinding firstRow,
      @NonNull ThreeColumnBinding secondRow, @NonNull ThreeColumnBinding thirdRow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.email = email;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MofunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true the root is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.mofun_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MofunInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstRow;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      // Each row is bound right after its view is found, so a failure inside
      // ThreeColumnBinding.bind for firstRow is thrown before secondRow is even looked up.
      ThreeColumnBinding binding_firstRow = ThreeColumnBinding.bind(firstRow);

      id = R.id.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      ThreeColumnBinding binding_secondRow = ThreeColumnBinding.bind(secondRow);

      id = R.id.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      ThreeColumnBinding binding_thirdRow = ThreeColumnBinding.bind(thirdRow);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding_ prefixed locals keep the row bindings apart from the found View variables
      // that carry the plain row names.
      return new MofunInfoBinding((ConstraintLayout) rootView, address, email, binding_firstRow,
          binding_secondRow, binding_thirdRow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
