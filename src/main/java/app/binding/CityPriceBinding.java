/*
 * Binds an already inflated layout whose root is a ScrollView holding a city text, a price text
 * and a column LinearLayout. No inflate method is given, so a caller must create the views and
 * pass the root to bind, which throws an exception naming the first child id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CityPriceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final LinearLayout layColumn;

  @NonNull
  public final TextView priceView;

  public CityPriceBinding(@NonNull ScrollView rootView, @NonNull TextView cityView,
      @NonNull LinearLayout layColumn, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.layColumn = layColumn;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run city, lay_column, then price, and the first null stops the search. A layout
      // missing both city and price therefore reports only city.
      id = R.id.city;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.lay_column;
      LinearLayout layColumn = ViewBindings.findChildViewById(rootView, id);
      if (layColumn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new CityPriceBinding((ScrollView) rootView, cityView, layColumn, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
