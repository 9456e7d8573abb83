/*
 * Shows a plain description text row and hides the text view when the description is null or
 * empty.
 */
package app.evledor.cardlist;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

public final class SimpleDescriptionItem extends GoodsDetailAdapter.BaseItem {

    public String description;

    public SimpleDescriptionItem() {
        super(R.layout.item_simple_description_content);
        this.description = "";
    }

    public static final String getDescription(SimpleDescriptionItem item) {
        return item.description;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SimpleDescriptionViewHolder(view);
    }

    /**
     * There is no null check here, but bindView treats null the same as empty.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public static final class SimpleDescriptionViewHolder extends BaseViewHolder {

        public final TextView descriptionText;

        public SimpleDescriptionViewHolder(View view) {
            super(view);

            this.descriptionText = (TextView) view.findViewById(R.id.textSimpleDescriptionContent);
        }

        @Override
        public void bind(int position, Object obj) {
            bindView(position, (SimpleDescriptionItem) obj);
        }

        public void bindView(int position, SimpleDescriptionItem t) {
            CharSequence description = getDescription(t);

            boolean isEmpty;
            if (description != null && description.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                // 4 is View.INVISIBLE, so the view keeps its space; the old text is hidden, not
                // cleared.
                this.descriptionText.setVisibility(4);
            } else {
                this.descriptionText.setVisibility(View.VISIBLE);
                this.descriptionText.setText(getDescription(t));
            }
        }
    }
}
