package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AdultLimitWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Button leaveButton;

  /**
   * Refers to the root layout itself, so it is the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView limitImage;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Assigns without validation; bind is the path that checks that each view exists.
   */
  public AdultLimitWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterButton, @NonNull Button leaveButton,
      @NonNull ConstraintLayout container, @NonNull ImageView limitImage,
      @NonNull ComposeView topBar, @NonNull TextView titleText, @NonNull TextView contentText) {
    this.root = rootView;
    this.enterButton = enterButton;
    this.leaveButton = leaveButton;
    this.container = container;
    this.limitImage = limitImage;
    this.topBar = topBar;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdultLimitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdultLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater size the root for that parent, and the
    // flag decides whether addView runs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adult_limit_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdultLimitWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. For example, a
    // layout lacking tv_content passes the first five lookups and reports R.id.tv_content.
    missingId: {
      id = R.id.btn_adult_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_adult_leave;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      // The container is the root, so it is taken by cast rather than by lookup. If the root is
      // not a ConstraintLayout, this throws ClassCastException before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.limitPic;
      ImageView limitImage = ViewBindings.findChildViewById(rootView, id);
      if (limitImage == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new AdultLimitWarningBinding((ConstraintLayout) rootView, enterButton, leaveButton,
          container, limitImage, topBar, titleText, contentText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
