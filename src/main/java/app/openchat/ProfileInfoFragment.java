/*
 * A Fragment that takes a ProfileInfoViewModel shared through ViewModelProviders and builds its
 * view from ProfileInfoFragmentBinding. T1 obtains the view model, Z1 calls o3(true), and d2
 * returns the inflated root. g2 empties the cachedViews map. The fragment keeps no other state.
 */
package app.openchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import databinding.ProfileInfoFragmentBinding;

import java.util.HashMap;

public final class ProfileInfoFragment extends Fragment {
    /**
     * newInstance() on this Companion calls only the no-argument constructor and sets no
     * arguments.
     */
    public static final Companion companion = new Companion(null);
    public ProfileInfoViewModel viewModel;
    /**
     * No map is created in this class, so clearCachedViews checks for null before clearing.
     */
    public HashMap cachedViews;

    public void clearCachedViews() {
        HashMap map = this.cachedViews;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public void T1(Bundle savedInstanceState) {
        super.T1(savedInstanceState);
        // The view model is scoped to the owner that c3() returns, not to this fragment, so every
        // caller passing that same owner gets the same ProfileInfoViewModel instance.
        ViewModel sharedViewModel = ViewModelProviders.of(this.c3()).get(ProfileInfoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(sharedViewModel, "ViewModelProviders.of(re…nfoViewModel::class.java)");
        this.viewModel = (ProfileInfoViewModel) sharedViewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
    }

    @Override
    public void Z1(Bundle savedInstanceState) {
        super.Z1(savedInstanceState);
        this.o3(true);
    }

    @Override
    public View d2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the root to container to the caller. The binding object
        // is not kept once its root is returned.
        ProfileInfoFragmentBinding binding = ProfileInfoFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ProfileInfoFragmentBindi…flater, container, false)");
        return binding.getRoot();
    }

    @Override
    public void g2() {
        super.g2();
        // The map is emptied but kept, so a later call reuses the same instance.
        this.clearCachedViews();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // Delegates to the no-argument constructor and ignores the marker.
            this();
        }

        public final ProfileInfoFragment newInstance() {
            return new ProfileInfoFragment();
        }

        public Companion() {
        }
    }
}
