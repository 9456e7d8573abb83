/*
 * Binds one received red-envelope row in a RecyclerView list and routes its taps to an
 * OnEnvelopeActionListener. The constructor looks up every child view once. bind then fills the
 * texts and picks visibility, colors, image and row click handler from the item's receive type
 * string. A tap on the take button passes the RedListItem itself to onItemClick. A row tap on
 * types 40, 50 and 60 builds an EnvelopeDetailParam through toDetailParam and passes it to
 * onDetailClick with 0 as the first argument.
 */
package bridalin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.redenvelope.RedEnvelopeAdapter.OnEnvelopeActionListener;
import app.session.SessionManager;

import com.dorviria.mobile.domain.data.model.envelope.listinfo.RedListItem;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class ReceiveEnvelopeViewHolder extends RecyclerView.ViewHolder {
    public final OnEnvelopeActionListener listener;
    public final View receiveItemLayout;
    public final TextView envelopeName;
    public final TextView envelopePrice;
    public final TextView envelopeDate;
    public final TextView alreadyTakenText;
    public final TextView downtownTimeText;
    public final TextView takeRedEnvelopeButton;
    public final View takeEnvelopeGroup;
    public final View arrowGroup;
    public final View redEnvelopeImage;

    /**
     * Both arguments must be non-null. The TextView casts need those ids to be TextViews in the
     * layout. A missing id leaves its field null, and bind fails only when it uses that field.
     */
    public ReceiveEnvelopeViewHolder(View view, OnEnvelopeActionListener onEnvelopeActionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(onEnvelopeActionListener, "listener");
        this.listener = onEnvelopeActionListener;
        this.receiveItemLayout = view.findViewById(R.id.receive_item_layout);
        this.envelopeName = (TextView) view.findViewById(R.id.envelope_name);
        this.envelopePrice = (TextView) view.findViewById(R.id.envelope_price);
        this.envelopeDate = (TextView) view.findViewById(R.id.envelope_date);
        this.alreadyTakenText = (TextView) view.findViewById(R.id.alreadytake);
        this.downtownTimeText = (TextView) view.findViewById(R.id.downtowntime);
        this.takeRedEnvelopeButton = (TextView) view.findViewById(R.id.take_redenvelope);
        this.takeEnvelopeGroup = view.findViewById(R.id.takeenvelope_group);
        this.arrowGroup = view.findViewById(R.id.arrow_group);
        this.redEnvelopeImage = view.findViewById(R.id.redenvelope_img);
    }

    public static final void onDeadlineClick(View view) {
    }

    /**
     * Row tap for type 40 rows. It builds the detail params from the item captured at bind time;
     * onReceiveClick50 and onReceiveClick60 do the same for their types.
     */
    public static final void onReceiveClick40(ReceiveEnvelopeViewHolder receiveEnvelopeViewHolder, RedListItem redListItem, View view) {
        Intrinsics.checkNotNullParameter(receiveEnvelopeViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(redListItem, "$redEnvelopeItem");
        receiveEnvelopeViewHolder.listener.onDetailClick(0, receiveEnvelopeViewHolder.toDetailParam(redListItem));
    }

    public static final void onReceiveClick50(ReceiveEnvelopeViewHolder receiveEnvelopeViewHolder, RedListItem redListItem, View view) {
        Intrinsics.checkNotNullParameter(receiveEnvelopeViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(redListItem, "$redEnvelopeItem");
        receiveEnvelopeViewHolder.listener.onDetailClick(0, receiveEnvelopeViewHolder.toDetailParam(redListItem));
    }

    public static final void onReceiveClick60(ReceiveEnvelopeViewHolder receiveEnvelopeViewHolder, RedListItem redListItem, View view) {
        Intrinsics.checkNotNullParameter(receiveEnvelopeViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(redListItem, "$redEnvelopeItem");
        receiveEnvelopeViewHolder.listener.onDetailClick(0, receiveEnvelopeViewHolder.toDetailParam(redListItem));
    }

    /**
     * Take button tap: hands the bound item to onItemClick without building detail params.
     */
    public static final void onTakeClick(ReceiveEnvelopeViewHolder receiveEnvelopeViewHolder, RedListItem redListItem, View view) {
        Intrinsics.checkNotNullParameter(receiveEnvelopeViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(redListItem, "$redEnvelopeItem");
        receiveEnvelopeViewHolder.listener.onItemClick(redListItem);
    }

    /**
     * Combines the logged-in customer number from SessionManager with the item's sender member
     * number, envelope number and receive type, plus the fixed source string "app". It runs inside
     * the click handlers, so the session value is read at tap time.
     */
    public final EnvelopeDetailParam toDetailParam(RedListItem redListItem) {
        return new EnvelopeDetailParam(new EnvelopeDetailParam.Data(SessionManager.getCustNo(), redListItem.getSendMembNo(), redListItem.getEnvelopeNo(), redListItem.getReceiveType()), "app");
    }

    public final void bind(RedListItem redListItem) {
        Intrinsics.checkNotNullParameter(redListItem, "redEnvelopeItem");
        this.envelopeName.setText(redListItem.getCustName());
        this.envelopeDate.setText(redListItem.getEnvelopeDate());
        // The take listener is replaced on every bind, so a recycled holder acts on its current
        // item.
        this.takeRedEnvelopeButton.setOnClickListener(view -> onTakeClick(this, redListItem, view));
        String receiveType = redListItem.getReceiveType();
        // A case is picked by the string's hash, and equals then confirms the exact value. For
        // example "30".hashCode() is 51*31 + 48 = 1629. A hash match that fails equals returns
        // without styling. receiveType must be non-null, since hashCode is called on it.
        switch (receiveType.hashCode()) {
            case 1629:
                if (receiveType.equals("30")) {
                    // Type 30 shows the take group, hides the arrow, prints the take deadline and
                    // uses black text with the light image. Its row handler is onDeadlineClick, so
                    // a row tap opens no detail, and it replaces any detail listener left from an
                    // earlier bind.
                    this.takeEnvelopeGroup.setVisibility(View.VISIBLE);
                    this.arrowGroup.setVisibility(View.GONE);
                    this.envelopePrice.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.envelopeName.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.downtownTimeText.setText(this.itemView.getContext().getString(R.string.receiveDeadline, redListItem.getTakeEndDate()));
                    this.envelopeName.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.redEnvelopeImage.setBackgroundResource(R.drawable.redenvelope_light);
                    this.receiveItemLayout.setOnClickListener(view -> onDeadlineClick(view));
                    return;
                }
                return;
            case 1660:
                if (receiveType.equals("40")) {
                    // Types 40 and 50 style the row the same way: take group hidden, arrow shown,
                    // price formatted through R.string.dolarSign, status text from the item, gray
                    // name and price, status in bottom_count_color, dark image, and a row tap that
                    // opens the detail.
                    this.takeEnvelopeGroup.setVisibility(View.GONE);
                    this.arrowGroup.setVisibility(View.VISIBLE);
                    this.envelopePrice.setText(this.itemView.getContext().getString(R.string.dolarSign, redListItem.getEnvelopePrice()));
                    this.alreadyTakenText.setText(redListItem.getReceiveStatus());
                    this.envelopePrice.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.envelopeName.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.alreadyTakenText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.bottom_count_color));
                    this.receiveItemLayout.setOnClickListener(view -> onReceiveClick40(this, redListItem, view));
                    this.redEnvelopeImage.setBackgroundResource(R.drawable.redenvelope_dark);
                    return;
                }
                return;
            case 1691:
                if (receiveType.equals("50")) {
                    this.takeEnvelopeGroup.setVisibility(View.GONE);
                    this.arrowGroup.setVisibility(View.VISIBLE);
                    this.envelopePrice.setText(this.itemView.getContext().getString(R.string.dolarSign, redListItem.getEnvelopePrice()));
                    this.alreadyTakenText.setText(redListItem.getReceiveStatus());
                    this.envelopePrice.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.envelopeName.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.alreadyTakenText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.bottom_count_color));
                    this.receiveItemLayout.setOnClickListener(view -> onReceiveClick50(this, redListItem, view));
                    this.redEnvelopeImage.setBackgroundResource(R.drawable.redenvelope_dark);
                    return;
                }
                return;
            case 1722:
                if (receiveType.equals("60")) {
                    // Type 60 matches 40 and 50 in layout and tap behavior but uses black name and
                    // price, gray status text and the light image.
                    this.takeEnvelopeGroup.setVisibility(View.GONE);
                    this.arrowGroup.setVisibility(View.VISIBLE);
                    this.envelopePrice.setText(this.itemView.getContext().getString(R.string.dolarSign, redListItem.getEnvelopePrice()));
                    this.alreadyTakenText.setText(redListItem.getReceiveStatus());
                    this.envelopePrice.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.envelopeName.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.alreadyTakenText.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.receiveItemLayout.setOnClickListener(view -> onReceiveClick60(this, redListItem, view));
                    this.redEnvelopeImage.setBackgroundResource(R.drawable.redenvelope_light);
                    return;
                }
                return;
            // Any other type sets only name, date and the take listener, so visibility, colors,
            // price, status and the row listener stay as the recycled view last had them.
            default:
                return;
        }
    }
}
