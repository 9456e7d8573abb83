/*
 * Builds the binding for a column layout: a ConstraintLayout root with a guideline, a card image,
 * title and content text views, and three plain View fields. inflate takes only an inflater and
 * delegates to inflateWithParent with no parent. inflateWithParent inflates the layout resource,
 * optionally attaches it, and passes the tree to bind. bind finds the seven children by ID in a
 * fixed order and throws NullPointerException naming the first absent one, so every field of a
 * returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingDetailColumnBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline is a layout helper that other views constrain against. It is
     * never drawn, yet bind still requires it to be present.
     */
    public final Guideline guideline;

    public final ImageView imgCard;

    public final TextView tvContent;

    public final TextView tvTitle;

    /**
     * viewBottomFull, viewBottomSpace and viewTop are bound as plain View, so only View members
     * are available on them without a cast.
     */
    public final View viewBottomFull;

    public final View viewBottomSpace;

    public final View viewTop;

    public ParkingDetailColumnBinding(ConstraintLayout rootView, Guideline guideline,
            ImageView imgCard, TextView tvContent, TextView tvTitle, View viewBottomFull,
            View viewBottomSpace, View viewTop) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imgCard = imgCard;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewBottomFull = viewBottomFull;
        this.viewBottomSpace = viewBottomSpace;
        this.viewTop = viewTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so layout_
     * attributes on the layout's root element are not applied. Use inflateWithParent when the
     * target parent is known.
     */
    public static ParkingDetailColumnBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ParkingDetailColumnBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The lookup order is guideline, img_card, tv_content, tv_title, view_bottom_full,
            // view_bottom_space, view_top. For example, with img_card and view_top both absent,
            // only img_card is named.
            id = R.id.img_card;
            ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_full;
            View viewBottomFull = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomFull == null) {
                break missingId;
            }

            id = R.id.view_bottom_space;
            View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpace == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view message.
            return new ParkingDetailColumnBinding((ConstraintLayout) rootView, guideline, imgCard,
                    tvContent, tvTitle, viewBottomFull, viewBottomSpace, viewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unlike inflate, this method takes the parent from the caller. Passing attachToParent true
     * with a null parent fails with NullPointerException at parent.addView.
     */
    public static ParkingDetailColumnBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater apply layout params
        // generated for that parent. The add is then done explicitly below.
        View root = inflater.inflate(R.layout.item_parking_detail_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
