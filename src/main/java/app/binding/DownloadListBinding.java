/*
 * Binds a list screen made of an included notice section, a Compose view and a RecyclerView inside
 * a ConstraintLayout root. bind resolves the include first and wraps it in its own binding, then
 * looks up the remaining children. Any lookup that returns null ends in a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DownloadListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadNoticeBinding downloadLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final RecyclerView rvList;

  public DownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadNoticeBinding downloadLayout, @NonNull ConstraintLayout container,
      @NonNull ComposeView cymeTor, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.container = container;
    this.cymeTor = cymeTor;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lay_download is the id of the include's root view, not of a view inside it. The inner
      // views are resolved by DownloadNoticeBinding.bind.
      id = R.id.lay_download;
      View layDownload = ViewBindings.findChildViewById(rootView, id);
      if (layDownload == null) {
        break missingId;
      }
      // A view missing inside the include throws from this nested bind, before cymeTor and
      // rvList are looked up.
      DownloadNoticeBinding binding__layDownload = DownloadNoticeBinding.bind(layDownload);

      // container is the root cast, not a lookup, so it is always the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DownloadListBinding((ConstraintLayout) rootView, binding__layDownload, container,
          cymeTor, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
