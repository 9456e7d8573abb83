package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorviria.mobile.domain.data.model.brandsetpage.CategoryInfo;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * One tab of the brand collection: the page of its category (argument "category"). No API in the
 * tree says what a tab lists, so the page is layout frag_brand_collection_v2 as it stands.
 */
public final class BrandCollectionFragmentV2 extends Fragment {

    public BrandCollectionFragmentV2() {
        super(R.layout.frag_brand_collection_v2);
    }

    public static BrandCollectionFragmentV2 newInstance(CategoryInfo category) {
        BrandCollectionFragmentV2 fragment = new BrandCollectionFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        fragment.setArguments(args);
        return fragment;
    }
}
