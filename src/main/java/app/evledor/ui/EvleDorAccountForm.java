/*
 * Drives an ID-number field, an account-number field and a bank-name label for a bank account
 * form, and reports their state to a FormListener. bindViews finds the views inside a ViewGroup
 * and then calls bindListeners to wire the clicks and text watchers; until that runs the view
 * fields are null and most methods skip them. The two watchers normalize typed text (the ID
 * upper-cased, the account kept in rawAccount without spaces and shown through
 * accountNumberFormat), reset the field color to black, toggle the clear icons and call
 * notifyValidity. validate, notifyValidity and isInputComplete share one set of length rules: an
 * ID of at least 8 characters, an account of at least 9, any account containing "*" counted as 16,
 * and a bank label that differs from the placeholder string. validate paints failing fields in the
 * error color, which the next edit resets and hasFocusedError reads back.
 */
package app.evledor.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank;
import com.dorviria.mobile.shoppingv2.android.R;

import message.MessageBuilder;

import util.ViewUtils;


/**
 * Owns no views itself; it holds references found by bindViews, and each use of them is
 * null-checked except the two title views in bindListeners.
 */
public final class EvleDorAccountForm {
    /**
     * Used to resolve the color and string resources that the validity checks compare against.
     */
    public final Context context;
    public TextView txtIDNumberTitle;
    public TextView txtPayAccountTitle;
    public EditText editIDNumber;
    public EditText txtPayAccount;
    public ImageView imgPayBankSelect;
    public TextView txtPayBank;
    public ImageView imgIDNumberCancel;
    public ImageView imgPayAccountCancel;
    /**
     * Optional; every callback is null-checked, so a form with no listener still formats and
     * validates but reports nothing.
     */
    public FormListener listener;
    /**
     * The account number without display spaces, kept apart from the formatted field text; the
     * length checks read this value rather than the field.
     */
    public String rawAccount;

    public EvleDorAccountForm(Context context) {
        this.context = context;
        this.rawAccount = "";
    }

    /**
     * Moves focus to the ID field with the caret after the last character, then tells the
     * listener. For a field holding "AB12" the selection is set to index 4.
     */
    private final void onIdTitleClicked() {
        EditText editText = this.editIDNumber;
        if (editText != null) {
            editText.requestFocus();
        }
        EditText editText2 = this.editIDNumber;
        if (editText2 != null) {
            CharSequence text = editText2.getText();
            editText2.setSelection(text != null ? text.length() : 0);
        }
        FormListener formListener = this.listener;
        if (formListener != null) {
            formListener.onTitleClicked();
        }
    }

    /**
     * Same steps as onIdTitleClicked but for the account field; both titles report through the
     * same onTitleClicked callback, so the listener cannot tell which one was tapped.
     */
    private final void onPayAccountTitleClicked() {
        EditText editText = this.txtPayAccount;
        if (editText != null) {
            editText.requestFocus();
        }
        EditText editText2 = this.txtPayAccount;
        if (editText2 != null) {
            CharSequence text = editText2.getText();
            editText2.setSelection(text != null ? text.length() : 0);
        }
        FormListener formListener = this.listener;
        if (formListener != null) {
            formListener.onTitleClicked();
        }
    }

    /**
     * Clearing the Editable fires the ID watcher with empty text, which hides the clear icon and
     * re-runs notifyValidity. rawAccount is left untouched here.
     */
    private final void onIdClearClicked() {
        EditText editText = this.editIDNumber;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
        }
    }

    private final void onPayAccountClearClicked() {
        // rawAccount is emptied before the field so that, when clearing fires the account watcher
        // with "", the watcher finds the values equal and skips writing the formatted text back
        // into the field.
        this.rawAccount = "";
        EditText editText = this.txtPayAccount;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
        }
    }

    private final void onBankSelectClicked() {
        FormListener listener = this.listener;
        if (listener != null) {
            listener.onBankSelectRequested();
        }
    }

    /**
     * Tapping the bank label simulates a tap on the select icon, so both views end up in
     * onBankSelectClicked once bindListeners has attached its handler.
     */
    private final void onBankNameClicked() {
        ImageView imageView = this.imgPayBankSelect;
        if (imageView != null) {
            imageView.performClick();
        }
    }

    /**
     * The argument is shown as given; fillFromAccount passes a bank ID and bank name joined by a
     * space. The text turns black here, while resetBankName sets the placeholder in gray.
     */
    public final void setBankName(String strBankCode) {
        TextView textView = this.txtPayBank;
        if (textView != null) {
            textView.setTextColor(ViewUtils.parseColor("#000000"));
        }
        TextView textView2 = this.txtPayBank;
        if (textView2 != null) {
            textView2.setText(strBankCode);
        }
    }

    public final EvleDorAccountForm setListener(FormListener formListener) {
        this.listener = formListener;
        return this;
    }

    /**
     * Fills all three inputs from a saved account, with null parts treated as "". For bank ID
     * "012" and bank "Sample" the label reads "012 Sample"; if both are null it reads " ", which
     * differs from the placeholder and so counts as a chosen bank.
     */
    public final void fillFromAccount(CommonlyBank selectAccount) {
        String bankId = selectAccount.getBankId();
        if (bankId == null) {
            bankId = "";
        }
        StringBuilder bankText = new StringBuilder().append(bankId).append(" ");
        String bank = selectAccount.getBank();
        if (bank == null) {
            bank = "";
        }
        setBankName(bankText.append(bank).toString());
        // Setting the ID text fires the ID watcher, which upper-cases it and runs notifyValidity
        // before the account field is filled.
        EditText idEdit = this.editIDNumber;
        if (idEdit != null) {
            String userId = selectAccount.getUserId();
            if (userId == null) {
                userId = "";
            }
            idEdit.setText(Editable.Factory.getInstance().newEditable(userId));
        }
        EditText accountEdit = this.txtPayAccount;
        if (accountEdit != null) {
            String bankAccountId = selectAccount.getBankAccountId();
            if (bankAccountId == null) {
                bankAccountId = "";
            }
            accountEdit.setText(Editable.Factory.getInstance().newEditable(bankAccountId));
        }
        // Runs after the account watcher has already stored a space-stripped copy, so rawAccount
        // ends up holding the account ID exactly as the record gives it, including any spaces or
        // "*" masking.
        String accountId = selectAccount.getBankAccountId();
        if (accountId == null) {
            accountId = "";
        }
        this.rawAccount = accountId;
    }

    /**
     * A null ViewGroup binds nothing and still returns this, so calls can be chained either way.
     */
    public final EvleDorAccountForm bindViews(ViewGroup viewGroup) {
        if (viewGroup != null) {
            this.txtIDNumberTitle = (TextView) viewGroup.findViewById(R.id.txtIDNumberTitle);
            this.txtPayAccountTitle = (TextView) viewGroup.findViewById(R.id.txtPayAccountTitle);
            this.editIDNumber = (EditText) viewGroup.findViewById(R.id.editIDNumber);
            this.txtPayAccount = (EditText) viewGroup.findViewById(R.id.txtPayAccount);
            this.imgPayBankSelect = (ImageView) viewGroup.findViewById(R.id.imgPayBankSelect);
            this.txtPayBank = (TextView) viewGroup.findViewById(R.id.txtPayBank);
            this.imgIDNumberCancel = (ImageView) viewGroup.findViewById(R.id.imgIDNumberCancel);
            this.imgPayAccountCancel = (ImageView) viewGroup.findViewById(R.id.imgPayAccountCancel);
            bindListeners();
        }
        return this;
    }

    public final void bindListeners() {
        // The two title views are dereferenced without a null check, so bindListeners needs both
        // of them present in the bound layout.
        this.txtIDNumberTitle.setOnClickListener(view -> onIdTitleClicked());
        this.txtPayAccountTitle.setOnClickListener(view -> onPayAccountTitleClicked());
        ImageView idCancelIcon = this.imgIDNumberCancel;
        if (idCancelIcon != null) {
            idCancelIcon.setOnClickListener(view -> onIdClearClicked());
        }
        ImageView accountCancelIcon = this.imgPayAccountCancel;
        if (accountCancelIcon != null) {
            accountCancelIcon.setOnClickListener(view -> onPayAccountClearClicked());
        }
        EditText idEditText = this.editIDNumber;
        if (idEditText != null) {
            idEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }

                // Order matters: color, icons and notifyValidity run on the text as typed, and
                // only then is the field rewritten in upper case.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The ID number is always kept in upper case
                    String text = (s == null ? "" : s).toString().toUpperCase();
                    TextView textView3 = editIDNumber;
                    if (textView3 != null) {
                        textView3.setTextColor(ViewUtils.getColor(context, R.color.black));
                    }
                    updateClearIconVisibility();
                    notifyValidity();
                    EditText current = editIDNumber;
                    // Rewriting the field re-enters this method; the nested call sees text that
                    // already matches its upper-case form and skips this block. Typing "a1"
                    // therefore sets "A1", and the listener gets onAccountTextChanged("A1") from
                    // the nested call and again from this one.
                    if (!Intrinsics.areEqual(String.valueOf(current != null ? current.getText() : null), text)) {
                        TextView textView4 = editIDNumber;
                        if (textView4 != null) {
                            textView4.setText(Editable.Factory.getInstance().newEditable(text));
                        }
                        EditText editText = editIDNumber;
                        if (editText != null) {
                            EditText editText2 = editIDNumber;
                            CharSequence text2 = editText2 != null ? editText2.getText() : null;
                            // The caret is placed after the last character after each rewrite, so
                            // an edit in the middle of the ID leaves the caret at the end.
                            editText.setSelection(text2 != null ? text2.length() : 0);
                        }
                    }
                    FormListener formListener = listener;
                    if (formListener != null) {
                        // The ID watcher reports through onAccountTextChanged too, so that
                        // callback receives ID text as well as account text.
                        formListener.onAccountTextChanged(text);
                    }
                }
            });
        }
        EditText accountEditText = this.txtPayAccount;
        if (accountEditText != null) {
            accountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keep the raw digits and show the account number in its formatted form
                    String text = (s == null ? "" : s).toString().replace(" ", "");
                    // The rewrite below re-enters this watcher; the nested call strips the spaces
                    // again and compares with the rawAccount just stored, and when they match it
                    // skips the rewrite and goes straight on to the color, icon and listener
                    // steps. For input "12345" rawAccount becomes "12345" and the field shows
                    // accountNumberFormat("12345").
                    if (!Intrinsics.areEqual(rawAccount, text)) {
                        rawAccount = text;
                        TextView textView3 = txtPayAccount;
                        if (textView3 != null) {
                            Editable.Factory instance = Editable.Factory.getInstance();
                            String strAccFormat = DataModelUtilsKt.accountNumberFormat(text);
                            if (strAccFormat == null) {
                                strAccFormat = "";
                            }
                            textView3.setText(instance.newEditable(strAccFormat));
                        }
                        EditText editText = txtPayAccount;
                        if (editText != null) {
                            EditText editText2 = txtPayAccount;
                            CharSequence text2 = editText2 != null ? editText2.getText() : null;
                            // As in the ID watcher, the caret always goes to the end after
                            // reformatting.
                            editText.setSelection(text2 != null ? text2.length() : 0);
                        }
                    }
                    TextView textView4 = txtPayAccount;
                    if (textView4 != null) {
                        // Resets any error color that validate set, so a red field turns black on
                        // the next keystroke.
                        textView4.setTextColor(ViewUtils.getColor(context, R.color.black));
                    }
                    updateClearIconVisibility();
                    notifyValidity();
                    FormListener formListener = listener;
                    if (formListener != null) {
                        formListener.onAccountTextChanged(text);
                    }
                }
            });
        }
        ImageView bankSelectIcon = this.imgPayBankSelect;
        if (bankSelectIcon != null) {
            bankSelectIcon.setOnClickListener(view -> onBankSelectClicked());
        }
        TextView bankView = this.txtPayBank;
        if (bankView != null) {
            bankView.setOnClickListener(view -> onBankNameClicked());
        }
    }

    /**
     * showID is reused for the account field after the ID icon has been set. A field that is
     * missing or empty hides its icon with GONE, so it takes no layout space.
     */
    public final void updateClearIconVisibility() {
        boolean showID;
        EditText idEdit = this.editIDNumber;
        if (idEdit != null) {
            Editable text = idEdit.getText();
            showID = text != null ? text.length() > 0 : false;
        } else {
            showID = false;
        }
        if (showID) {
            ImageView idCancelIcon = this.imgIDNumberCancel;
            if (idCancelIcon != null) {
                // The icon is shown only while its field has text.
                idCancelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView idCancelIcon = this.imgIDNumberCancel;
            if (idCancelIcon != null) {
                idCancelIcon.setVisibility(View.GONE);
            }
        }
        EditText accountEdit = this.txtPayAccount;
        if (accountEdit != null) {
            Editable text2 = accountEdit.getText();
            showID = text2 != null ? text2.length() > 0 : false;
        } else {
            showID = false;
        }
        if (showID) {
            ImageView accountCancelIcon = this.imgPayAccountCancel;
            if (accountCancelIcon != null) {
                accountCancelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView accountCancelIcon = this.imgPayAccountCancel;
            if (accountCancelIcon != null) {
                accountCancelIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both checks always run, so one call can raise two onError callbacks; the result is true only
     * when neither check fails. Each field that passes is set back to black.
     */
    public final boolean validate() {
        boolean isValid;
        EditText it = this.editIDNumber;
        boolean showID = false;
        if (it != null) {
            Editable text = it.getText();
            showID = text != null ? text.length() > 0 : false;
        }
        boolean tooShort = false;
        // An empty ID passes here; only a non-empty ID shorter than 8 fails. "1234567" (7
        // characters) fails, while "" and "12345678" pass.
        if (showID) {
            EditText it2 = this.editIDNumber;
            CharSequence text2 = it2 != null ? it2.getText() : null;
            int length = text2 != null ? text2.length() : 0;
            tooShort = length < 8;
        }
        if (tooShort) {
            FormListener formListener = this.listener;
            if (formListener != null) {
                formListener.onError(new MessageBuilder.MessageConfig(R.string.tel_fee_pay_user_id_error_msg, null));
            }
            EditText it4 = this.editIDNumber;
            if (it4 != null) {
                it4.setTextColor(ViewUtils.getColor(this.context, R.color.rad_dd2726));
            }
            isValid = false;
        } else {
            EditText it3 = this.editIDNumber;
            if (it3 != null) {
                it3.setTextColor(ViewUtils.getColor(this.context, R.color.black));
            }
            isValid = true;
        }
        // A masked account number counts as a full-length one
        int accountLength = this.rawAccount.contains("*") ? 16 : this.rawAccount.length();
        // An empty account passes, and one of 1 to 8 characters fails. "12345678" fails with
        // length 8, while "12**" passes because the mask makes it count as 16.
        if (this.rawAccount.length() > 0 && accountLength < 9) {
            FormListener formListener2 = this.listener;
            if (formListener2 != null) {
                formListener2.onError(new MessageBuilder.MessageConfig(R.string.living_pay_bank_account_error_msg, null));
            }
            EditText it5 = this.txtPayAccount;
            if (it5 != null) {
                it5.setTextColor(ViewUtils.getColor(this.context, R.color.rad_dd2726));
            }
            isValid = false;
        } else {
            EditText it6 = this.txtPayAccount;
            if (it6 != null) {
                it6.setTextColor(ViewUtils.getColor(this.context, R.color.black));
            }
        }
        return isValid;
    }

    /**
     * This returns true when a focused field is in the error color. Its result depends on the
     * colors that validate() last set.
     */
    public final boolean hasFocusedError() {
        EditText it = this.editIDNumber;
        if (it != null && it.hasFocus()) {
            EditText it2 = this.editIDNumber;
            if (it2 != null && it2.getCurrentTextColor() == ViewUtils.getColor(this.context, R.color.rad_dd2726)) {
                return true;
            }
        }
        // Reached only when the ID check has not already returned true; a field without focus
        // never counts, whatever its color.
        EditText it3 = this.txtPayAccount;
        if (it3 != null && it3.hasFocus()) {
            EditText it4 = this.txtPayAccount;
            if (it4 != null && it4.getCurrentTextColor() == ViewUtils.getColor(this.context, R.color.rad_dd2726)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call with a listener sends exactly one onInputValidityChanged and one
     * onBankSelectionValid. The first uses the same rule as isInputComplete.
     */
    public final void notifyValidity() {
        int accountLength;
        if (this.rawAccount.contains("*")) {
            accountLength = 16;
        } else {
            accountLength = this.rawAccount.length();
        }
        FormListener formListener = this.listener;
        if (formListener != null) {
            boolean inputComplete = false;
            TextView bankView = this.txtPayBank;
            CharSequence bankText = bankView != null ? bankView.getText() : null;
            String bankName = bankText != null ? bankText.toString() : null;
            // A bank counts as chosen only when the label text differs from the placeholder string
            // resource that resetBankName writes.
            if (!Intrinsics.areEqual(bankName, ViewUtils.getString(this.context, R.string.living_pay_it_pay_bank_content))) {
                EditText idEdit = this.editIDNumber;
                CharSequence idText = idEdit != null ? idEdit.getText() : null;
                int idLength = idText != null ? idText.length() : 0;
                if (idLength >= 8 && accountLength >= 9) {
                    inputComplete = true;
                }
            }
            formListener.onInputValidityChanged(inputComplete);
        }
        // The bank-selection signal needs less than full completeness: any non-empty account, any
        // non-empty ID and a chosen bank. With ID "AB12", account "123" and a bank chosen,
        // onInputValidityChanged gets false but onBankSelectionValid gets true.
        if (accountLength >= 1) {
            boolean hasIdText = false;
            EditText idEdit = this.editIDNumber;
            if (idEdit != null) {
                CharSequence idText = idEdit.getText();
                hasIdText = idText != null && idText.length() > 0;
            }
            if (hasIdText) {
                TextView bankView = this.txtPayBank;
                CharSequence bankText = bankView != null ? bankView.getText() : null;
                String bankName = bankText != null ? bankText.toString() : null;
                if (!Intrinsics.areEqual(bankName, ViewUtils.getString(this.context, R.string.living_pay_it_pay_bank_content))) {
                    FormListener formListener2 = this.listener;
                    if (formListener2 != null) {
                        formListener2.onBankSelectionValid(true);
                    }
                    // Returning here keeps the false callback below from also firing.
                    return;
                }
            }
        }
        FormListener formListener3 = this.listener;
        if (formListener3 != null) {
            formListener3.onBankSelectionValid(false);
        }
    }

    /**
     * Does nothing unless one of the two fields has focus; otherwise focus is cleared from both.
     */
    public final void clearFocus() {
        EditText idEdit = this.editIDNumber;
        if (idEdit == null || !idEdit.hasFocus()) {
            EditText accountEdit = this.txtPayAccount;
            if (accountEdit == null || !accountEdit.hasFocus()) {
                return;
            }
        }
        EditText editText = this.editIDNumber;
        if (editText != null) {
            editText.clearFocus();
        }
        EditText editText2 = this.txtPayAccount;
        if (editText2 != null) {
            editText2.clearFocus();
        }
    }

    /**
     * Restores the placeholder that notifyValidity, isInputComplete and their bank checks treat as
     * no bank chosen.
     */
    public final void resetBankName() {
        TextView textView = this.txtPayBank;
        if (textView != null) {
            textView.setText(ViewUtils.getString(this.context, R.string.living_pay_it_pay_bank_content));
        }
        TextView textView2 = this.txtPayBank;
        if (textView2 != null) {
            textView2.setTextColor(ViewUtils.getColor(this.context, R.color.gray_500));
        }
    }

    /**
     * rawAccount is reset first so the account watcher, fired by the clear, sees equal values and
     * does not rewrite the field; both watchers then re-run notifyValidity.
     */
    public final void clearInputs() {
        this.rawAccount = "";
        EditText idEdit = this.editIDNumber;
        if (idEdit != null) {
            Editable text = idEdit.getText();
            if (text != null) {
                text.clear();
            }
        }
        EditText accountEdit = this.txtPayAccount;
        if (accountEdit != null) {
            Editable text = accountEdit.getText();
            if (text != null) {
                text.clear();
            }
        }
    }

    /**
     * Returns the ID as upper-cased by the watcher; if the field was never bound, String.valueOf
     * gives the text "null".
     */
    public final String getIdNumber() {
        EditText it = this.editIDNumber;
        return String.valueOf(it != null ? it.getText() : null);
    }

    /**
     * Same rule as the first half of notifyValidity, without calling the listener. An ID of 8
     * characters, an account of 9 digits and a chosen bank give true; an account of 8 digits gives
     * false.
     */
    public final boolean isInputComplete() {
        boolean isComplete = false;
        int accountLength = this.rawAccount.contains("*") ? 16 : this.rawAccount.length();
        TextView bankView = this.txtPayBank;
        CharSequence bankText = bankView != null ? bankView.getText() : null;
        String bankName = bankText != null ? bankText.toString() : null;
        if (!Intrinsics.areEqual(bankName, ViewUtils.getString(this.context, R.string.living_pay_it_pay_bank_content))) {
            EditText idEdit = this.editIDNumber;
            CharSequence idText = idEdit != null ? idEdit.getText() : null;
            int idLength = idText != null ? idText.length() : 0;
            if (idLength >= 8 && accountLength >= 9) {
                isComplete = true;
            }
        }
        return isComplete;
    }

    /**
     * Returns the label text, which may be the placeholder; like getIdNumber it yields "null" when
     * the view is not bound.
     */
    public final String getBankName() {
        TextView it = this.txtPayBank;
        return String.valueOf(it != null ? it.getText() : null);
    }

    /**
     * Holds space-stripped input from the watcher, or the record's value as set by
     * fillFromAccount, which may contain "*".
     */
    public final String getRawAccount() {
        return this.rawAccount;
    }

    /**
     * Callbacks from the form to its host; the form invokes each only when a listener has been
     * set.
     */
    public interface FormListener {
        void onTitleClicked();

        /**
         * validate passes a MessageBuilder.MessageConfig built from a string resource ID for each
         * failing field.
         */
        void onError(MessageBuilder message);

        /**
         * Sent by notifyValidity on every run, true only when the account and ID are non-empty and
         * a bank is chosen.
         */
        void onBankSelectionValid(boolean isValid);

        void onInputValidityChanged(boolean isValid);

        /**
         * Receives the upper-cased ID text as well as the space-stripped account text.
         */
        void onAccountTextChanged(String message);

        /**
         * Sent when either the bank select icon or the bank label is tapped.
         */
        void onBankSelectRequested();
    }
}
