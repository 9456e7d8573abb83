/*
 * Wraps a layout whose root is a single TextView. inflate creates
 * R.layout.item_parking_record_title, optionally attaches it to the parent, and passes it to bind,
 * which null-checks and casts the root with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ParkingRecordTitleBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public ParkingRecordTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingRecordTitleBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this is the only check, and a null root gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new ParkingRecordTitleBinding((TextView) rootView);
  }

  @NonNull
  public static ParkingRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parking_record_title, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
