/*
 * Keeps an editable field's text run through a TextFilterStrategy. After each edit,
 * afterTextChanged overwrites the text with its filtered version while the editable's input
 * filters are removed. The change callback only receives text that already passes the filter. So
 * when an edit is rejected, the callback is only reached once the rewrite has made the text clean.
 */
package app.text;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import bb0.r_2;

import kotlin.jvm.internal.Intrinsics;

import filter.TextFilterStrategy;

public final class FilteredTextWatcher implements TextWatcher {
    public final TextFilterStrategy strategy;
    public final r_2 onTextChanged;

    public FilteredTextWatcher(
            TextFilterStrategy strategy,
            r_2 onTextChanged
    ) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        Intrinsics.checkNotNullParameter(onTextChanged, "onTextChanged");
        this.strategy = strategy;
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text the filter would change is not passed on. afterTextChanged then replaces it, and
        // that replacement fires this method again with the filtered text.
        String filteredText = strategy.filter(String.valueOf(s));

        // 如果過濾後的文字相同，直接通知監聽器
        if (Intrinsics.areEqual(filteredText, String.valueOf(s))) {
            onTextChanged.P(filteredText, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        applyWithoutFilters(s, new kotlin.jvm.functions.Function0() {
            public final void replaceText() {
                String processedText = strategy.filter(String.valueOf(s));

                // 只有在文字真的改變時才重新設定，避免不必要的操作
                if (Intrinsics.areEqual(processedText, String.valueOf(s))) {
                    return;
                }

                if (s != null) {
                    // Replacing the whole range triggers this watcher again. On that pass the text
                    // is already filtered, so the equality check above returns and the cycle
                    // stops.
                    s.replace(0, s.length(), processedText, 0, processedText.length());
                }
            }

            @Override
            public Object invoke() {
                replaceText();
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    // 暫時移除 Editable 的過濾器後執行 block，完成後再還原
    public final void applyWithoutFilters(Editable editable, kotlin.jvm.functions.Function0 block) {
        InputFilter[] inputFilterArr = editable != null ? editable.getFilters() : null;
        // With a null editable or no filter array, the block is not run, so no rewrite happens.
        if (inputFilterArr == null) {
            return;
        }
        // Filters are cleared so they cannot change or reject the replacement text, then restored
        // once the block is done.
        editable.setFilters(new InputFilter[0]);
        block.invoke();
        editable.setFilters(inputFilterArr);
    }
}
