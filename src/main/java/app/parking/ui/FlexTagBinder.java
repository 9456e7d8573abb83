/*
 * Builds one city label and places it in a given parent `ViewGroup`. The constructor inflates a
 * new label layout. The chained setters style its text view and return the same binder, and
 * `attachView` adds the label to the parent. `clearViews` works on the parent instead and removes
 * every child, including labels added by other binders.
 */
package app.parking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.ItemParkingLabelBinding;
import resources.FragmentResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FlexTagBinder {
    public final ItemParkingLabelBinding binding;
    public final ViewGroup parentView;

    public FlexTagBinder(ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(parentView, "parent");
        this.parentView = parentView;
        // Inflated without a parent, so the label stays detached until `attachView`. Every binder
        // inflates a label, even one used only for `clearViews`.
        ItemParkingLabelBinding binding = ItemParkingLabelBinding.inflate(LayoutInflater.from(parentView.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
        this.binding = binding;
    }

    public final FlexTagBinder bindCity(String city) {
        Intrinsics.checkNotNullParameter(city, "city");
        this.binding.parkingCountryLabel.setText(city);
        return this;
    }

    public final FlexTagBinder setBackgroundRes(int backgroundRes) {
        View view = this.binding.parkingCountryLabel;
        // The drawable is looked up through `FragmentResourceUtils` using this label view.
        view.setBackground(FragmentResourceUtils.getDrawable(view, backgroundRes));
        return this;
    }

    public final FlexTagBinder setTextColorRes(int textColorRes) {
        TextView textView = this.binding.parkingCountryLabel;
        textView.setTextColor(FragmentResourceUtils.getColor(textView, textColorRes));
        return this;
    }

    /**
     * `ViewGroup.addView` throws if the view already has a parent, so `attachView` may be called
     * only once per binder.
     */
    public final FlexTagBinder attachView() {
        this.parentView.addView(this.binding.getRoot());
        return this;
    }

    public final FlexTagBinder clearViews() {
        this.parentView.removeAllViews();
        return this;
    }
}
