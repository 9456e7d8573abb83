/*
 * Shows one agreement checkbox row and keeps its checked state in the bound CheckBoxWrapper. On
 * bind it sets the label, shows the term link only for the CheckBox3 row and restores the checked
 * state. It then installs a listener that writes each change back to the wrapper and calls the
 * callbacks' showEmpty.
 */
package app.member.holder;

import android.view.View;
import android.widget.TextView;

import app.binding.ServiceTermBinding;

import app.recycling.RecyclingCallbacks;
import app.recycling.RecyclingFormField;
import app.recycling.wrapper.CheckBoxWrapper;

import app.search.text.BaseViewHolder;

import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ServiceTermViewHolder extends BaseViewHolder {
    public final View containerView;
    public final RecyclingCallbacks listener;
    public final Lazy bindingDelegate;

    public ServiceTermViewHolder(View containerView, RecyclingCallbacks listener) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
        bindingDelegate = LazyKt.lazy(() -> ServiceTermBinding.bind(getRootView()));
    }

    @Override
    public void bind(int position, Object item) {
        bind(position, (CheckBoxWrapper) item);
    }

    public void bind(int position, CheckBoxWrapper t) {
        ServiceTermBinding binding = getBinding();
        binding.checkBox.setText(t.getDescription());
        bindServiceTerm(t.getDescription(), t.getTermUrl());
        // The old listener must be removed first on a recycled view. Otherwise setChecked below
        // would run the previous item's listener and write this item's state into that item's
        // wrapper.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(t.isChecked());
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            t.setChecked(isChecked);
            RecyclingCallbacks callbacks = listener;
            if (callbacks != null) {
                callbacks.showEmpty();
            }
        });
    }

    public final ServiceTermBinding getBinding() {
        return (ServiceTermBinding) bindingDelegate.getValue();
    }

    public View getRootView() {
        return containerView;
    }

    public final RecyclingCallbacks getListener() {
        return listener;
    }

    public final void bindServiceTerm(String title, String termUrl) {
        // Only the row whose description equals the CheckBox3 title gets a visible, clickable term
        // link. Every other row hides the link, so a recycled view does not keep showing one from
        // an earlier item.
        if (Intrinsics.areEqual(title, RecyclingFormField.CheckBox3.getTitle())) {
            TextView tvServiceTerm = getBinding().tvServiceTerm;
            ViewUtils.show(tvServiceTerm);
            View serviceTermView = getBinding().tvServiceTerm;
            Ref.LongRef lastClick = new Ref.LongRef();
            serviceTermView.setOnClickListener(new ServiceTermClickListener(lastClick, 700L, this, termUrl));
        } else {
            TextView tvServiceTerm = getBinding().tvServiceTerm;
            ViewUtils.hide(tvServiceTerm);
        }
    }
}
