/*
 * Places a MoFunInfo into the goods detail list. The item holds the data, and its view holder
 * binds the layout with MofunInfoBinding and hands the binding and the data to
 * MoFunInfoBinder.Companion to fill the views.
 */
package goods.detail.items;

import android.view.View;

import app.binding.MofunInfoBinding;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo;
import com.dorviria.mobile.shoppingv2.android.R;

import app.search.text.BaseViewHolder;
import adapter.GoodsDetailAdapter;

public final class MoFunInfoItem extends GoodsDetailAdapter.BaseItem {
    public final MoFunInfo moFunInfo;

    public MoFunInfoItem(MoFunInfo moFunInfo2) {
        super(R.layout.mofun_info_view);
        this.moFunInfo = moFunInfo2;
    }

    public static final MoFunInfo getMoFunInfo(MoFunInfoItem item) {
        return item.moFunInfo;
    }

    @Override
    public MoFunInfoViewHolder createViewHolder(View view) {
        return new MoFunInfoViewHolder(view);
    }

    public static final class MoFunInfoViewHolder extends BaseViewHolder {
        public final MofunInfoBinding binding;

        public MoFunInfoViewHolder(View view) {
            super(view);
            // The binding is created once per holder, so binding another item to a recycled holder
            // reuses the same view references.
            MofunInfoBinding bind = MofunInfoBinding.bind(view);
            this.binding = bind;
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (MoFunInfoItem) item);
        }

        public void bindItem(int position, MoFunInfoItem moFunInfoItem) {
            MoFunInfoBinder.Companion.bind(binding, MoFunInfoItem.getMoFunInfo(moFunInfoItem));
        }
    }
}
