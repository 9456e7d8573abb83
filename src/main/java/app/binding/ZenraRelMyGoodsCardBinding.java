/*
 * Binds the item_zenrarel_my_goods_card layout to typed fields: a card with its image, title and
 * price texts, plus time, sending, resend, delete and bar texts, a send-failure icon and a
 * constraint Group. inflate builds the tree and passes it to bind. bind searches eleven ids in a
 * fixed order and throws a NullPointerException naming the first absent one. The root is cast to
 * ConstraintLayout twice, once for container and once for rootView, so both fields refer to one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the layout item_zenrarel_my_goods_card.xml
 *
 */
public final class ZenraRelMyGoodsCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView deleteText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * shows or hides those views together.
     */
    public final Group failGroup;

    public final ImageView sendFailIcon;

    public final TextView messageTime;

    public final CardView card;

    public final ImageView cardImage;

    public final TextView priceText;

    public final TextView titleText;

    public final TextView resendText;

    /**
     * Not a child view: bind assigns rootView under a second name.
     */
    public final ConstraintLayout container;

    public final TextView sendingText;

    public final TextView barText;

    /**
     * Parameters follow bind's lookup order. container sits where bind casts the root, between
     * resendText and sendingText, so callers must pass arguments in that order.
     */
    public ZenraRelMyGoodsCardBinding(
            ConstraintLayout rootView,
            TextView deleteText,
            Group failGroup,
            ImageView sendFailIcon,
            TextView messageTime,
            CardView card,
            ImageView cardImage,
            TextView priceText,
            TextView titleText,
            TextView resendText,
            ConstraintLayout container,
            TextView sendingText,
            TextView barText
    ) {
        this.rootView = rootView;
        this.deleteText = deleteText;
        this.failGroup = failGroup;
        this.sendFailIcon = sendFailIcon;
        this.messageTime = messageTime;
        this.card = card;
        this.cardImage = cardImage;
        this.priceText = priceText;
        this.titleText = titleText;
        this.resendText = resendText;
        this.container = container;
        this.sendingText = sendingText;
        this.barText = barText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this ViewBinding class and sets its parent view if {@code attachToParent} is true.
     *
     * @param inflater the LayoutInflater object that can be used to inflate the corresponding layout
     * @param parent the parent view
     * @param attachToParent a boolean flag to indicate if parent should be associated with new layout file
     *
     */
    public static ZenraRelMyGoodsCardBinding inflate(
                LayoutInflater inflater,
                ViewGroup parent,
                boolean attachToParent) {
        // The inflater uses parent only to build layout params; attaching is done below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_zenrarel_my_goods_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static ZenraRelMyGoodsCardBinding bind(View rootView) {
        // id is assigned before each search, so after a break it names the child that was missing.
        int id;
        missingId: {
            // Example: delete, failView, ic_send_fail and message_time are found but ogCard is
            // absent, so id equals R.id.ogCard at the break and the six later ids are never
            // searched.
            id = R.id.delete;

            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.failView;

            Group failGroup = ViewBindings.findChildViewById(rootView, id);
            if (failGroup == null) {
                break missingId;
            }
            id = R.id.ic_send_fail;

            ImageView sendFailIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendFailIcon == null) {
                break missingId;
            }
            id = R.id.message_time;

            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }
            id = R.id.ogCard;

            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.ogImage;

            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }
            id = R.id.ogPrice;

            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.ogTitle;

            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.reSend;

            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }
            // This cast falls between the reSend and sending lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only after the first nine children are
            // found.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.sending;

            TextView sendingText = ViewBindings.findChildViewById(rootView, id);
            if (sendingText == null) {
                break missingId;
            }
            id = R.id.tvBar;

            TextView barText = ViewBindings.findChildViewById(rootView, id);
            if (barText == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the root is cast again here, giving
            // the same object as container.
            return new ZenraRelMyGoodsCardBinding((ConstraintLayout) rootView, deleteText, failGroup,
                    sendFailIcon, messageTime, card, cardImage, priceText, titleText, resendText,
                    container, sendingText, barText);
        }
        // getResourceName turns the int id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }
}
