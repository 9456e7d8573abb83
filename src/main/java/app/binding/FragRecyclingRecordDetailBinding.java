package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FragRecyclingRecordDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Typed as a TextView and found by R.id.tvReUpload; it is the second and last lookup.
   */
  @NonNull
  public final TextView reUploadButton;

  public FragRecyclingRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordList, @NonNull TextView reUploadButton) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.reUploadButton = reUploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecyclingRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and addView runs only when the flag is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_recycling_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclingRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If rvRecordDetail is missing, the break leaves id at R.id.rvRecordDetail and tvReUpload is
    // never looked up.
    missingId: {
      id = R.id.rvRecordDetail;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      TextView reUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (reUploadButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragRecyclingRecordDetailBinding((ConstraintLayout) rootView, recordList,
          reUploadButton);
    }
    // Only a break reaches this point; the failing id's resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
