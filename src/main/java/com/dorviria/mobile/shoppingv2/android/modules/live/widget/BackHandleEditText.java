/*
 * Edit text that reports two things to its owner: whether the field holds any text, and a release
 * of the back key while the input method is showing. The back release is consumed whether or not a
 * listener is set, so it is not passed on from this view's pre-IME hook. Input reporting starts
 * only with setInputMessageButtonListener, which stores the listener and then installs the text
 * watcher.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackHandleEditText extends AppCompatEditText {

    public OnBackPressListener onBackPressListener;

    public InputMessageButtonListener inputMessageButtonListener;

    public interface InputMessageButtonListener {
        void onInputChanged(boolean hasInput);
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

    public BackHandleEditText(Context context) {
        super(context);
    }

    /**
     * The watcher reads inputMessageButtonListener on every text change, so it reports to
     * whichever listener is current and needs one to be set before the text changes.
     */
    public final void addInputWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Only empty versus non-empty is reported. Typing "a" and then deleting it yields
                // true, then false.
                if (editable.length() == 0) {
                    BackHandleEditText.this.inputMessageButtonListener.onInputChanged(false);
                } else {
                    BackHandleEditText.this.inputMessageButtonListener.onInputChanged(true);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of the back
        // key is intercepted; the press itself falls through.
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            OnBackPressListener onBackPressListener = this.onBackPressListener;
            if (onBackPressListener != null) {
                onBackPressListener.onBackPress();
                return true;
            }
            // Returns true even with no listener, so the back release is consumed either way.
            return true;
        }
        // Other keys, including the back press itself, are handed to dispatchKeyEvent.
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * The listener is stored before the watcher is added, so the watcher's first callback already
     * has a target.
     */
    public void setInputMessageButtonListener(InputMessageButtonListener inputMessageButtonListener) {
        this.inputMessageButtonListener = inputMessageButtonListener;
        addInputWatcher();
    }

    public void setOnBackPressListener(OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }

    public BackHandleEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BackHandleEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
