/*
 * Binds a notice item: a LinearLayout root holding a title text and a nested LinearLayout for
 * content. inflate adds the root to the parent itself when asked, then calls bind. bind looks up
 * layout_notice_content before txt_notice_title and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by id layout_notice_content below the root. It is a separate view from root even though
   * both are LinearLayout.
   */
  @NonNull
  public final LinearLayout noticeContent;

  @NonNull
  public final TextView noticeTitle;

  public NoticeItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout noticeContent,
      @NonNull TextView noticeTitle) {
    this.root = root;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only for layout params. With
    // attachToParent true and a null parent, the addView call below cannot run.
    View root = inflater.inflate(R.layout.limit_descript_activity_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_notice_content;
      LinearLayout noticeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.txt_notice_title;
      TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new NoticeItemBinding((LinearLayout) rootView, noticeContent, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
