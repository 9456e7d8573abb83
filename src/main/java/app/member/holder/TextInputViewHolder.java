/*
 * Shows one editable form row: a title, a text field configured from the bound InfoIconWrapper,
 * and a trailing icon that is a clear button, a help icon or hidden. For an invalid item, bind
 * locks the field. Otherwise it makes the field editable, attaches a fresh TextChangeWatcher and
 * applies one-shot focus flags from the wrapper. The watcher and the click listeners call back
 * into refreshIcon and showClearButton, and reach the outside only through the shared
 * RecyclingCallbacks.
 */
package app.member.holder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.InfoEditBinding;

import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.InfoIconWrapper;

import app.search.text.BaseViewHolder;

import extensions.ContextCompatExtKt;

import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class TextInputViewHolder extends BaseViewHolder {
    /**
     * Holds the watcher currently attached to the field, so the next bind can detach it. Without
     * that, a recycled view would run every earlier item's watcher on each edit.
     */
    public TextWatcher watcher;
    /**
     * Set by TextChangeWatcher.onTextChanged and cleared after a phone rewrite. afterTextChanged
     * reports the value only while it is set.
     */
    public boolean suppressTextChange;
    public final View containerView;
    public final RecyclingCallbacks listener;
    public final Lazy bindingDelegate;

    public TextInputViewHolder(View containerView, RecyclingCallbacks listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
        bindingDelegate = LazyKt.lazy(() -> InfoEditBinding.bind(getRootView()));
    }

    @Override
    public void bind(int position, Object item) {
        bind(position, (InfoIconWrapper) item);
    }

    public void bind(int position, InfoIconWrapper t) {
        InfoEditBinding binding = getBinding();
        binding.tvInfoTitle.setText(t.getTitle());
        TextView etContent = binding.etContent;
        etContent.setHint(t.hint());
        etContent.setText(t.getContent());
        etContent.setImeOptions(t.getMaxLines());
        etContent.setInputType(t.getInputType());
        etContent.setFilters(t.getFilters());
        // An invalid item's field cannot take focus, shows gray text and loses both its watcher
        // and its icon click handler.
        if (!t.isValid()) {
            binding.etContent.setFocusable(false);
            binding.etContent.setTextColor(ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.gray_888));
            if (this.watcher != null) {
                binding.etContent.removeTextChangedListener(this.watcher);
                this.watcher = null;
            }
            binding.ivIcon.setOnClickListener(null);
        } else {
            binding.etContent.setFocusable(true);
            binding.etContent.setTextColor(ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.black));
            // The text was set above before the new watcher was attached, so the watcher does not
            // react to it. The icon is therefore chosen here directly.
            if (!StringsKt.isBlank(t.getContent())) {
                showClearButton(t, position);
            } else {
                refreshIcon(t);
            }
            TextWatcher oldWatcher = this.watcher;
            if (oldWatcher != null) {
                binding.etContent.removeTextChangedListener(oldWatcher);
            }
            TextChangeWatcher textChangeWatcher = new TextChangeWatcher(binding, t, this, position);
            this.watcher = textChangeWatcher;
            binding.etContent.addTextChangedListener(textChangeWatcher);
            // The red colour is posted to the field's queue so it runs after bind returns. The
            // flag is reset so the highlight appears on this bind only.
            if (t.isFocused()) {
                binding.etContent.post(() -> binding.etContent.setTextColor(
                        ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.red)));
                t.setFocused(false);
            } else {
                binding.etContent.post(() -> binding.etContent.setTextColor(
                        ContextCompatExtKt.getColorCompat(getRootView().getContext(), R.color.black)));
            }
            // Clearing focus is also one-shot: the flag is reset right after posting, so later
            // binds leave focus alone.
            if (t.getShouldClearFocus()) {
                binding.etContent.post(() -> binding.etContent.clearFocus());
                t.setShouldClearFocus(false);
            }
        }
    }

    /**
     * Restores the default icon. IMEI rows show the help icon and hide the divider; every other
     * row hides the icon and shows the divider.
     */
    public final void refreshIcon(InfoIconWrapper t) {
        if (t.isImei()) {
            showHelpIcon();
            View viewDivider = getBinding().viewDivider;
            ViewUtils.hide(viewDivider);
        } else {
            ImageView ivIcon = getBinding().ivIcon;
            ViewUtils.hide(ivIcon);
            View viewDivider = getBinding().viewDivider;
            ViewUtils.show(viewDivider);
        }
    }

    public final InfoEditBinding getBinding() {
        return (InfoEditBinding) bindingDelegate.getValue();
    }

    public View getRootView() {
        return containerView;
    }

    public final RecyclingCallbacks getListener() {
        return listener;
    }

    /**
     * Each call attaches a new ClearClickListener with its own timestamp, so the item and position
     * it clears are those of the latest call.
     */
    public final void showClearButton(InfoIconWrapper t, int position) {
        InfoEditBinding binding = getBinding();
        ImageView ivIcon = binding.ivIcon;
        ViewUtils.show(ivIcon);
        binding.ivIcon.setImageResource(R.drawable.ic_close_cccccc_20dp);
        View iconView = binding.ivIcon;
        Ref.LongRef lastClick = new Ref.LongRef();
        iconView.setOnClickListener(new ClearClickListener(lastClick, 700L, binding, this, t, position));
    }

    public final void showHelpIcon() {
        InfoEditBinding binding = getBinding();
        ImageView ivIcon = binding.ivIcon;
        ViewUtils.show(ivIcon);
        binding.ivIcon.setImageResource(R.drawable.ic_question_mark);
        View iconView = binding.ivIcon;
        Ref.LongRef lastClick = new Ref.LongRef();
        iconView.setOnClickListener(new HelpClickListener(lastClick, 700L, this));
    }
}
