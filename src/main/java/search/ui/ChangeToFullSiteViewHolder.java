/*
 * Draws the full-site prompt as two resource strings, the second tinted with a color span, and
 * forwards taps on the whole row to a FullSiteListener. bindFullSiteText installs a fresh click
 * listener with its own last-click timestamp each time it runs, and onFullSiteTextClick drops taps
 * that follow a handled one too closely.
 */
package search.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChangeToFullSiteSearchItemBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.ViewUtils;

public final class ChangeToFullSiteViewHolder extends RecyclerView.ViewHolder {
    public final ChangeToFullSiteSearchItemBinding binding;
    public final FullSiteListener listener;

    public ChangeToFullSiteViewHolder(ChangeToFullSiteSearchItemBinding changeToFullSiteSearchItemBinding, FullSiteListener fullSiteListener) {
        super(changeToFullSiteSearchItemBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) changeToFullSiteSearchItemBinding, "binding");
        Intrinsics.checkNotNullParameter((Object) fullSiteListener, "eventListener");
        this.binding = changeToFullSiteSearchItemBinding;
        this.listener = fullSiteListener;
    }

    public final void bindFullSiteText() {
        // Starts at 0, so the first tap always passes the check; a rebind creates a new one, which
        // resets the throttle.
        Ref.LongRef lastClick = new Ref.LongRef();
        this.binding.getRoot().setOnClickListener(view -> onFullSiteTextClick(lastClick, this, view));
        Context context = this.binding.getRoot().getContext();
        TextView textView = this.binding.changeToFullSiteSearch;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) ViewUtils.getString(context, R.string.search_change_to));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ViewUtils.getColor(context, R.color.search_azure_radiance));
        // Start offset of the colored part. For example, if the first string has 4 characters and
        // the second has 6, the span covers indices 4 to 10 and leaves the first string uncolored.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) ViewUtils.getString(context, R.string.search_full_site_goods));
        spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 17);
        // Copies the builder into immutable spanned text before it is handed to the TextView.
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        textView.setText(spannedString);
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onFullSiteTextClick(Ref.LongRef longRef, ChangeToFullSiteViewHolder changeToFullSiteViewHolder, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        // The check is strictly greater. A tap at 10,000 ms is handled and stored. One at 10,700
        // ms (gap 700) is dropped without updating the stamp. One at 10,701 ms is handled.
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            changeToFullSiteViewHolder.listener.onFullSiteClicked();
            longRef.element = currentTimeMillis;
        }
    }
}
