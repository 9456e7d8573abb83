package app.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import activity.BaseActivity;
import app.ui.BaseFragment;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment;
import jaldalia.JaldaLiaFragment;

/**
 * 提供可控制價格區間元件功能的基礎元件
 */
public class PriceRangeFragment extends BaseFragment {

    public PriceRangeFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Every forwarding method here acts only when getActivity() is a BaseActivity and otherwise does
     * nothing.
     */
    public void hideInputPanel() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).hideInputPanel();
    }

    /**
     * Returns null when getActivity() is not a BaseActivity.
     */
    public View getPriceRangeView() {
        if (getActivity() instanceof BaseActivity)
            return ((BaseActivity) getActivity()).getPriceRangeView();
        return null;
    }

    public void updatePriceHint(int progress, int minWorth, int maxWorth, int stepW, int stepWW) {
        // Example: progress 50, minWorth 100, stepW 10 and stepWW 20 give 120, which is then
        // capped at maxWorth.
        int lastWorth = progress + minWorth - stepW - stepWW;
        if (lastWorth > maxWorth) lastWorth = maxWorth;
        // A result of zero or below clears both price fields and hides loading.
        if (lastWorth <= 0) {
            setLoadingVisible(false);
            setPriceRange("", "");
        } else {
            setPriceRange(String.valueOf(lastWorth), String.valueOf(maxWorth));
        }
    }

    public void setSearchEnabled(boolean enabled) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setSearchEnabled(enabled);
    }

    public void setResetEnabled(boolean enabled) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setResetEnabled(enabled);
    }

    public void setPriceRange(String min, String max) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setPriceRange(min, max);
    }

    public void setLoadingVisible(boolean visible) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setLoadingVisible(visible);
    }

    /**
     * State 0 waits 100 ms, hides loading, and shows progress only when there are more than 2
     * items. Any other state hides progress and shows loading, except in HomePageFragment and
     * JaldaLiaFragment.
     */
    public void onRangeChanged(int rangeState, int itemCount) {
        if (rangeState == 0) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLoadingVisible(false);
                    if (itemCount > 2) setProgressVisible(true);
                    else setProgressVisible(false);
                }
            }, 100);
        } else {
            setProgressVisible(false);
            if (!(this instanceof HomePageFragment) && !(this instanceof JaldaLiaFragment)) {
                setLoadingVisible(true);
            }
        }
    }

    public void setProgressVisible(boolean visible) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setProgressVisible(visible);
    }

    public void setEmptyVisible(boolean visible) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setEmptyVisible(visible);
    }

    public void clearPriceInput() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).clearPriceInput();
    }

    /**
     * Clears the shown price range; with clearInput the typed price input is cleared too.
     */
    public void resetPriceRange(boolean clearInput) {
        if (clearInput) clearPriceInput();
        setPriceRange("", "");
    }

    /**
     * Recomputes the price hint from the list's scroll position. Fragments that show a list
     * override this; here there is no list, so nothing changes.
     */
    public void refreshPriceHint() {
    }

    /**
     * Called as the list scrolls with the vertical delta and the last visible position: a scroll
     * that moved the list over a laid-out item refreshes the price hint.
     */
    public void updateScrollPosition(int dy, int lastPosition) {
        if (dy != 0 && lastPosition >= 0) refreshPriceHint();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view starts hidden: loading, progress and empty.
        setLoadingVisible(false);
        setProgressVisible(false);
        setEmptyVisible(false);
    }

    public PriceRangeFragment() {
    }

}
