package tc;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout activity_brand_collection_v2.
 */
public final class BrandCollectionActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MoMoErrorView errorView;

    private BrandCollectionActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new BrandCollectionActivityBinding(inflater.inflate(R.layout.activity_brand_collection_v2, null, false));
    }
}
