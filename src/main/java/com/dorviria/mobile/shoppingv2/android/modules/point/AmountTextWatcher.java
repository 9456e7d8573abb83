/*
 * Reformats the amount field after every edit: a lone "0" is cleared, commas are removed, the
 * digits are cut to at most four, formatted by ViewUtils.formatPrice and written back with the
 * cursor at the end. It then asks the owning fragment to refresh its clear icons and the "next"
 * button.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import databinding.FragPointTransferInputBinding;

import util.ViewUtils;

import kotlin.text.StringsKt;

public final class AmountTextWatcher implements TextWatcher {
    public final PointTransferInputFragment fragment;
    public final FragPointTransferInputBinding binding;

    public AmountTextWatcher(FragPointTransferInputBinding fragPointTransferInputBinding, PointTransferInputFragment pointTransferInputFragment) {
        this.binding = fragPointTransferInputBinding;
        this.fragment = pointTransferInputFragment;
    }

    // Rejects a leading zero, keeps at most four digits and reformats the amount.
    @Override
    public void afterTextChanged(Editable editable) {
        // Detaching first stops the setText below from calling this watcher again, which would
        // recurse without end. The watcher is attached again once the text is settled.
        this.binding.amountInput.removeTextChangedListener(this);
        // Only text that is exactly "0" is cleared, so "0" becomes empty while "10" or "05" is
        // left for the steps below.
        if (String.valueOf(editable).length() == 1 && StringsKt.startsWith(String.valueOf(editable), "0", false) && editable != null) {
            editable.clear();
        }
        // Commas are removed before counting, so "1,234" counts as four digits. Typing a fifth
        // digit gives "12345", which is cut to "1234".
        String amountStr = StringsKt.replace(String.valueOf(editable), ",", "", false);
        if (amountStr.length() > 4) {
            amountStr = StringsKt.take(amountStr, 4);
        }
        String formattedAmount = ViewUtils.formatPrice(amountStr);
        this.binding.amountInput.setText(formattedAmount);
        EditText amountInput = this.binding.amountInput;
        // Replacing the text would otherwise leave the cursor at the start, so it is moved after
        // the last character.
        amountInput.setSelection(amountInput.getText().length());
        this.binding.amountInput.addTextChangedListener(this);
        // Runs after the new text is in place, so the field-state check sees the final amount.
        PointTransferInputFragment.onInputChangedStatic(this.fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
