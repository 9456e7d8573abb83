package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseDrawerActivity;

public class BaseFragment extends Fragment {
    public View rootView;

    public BaseFragment(int layoutId) {
        // Fragment inflates this layout as the fragment's view.
        super(layoutId);
    }

    public void onBackRequested() {
        if (N0() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) N0()).dismissLoadingDialog();
        }
    }

    public void hideProgress() {
        setProgressVisible(Boolean.FALSE);
    }

    public void setProgressVisible(Boolean visible) {
        if (N0() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) N0()).showLoadingDialog();
        }
    }

    /**
     * No-argument constructor, so the framework can recreate the fragment.
     */
    public BaseFragment() {}
}
