package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of layout frag_binding_detail (BindingDetailFragment binds it with ViewBindingBinder):
 * the car's column (its type and number), the container of its cards and the add-binding button.
 */
public final class FragBindingDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Column layColumn;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView addBinding;

    private FragBindingDetailBinding(@NonNull View rootView, @NonNull Column layColumn, @NonNull LinearLayout container,
            @NonNull TextView addBinding) {
        this.rootView = rootView;
        this.layColumn = layColumn;
        this.container = container;
        this.addBinding = addBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragBindingDetailBinding bind(@NonNull View rootView) {
        int id = R.id.car_type;
        TextView carTypeView = ViewBindings.findChildViewById(rootView, id);
        if (carTypeView != null) {
            id = R.id.carNum;
            TextView carNumView = ViewBindings.findChildViewById(rootView, id);
            if (carNumView != null) {
                id = R.id.container;
                LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.add_binding;
                    TextView addBinding = ViewBindings.findChildViewById(rootView, id);
                    if (addBinding != null) {
                        return new FragBindingDetailBinding(rootView, new Column(carTypeView, carNumView), container, addBinding);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The car's column: its type and its number. */
    public static final class Column {
        @NonNull
        public final TextView carTypeView;
        @NonNull
        public final TextView carNumView;

        Column(@NonNull TextView carTypeView, @NonNull TextView carNumView) {
            this.carTypeView = carTypeView;
            this.carNumView = carNumView;
        }
    }
}
