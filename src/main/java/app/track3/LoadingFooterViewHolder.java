/*
 * Shows a footer whose text and spinner depend on which TrackBrandState subtype is bound. Offline
 * picks one string resource and shows the progress bar. Placeholder and Loading each pick their
 * own string and hide the bar. Any other state gets empty text and a hidden bar.
 */
package app.track3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.SearchLoadingBinding;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import track.brand.TrackBrandState;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LoadingFooterViewHolder extends BaseViewHolder {
    public final SearchLoadingBinding binding;

    public LoadingFooterViewHolder(SearchLoadingBinding searchLoadingBinding) {
        super(searchLoadingBinding.getRoot());
        Intrinsics.checkNotNullParameter(searchLoadingBinding, "binding");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        this.binding = searchLoadingBinding;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int i, Object obj) {
        bindData(i, (TrackBrandState) obj);
    }

    public void bindData(int i, TrackBrandState trackBrandState) {
        Intrinsics.checkNotNullParameter(trackBrandState, "t");
        SearchLoadingBinding searchLoadingBinding = this.binding;
        TextView textView = searchLoadingBinding.textView10;
        // Computed once because it decides both the text and the progress bar visibility.
        boolean isOffline = trackBrandState instanceof TrackBrandState.Offline;
        // The checks run in the order Offline, Placeholder, Loading. A state matching none of them
        // sets an empty string, so no text left over from a recycled row stays on screen.
        textView.setText(isOffline ? FragmentResourceUtils.getString(textView, R.string.loading)
                : trackBrandState instanceof TrackBrandState.Placeholder ? FragmentResourceUtils.getString(textView, R.string.loading_refresh)
                : trackBrandState instanceof TrackBrandState.Loading ? FragmentResourceUtils.getString(textView, R.string.loading_end) : "");
        ProgressBar progressBar = searchLoadingBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "bindView$lambda$1");
        // Visibility is set in both branches, so a recycled holder does not keep a spinner from
        // its previous state.
        if (isOffline) {
            ViewUtils.show(progressBar);
        } else {
            ViewUtils.hide(progressBar);
        }
    }
}
