/*
 * Wraps a layout whose root is itself a TextView, so no child lookup is needed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public SingleTextBinding2(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootAlias = (TextView) rootView;
    // The one TextView is passed twice, making rootView and text the same object. A root that is
    // not a TextView fails the cast with ClassCastException.
    return new SingleTextBinding2(rootAlias, rootAlias);
  }
}
