/*
 * Binds living_pay_history_tab_layout, whose whole content is a single TextView. inflate builds
 * that view and passes it to bind, which needs no child lookups and so never reports a missing id.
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

public final class EvleDorHistoryTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView contentView;

  public EvleDorHistoryTabBinding(@NonNull TextView rootView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvleDorHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvleDorHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.living_pay_history_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both overloads of inflate end here, as does any caller holding an already inflated TextView.
   */
  @NonNull
  public static EvleDorHistoryTabBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id search of the other bindings. A null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view, so both fields point to the same TextView. A root of any other
    // type makes this cast throw ClassCastException.
    TextView contentView = (TextView) rootView;

    return new EvleDorHistoryTabBinding((TextView) rootView, contentView);
  }
}
