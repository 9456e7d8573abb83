package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binding of the layout a cart row includes (include4): the book's author, publisher and
 * publishing date, which the tracked goods row fills.
 */
public final class IncludedItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView itemAuthor;
    public final TextView itemPress;
    public final TextView itemPressDate;

    public IncludedItemBinding(View rootView, TextView itemAuthor, TextView itemPress, TextView itemPressDate) {
        this.rootView = rootView;
        this.itemAuthor = itemAuthor;
        this.itemPress = itemPress;
        this.itemPressDate = itemPressDate;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedItemBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.item_author),
                ViewBindings.findChildViewById(rootView, R.id.item_press),
                ViewBindings.findChildViewById(rootView, R.id.item_press_date));
    }
}
