package advancedsearch;

import app.goods.detail.ReturnGoodsItem;
import app.selection.SelectionListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import calrivio.CalriVioItem;

/**
 * Advanced-search adapter that always holds exactly two rows: the filter row, then the keep-scroll
 * row.
 */
public class AdvancedSearchSection extends FlexibleAdapter {
    public SelectionListener filterData;
    public String keyword;
    public boolean multiSelect;
    public boolean expanded = true;
    public List items = new ArrayList<>();
    public int selectedValue = 0;
    public boolean showBrand;
    public boolean showCategory;
    public boolean showCount;
    public boolean showPrice;

    public AdvancedSearchSection(boolean showCategory, boolean showBrand, boolean showPrice, boolean showCount, String keyword, SelectionListener filterData, boolean multiSelect) {
        super(new ArrayList());
        this.showCategory = showCategory;
        this.showBrand = showBrand;
        this.showPrice = showPrice;
        this.showCount = showCount;
        this.keyword = keyword;
        this.filterData = filterData;
        this.multiSelect = multiSelect;
    }

    /**
     * Rebuilds both rows from the current fields. The row order is fixed and `updateItemValue`
     * relies on finding the CalriVioItem by position.
     */
    public void buildItems() {
        this.items.clear();
        this.items.add(new ReturnGoodsItem(this.expanded, this.showCategory, this.showBrand, this.showPrice, this.filterData, this.multiSelect));
        this.items.add(new CalriVioItem(this.keyword, this.showCount, this.selectedValue, this.filterData));
        updateDataSet(this.items, false);
    }

    /**
     * `selectedValue` is stored even when `position` is not a CalriVioItem, so the next
     * `buildItems` still uses it.
     */
    public void updateItemValue(int position, int value) {
        this.selectedValue = value;
        if (getItem(position) instanceof CalriVioItem) {
            ((CalriVioItem) getItem(position)).updateText(this.keyword, this.showCount, this.selectedValue);
        }
    }
}
