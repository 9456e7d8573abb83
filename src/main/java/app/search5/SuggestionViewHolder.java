/*
 * RecyclerView holder for one search-suggestion row; it renders a ResultList and turns clicks into
 * SuggestionListener calls. bind picks one of three layouts: a keyword row when getText is
 * non-empty, a category row when only getCateName is non-empty, and otherwise a fallback that
 * resets only visibility and color. In every case the icon is then loaded or hidden. bind also
 * stores the ResultList as the button's tag, and onSuggestionClick reads it back to choose a
 * listener method. Up to two suggestion tags get debounced KeywordClickListeners that save the
 * keyword and then run a First- or SecondSuggestionClick.
 */
package app.search5;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryKeywordBinding;
import app.text.ViewLayoutExt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.search.ResultList;
import com.dorviria.mobile.domain.data.model.search.SuggestionResult;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;


import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class SuggestionViewHolder extends RecyclerView.ViewHolder {

    public final SuggestionListener listener;
    public final  CategoryKeywordBinding binding;
    public TextView keywordText;
    public TextView categoryText;
    public TextView countText;
    public View keywordButton;
    public ImageView keywordImage;
    public TextView targetCategoryText;
    public LinearLayout tagLayout1;
    public LinearLayout tagLayout2;
    public TextView tagText1;
    public TextView tagText2;
    /**
     * Resolved once from R.color.black at construction. It is the highlight color used when
     * highlightTextDefault receives mask bit 8.
     */
    public final int highlightColor;

    public SuggestionViewHolder(View itemView, SuggestionListener suggestListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(suggestListener, "suggestListener");
        this.listener = suggestListener;
        // The binding is used only for flexBoxLayout in bindTags; every other view comes from
        // findViewById.
        CategoryKeywordBinding binding = CategoryKeywordBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        this.binding = binding;
        // Each lookup is null-checked, so a layout missing any of these ids throws here, at
        // construction, rather than on first bind.
        View keywordView = itemView.findViewById(R.id.keyword);
        Intrinsics.checkNotNullExpressionValue(keywordView, "itemView.findViewById(R.id.keyword)");
        this.keywordText = (TextView) keywordView;
        View categoryView = itemView.findViewById(R.id.tv_category);
        Intrinsics.checkNotNullExpressionValue(categoryView, "itemView.findViewById(R.id.tv_category)");
        this.categoryText = (TextView) categoryView;
        View countView = itemView.findViewById(R.id.tvCount);
        Intrinsics.checkNotNullExpressionValue(countView, "itemView.findViewById(R.id.tvCount)");
        this.countText = (TextView) countView;
        View keywordButtonView = itemView.findViewById(R.id.btnKeyword);
        Intrinsics.checkNotNullExpressionValue(keywordButtonView, "itemView.findViewById(R.id.btnKeyword)");
        this.keywordButton = keywordButtonView;
        View keywordImageView = itemView.findViewById(R.id.keyword_img);
        Intrinsics.checkNotNullExpressionValue(keywordImageView, "itemView.findViewById(R.id.keyword_img)");
        this.keywordImage = (ImageView) keywordImageView;
        View targetCategoryView = itemView.findViewById(R.id.tv_target_cate);
        Intrinsics.checkNotNullExpressionValue(targetCategoryView, "itemView.findViewById((R.id.tv_target_cate))");
        this.targetCategoryText = (TextView) targetCategoryView;
        View tagLayout1View = itemView.findViewById(R.id.layoutTag1);
        Intrinsics.checkNotNullExpressionValue(tagLayout1View, "itemView.findViewById(R.id.layoutTag1)");
        this.tagLayout1 = (LinearLayout) tagLayout1View;
        View tagLayout2View = itemView.findViewById(R.id.layoutTag2);
        Intrinsics.checkNotNullExpressionValue(tagLayout2View, "itemView.findViewById(R.id.layoutTag2)");
        this.tagLayout2 = (LinearLayout) tagLayout2View;
        View tagText1View = itemView.findViewById(R.id.tvTag1);
        Intrinsics.checkNotNullExpressionValue(tagText1View, "itemView.findViewById(R.id.tvTag1)");
        this.tagText1 = (TextView) tagText1View;
        View tagText2View = itemView.findViewById(R.id.tvTag2);
        Intrinsics.checkNotNullExpressionValue(tagText2View, "itemView.findViewById(R.id.tvTag2)");
        this.tagText2 = (TextView) tagText2View;
        this.highlightColor = ContextCompat.getColor(itemView.getContext(), R.color.black);

        // The handler reads the row's data from the button tag that bind sets, so a click before
        // the first bind falls back to an empty ResultList.
        this.keywordButton.setOnClickListener(
                view -> onSuggestionClick(this, view)
        );
    }

    public static final void onSuggestionClick(SuggestionViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Object tag = view.getTag();
        // A missing or foreign tag becomes a new ResultList, so the checks below work on a real
        // object.
        ResultList resultList = tag instanceof ResultList ? (ResultList) tag : null;
        if (resultList == null) {
            resultList = new ResultList();
        }
        // getAction() is dereferenced directly; only its extra value may be null, and that gives
        // an empty category code.
        ExtraValueResult extraValue = resultList.getAction().getExtraValue();
        String categoryCode = extraValue != null ? extraValue.getCategoryCode() : null;
        if (categoryCode == null) {
            categoryCode = "";
        }
        // Priority: text plus a category code opens category search, text alone shows the keyword,
        // and no text passes the raw action on. For example, text "shoes" with code "A1" calls
        // openCategorySearch("shoes", "A1"), while "shoes" with code "" calls
        // showKeyword("shoes").
        if (resultList.getText().length() > 0 && resultList.getText().length() > 0 && ViewUtils.hasText(categoryCode)) {
            holder.listener.openCategorySearch(resultList.getText(), categoryCode);
        } else if (resultList.getText().length() > 0) {
            holder.listener.showKeyword(resultList.getText());
        } else {
            holder.listener.handleAction(resultList.getAction());
        }
    }

    /**
     * Static accessor that FirstSuggestionClick and SecondSuggestionClick use to reach the
     * listener.
     */
    public static final SuggestionListener getListener(SuggestionViewHolder holder) {
        return holder.listener;
    }

    /**
     * Default-argument bridge: mask bit 8 means the caller omitted color, so highlightColor
     * replaces it. A non-null marker always throws. bind calls this with color 0 and mask 8, so
     * the match is drawn in highlightColor.
     */
    public static void highlightTextDefault(SuggestionViewHolder viewHolder, String keyword, String text, TextView textView, int color, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTextValue");
        }
        if ((mask & 8) != 0) {
            color = viewHolder.highlightColor;
        }
        viewHolder.highlightText(keyword, text, textView, color);
    }

    /**
     * Used by the visibility checks in bind, including the one inside the deferred layout
     * listener.
     */
    public final TextView getTargetCategoryText() {
        return this.targetCategoryText;
    }

    public final void bind(ResultList resultList, String keyword) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        // The tag is set before any branch, so onSuggestionClick sees the most recently bound row
        // even when the holder is recycled.
        this.keywordButton.setTag(resultList);
        if (resultList.getText().length() > 0) {
            this.countText.setVisibility(View.VISIBLE);
            this.categoryText.setVisibility(View.GONE);
            String text = resultList.getText();
            TextView keywordText = this.keywordText;
            keywordText.setText(text);
            // This replaces the plain text set just above with a bold, colored span when keyword
            // occurs in text; with no match the plain text stays.
            highlightTextDefault(this, keyword, text, keywordText, 0, 8, null);
            // The base color affects only the unmatched characters; the ForegroundColorSpan keeps
            // its own color on the match.
            this.keywordText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.black));
            // The target-category label appears only when both name and color are present;
            // parseColor receives the raw color string.
            if (ViewUtils.hasText(resultList.getEcCategoryName())
                    && ViewUtils.hasText(resultList.getEcCategoryColor())) {
                this.targetCategoryText.setText(resultList.getEcCategoryName());
                ViewUtils.show(targetCategoryText);
                this.targetCategoryText.setTextColor(ViewUtils.parseColor(resultList.getEcCategoryColor()));
                // When the row also has suggestion tags, a label that cannot be fully seen is
                // hidden. The check runs now if layout is complete, otherwise after the next
                // layout pass.
                if (ViewUtils.hasItems(resultList.getSuggestions())) {
                    View anyView = this.targetCategoryText;
                    if (ViewCompat.isLaidOut(anyView) && !anyView.isLayoutRequested()) {
                        if (!ViewLayoutExt.isFullyVisible(getTargetCategoryText())) {
                            ViewUtils.hide(getTargetCategoryText());
                        }
                    } else {
                        anyView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                Intrinsics.checkNotNullParameter(view, "view");
                                // Removing the listener first makes the check one-shot, so later
                                // layout changes do not run it again.
                                view.removeOnLayoutChangeListener(this);
                                if (!ViewLayoutExt.isFullyVisible(getTargetCategoryText())) {
                                    ViewUtils.hide(getTargetCategoryText());
                                }
                            }
                        });
                    }
                }
            } else {
                ViewUtils.hide(targetCategoryText);
            }
            // A non-empty count fills the search_find_count_recommend format string. An empty
            // count clears the text, so a reused row shows no stale value.
            if (resultList.getCount().length() > 0) {
                TextView countText = this.countText;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = itemView.getResources().getString(R.string.search_find_count_recommend);
                Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getSt\u2026rch_find_count_recommend)");
                String format = String.format(string, Arrays.copyOf(new Object[]{resultList.getCount()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                countText.setText(format);
            } else {
                this.countText.setText("");
            }
            bindTags(resultList.getText(), resultList.getSuggestions(), this.tagLayout1, this.tagLayout2, this.tagText1, this.tagText2);
        } else if (resultList.getCateName().length() > 0) {
            this.countText.setVisibility(View.GONE);
            this.categoryText.setVisibility(View.VISIBLE);
            ViewUtils.hide(targetCategoryText);
            this.keywordText.setText(resultList.getCateName());
            this.keywordText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.search_autofill_text));
            highlightText(keyword, resultList.getCateName(), this.keywordText, ViewUtils.getColor(itemView.getContext(), R.color.search_autofill_text));
            if (resultList.getWording().length() > 0) {
                this.categoryText.setText(resultList.getWording());
            } else {
                this.categoryText.setText("");
            }
            // getText() is always empty in this branch, so an empty keyword is what a tag click
            // saves.
            bindTags(resultList.getText(), resultList.getSuggestions(), this.tagLayout1, this.tagLayout2, this.tagText1, this.tagText2);
        } else {
            // Fallback when both text and category name are empty; only visibility and color are
            // reset, and the texts and tags are not touched.
            this.categoryText.setVisibility(View.VISIBLE);
            this.keywordText.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.black));
        }
        // Runs after every branch: a non-empty getIcon() is loaded with 4dp rounded corners and a
        // placeholder, and otherwise the image view is hidden.
        if (resultList.getIcon().length() > 0) {
            ((RequestBuilder) Glide.with(itemView.getContext()).load(resultList.getIcon()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) ViewUtils.dpToPx(4.0f)))).placeholder(R.drawable.main_page_load_default)).into(this.keywordImage);
            ViewUtils.show(this.keywordImage);
        } else {
            ViewUtils.hide(this.keywordImage);
        }
    }

    /**
     * Tag text and visibility are set only when text is non-empty. The click listener is attached
     * either way, with its own 700 ms debounce state.
     */
    public final void bindTag(String keyword, LinearLayout tagLayout, TextView tagTextView, String text, Function0 action) {
        if (ViewUtils.hasText(text)) {
            tagTextView.setText(text == null ? "" : text);
            ViewUtils.show(tagLayout);
        }
        // A fresh LongRef starts at 0, so the first click after binding passes the debounce check.
        Ref.LongRef lastClick = new Ref.LongRef();
        tagLayout.setOnClickListener(new KeywordClickListener(lastClick, 700L, keyword, this, action));
    }

    public final void bindTags(String keyword, List<SuggestionResult> suggestions, LinearLayout tagLayout1, LinearLayout tagLayout2, TextView tagText1, TextView tagText2) {
        Collection suggestionCollection = suggestions;
        // The flexbox container is visible only when there is at least one suggestion.
        if (suggestionCollection == null || suggestionCollection.isEmpty()) {
            FlexboxLayout flexboxLayout = this.binding.flexBoxLayout;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout, "binding.flexBoxLayout");
            ViewUtils.hide(flexboxLayout);
        } else {
            FlexboxLayout flexboxLayout2 = this.binding.flexBoxLayout;
            Intrinsics.checkNotNullExpressionValue(flexboxLayout2, "binding.flexBoxLayout");
            ViewUtils.show(flexboxLayout2);
        }
        // Both tags start hidden, and bindTag reveals only those with text, so blank or unused
        // slots stay hidden. Suggestions past the second are ignored.
        ViewUtils.hide(tagLayout1);
        ViewUtils.hide(tagLayout2);
        if (suggestions != null) {
            for (SuggestionResult suggestionResult : suggestions) {
                int index = suggestions.indexOf(suggestionResult);
                // Position 0 fills tag 1 and position 1 fills tag 2.
                if (index == 0) {
                    bindTag(keyword, tagLayout1, tagText1, suggestionResult.getText(), (new FirstSuggestionClick(suggestionResult, this)));
                } else if (index == 1) {
                    bindTag(keyword, tagLayout2, tagText2, suggestionResult.getText(), new SecondSuggestionClick(suggestionResult, this));
                }
            }
        }
    }

    public final void highlightText(String keyword, String text, TextView textView, int highlightColor) {
        // A null keyword or null text leaves the TextView untouched.
        if (keyword != null && text != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerText = text.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerText, "this as java.lang.String).toLowerCase(locale)");
            Locale keywordLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(keywordLocale, "getDefault()");
            String lowerKeyword = keyword.toLowerCase(keywordLocale);
            Intrinsics.checkNotNullExpressionValue(lowerKeyword, "this as java.lang.String).toLowerCase(locale)");
            // Matching ignores case by lowercasing in the default locale, and only the first
            // occurrence is styled. For example, keyword "Sho" in "Running Shoes" gives start 8
            // and end 11, so "Sho" is bolded.
            int start = StringsKt.indexOf(lowerText, lowerKeyword, 0, false);
            // With no match the plain text is set, which drops any spans from a previous bind.
            if (start < 0) {
                textView.setText(text);
                return;
            }
            int end = keyword.length() + start;
            SpannableString spannableString = new SpannableString(text);
            // EXCLUSIVE_EXCLUSIVE stops the spans from growing when text is inserted at their
            // edges.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
