/*
 * Binds a page layout: a FrameLayout holding an error view and a RecyclerView of receipts. inflate
 * builds the page layout resource and passes it to bind, which finds errorView and then receipts.
 * It returns a binding only when both exist, otherwise it throws NullPointerException with the
 * first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 列印發票歷史記錄的列表頁面
 * */
public final class ReceiptPrintedInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final RecyclerView receipts;

  public ReceiptPrintedInfoBinding(FrameLayout root, MoMoErrorView errorView,
      RecyclerView receipts) {
    this.root = root;
    this.errorView = errorView;
    this.receipts = receipts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReceiptPrintedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The view is attached by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_receipt_printed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptPrintedInfoBinding bind(@NonNull View rootView) {
    int id = R.id.errorView;
    MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
    if (errorView != null) {
      id = R.id.receipts;
      RecyclerView receipts = ViewBindings.findChildViewById(rootView, id);
      if (receipts != null) {
        // FrameLayout is the expected root type. The cast runs after both lookups, so missing
        // children are reported ahead of a root type mismatch.
        return new ReceiptPrintedInfoBinding((FrameLayout) rootView, errorView, receipts);
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
