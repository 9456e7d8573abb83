/*
 * Feeds a ListView with search-history strings, showing at most 20 of them. Rows are recycled
 * through a holder kept in the view's tag. Text taps and delete taps forward the row view and
 * position to an optional OnItemActionListener.
 */
package app.zenrarel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> items;
    public OnItemActionListener listener = null;
    public boolean expanded;

    public SearchHistoryAdapter(Context ctx, ArrayList<String> items, boolean expand) {
        context = ctx;
        this.items = items;
        expanded = expand;
    }

    @Override
    public int getCount() {
        // Caps the row count at 20. For example, 35 items give 20 rows and 5 items give 5.
        return (items.size() < 20) ? items.size() : 20;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent){
        SearchViewHolder viewHolder;
        final View rowView;
        if (convertView == null) {
            viewHolder = new SearchViewHolder();
            // The inflater is looked up when a row is first created and kept in the field.
            inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_zenrarel_search_list, parent, false);
            viewHolder.text = (TextView) convertView.findViewById(R.id.search_item);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            viewHolder.root = convertView.findViewById(R.id.item);
            // Storing the holder in the tag lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
            rowView = convertView;
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Listeners are set again on every call so that a recycled row reports its current
        // position, not the one it was created for.
        viewHolder.text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener may be set after rows exist, so taps before setListener are
                // ignored.
                if (listener != null) {
                    listener.onItemClick(rowView, position);
                }
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete(rowView, position);
                }
            }
        });

        viewHolder.text.setText(items.get(position));

        return convertView;
    }

    public class SearchViewHolder {
        public TextView text;
        public ImageView deleteButton;
        public View root;
    }

    public interface OnItemActionListener {
        void onItemClick(View v, int position);
        void onItemDelete(View v, int position);
    }
}
