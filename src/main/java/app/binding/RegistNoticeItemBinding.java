/*
 * Wraps a notice item holding a title text and a notice text. inflate builds it from its layout
 * resource and passes the root to bind, which looks up both texts by id and throws naming the
 * first one that is absent.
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

public final class RegistNoticeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView registerNotice;

  public RegistNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeTitle, @NonNull TextView registerNotice) {
    this.rootView = rootView;
    this.noticeTitle = noticeTitle;
    this.registerNotice = registerNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the item root, not the parent, reaches bind.
    // Attachment happens afterward only when attachToParent is true, and then a non-null parent is
    // required.
    View root = inflater.inflate(R.layout.regist_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two lookups use ids in different naming styles, tv_notice_title and tvRegisterNotice,
      // so match them exactly when editing the layout.
      id = R.id.tv_notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterNotice;
      TextView registerNotice = ViewBindings.findChildViewById(rootView, id);
      if (registerNotice == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout clears the lookups and then throws
      // ClassCastException at this cast.
      return new RegistNoticeItemBinding((ConstraintLayout) rootView, noticeTitle, registerNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
