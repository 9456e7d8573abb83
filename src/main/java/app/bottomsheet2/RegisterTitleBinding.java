package app.bottomsheet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * This class implements a {@link ViewBinding} class for the Layout Resource {@code layout/register_title}
 */
public final class RegisterTitleBinding implements ViewBinding {
  /** The root view of the layout */
  public final TextView root;

  public final TextView title;

  public RegisterTitleBinding(TextView root, TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  public TextView getRoot() {
    return this.root;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view
   */
  public static RegisterTitleBinding inflate(LayoutInflater inflater) {

    // With no parent, the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view that the LayoutInflater should attach to
   * @param attachToParent Whether the root view should be attached to the parent
   */
  public static RegisterTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {

    View view = inflater.inflate(R.layout.register_title, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return RegisterTitleBinding.bind(view);
  }

  public static RegisterTitleBinding bind(View rootView) {

    // No child lookup happens here, so a null root is checked explicitly instead.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;
    // The layout's root is the title itself, so root and title are the same TextView.
    return new RegisterTitleBinding(textView, textView);
  }
}
