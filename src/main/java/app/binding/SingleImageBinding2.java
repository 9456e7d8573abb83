/*
 * Wraps a layout whose root is a single ImageView, storing that same object as both rootView and
 * imageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding2 implements ViewBinding {
  public final ImageView rootView;

  public final ImageView imageView;

  public SingleImageBinding2(ImageView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /**
   * The root view.
   */
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static SingleImageBinding2 bind(View rootView) {
    // A null root throws here with the parameter name as the message; a root of another class
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = (ImageView) rootView;
    return new SingleImageBinding2((ImageView) rootView, imageView);
  }
}
