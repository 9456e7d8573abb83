/*
 * Keeps the bound InfoIconWrapper's content in step with a text-input row's field and reformats
 * phone numbers as they are typed. It also switches the trailing icon between the clear button and
 * the default icon, and reports values through the callbacks' onError. It shares the holder's
 * suppressTextChange flag: onTextChanged sets it and clears it only after rewriting text, and
 * afterTextChanged reports only while it is still set.
 */
package app.member.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.InfoEditBinding;

import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.InfoIconWrapper;

import extensions.ContextCompatExtKt;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.text.StringsKt;

public final class TextChangeWatcher implements TextWatcher {
    public final InfoEditBinding binding;
    public final InfoIconWrapper item;
    public final TextInputViewHolder holder;
    public final int position;

    public TextChangeWatcher(InfoEditBinding binding, InfoIconWrapper item, TextInputViewHolder holder, int position) {
        this.binding = binding;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes made while the field has no focus leave the wrapper's content and the callbacks
        // untouched.
        if (!binding.etContent.hasFocus()) {
            return;
        }
        item.setContent(String.valueOf(s));
        // After a rewrite, onTextChanged has already reported newText and cleared the flag, so the
        // change is not reported a second time here.
        if (holder.suppressTextChange) {
            RecyclingCallbacks listener = holder.getListener();
            if (listener != null) {
                listener.onError(item.getTitle(), String.valueOf(s), position);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    // Formats phone input as "xxxx xxxx x", inserting and removing the separating spaces.
    @Override
    public void onTextChanged(CharSequence s0, int start, int before, int count) {
        holder.suppressTextChange = true;
        if (item.isPhoneField()) {
            Integer length = s0 != null ? s0.length() : null;
            String newText = null;
            // Deleting exactly one character at index 4 or 8 clears the whole field instead of
            // removing only that character.
            if ((count == 0 && before == 1 && start == 4) || (count == 0 && before == 1 && start == 8)) {
                // return delete case
                newText = "";
            } else if (length != null && length == 4) {
                // Add space case
                if (count == 1 && before == 0) {
                    // Typing the fourth character appends a space, so "1234" becomes "1234 ". The
                    // text is read back from the field, which already holds the typed character.
                    newText = holder.getBinding().etContent.getText() + " ";
                }
            } else if (length != null && length == 5) {
                // return back space case
                if (start == 5 && before == 1) {
                    // Deleting the character after the space leaves "1234 ", and the trailing
                    // space is dropped too, giving "1234".
                    newText = StringsKt.removeSuffix(holder.getBinding().etContent.getText().toString(), " ");
                } else if (start == 4 && count == 1) {
                    // A fifth character typed at index 4 with no space before it, as in "12345",
                    // becomes "1234 5".
                    newText = s0.subSequence(0, 4) + " " + s0.charAt(4);
                }
            } else if (length != null && length == 8) {
                // Add space case
                if (count == 1 && before == 0) {
                    newText = holder.getBinding().etContent.getText() + " ";
                }
            } else if (length != null && length == 9) {
                // return back space case
                if (start == 9 && before == 1) {
                    if (StringsKt.contains(s0, "*", false)) {
                        newText = "";
                    } else {
                        newText = StringsKt.removeSuffix(holder.getBinding().etContent.getText().toString(), " ");
                    }
                } else if (start == 8 && count == 1) {
                    newText = s0.subSequence(0, 8) + " " + s0.charAt(8);
                }
            }
            if (newText != null) {
                binding.etContent.setText(newText);
                RecyclingCallbacks listener = holder.getListener();
                if (listener != null) {
                    listener.onError(item.getTitle(), newText, position);
                }
                holder.suppressTextChange = false;
                // An emptied field gets its default icon back. Otherwise the cursor is moved to
                // the end, because setText does not leave it after the inserted text.
                if (newText.length() == 0) {
                    holder.refreshIcon(item);
                } else {
                    EditText etContent = binding.etContent;
                    etContent.setSelection(etContent.getText().length());
                }
            }
        }

        // This runs for every field, phone or not. Non-blank text shows the clear button, blank
        // text restores the default icon, and the text turns black, replacing a red colour set
        // during bind.
        if (ViewUtils.isNotBlank(s0)) {
            holder.showClearButton(item, position);
        } else {
            holder.refreshIcon(item);
        }
        binding.etContent.setTextColor(ContextCompatExtKt.getColorCompat(holder.getRootView().getContext(), R.color.black));
    }
}
