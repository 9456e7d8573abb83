package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for frag_parking_record_detail (the view binding the build would generate): a
 * car-park payment record's price and title, and the column its rows go in; the root is a LinearLayout.
 */
public final class FragParkingRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final LinearLayout layColumn;

  private FragParkingRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView priceView,
      @NonNull TextView cityView, @NonNull LinearLayout layColumn) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.cityView = cityView;
    this.layColumn = layColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragParkingRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.price_view;
    TextView priceView = ViewBindings.findChildViewById(rootView, id);
    if (priceView == null) {
      break missingId;
    }

    id = R.id.city_view;
    TextView cityView = ViewBindings.findChildViewById(rootView, id);
    if (cityView == null) {
      break missingId;
    }

    id = R.id.lay_column;
    LinearLayout layColumn = ViewBindings.findChildViewById(rootView, id);
    if (layColumn == null) {
      break missingId;
    }

      return new FragParkingRecordDetailBinding((LinearLayout) rootView, priceView, cityView, layColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
