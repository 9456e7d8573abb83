/*
 * Holds direct references to the card text, change-card text and card image inside a
 * ConstraintLayout root. Callers pass an already inflated view to bind. bind looks each child up
 * once and throws if any is absent, so an instance built by bind has no null fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView cardInfo;
    public final TextView changeCard;
    public final ImageView imgCard;

    public CardInfoBinding(ConstraintLayout root, TextView cardInfo, TextView changeCard, ImageView imgCard) {
        this.root = root;
        this.cardInfo = cardInfo;
        this.changeCard = changeCard;
        this.imgCard = imgCard;
    }

    public static CardInfoBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so a break out of this labelled block lets the
        // code below name the first missing child. The label and the later String local can share
        // a name because labels live in their own namespace.
        missingId:
        {
            id = R.id.cardInfo;
            TextView cardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.changeCard;
            TextView changeCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeCard == null) {
                break missingId;
            }

            id = R.id.img_card;
            ImageView imgCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCard == null) {
                break missingId;
            }

            return new CardInfoBinding((ConstraintLayout) rootView, cardInfo, changeCard, imgCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
