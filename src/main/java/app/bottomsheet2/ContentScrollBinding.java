/*
 * Binds the eight TextView children of a layout rooted in a ScrollView to public fields. It offers
 * only bind, which takes a view that is already inflated and looks up each child by ID in a fixed
 * order. bind returns a binding only when every child is found, and otherwise throws, naming the
 * first missing ID. The root is cast, not looked up, so it must be a ScrollView.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements a {@link ViewBinding} class for a layout with a {@link ScrollView} root.
 */
public final class ContentScrollBinding implements ViewBinding {
  /** The root view of the layout */
  public final ScrollView root;

  public final TextView content;

  public final TextView description;

  public final TextView notice;

  public final TextView time;

  public final TextView title;

  public final TextView tvContent;

  public final TextView tvDescription;

  public final TextView tvTime;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures none of them is null.
   */
  public ContentScrollBinding(ScrollView root, TextView content, TextView description,
      TextView notice, TextView time, TextView title, TextView tvContent, TextView tvDescription,
      TextView tvTime) {

    this.root = root;
    this.content = content;
    this.description = description;
    this.notice = notice;
    this.time = time;
    this.title = title;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
  }

  @Override
  public ScrollView getRoot() {
    return this.root;
  }

  public static ContentScrollBinding bind(View rootView) {

    TextView content;
    TextView description;
    TextView notice;
    TextView time;
    TextView title;
    TextView tvContent;
    TextView tvDescription;
    TextView tvTime;
    // Set before each lookup, so on failure it still holds the ID that came back null. For
    // example, if content and description are found but notice is not, the message names notice.
    int viewId;
    viewId = R.id.content;
    content = ViewBindings.findChildViewById(rootView, viewId);
    if (content != null) {
      viewId = R.id.description;
      description = ViewBindings.findChildViewById(rootView, viewId);
      if (description != null) {
        viewId = R.id.notice;
        notice = ViewBindings.findChildViewById(rootView, viewId);
        if (notice != null) {
          viewId = R.id.time;
          time = ViewBindings.findChildViewById(rootView, viewId);
          if (time != null) {
            viewId = R.id.title;
            title = ViewBindings.findChildViewById(rootView, viewId);
            if (title != null) {
              viewId = R.id.tvContent;
              tvContent = ViewBindings.findChildViewById(rootView, viewId);
              if (tvContent != null) {
                viewId = R.id.tvDescription;
                tvDescription = ViewBindings.findChildViewById(rootView, viewId);
                if (tvDescription != null) {
                  viewId = R.id.tvTime;
                  tvTime = ViewBindings.findChildViewById(rootView, viewId);
                  if (tvTime != null) {
                    // The cast runs only after all eight lookups succeed, so a wrong root type
                    // shows up as a ClassCastException rather than the missing-view error.
                    return new ContentScrollBinding((ScrollView) rootView, content, description,
                        notice, time, title, tvContent, tvDescription, tvTime);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
