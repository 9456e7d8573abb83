/*
 * Lists chat records in a RecyclerView, followed by one trailing footer row. Record rows show the
 * goods name, last message, update time and image. A red dot appears unless the record status is
 * "0". Tapping a record hides its dot and starts ZenraRelChatActivityV2 with the record and the
 * chat type in the intent extras. addRecords appends a page of records and redraws everything.
 * setRecords swaps the list without a redraw.
 */
package app.zenrarel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;

import java.util.List;

public class ZenraRelRecordAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<RtnDataItem> records;
    public int chatType;

    public ZenraRelRecordAdapter(Context context, List<RtnDataItem> records, int type) {
        this.context = context;
        this.records = records;
        this.chatType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {

        // View type 0 is a record row. Types 1 and 2 both get the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout
                .item_zenrarel_list, group, false);
            return new RecordViewHolder(view);
        } else {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout
                .item_live_product_footer, group, false);
            // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass.
            return (new RecyclerView.ViewHolder(view) {
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The instanceof test skips footer rows, so the footer position, records.size(), never
        // indexes the list.
        if (viewHolder instanceof RecordViewHolder) {
            final RtnDataItem record = records.get(position);
            final RecordViewHolder holder = (RecordViewHolder) viewHolder;
            holder.titleText.setText(record.getGoodsName());

            holder.messageText.setText(record.getGoodsLastMsg());

            holder.timeText.setText(record.getUpdateTime());

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.placeholder(R.drawable.main_page_load_default);
            requestOptions = requestOptions.error(R.drawable.main_page_load_default);

            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(record.getGoodsImg()).into(holder.productImage);

            // Any status other than "0", including other values, shows the dot. The status must be
            // non-null for equals to run.
            if (record.getRecordStatus().equals("0")) {
                holder.redDot.setVisibility(View.INVISIBLE);
            } else {
                holder.redDot.setVisibility(View.VISIBLE);
            }

            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the view is hidden; the record's status is unchanged here, so a rebind
                    // shows the dot again if the status is still not "0".
                    holder.redDot.setVisibility(View.INVISIBLE);

                    Intent intent = new Intent(context, ZenraRelChatActivityV2.class);
                    Bundle bundle = new Bundle();
                    // The record is passed as a Parcelable together with chatType under these two
                    // extra keys.
                    bundle.putParcelable("bundle_zenrarel_record_item", record);
                    bundle.putInt("bundle_zenrarel_chat_type", chatType);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Appends into the existing list in place, so that list must be mutable and non-null. Every
     * row is then redrawn.
     */
    public void addRecords(List<RtnDataItem> newRecords) {

        for (int i = 0; i < newRecords.size(); i++) {
            records.add(newRecords.get(i));
        }
        notifyDataSetChanged();

    }

    /**
     * Does not notify the RecyclerView; a later notify call is needed for the new list to appear.
     */
    public void setRecords(List<RtnDataItem> records) {
        this.records = records;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;
        public ImageView productImage;
        public ImageView redDot;
        public TextView titleText;
        public TextView timeText;
        public TextView messageText;

        public RecordViewHolder(View view) {
            super(view);

            itemContainer = view.findViewById(R.id.item_view);

            productImage = (ImageView) view.findViewById(R.id.zenrarel_product_image);

            redDot = (ImageView) view.findViewById(R.id.red_dot);

            titleText = (TextView) view.findViewById(R.id.zenrarel_product_title);

            timeText = (TextView) view.findViewById(R.id.zenrarel_time);

            messageText = (TextView) view.findViewById(R.id.zenrarel_message);
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives no rows at all, not even the footer.
        if (records == null) {
            return 0;
        }

        // one extra row for the footer
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // A null list means getItemCount is 0, so this branch is not reached through normal
        // binding.
        if (records == null) {
            return 0;
        }

        // An empty list still has one footer row, typed 2. With 3 records, positions 0 to 2 are
        // type 0 and position 3 is type 1.
        if (records.size() == 0) {
            return 2;
        } else if (records.size() > position) {
            return 0;
        } else {
            return 1;
        }
    }

}
