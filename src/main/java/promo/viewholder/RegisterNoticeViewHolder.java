/*
 * Shows a registration notice in one TextView, passing setIndentedContent both the full notice
 * text and its opening sentence.
 */
package promo.viewholder;

import android.widget.TextView;

import app.binding.RegistNoticeItemBinding;
import app.register.promo.RegisterNoticeWrapper;
import app.search.text.BaseViewHolder;

import alarm.TextViewKt;

import kotlin.text.StringsKt;

public final class RegisterNoticeViewHolder extends BaseViewHolder {

    public final RegistNoticeItemBinding binding;

    public RegisterNoticeViewHolder(RegistNoticeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position, Object item) {
        bindNotice(position, (RegisterNoticeWrapper) item);
    }

    public void bindNotice(int position, RegisterNoticeWrapper t) {
        TextView textView = binding.registerNotice;
        String registerNotice = t.getRegisterNotice();
        // Text up to and including the first period, or empty if it cannot be taken
        String result;
        try {
            // indexOf gives -1 when there is no period, so the end index becomes 0 and the prefix
            // is empty. For "Note. Read on" the period is at 4 and the prefix is "Note.".
            String substring = t.getRegisterNotice().substring(0, StringsKt.indexOf(t.getRegisterNotice(), ".", 0, false) + 1);
            result = substring;
        } catch (Throwable e) {
            result = "";
        }
        TextViewKt.setIndentedContent(textView, registerNotice, result);
    }

}
