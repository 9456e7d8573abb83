/*
 * RecyclerView adapter that shows red envelope items, using one layout for the whole list, chosen
 * by the view type passed to setItems. View type 0 inflates the received layout with
 * ReceiveEnvelopeViewHolder, 1 inflates the sent layout with SentEnvelopeViewHolder, and any other
 * value falls back to the received pair. Each holder gets the shared listener and binds the item
 * at its position.
 */
package app.redenvelope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.envelope.listinfo.RedListItem;
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam;
import com.dorviria.mobile.shoppingv2.android.R;

import bridalin.ReceiveEnvelopeViewHolder;
import envelope.SentEnvelopeViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class RedEnvelopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    public OnEnvelopeActionListener listener;

    /**
     * Starts empty, so getItemCount is 0 until setItems runs. setItems stores the given list
     * reference.
     */
    public List<RedListItem> items;
    /**
     * Applies to every row, since getItemViewType returns it whatever the position.
     */
    public int viewType;

    public interface OnEnvelopeActionListener {

        void onDetailClick(int i, EnvelopeDetailParam envelopeDetailParam);

        void onItemClick(RedListItem redListItem);
    }

    public RedEnvelopeAdapter(OnEnvelopeActionListener onEnvelopeActionListener) {
        Intrinsics.checkNotNullParameter(onEnvelopeActionListener, "listener");
        this.listener = onEnvelopeActionListener;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder of any other type is left unbound.
        if(holder instanceof ReceiveEnvelopeViewHolder) {
            ((ReceiveEnvelopeViewHolder)holder).bind(this.items.get(i));
        }
        else if(holder instanceof SentEnvelopeViewHolder) {
            ((SentEnvelopeViewHolder)holder).bind(this.items.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch(i) {
            case 0: 
            case 1: {
                // Example: i of 1 inflates envelope_item_sent and returns a
                // SentEnvelopeViewHolder, and i of 0 inflates envelope_item_receive and returns a
                // ReceiveEnvelopeViewHolder. attachToRoot is false because RecyclerView attaches
                // the view itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate((i == 0 ? R.layout.envelope_item_receive : R.layout.envelope_item_sent), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, i == 0 ? "from(parent.context)\n   \u2026m_receive, parent, false)" : "from(parent.context)\n   \u2026item_sent, parent, false)");
                if(i == 0) {
                    viewHolder = new ReceiveEnvelopeViewHolder(view, this.listener);
                    return viewHolder;
                }
                SentEnvelopeViewHolder sentViewHolder = new SentEnvelopeViewHolder(view, this.listener);
                return sentViewHolder;
            }
            default: {
                // Any other view type, for example 2, gets the received layout and holder.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.envelope_item_receive, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026m_receive, parent, false)");
                viewHolder = new ReceiveEnvelopeViewHolder(view, this.listener);
                return viewHolder;
            }
        }
    }

    public final void setItems(int i, List<RedListItem> list) {
        Intrinsics.checkNotNullParameter(list, "redEnvelopeLists");
        this.viewType = i;
        this.items = list;
        // A full rebind is needed because a new viewType can change the holder type of every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.viewType;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
