package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

/**
 * View binding of layout frag_optionalv2 (app.goods.optional.OptionalFragment, the pick-N promo page): the background
 * arc, the advance-filter strip, the goods list and the error view that replaces it.
 */
public final class FragOptionalv2Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewArcBg;
    @NonNull
    public final View filterAdvanceBar;
    @NonNull
    public final RecyclerView rvOptional;
    @NonNull
    public final MoMoErrorView moMoErrorView;

    private FragOptionalv2Binding(@NonNull View rootView, @NonNull View viewArcBg, @NonNull View filterAdvanceBar,
            @NonNull RecyclerView rvOptional, @NonNull MoMoErrorView moMoErrorView) {
        this.rootView = rootView;
        this.viewArcBg = viewArcBg;
        this.filterAdvanceBar = filterAdvanceBar;
        this.rvOptional = rvOptional;
        this.moMoErrorView = moMoErrorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOptionalv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_optionalv2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOptionalv2Binding bind(@NonNull View rootView) {
        int id = R.id.viewArcBg;
        View viewArcBg = ViewBindings.findChildViewById(rootView, id);
        if (viewArcBg != null) {
            id = R.id.filterAdvanceBar;
            View filterAdvanceBar = ViewBindings.findChildViewById(rootView, id);
            if (filterAdvanceBar != null) {
                id = R.id.rvOptional;
                RecyclerView rvOptional = ViewBindings.findChildViewById(rootView, id);
                if (rvOptional != null) {
                    id = R.id.moMoErrorView;
                    MoMoErrorView moMoErrorView = ViewBindings.findChildViewById(rootView, id);
                    if (moMoErrorView != null) {
                        return new FragOptionalv2Binding(rootView, viewArcBg, filterAdvanceBar, rvOptional, moMoErrorView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
