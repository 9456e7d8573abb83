/*
 * Fills one brand suggestion row. It loads the result's icon into the thumbnail and builds the
 * label from the category name, with letters shared with the typed keyword in bold, followed by
 * the result's wording. A click on the whole row runs the result's action through
 * DebouncedClickListener, which reaches this holder's ActionResultHandler via the static
 * getEventListener accessor.
 */
package app.search.suggestion;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrandSuggestionBinding;
import app.search.presenter.ActionResultHandler;
import util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dorviria.mobile.domain.data.model.search.ResultList;
import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class BrandSuggestionHolder extends RecyclerView.ViewHolder {
    public final BrandSuggestionBinding binding;
    public final ActionResultHandler eventListener;
    public BrandSuggestionHolder(BrandSuggestionBinding brandSuggestionBinding, ActionResultHandler actionResultHandler) {
        super(brandSuggestionBinding.getRoot());
        Intrinsics.checkNotNullParameter(brandSuggestionBinding, "binding");
        Intrinsics.checkNotNullParameter(actionResultHandler, "eventListener");
        this.binding = brandSuggestionBinding;
        this.eventListener = actionResultHandler;
    }

    public final void bindSuggestion(BrandSuggestion brandSuggestion) {
        Intrinsics.checkNotNullParameter(brandSuggestion, "suggestion");
        ResultList goBannerSearchResult = brandSuggestion.getSearchResult();
        String keyword = brandSuggestion.component2();
        // The RoundedCorners transformation gets 4 dp converted and rounded to an int pixel count.
        Glide.with(this.binding.thumbnail).load(goBannerSearchResult.getIcon()).placeholder(R.drawable.main_page_load_default).transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(MathKt.roundToInt(ViewUtils.dpToPx(4.0f)))}).into(this.binding.thumbnail);
        TextView textView = this.binding.keyword;
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        CharSequence categoryName = goBannerSearchResult.getCateName();
        int n = 0;
        // Bold every character of the category name that also occurs in the keyword
        while (n < categoryName.length()) {
            char keywordLetter = categoryName.charAt(n);
            // Matching ignores case and tests membership, not position: for category "Shoes" and
            // keyword "so", S, o and s are bold while h and e stay plain.
            if (StringsKt.contains(keyword, keywordLetter, true)) {
                StyleSpan boldSpan = new StyleSpan(1);
                // start is recorded before appending so that the span covers exactly the one
                // character just added.
                int start = spannable.length();
                spannable.append(keywordLetter);
                spannable.setSpan(boldSpan, start, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannable.append(keywordLetter);
            }
            n++;
        }
        // The wording follows after one space and is never bold, since it is appended outside the
        // loop.
        spannable.append(" " + goBannerSearchResult.getWording());
        SpannedString spannedString = new SpannedString(spannable);
        textView.setText(spannedString);
        View view = this.binding.getRoot();
        // A fresh timestamp holder is created on each bind, starting at 0, so the first click
        // after binding always passes the 700 ms check and rebinding resets the window.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        view.setOnClickListener( new DebouncedClickListener(lastClickTime, 700L, this, goBannerSearchResult));
    }

    /**
     * Static accessor used by DebouncedClickListener to reach this holder's handler.
     */
    public static final ActionResultHandler getEventListener(BrandSuggestionHolder $this) {
        return $this.eventListener;
    }
}
