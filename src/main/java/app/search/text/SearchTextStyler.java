/*
 * Binds search-result item data to Android text and image views. It turns price strings into
 * sized, coloured spans, and shows or hides labels and icons. It also builds tag, badge and
 * clickable-link spans, and lays out book or car detail fields inside a ConstraintLayout. All work
 * goes through the single Helper instance in the static field helper; neither class keeps per-item
 * state between calls. bindTaggedText and bindFilterGoodsName both prepend the first tag through
 * appendColorRangeSpan, and bindFilterGoodsName then attaches a LinkClickSpan through
 * appendClickableSpan.
 */
package app.search.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.text.EudcFont;
import app.text.RoundedBadgeSpan;
import app.text.TagSpan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListBookData;
import com.dorviria.mobile.domain.data.model.carbook.GoodsListCarData;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsTag;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

import util.ViewUtils;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Being abstract, the outer class cannot be created directly; callers reach every binder through
 * the static helper field.
 */
public abstract class SearchTextStyler {

    /**
     * One shared Helper; its methods hold no fields, so the same instance can serve every list
     * row.
     */
    public static final Helper helper = new Helper();

    public static final class Helper {
        public Helper() {
        }

        public final void setAdultLimitVisible(ImageView adultLimitView, boolean isAdult) {
            Intrinsics.checkNotNullParameter(adultLimitView, "adultLimitView");
            if (isAdult) {
                ViewUtils.show(adultLimitView);
            } else {
                ViewUtils.hide(adultLimitView);
            }
        }

        public final void setFormattedPrice(TextView view, String priceText) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setText(buildPriceSpan(priceText));
        }

        /**
         * Returns "" for null input and returns priceText unchanged if any step throws. For
         * example, an empty string fails at charAt(0) and comes back as "". Otherwise the main
         * price gets one style, and an optional trailing note gets a smaller muted style, joined
         * by one space.
         */
        public final CharSequence buildPriceSpan(String priceText) {
            SpannableString spannableString;
            String text = priceText;
            CharSequence suffixSpan = new SpannableString("");
            if (priceText == null) {
                return "";
            }
            try {
                // A price starting with a digit gets a "$ " prefix so the branches below see a
                // currency token. For example, "1200" becomes "$ 1200", splits into two parts, and
                // renders as "$1200" with the sign at 13sp and the digits at 17sp.
                if (!Intrinsics.areEqual(String.valueOf(priceText.charAt(0)), "$") &&
                        Character.isDigit(priceText.charAt(0))) {
                    text = "$ " + priceText;
                }
                // Text from the first "(" onward becomes the note. For example, "$ 990 (each)"
                // gives the price "$ 990", trimmed and keeping its inner space, and the note
                // "(each)" at 11sp.
                if (kotlin.text.StringsKt.contains(text, "(", false)) {
                    // The bracketed part is shown smaller and grey after the price
                    String bracketPart = text.substring(kotlin.text.StringsKt.indexOf(text, "(", 0, false));
                    Intrinsics.checkNotNullExpressionValue(bracketPart, "this as java.lang.String).substring(startIndex)");
                    String pricePart = text.substring(0, kotlin.text.StringsKt.indexOf(text, "(", 0, false));
                    Intrinsics.checkNotNullExpressionValue(pricePart, "this as java.lang.String…ing(startIndex, endIndex)");
                    text = kotlin.text.StringsKt.trim((CharSequence) pricePart).toString();
                    spannableString = new SpannableString(text);
                    // The first character is taken to be the currency sign and drawn smaller.
                    // Passing true makes the sizes density-independent units rather than raw
                    // pixels.
                    spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(13, true), 0, 1, 0);
                    spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 1, text.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffD62872")), 0, text.length(), 0);

                    SpannableString bracketSpan = new SpannableString(bracketPart);
                    bracketSpan.setSpan(new android.text.style.AbsoluteSizeSpan(11, true), 0, bracketPart.length(), 0);
                    bracketSpan.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffa6a6a6")), 0, bracketPart.length(), 0);

                    suffixSpan = bracketSpan;
                } else {
                    // The split is on single spaces with no limit, so each space starts a new
                    // part.
                    List parts = kotlin.text.StringsKt.split(text, new String[]{" "}, false, 0);
                    // With three or more parts, the first two are joined without the space and the
                    // third becomes the note; any fourth or later part is dropped. For example, "$
                    // 500 up" gives "$500" plus the note "up".
                    if (parts.size() > 2) {
                        String trimmed = kotlin.text.StringsKt.trim((CharSequence) ("" + parts.get(0) + parts.get(1))).toString();
                        spannableString = new SpannableString(trimmed);
                        spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(13, true), 0, 1, 0);
                        spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 1, trimmed.length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffD62872")), 0, trimmed.length(), 0);

                        SpannableString noteSpan = new SpannableString((CharSequence) parts.get(2));
                        noteSpan.setSpan(new android.text.style.AbsoluteSizeSpan(11, true), 0, ((String) parts.get(2)).length(), 0);
                        noteSpan.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffa6a6a6")), 0, ((String) parts.get(2)).length(), 0);

                        suffixSpan = noteSpan;
                    } else if (parts.size() == 2 && !Intrinsics.areEqual(parts.get(0), "熱銷一空")) {
                        String trimmed = kotlin.text.StringsKt.trim((CharSequence) ("" + parts.get(0) + parts.get(1))).toString();
                        spannableString = new SpannableString(trimmed);
                        // Only a leading "$" part gets the smaller first character; any other
                        // first part makes the whole text 17sp.
                        if (Intrinsics.areEqual(parts.get(0), "$")) {
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(13, true), 0, 1, 0);
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 1, trimmed.length(), 0);
                        } else {
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 0, trimmed.length(), 0);
                        }
                        // If the second part contains a digit, the whole price uses the highlight
                        // colour. Otherwise only the first character is highlighted and the rest
                        // is muted, so "$ TBD" shows "$" highlighted and "TBD" muted.
                        if (new Regex("[0-9]+").containsMatchIn((CharSequence) parts.get(1))) {
                            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffD62872")), 0, trimmed.length(), 0);
                        } else {
                            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffD62872")), 0, 1, 0);
                            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffa6a6a6")), 1, trimmed.length(), 0);
                        }

                    } else if (!parts.isEmpty() && Intrinsics.areEqual(parts.get(0), "熱銷一空")) {
                        String trimmed = kotlin.text.StringsKt.trim((CharSequence) (String) parts.get(0)).toString();
                        spannableString = new SpannableString(trimmed);
                        spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(15, true), 0, trimmed.length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#888888")), 0, trimmed.length(), 0);
                    } else {
                        // Single-token fallback: text starting with "$" is styled like a price,
                        // and anything else becomes plain 15sp muted text.
                        spannableString = new SpannableString(text);
                        if (Intrinsics.areEqual(String.valueOf(text.charAt(0)), "$")) {
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(13, true), 0, 1, 0);
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 1, text.length(), 0);
                            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#ffD62872")), 0, text.length(), 0);
                        } else {
                            spannableString.setSpan(new android.text.style.AbsoluteSizeSpan(15, true), 0, text.length(), 0);
                            spannableString.setSpan(new ForegroundColorSpan(ViewUtils.parseColor("#888888")), 0, text.length(), 0);
                        }
                    }
                }
                // suffixSpan is set only in the bracket branch and the three-or-more-parts branch.
                // TextUtils.concat keeps the spans of each piece when joining them.
                if (suffixSpan.length() == 0) {
                    return TextUtils.concat(spannableString);
                } else {
                    return TextUtils.concat(spannableString, " ", suffixSpan);
                }
            } catch (Exception e) {
                return priceText;
            }
        }

        /**
         * Hides the view when ViewUtils.hasText rejects the text. With adjustSize, text longer
         * than six characters drops to 13sp: "1234567" gets 13sp and "123456" gets 15sp. Without
         * adjustSize, the view keeps its current size.
         */
        public final void setTextWithSize(TextView view, String text, boolean adjustSize) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (ViewUtils.hasText(text)) {
                view.setText(text);
                if (adjustSize) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (text != null ? text.length() : 0) > 6 ? 13.0f : 15.0f);
                }
                ViewUtils.show(view);
                return;
            }
            ViewUtils.hide(view);
        }

        /**
         * Uses INVISIBLE rather than GONE, so an empty label still holds its space in the layout.
         */
        public final void bindOptionalText(TextView view, String text) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setText(text != null ? text : "");
            view.setVisibility(text == null || text.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Same rule as setTextWithSize but always resizes: more than six characters gives 11sp,
         * and shorter text gives 15sp.
         */
        public final void setSmallText(TextView view, String text) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (ViewUtils.hasText(text)) {
                view.setText(text);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, (text != null ? text.length() : 0) > 6 ? 11.0f : 15.0f);
                ViewUtils.show(view);
                return;
            }
            ViewUtils.hide(view);
        }

        public final void setStrikeThroughText(TextView view, String price) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(price, "price");
            // ORs the strike flag into the current paint flags, so flags already set on the view
            // are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            view.setText(price);
        }

        public final void setViewVisible(ImageView view, Boolean visible) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Only Boolean.TRUE shows the view; null and false both give GONE.
            view.setVisibility(Intrinsics.areEqual(visible, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        }

        public final void bindTotalSales(TextView tvTotalSaleAmount, TotalSalesInfo totalSalesInfo) {
            Intrinsics.checkNotNullParameter(tvTotalSaleAmount, "tvTotalSaleAmount");
            Intrinsics.checkNotNullParameter(totalSalesInfo, "totalSalesInfo");
            tvTotalSaleAmount.setText(totalSalesInfo.getText());
            tvTotalSaleAmount.setTextColor(ViewUtils.parseColor(totalSalesInfo.getTextColor()));
        }

        public final void setIconVisible(ImageView view, String text) {
            Intrinsics.checkNotNullParameter(view, "view");
            // A null or empty text gives GONE, so the icon takes no space.
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }

        public final void setTextOrEmpty(TextView view, String text) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setText(text != null ? text : "");
        }

        /**
         * Only the first tag in the list is drawn, as a TagSpan ahead of the text; every element
         * is cast to GoodsTag. A null fullText appends nothing. The result is copied into an
         * immutable SpannedString before being set on the view.
         */
        public final void bindTaggedText(TextView view, String fullText, List tags) {
            Intrinsics.checkNotNullParameter(view, "view");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (tags != null) {
                GoodsTag goodsTag = (GoodsTag) kotlin.collections.CollectionsKt.getOrNull(tags, 0);
                if (goodsTag != null) {
                    String content = goodsTag.getContent();
                    appendColorRangeSpan(spannableStringBuilder, content != null ? content : "", goodsTag.getTextColorInt(), goodsTag.getBgColorInt());
                }
            }

            spannableStringBuilder.append(fullText == null ? "" : fullText);
            view.setText(new SpannedString(spannableStringBuilder));
        }

        public final void bindFilterGoodsName(TextView view, String fullText, List tags, GoodsInfoRtnGoodsData.FilterGoodsName filterGoodsName, Function0 onClick) {
            Intrinsics.checkNotNullParameter(view, "view");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (tags != null) {
                GoodsTag goodsTag = (GoodsTag) kotlin.collections.CollectionsKt.getOrNull(tags, 0);
                if (goodsTag != null) {
                    String content = goodsTag.getContent();
                    appendColorRangeSpan(spannableStringBuilder, content != null ? content : "", goodsTag.getTextColorInt(), goodsTag.getBgColorInt());
                }
            }

            // Prepends the first tag like bindTaggedText, then rewrites the brand name and, when
            // an action exists, makes the rewritten name clickable.
            String text = fullText;
            if (text == null) {
                text = "";
            }
            String clickBrandName = filterGoodsName != null ? filterGoodsName.getClickBrandName() : null;
            String changeClickBrandName = filterGoodsName != null ? filterGoodsName.getChangeClickBrandName() : null;
            // The replace swaps every occurrence of the click name, case-sensitive. For example,
            // text "Acme Shoes" with click name "Acme" and change name "ACME Store" becomes "ACME
            // Store Shoes". If either name is null, the text is appended unchanged.
            spannableStringBuilder.append(clickBrandName != null && changeClickBrandName != null ? kotlin.text.StringsKt.replace(text, clickBrandName, changeClickBrandName, false) : text);
            if ((filterGoodsName != null ? filterGoodsName.getAction() : null) != null) {
                appendClickableSpan(spannableStringBuilder, changeClickBrandName, onClick);
            }
            view.setText(new SpannedString(spannableStringBuilder));
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Does nothing when linkText or onClick is null or linkText is not found. The search
         * covers the whole builder, tag text included, and only the first match gets the span.
         */
        public final void appendClickableSpan(SpannableStringBuilder spannableStringBuilder, String linkText, Function0 onClick) {
            if (linkText == null) {
                return;
            }
            if (onClick == null) {
                return;
            }
            int start = kotlin.text.StringsKt.indexOf(spannableStringBuilder, linkText, 0, false);
            if (start == -1) {
                return;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
            spannableStringBuilder.setSpan(new LinkClickSpan(onClick), start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * When the icon flag is off, the tag is made invisible and its space is kept. Otherwise it
         * is positioned, filled with the icon text and colour, and given a rounded background at
         * alpha 128 out of 255, about half opacity.
         */
        public final void bindAdGoodsTag(TextView tvAdGoodsTag, AdGoodsIcon adGoodsTag, Integer showTag) {
            Intrinsics.checkNotNullParameter(tvAdGoodsTag, "tvAdGoodsTag");
            Intrinsics.checkNotNullParameter(adGoodsTag, "adGoodsTag");
            if (!adGoodsTag.getGetShowAdIcon()) {
                ViewUtils.invisible(tvAdGoodsTag);
                return;
            }
            ViewParent parent = tvAdGoodsTag.getParent();
            if (!(parent instanceof ConstraintLayout)) {
                parent = null;
            }
            // constraintLayout is null when the parent is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            View view = tvAdGoodsTag;
            // Measures with a very large AT_MOST bound so getMeasuredWidth gives the tag's natural
            // width before layout has run.
            view.measure(View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST));
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, view.getResources().getDisplayMetrics());
            // Shift the tag so its centre sits 10dp inside the anchor's end edge
            int endMargin = tvAdGoodsTag.getMeasuredWidth() / 2 - (int) (10 * applyDimension);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);

            // showTag is used as the id of the view whose end edge the tag is connected to.
            int anchorId = showTag != null ? showTag.intValue() : 0;
            constraintSet.connect(tvAdGoodsTag.getId(), ConstraintSet.END, anchorId, ConstraintSet.END, endMargin);
            // The same margin is set after connect so the end margin also ends up in the set as
            // endMargin.
            constraintSet.setMargin(tvAdGoodsTag.getId(), ConstraintSet.END, endMargin);
            constraintSet.applyTo(constraintLayout);
            // invalidate forces a redraw after the new constraints are applied.
            if (constraintLayout != null) {
                constraintLayout.invalidate();
            }
            ViewUtils.show(view);
            tvAdGoodsTag.setText(adGoodsTag.getGetIconContent());
            tvAdGoodsTag.setTextColor(ViewUtils.parseColor(adGoodsTag.getGetIconContentColor()));
            int bgColor = ViewUtils.parseColor(adGoodsTag.getGetIconBgColor());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ViewUtils.dpToPx(2.0f));
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setAlpha(128);
            tvAdGoodsTag.setBackground(gradientDrawable);
        }

        /**
         * Records the builder length before appending so the span covers exactly the new text.
         * INCLUSIVE_EXCLUSIVE means text appended later, such as the goods name, does not take the
         * tag style. Returns the same builder.
         */
        public final SpannableStringBuilder appendColorRangeSpan(SpannableStringBuilder spannableStringBuilder, String text, int foregroundColor, int backgroundColor) {
            TagSpan tagSpan = new TagSpan(foregroundColor, backgroundColor);
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence) text);
            spannableStringBuilder.setSpan(tagSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return spannableStringBuilder;
        }


        /**
         * Clears the three detail views first so text from an earlier bind of the same views never
         * survives. The method fills them from book entries or car data, hides every empty one,
         * and then chooses the layout.
         */
        public final void bindBookCarData(ConstraintLayout itemView, BookCarDataBinder dataBinder, ConstraintSet resetSet, List bookDataList, GoodsListCarData goodsListCarData, boolean isSeparateAuthor, Function1 listener) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(dataBinder, "dataBinder");
            Intrinsics.checkNotNullParameter(resetSet, "resetSet");
            Intrinsics.checkNotNullParameter(listener, "listener");
            TextView author = dataBinder.getAuthor();
            TextView press = dataBinder.getPress();
            TextView pressDate = dataBinder.getPressDate();
            author.setText("");
            press.setText("");
            pressDate.setText("");
            // Book entries take precedence. Type "1" fills author, "2" fills press and "3" fills
            // pressDate, and a later entry of the same type overwrites an earlier one.
            if (ViewUtils.hasItems(bookDataList)) {
                showViews(author, press, pressDate);
                if (bookDataList != null) {
                    for (GoodsListBookData goodsListBookData : (List<GoodsListBookData>) bookDataList) {
                        String type = goodsListBookData.getType();
                        if (type != null) {
                            switch (type) {
                                case "1": {
                                    List authorInfo = goodsListBookData.getAuthorInfo();
                                    if (ViewUtils.hasItems(authorInfo)) {
                                        String authorText = "";
                                        String authorName = null;
                                        if (authorInfo != null) {
                                            // Only the first author is shown; the hasItems check
                                            // above guards get(0).
                                            GoodsInfoFormData.AuthorInfo authorInfoData = (GoodsInfoFormData.AuthorInfo) authorInfo.get(0);
                                            if (authorInfoData != null) {
                                                authorName = authorInfoData.getAuthorName();
                                            }
                                        }
                                        if (authorName != null) {
                                            authorText = authorName;
                                        }

                                        author.setText(authorText);
                                        ActionResult action = goodsListBookData.getAction();
                                        if (action != null) {
                                            GoodsInfoFormData.AuthorInfo firstAuthor = authorInfo != null ? (GoodsInfoFormData.AuthorInfo) authorInfo.get(0) : null;
                                            // Writes the full author name into the entry's own
                                            // action object, so whoever later receives this action
                                            // sees that value.
                                            action.setValue(firstAuthor != null ? firstAuthor.getAllAuthorName() : null);
                                        }
                                        ActionResult action2 = goodsListBookData.getAction();
                                        ExtraValueResult extraValueResult = action2 != null ? action2.getExtraValue() : null;
                                        String authorNo = null;
                                        if (extraValueResult != null) {
                                            if (authorInfo != null) {
                                                GoodsInfoFormData.AuthorInfo authorInfoData = (GoodsInfoFormData.AuthorInfo) authorInfo.get(0);
                                                if (authorInfoData != null) {
                                                    authorNo = authorInfoData.getAuthorNo();
                                                }
                                            }
                                            // The first author's number is copied into the
                                            // action's extra value, but only when that extra value
                                            // already exists.
                                            extraValueResult.setAuthorNo(authorNo);
                                        }
                                    }
                                    // In separate-author mode the action is stored as the view tag
                                    // for another handler to read, and no click listener is set
                                    // here.
                                    if (isSeparateAuthor) {
                                        author.setTag(goodsListBookData.getAction());
                                    } else {
                                        // The listener receives the action read at tap time,
                                        // including the value and author number set above.
                                        author.setOnClickListener(v -> listener.invoke(goodsListBookData.getAction()));
                                    }
                                    MoString name = goodsListBookData.getName();
                                    // The special typeface is loaded only when the name is flagged
                                    // by isMoWord; otherwise the author view keeps its current
                                    // typeface.
                                    if (name != null && name.isMoWord()) {
                                        EudcFont.FontLoader fontLoader = EudcFont.instance;
                                        Context context = itemView.getContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                                        author.setTypeface(fontLoader.loadTypeface(context));
                                    }
                                    continue;
                                }
                                case "2":
                                    // String.valueOf turns a null name into the text "null", which
                                    // the empty-text checks below treat as non-empty.
                                    press.setText(String.valueOf(goodsListBookData.getName()));
                                    if (isSeparateAuthor) {
                                        press.setTag(goodsListBookData.getAction());
                                        continue;
                                    }
                                    press.setOnClickListener(v -> listener.invoke(goodsListBookData.getAction()));
                                    continue;
                                case "3":
                                    pressDate.setText(String.valueOf(goodsListBookData.getName()));
                                    continue;
                                default:
                                    break;
                            }
                        }
                        // A missing or unknown type hides all three fields
                        hideViews(author, press, pressDate);
                    }
                }
            } else if (goodsListCarData != null) {
                // Car data fills the same three views: the year and mileage go through formatted
                // string resources, and the location is shown as given.
                String carYear = goodsListCarData.getCarYear();
                author.setText(FragmentResourceUtils.getFormattedString(itemView, R.string.search_first_car_data_type_info, new Object[]{carYear == null ? "" : carYear}));
                String carLocation = goodsListCarData.getCarLocation();
                press.setText(carLocation == null ? "" : carLocation);
                String carMiles = goodsListCarData.getCarMiles();
                pressDate.setText(FragmentResourceUtils.getFormattedString(itemView, R.string.search_third_car_data_type_info, new Object[]{carMiles != null ? carMiles : ""}));
            } else {
                hideViews(author, press, pressDate);
            }
            // Any view still without text is set to GONE and counted.
            int hiddenCount = 0;
            if (author.getText() == null || author.getText().length() == 0) {
                author.setVisibility(View.GONE);
                hiddenCount++;
            }
            if (press.getText() == null || press.getText().length() == 0) {
                press.setVisibility(View.GONE);
                hiddenCount++;
            }
            if (pressDate.getText() == null || pressDate.getText().length() == 0) {
                pressDate.setVisibility(View.GONE);
                hiddenCount++;
            }
            ConstraintSet constraintSet = new ConstraintSet();
            // If at least one field is gone, author and press get 0.33 weights in a packed chain
            // so the remaining fields sit together. If all three have text, the caller's resetSet
            // is applied instead, undoing a packed chain left by an earlier call on the same
            // itemView.
            if (hiddenCount > 0) {
                constraintSet.clone(itemView);
                constraintSet.setHorizontalWeight(author.getId(), 0.33f);
                constraintSet.setHorizontalWeight(press.getId(), 0.33f);
                constraintSet.setHorizontalChainStyle(author.getId(), ConstraintSet.CHAIN_PACKED);
                constraintSet.setHorizontalChainStyle(press.getId(), ConstraintSet.CHAIN_PACKED);
                constraintSet.applyTo(itemView);
            } else {
                resetSet.applyTo(itemView);
            }
        }

        public final void showViews(TextView author, TextView press, TextView pressDate) {
            author.setVisibility(View.VISIBLE);
            press.setVisibility(View.VISIBLE);
            pressDate.setVisibility(View.VISIBLE);
        }

        /**
         * Each icon gets a RoundedBadgeSpan over one of six placeholder spaces, icon i covering
         * characters i to i+1. A seventh icon would reach past the string, and setSpan would
         * throw. Missing colours fall back to fixed defaults, and missing content becomes "".
         */
        public final void bindIconSpans(Context context, TextView view, List icons) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "view");

            SpannableString spannableString = new SpannableString("      ");
            if (icons != null) {
                int index = 0;
                for (Object obj : icons) {
                    int next = index + 1;
                    // index turns negative only after int overflow, and the Kotlin helper then
                    // throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    GoodsInfoListResult.Icon icon = (GoodsInfoListResult.Icon) obj;
                    String iconBgColor = icon.getIconBgColor();
                    if (iconBgColor == null) {
                        iconBgColor = "#FF4C76";
                    }

                    String iconContentColor = icon.getIconContentColor();
                    if (iconContentColor == null) {
                        iconContentColor = "#000000";
                    }

                    spannableString.setSpan(new RoundedBadgeSpan(context, icon.getIconContent() != null ? icon.getIconContent() : "", ViewUtils.parseColor(iconBgColor), ViewUtils.parseColor(iconContentColor)), index, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    index = next;
                }
            }
            view.setText(spannableString);
        }

        public final void bindStockStatus(TextView view, String rawStatus) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Codes "0", "1" and "2" each show their matching string resource. Null or any other
            // value hides the view with GONE.
            if (rawStatus != null) {
                switch (rawStatus) {
                    case "0":
                        view.setText(view.getContext().getString(R.string.search_result_sold_out));
                        view.setVisibility(View.VISIBLE);
                        return;
                    case "1":
                        view.setText(view.getContext().getString(R.string.search_result_can_order_notice));
                        view.setVisibility(View.VISIBLE);
                        return;
                    case "2":
                        view.setText(view.getContext().getString(R.string.search_result_coming_soon));
                        view.setVisibility(View.VISIBLE);
                        return;
                    default:
                        break;
                }
            }
            view.setVisibility(View.GONE);
        }

        /**
         * Uses GONE, so the hidden fields give their space to the constraint chain.
         */
        public final void hideViews(TextView author, TextView press, TextView pressDate) {
            author.setVisibility(View.GONE);
            press.setVisibility(View.GONE);
            pressDate.setVisibility(View.GONE);
        }
    }

    /**
     * ClickableSpan that runs the stored callback when tapped and draws its text in a fixed link
     * colour with no underline.
     */
    private static final class LinkClickSpan extends ClickableSpan {
        private final Function0 action;

        public LinkClickSpan(Function0 action) {
            this.action = action;
        }

        @Override // android.text.style.ClickableSpan
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            this.action.invoke();
        }

        @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // The super call sets the default link colour and underline first; the two lines after
            // it must follow it to override both.
            super.updateDrawState(ds);
            ds.setColor(ViewUtils.parseColor("#027BFF"));
            ds.setUnderlineText(false);
        }
    }
}
