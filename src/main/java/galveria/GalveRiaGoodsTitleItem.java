/*
 * A title row with no data, whose view type is simply the goods-title layout resource id.
 */
package galveria;

import com.dorviria.mobile.shoppingv2.android.R;

import app.fivehours.GalveRiaLayouts;

public final class GalveRiaGoodsTitleItem implements GalveRiaLayouts {
    public final int layoutRes = R.layout.item_five_hr_goods_title;

    @Override
    public int getViewType() {
        return this.layoutRes;
    }
}
