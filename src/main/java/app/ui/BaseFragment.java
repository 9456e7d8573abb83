/*
 * Shared fragment base that forwards loading-indicator requests to the host activity. The requests
 * take effect only when the host is a BaseDrawerActivity. Back requests and hideProgress both end
 * in dismissing that activity's loading dialog.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseDrawerActivity;

public class BaseFragment extends Fragment {
    public View rootView;

    public BaseFragment(int layoutId) {
        // androidx Fragment inflates this layout id in its default onCreateView.
        super(layoutId);
    }

    public void onBackRequested() {
        // Checked on each call because the fragment may be detached or hosted elsewhere, in which
        // case nothing happens.
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void hideProgress() {
        setProgressVisible(Boolean.FALSE);
    }

    public void setProgressVisible(Boolean visible) {
        if (getActivity() instanceof BaseDrawerActivity) {
            // Only Boolean.FALSE hides the dialog. TRUE and null both show it.
            if (Boolean.FALSE.equals(visible)) {
                ((BaseDrawerActivity) getActivity()).dismissLoadingDialog();
            } else {
                ((BaseDrawerActivity) getActivity()).showLoadingDialog();
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * process or configuration restarts.
     */
    public BaseFragment() {}
}
