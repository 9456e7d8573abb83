/*
 * Shows one sent red envelope in a RecyclerView list. bind writes the customer name, date,
 * formatted price and status, and colors the name, price and status by send type. It also makes
 * the row open the detail screen. A click builds an EnvelopeDetailParam from the session customer
 * number and the item's sender, envelope number and send type. It passes that param with the value
 * 1 to the adapter's OnEnvelopeActionListener.
 */
package envelope;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.envelope.listinfo.RedListItem;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import com.dorviria.mobile.shoppingv2.android.R;
import app.redenvelope.RedEnvelopeAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.session.SessionManager;
import util.ViewUtils;

public final class SentEnvelopeViewHolder extends RecyclerView.ViewHolder {
    public final RedEnvelopeAdapter.OnEnvelopeActionListener listener;
    public final View itemLayout;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView statusView;

    public SentEnvelopeViewHolder(View view, RedEnvelopeAdapter.OnEnvelopeActionListener onEnvelopeActionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(onEnvelopeActionListener, "listener");
        this.listener = onEnvelopeActionListener;
        // The views are looked up once and kept in fields, so bind does no lookups. Any id missing
        // from the layout leaves its field null.
        this.itemLayout = view.findViewById(R.id.sent_envelope_layout);
        this.nameView = (TextView) view.findViewById(R.id.sent_envelope_name);
        this.priceView = (TextView) view.findViewById(R.id.sent_price_item);
        this.dateView = (TextView) view.findViewById(R.id.sent_envelope_date);
        this.statusView = (TextView) view.findViewById(R.id.sent_status);
    }

    public final void bind(final RedListItem redListItem) {
        Intrinsics.checkNotNullParameter(redListItem, "redEnvelopeItem");
        this.nameView.setText(redListItem.getCustName());
        this.dateView.setText(redListItem.getEnvelopeDate());
        // The price is inserted into the dolarSign format string, so that resource must accept the
        // price value as its argument.
        this.priceView.setText(this.itemView.getContext().getString(R.string.dolarSign, redListItem.getEnvelopePrice()));
        this.statusView.setText(redListItem.getSendStatus());
        // The lambda captures this item, so each rebind replaces the handler and a click always
        // opens the last bound item. The first argument 1 is passed unchanged.
        this.itemLayout.setOnClickListener(view -> this.listener.onDetailClick(1, toDetailParam(redListItem)));
        String sendType = redListItem.getSendType();
        // The switch matches hash codes first and then confirms with equals. Only the exact
        // strings "10", "20", "30", "40", "50" and "60" change colors. Any other sendType leaves
        // the text colors as they were, and a null sendType throws here.
        switch (sendType.hashCode()) {
            // Types "10", "30" and "60" share one scheme: black name and price with a gray status.
            case 1567:
                if (sendType.equals("10")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    break;
                }
                break;
            // Types "20", "40" and "50" share the other scheme: gray name and price with the
            // status in bottom_count_color.
            case 1598:
                if (sendType.equals("20")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.bottom_count_color));
                    break;
                }
                break;
            case 1629:
                if (sendType.equals("30")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    break;
                }
                break;
            case 1660:
                if (sendType.equals("40")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.bottom_count_color));
                    break;
                }
                break;
            case 1691:
                if (sendType.equals("50")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.bottom_count_color));
                    break;
                }
                break;
            case 1722:
                if (sendType.equals("60")) {
                    this.priceView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.nameView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.black));
                    this.statusView.setTextColor(ViewUtils.getColor(this.itemView.getContext(), R.color.gray_888));
                    break;
                }
                break;
        }
    }

    public final EnvelopeDetailParam toDetailParam(RedListItem redListItem) {
        // The session customer number is read when this runs, which is at click time. The constant
        // "app" is passed as the second constructor argument.
        return new EnvelopeDetailParam(new EnvelopeDetailParam.Data(SessionManager.getCustNo(), redListItem.getSendMembNo(), redListItem.getEnvelopeNo(), redListItem.getSendType()), "app");
    }
}
