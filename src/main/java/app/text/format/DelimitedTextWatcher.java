/*
 * Android TextWatcher that inserts a separator at index 4 and then at index 8 as text grows, and
 * after a removal deletes a dangling separator or re-creates one the user erased. Each event is
 * first forwarded to a caller-supplied callback. onTextChanged records in hasRemovedText whether
 * the change overwrote any characters, and afterTextChanged, which Android calls next for the same
 * edit, reads that flag to choose between the insert and removal rules. Edits made there re-enter
 * the watcher.
 */
package app.text.format;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 文字格式化監聽器，在第 4 與第 8 個字元後插入分隔符號，刪除文字時一併處理分隔符號。
 *
 * @property editText [EditText] 監聽的文字欄位。
 * @property separator [CharSequence] 分隔符號。
 * @property beforeTextChangedCallback [Function4] 設定文字變更前的回呼。
 * @property onTextChangedCallback [Function4] 文字變更時的回呼。
 * @property afterTextChangedCallback [Function1] 更改完成後的回呼。
 * @property hasRemovedText [Boolean] 上一次變更是否有刪除或取代文字。
 * @see TextWatcher
 */
public final class DelimitedTextWatcher
        implements TextWatcher {

    /**
     * Set by onTextChanged and read by afterTextChanged; true means the latest change overwrote at
     * least one character, as a backspace or a one-for-one replacement does.
     */
    public boolean hasRemovedText;

    public final EditText editText;

    public final CharSequence separator;

    /**
     * The callbacks are public and mutable, so they may be swapped after construction; none is
     * null-checked, and a null one throws when its event fires.
     */
    public Function4 beforeTextChangedCallback;

    public Function4 onTextChangedCallback;

    public Function1 afterTextChangedCallback;

    public DelimitedTextWatcher(EditText editText, CharSequence separator, Function4 beforeTextChangedCallback, Function4 onTextChangedCallback, Function1 afterTextChangedCallback) {
        super();
        this.editText = editText;
        this.separator = separator;
        this.beforeTextChangedCallback = beforeTextChangedCallback;
        this.onTextChangedCallback = onTextChangedCallback;
        this.afterTextChangedCallback = afterTextChangedCallback;
    }

    @Override
    public void afterTextChanged(@androidx.annotation.Nullable Editable s) {
        // Runs before formatting and outside the try, so it sees the unformatted text and any
        // exception it throws reaches the caller.
        this.afterTextChangedCallback.invoke(s);
        try {
            //** 取出所有文字組成的字串
            String text = String.valueOf(s);
            //** 依此時可能存在的字串位置取得那個位置的字元，若無則直接替換為空字串。
            Object value1;
            try {
                value1 = String.valueOf(text.charAt(4));
            } catch (Throwable e) {
                value1 = ResultKt.createFailure(e);
            }
            // part1 and part2 are the characters at indices 4 and 8 as one-character strings, or
            // "" when the text is shorter; since they are compared with equals, only a
            // one-character String separator can match.
            String part1 = (String) (value1 instanceof Result.Failure ? "" : value1);
            Object value2;
            try {
                value2 = String.valueOf(text.charAt(8));
            } catch (Throwable e) {
                value2 = ResultKt.createFailure(e);
            }
            String part2 = (String) (value2 instanceof Result.Failure ? "" : value2);
            // A null s is read as the four-letter text "null" and falls into the short-text
            // branch, which leaves it alone.
            int length = text.length();
            Object result = null;
            // A deletion that leaves exactly five characters drops index 4 when it holds the
            // separator, which leaves the first four.
            if(  length == 5 && this.hasRemovedText && Intrinsics.areEqual(part1, this.separator) ) {
                if (s != null) {
                    result = s.delete(4, 5);
                }
            }else if(  length == 9 && this.hasRemovedText && Intrinsics.areEqual(part2, this.separator) ) {
                if (s != null) {
                    result = s.delete(8, 9);
                }
            }else if(  length > 4 && this.hasRemovedText ) {
                if(  !Intrinsics.areEqual(part1, this.separator) ) {
                    if (s != null) {
                        result = s.replace(3, 5, part1 + this.separator);
                    }
                }else if(  (9 <= length && length < 13) && !Intrinsics.areEqual(part2, this.separator) ) {
                    if (s != null) {
                        result = s.replace(7, 9, part2 + this.separator);
                    }
                }else {
                    result = Unit.INSTANCE;
                }
            }else if(  length > 4 ) {
                // Growing text: "12345" gets the separator at index 4 and becomes "1234-5"; the
                // re-entered call then finds it in place and does nothing.
                if(  (5 <= length && length < 9) && !Intrinsics.areEqual(part1, this.separator) ) {
                    if (s != null) {
                        result = s.insert(4, this.separator);
                    }
                }else if(  (9 <= length && length < 13) && Intrinsics.areEqual(part1, this.separator) && !Intrinsics.areEqual(part2, this.separator) ) {
                    if (s != null) {
                        result = s.insert(8, this.separator);
                    }
                }else {
                    result = Unit.INSTANCE;
                }
            }else {
                // Short text that is non-empty but all whitespace, such as "   ", is cleared
                // through the EditText.
                if(  length > 0 && kotlin.text.StringsKt.isBlank(text) ) {
                    this.editText.setText("");
                }
                result = Unit.INSTANCE;
            }
        }catch (Throwable e) {
            // Anything thrown by the edits is wrapped and discarded, so formatting failures never
            // leave this method.
            ResultKt.createFailure(e);
        }
    }

    @Override
    public void beforeTextChanged(@androidx.annotation.Nullable CharSequence s, int start, int count, int after) {
        this.beforeTextChangedCallback.invoke(s, start, count, after);
    }

    @Override
    public void onTextChanged(@androidx.annotation.Nullable CharSequence s, int start, int before, int count) {
        this.onTextChangedCallback.invoke(s, start, before, count);
        // before counts overwritten characters: a backspace gives 1 and sets the flag, while plain
        // typing gives 0 and clears it.
        this.hasRemovedText = before > 0;
    }

    public DelimitedTextWatcher(EditText editText, CharSequence separator, Function4 beforeTextChangedCallback, Function4 onTextChangedCallback, Function1 afterTextChangedCallback, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 0x10 swap the before, on and after callbacks for the no-op instances, so
        // mask 0x1C (28) replaces all three; editText and separator are always taken as given.
        this(editText, separator,
                (mask & 4) != 0 ? NoOpBeforeTextChanged.INSTANCE : beforeTextChangedCallback,
                (mask & 8) != 0 ? NoOpOnTextChanged.INSTANCE : onTextChangedCallback,
                (mask & 0x10) != 0 ? NoOpAfterTextChanged.INSTANCE : afterTextChangedCallback);
    }

    public static final class NoOpBeforeTextChanged extends Lambda
            implements Function4 {

        public static final NoOpBeforeTextChanged INSTANCE = new NoOpBeforeTextChanged();

        public final void invoke(CharSequence s, int start, int count, int after) {
        }

        @Override
        public Object invoke(Object s, Object start, Object count, Object after) {
            this.invoke((CharSequence) s, ((Number)start).intValue(), ((Number)count).intValue(), ((Number)after).intValue());
            return Unit.INSTANCE;
        }

        public NoOpBeforeTextChanged() {
            super(4);
        }
    }
    public static final class NoOpOnTextChanged extends Lambda
            implements Function4 {

        public static final NoOpOnTextChanged INSTANCE = new NoOpOnTextChanged();

        public final void invoke(CharSequence s, int start, int count, int after) {
        }

        @Override
        public Object invoke(Object s, Object start, Object count, Object after) {
            this.invoke((CharSequence) s, ((Number)start).intValue(), ((Number)count).intValue(), ((Number)after).intValue());
            return Unit.INSTANCE;
        }

        public NoOpOnTextChanged() {
            super(4);
        }
    }
    public static final class NoOpAfterTextChanged extends Lambda
            implements Function1 {

        public static final NoOpAfterTextChanged INSTANCE = new NoOpAfterTextChanged();

        public final void invoke(Editable editable) {
        }

        @Override
        public Object invoke(Object editable) {
            this.invoke((Editable)editable);
            return Unit.INSTANCE;
        }

        public NoOpAfterTextChanged() {
            super(1);
        }
    }
}
