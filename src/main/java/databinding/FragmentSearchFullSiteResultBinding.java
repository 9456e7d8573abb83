package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of layout fragment_search_full_site_result: the no-match description and its group
 * above the result container.
 */
public final class FragmentSearchFullSiteResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView description;
    @NonNull
    public final Group descriptionGroup;
    @NonNull
    public final FrameLayout resultContainer;

    private FragmentSearchFullSiteResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull Group descriptionGroup, @NonNull FrameLayout resultContainer) {
        this.rootView = rootView;
        this.description = description;
        this.descriptionGroup = descriptionGroup;
        this.resultContainer = resultContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchFullSiteResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_full_site_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchFullSiteResultBinding bind(@NonNull View rootView) {
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        Group descriptionGroup = ViewBindings.findChildViewById(rootView, R.id.description_group);
        FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, R.id.result_container);
        if (description == null || descriptionGroup == null || resultContainer == null) {
            throw new NullPointerException("Missing required view in fragment_search_full_site_result");
        }
        return new FragmentSearchFullSiteResultBinding((ConstraintLayout) rootView, description, descriptionGroup,
                resultContainer);
    }
}
