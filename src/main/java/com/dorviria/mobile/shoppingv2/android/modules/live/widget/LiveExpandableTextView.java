/*
 * Text view for a live-stream message that shows leading indicator spans, the message text and a
 * colored nickname. A long message is either collapsed to a truncated form ending in a clickable
 * "read more" label, or expanded with a "read less" label. On layout, while no text is cached,
 * updateText pulls the indicator spans and the plain text out of the current content. It then
 * rebuilds the content unchanged if it fits in two lines, or hands it to setEllipsizedText
 * otherwise. Each indicator takes one placeholder space at the start of every rebuilt string, so
 * offsets into the message are shifted by spans.size(). Tapping a label flips expanded, reapplies
 * max lines, max height and text, and posts a relayout 100 ms later.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import app.text.SafeExecutor;

import app.live.nickname.IndicatorSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class LiveExpandableTextView extends AppCompatTextView implements View.OnTouchListener {
    public static final int $stable = 8;

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "ExpandableTextView";
    /**
     * Line limit while collapsed, read from the collapsedLines attribute. The default,
     * Integer.MAX_VALUE, makes applyMaxLines leave max lines untouched.
     */
    public int collapsedLines;
    public int ellipsizeTextColor;
    /**
     * Height cap in pixels while expanded, when scrolling is enabled. It is 0 if the attribute is
     * absent.
     */
    public int expandedMaxHeight;
    public boolean expanded;

    /**
     * Bound to the main looper so the delayed relayout runs on the UI thread.
     */
    public final Handler handler;
    public int nickNameColor;

    public String readLessText;

    public String readMoreText;

    /**
     * Posted after each text change in setEllipsizedText and removed in onDetachedFromWindow.
     */
    public final Runnable relayoutRunnable;
    /**
     * Width of the "read less" label, set in updateText. onTouch uses it as the x limit for taps
     * while expanded.
     */
    public int textWidth;

    /**
     * An empty nickname means appendNickname adds no coloring.
     */
    public String nickname = "";

    /**
     * Message text without the indicator placeholders. A blank value means the content has not
     * been captured yet, so the next layout calls updateText.
     */
    public String text = "";

    /**
     * Indicator spans in display order, one for each leading placeholder space.
     */
    public final List<IndicatorSpan> spans = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LiveExpandableTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Builds the collapsed form. Above two lines, it joins the first two layout lines and drops
     * trailing characters until the rest fits a width budget. It then appends the nickname color,
     * an ellipsis and the clickable "read more" label. At two lines or fewer, endIndex stays at
     * the full length and the whole text precedes the label.
     */
    private final SpannedString getCollapseText() {
        StringBuilder sb = new StringBuilder();
        int size = this.spans.size();
        // One space per indicator keeps fullText offsets aligned with the layout, whose text
        // starts with the same placeholders.
        for (int i = 0; i < size; i++) {
            sb.append(" ");
        }
        sb.append(this.text);
        String fullText = sb.toString();
        Intrinsics.checkNotNullExpressionValue(fullText, "StringBuilder().apply(builderAction).toString()");
        int endIndex = fullText.length();
        try {
            if (getLayout().getLineCount() > 2) {
                String firstLine = fullText.substring(0, getLayout().getLineEnd(0));
                Intrinsics.checkNotNullExpressionValue(firstLine, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String secondLine = fullText.substring(getLayout().getLineStart(1), getLayout().getLineEnd(1));
                Intrinsics.checkNotNullExpressionValue(secondLine, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The second line is cut at its first newline, so text after a hard break does not
                // join the collapsed form.
                int newlineIndex = StringsKt.indexOf(secondLine, "\n", 0, false);
                if (newlineIndex != -1) {
                    secondLine = secondLine.substring(0, newlineIndex);
                    Intrinsics.checkNotNullExpressionValue(secondLine, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                fullText = firstLine + secondLine;
                int availableWidth = getWidth() - getPaddingStart() - getPaddingEnd();
                float measureText = getPaint().measureText(this.readMoreText);
                float measureText2 = getPaint().measureText("\u2026 ");
                // Each indicator is budgeted at 19 dp of width.
                float dpToPx = ViewUtils.dpToPx(19.0f) * this.spans.size();
                float dpToPx2 = ViewUtils.dpToPx(0.0f);
                // The emoji processing only detects whether an emoji span would appear; if one
                // would, 30 dp more is reserved. The processed result is not displayed.
                CharSequence process = EmojiCompat.get().process(fullText, 0, fullText.length(), Integer.MAX_VALUE, 1);
                if (process instanceof Spannable) {
                    Object[] emojiSpans = ((Spanned) process).getSpans(0, fullText.length(), EmojiSpan.class);
                    Intrinsics.checkNotNullExpressionValue(emojiSpans, "getSpans(start, end, T::class.java)");
                    if (emojiSpans.length > 0) {
                        dpToPx2 = ViewUtils.dpToPx(30.0f);
                    }
                }
                // Room for roughly two lines, minus the "read more" label, the ellipsis, the indicators and an emoji.
                double maxTextWidth = availableWidth * 1.7d - measureText - measureText2 - dpToPx - dpToPx2;
                // Drops one trailing character per pass until the measured prefix fits the budget.
                // With availableWidth 500 px the budget is 850 px; minus a 60 px label, a 10 px
                // ellipsis and one indicator at 57 px (19 dp at density 3), 723 px remain.
                endIndex = fullText.length();
                while (true) {
                    Paint paint = getPaint();
                    String candidate = fullText.substring(0, endIndex);
                    Intrinsics.checkNotNullExpressionValue(candidate, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    if (!(paint.measureText(candidate) > maxTextWidth)) {
                        break;
                    }
                    endIndex--;
                }
            }
        } catch (Exception e) {
            // Any exception during measurement falls back to the full text with indicators and
            // nickname color but no label.
            timber.log.Timber.e(e);
            SpannableStringBuilder fallback = new SpannableStringBuilder();
            appendEmojiSpans(fallback);
            appendText(fallback);
            appendNickname(fallback, this.text);
            return new SpannedString(fallback);
        }
        // readMoreLength is the label's full length, so the lambda appends the whole "read more"
        // text.
        final int readMoreLength = this.readMoreText.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        appendEmojiSpans(spannableStringBuilder);
        // Starts after the placeholder spaces, because appendEmojiSpans has already added them
        // with their spans attached.
        String visibleText = fullText.substring(this.spans.size(), endIndex);
        Intrinsics.checkNotNullExpressionValue(visibleText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        spannableStringBuilder.append((CharSequence) visibleText);
        // The nickname position is looked up in the complete message text, then applied at builder
        // offsets shifted by the placeholders.
        appendNickname(spannableStringBuilder, this.text);
        spannableStringBuilder.append("\u2026 ");
        // The clickable span covers exactly the appended label, so only the label toggles the
        // view.
        appendClickable(spannableStringBuilder, new ToggleFromCollapse(this), builder -> {
            String readMore = this.readMoreText.substring(0, readMoreLength);
            Intrinsics.checkNotNullExpressionValue(readMore, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            builder.append(readMore);
            return Unit.INSTANCE;
        });
        return new SpannedString(spannableStringBuilder);
    }

    /**
     * Builds the expanded form: indicators, full text, nickname color, a line break and the
     * clickable "read less" label.
     */
    private final SpannedString getExpandText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        appendEmojiSpans(spannableStringBuilder);
        appendText(spannableStringBuilder);
        appendNickname(spannableStringBuilder, this.text);
        spannableStringBuilder.append("\n");
        appendClickable(spannableStringBuilder, new ToggleFromExpand(this), builder -> {
            builder.append(this.readLessText);
            return Unit.INSTANCE;
        });
        return new SpannedString(spannableStringBuilder);
    }

    public static final void relayout(LiveExpandableTextView view) {
        // Requests a new measure and layout pass once the replaced text is in place.
        view.requestLayout();
    }

    private final void setEllipsizedText(boolean expanded) {
        // Blank text leaves the current content as it is and posts no relayout.
        if (StringsKt.isBlank(this.text)) {
            return;
        }
        setText(expanded ? getExpandText() : getCollapseText());
        // The 100 ms delay lets the new text settle before layout is requested again.
        this.handler.postDelayed(this.relayoutRunnable, 100L);
    }

    public final void appendEmojiSpans(SpannableStringBuilder spannableStringBuilder) {
        int index = 0;
        for (IndicatorSpan indicatorSpan : this.spans) {
            spannableStringBuilder.append((CharSequence) " ");
            int next = index + 1;
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. index starts at 0, so this must run on an empty
            // builder for each span to land on its own space.
            spannableStringBuilder.setSpan(indicatorSpan, index, next, 17);
            index = next;
        }
    }

    public final void appendText(SpannableStringBuilder spannableStringBuilder) {
        spannableStringBuilder.append((CharSequence) this.text);
    }

    /**
     * Records the builder length before and after appendContent runs, so the span covers exactly
     * what the callback added. For example, appending "More" at length 40 spans offsets 40 to 44.
     */
    public final SpannableStringBuilder appendClickable(SpannableStringBuilder spannableStringBuilder, Function0<Unit> onClick, Function1<? super SpannableStringBuilder, Unit> appendContent) {
        CallbackClickableSpan callbackClickableSpan = new CallbackClickableSpan(onClick, this);
        int length = spannableStringBuilder.length();
        appendContent.invoke(spannableStringBuilder);
        spannableStringBuilder.setSpan(callbackClickableSpan, length, spannableStringBuilder.length(), 17);
        return spannableStringBuilder;
    }

    public final void applyMaxHeight() {
        // While expanded, the height is capped and scrolling turned on so long text scrolls inside
        // the view. While collapsed, there is no cap and no movement method.
        if (this.expanded) {
            setMaxHeight(this.expandedMaxHeight);
            setMovementMethod(ScrollingMovementMethod.getInstance());
            return;
        }
        setMaxHeight(Integer.MAX_VALUE);
        setMovementMethod(null);
    }

    public final void applyMaxLines() {
        int maxLines = this.collapsedLines;
        // With collapsedLines at Integer.MAX_VALUE nothing is set. Otherwise expanded lifts the
        // limit and collapsed applies collapsedLines.
        if (maxLines < Integer.MAX_VALUE) {
            if (this.expanded) {
                maxLines = Integer.MAX_VALUE;
            }
            setMaxLines(maxLines);
        }
    }

    public final int getNickNameColor() {
        return this.nickNameColor;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void collectSpans() {
        CharSequence text = getText();
        // The cached list is replaced only when the text is Spanned; otherwise the previous
        // indicators are kept.
        if (text instanceof Spanned) {
            Object[] spans = ((Spanned) text).getSpans(0, text.length(), IndicatorSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
            IndicatorSpan[] indicatorSpanArr = (IndicatorSpan[]) spans;
            this.spans.clear();
            CollectionsKt.addAll((Collection) this.spans, indicatorSpanArr);
        }
    }

    /**
     * Captures the current content into text and spans and renders it again. It reads getLayout(),
     * so it relies on a layout already existing.
     */
    public final void updateText() {
        String plainText;
        collectSpans();
        try {
            CharSequence text = getText();
            Intrinsics.checkNotNullExpressionValue(text, "text");
            // Skips one leading character per indicator. If that range is invalid, the whole
            // displayed text is used instead.
            plainText = text.subSequence(this.spans.size(), getText().length()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            plainText = getText().toString();
        }
        this.text = plainText;
        this.textWidth = (int) getPaint().measureText(this.readLessText);
        // Content of two lines or fewer is rebuilt without a label, matching the two-line
        // threshold in getCollapseText.
        if (getLayout().getLineCount() <= 2) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            appendEmojiSpans(spannableStringBuilder);
            appendText(spannableStringBuilder);
            appendNickname(spannableStringBuilder, this.text);
            setText(new SpannedString(spannableStringBuilder));
            return;
        }
        setEllipsizedText(this.expanded);
    }

    /**
     * Finds the first character of content equal to the nickname's first character; it does not
     * match the whole nickname. It then colors nickname.length() characters from there, shifted by
     * spans.size(). For example, with one indicator, nickname "Ann" and content "Ann: hi", the
     * match is at 0 and builder offsets 1 to 4 are colored. The coloring runs through
     * SafeExecutor.
     */
    public final void appendNickname(SpannableStringBuilder spannableStringBuilder, String content) {
        if (this.nickname.length() == 0) {
            return;
        }
        Ref.IntRef start = new Ref.IntRef();
        int found = -1;
        int index = 0;
        int length = content.length();
        while (true) {
            if (index >= length) {
                break;
            } else if (StringsKt.first(this.nickname) == content.charAt(index)) {
                found = index;
                break;
            } else {
                index++;
            }
        }
        start.element = found;
        if (found == -1) {
            return;
        }
        start.element = found + this.spans.size();
        SafeExecutor.execute(new NicknameColorAction(spannableStringBuilder, this, start, start.element + this.nickname.length()));
    }

    public final void toggleExpandableTextView() {
        // The state is flipped and the limits applied before the text is set, so the new text is
        // laid out under the new max lines and height.
        this.expanded = !this.expanded;
        applyMaxLines();
        applyMaxHeight();
        setEllipsizedText(this.expanded);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending relayout so it cannot run after the view leaves the window.
        this.handler.removeCallbacks(this.relayoutRunnable);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Blank cached text means the content has not been captured, so the first layout after
        // setText or reset rebuilds it.
        if (StringsKt.isBlank(this.text)) {
            updateText();
        }
    }

    /**
     * Stops the parent from intercepting, then fires the ClickableSpan under the finger on action
     * 1. Always returns false, so normal touch handling still runs.
     */
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean noSpans = true;
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            CharSequence text = getText();
            if ((text instanceof Spanned) && action == 1) {
                int x = ((int) motionEvent.getX()) - getTotalPaddingLeft();
                int y = ((int) motionEvent.getY()) - getTotalPaddingTop();
                int scrollX = x + getScrollX();
                int scrollY = y + getScrollY();
                // While expanded, taps right of the "read less" label width produce no click.
                if (this.expanded && scrollX > this.textWidth) {
                    return false;
                }
                Spanned spanned = (Spanned) text;
                // Subtracts padding and adds scroll, then maps the tap to a line by its y position
                // and to a character offset within that line by its x position.
                int offsetForHorizontal = getLayout().getOffsetForHorizontal(getLayout().getLineForVertical(scrollY), scrollX);
                ClickableSpan[] spans = spanned.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans, "spans");
                if (spans.length != 0) {
                    noSpans = false;
                }
                if (!noSpans) {
                    // Only the first clickable span at that offset is clicked.
                    spans[0].onClick(view);
                }
            }
        }
        return false;
    }

    /**
     * Clears the displayed and cached text and returns to the collapsed state. The nickname and
     * indicator list are kept.
     */
    public final void reset() {
        setText("");
        this.text = "";
        setMovementMethod(null);
        setMaxLines(this.collapsedLines);
        this.expanded = false;
    }

    public final void setNickNameColor(int nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "<set-?>");
        this.nickname = nickname;
    }

    public LiveExpandableTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 substitutes the liveExpandableTextView theme attribute as the default style.
        this(context, attributeSet, (mask & 4) != 0 ? R.attr.liveExpandableTextView : defStyleAttr);
    }

    public LiveExpandableTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.readMoreText = "";
        this.readLessText = "";
        this.nickNameColor = R.color.guest1;
        this.handler = new Handler(Looper.getMainLooper());
        this.relayoutRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                LiveExpandableTextView.relayout(LiveExpandableTextView.this);
            }
        };
        // attrs must be non-null because the styled attributes are read from it; the check runs
        // after the superclass constructor.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LiveExpandableTextView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026e.LiveExpandableTextView)");
        this.collapsedLines = obtainStyledAttributes.getInt(R.styleable.LiveExpandableTextView_collapsedLines, Integer.MAX_VALUE);
        String string = obtainStyledAttributes.getString(R.styleable.LiveExpandableTextView_readMoreText);
        if (string == null) {
            string = "";
        }
        this.readMoreText = string;
        String string2 = obtainStyledAttributes.getString(R.styleable.LiveExpandableTextView_readLessText);
        if (string2 == null) {
            string2 = "";
        }
        this.readLessText = string2;
        // Defaults to opaque black (0xFF000000) when the attribute is unset.
        this.ellipsizeTextColor = obtainStyledAttributes.getColor(R.styleable.LiveExpandableTextView_ellipsizeTextColor, -16777216);
        this.expandedMaxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.LiveExpandableTextView_expandedMaxHeight, 0);
        Unit unit = Unit.INSTANCE;
        // The TypedArray is recycled only after every value has been read from it.
        obtainStyledAttributes.recycle();
        applyMaxLines();
        // Registering itself lets onTouch dispatch clicks on the label spans.
        setOnTouchListener(this);
    }
}
