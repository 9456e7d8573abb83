/*
 * A single list row that links to the similar-goods entry of the goods info, with its title, image
 * and a click handler. bind finds that entry, records its position in the item info list, and
 * stores its title and image URL, using empty strings for null. SimilarGoodsViewHolder later shows
 * those values and routes row clicks to the stored listener. That listener passes this section,
 * the clicked view's id and the recorded position to the caller.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SimilarGoodsSection extends GoodsDetailAdapter.LayoutItem {

    private String title = "";

    private String imageUrl = "";

    private int selectedIndex;

    /**
     * Holds the no-op DefaultIndexHandler until bind installs a listener, so a click before that
     * does nothing.
     */
    private Function1<? super Integer, Unit> actionListener = DefaultIndexHandler.INSTANCE;

    public SimilarGoodsSection() {
        super(R.layout.goods_detail_item_option_sim_section);
    }

    // Listener used until bind() installs the real one; ignores the value it gets
    private static final class DefaultIndexHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
        static final DefaultIndexHandler INSTANCE = new DefaultIndexHandler() ;

        DefaultIndexHandler() {
            super(1);
        }

        private void onIndexSelected(int it) {
        }
        public Unit invoke(Integer integer) {
            onIndexSelected(integer.intValue()) ;
            return Unit.INSTANCE ;
        }
    }
    
    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SimilarGoodsViewHolder(view);
    
    }

    public final void bind(PurchaseData purchaseData, Function3 actionListener) {
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo it = GoodsInfoExtensionsKt.findSimSectionItemWithTitle(purchaseData.getGoodsInfo()) ;
        // When no similar-goods entry is found, the title, image URL, position and listener all
        // keep their previous values.
        if (it == null) return ;

        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo = purchaseData.getGoodsInfo().getItemInfo() ;
        // selectedIndex comes from List.indexOf, so it is -1 if the found entry is not in this
        // list. When the list is null, none of the fields are updated.
        if (itemInfo != null) {
            this.selectedIndex = itemInfo.indexOf(it);
            // The listener reads selectedIndex at click time, so it reports the position from the
            // latest bind.
            this.actionListener = (new Function1<Integer, Unit>() {
                public final void onSelect(int it) {
                    actionListener.invoke(SimilarGoodsSection.this, it, SimilarGoodsSection.this.selectedIndex);
                }

                public Unit invoke(Integer value) {
                    this.onSelect(value.intValue());
                    return Unit.INSTANCE;
                }
            });
            String value = it.getItemTitle();
            this.title = value ;
            if (value == null) {
                this.title = "";
            }
            value = it.getItemImgUrl();
            this.imageUrl = value ;
            if (value == null) {
                this.imageUrl = "";
            }
            } ;
        }

    public static final class SimilarGoodsViewHolder extends BaseViewHolder {
        /**
         * Both views are looked up once per holder as the fields initialise, which happens after
         * the super constructor has set itemView.
         */
        private final TextView titleText = (TextView) this.itemView.findViewById(R.id.tvTitle);
        private final ImageView iconView = (ImageView) this.itemView.findViewById(R.id.ivIcon);

        @Override
        public void bind(int index, Object t) {
            this.bindItem(index, (SimilarGoodsSection) t);
        }

        public void bindItem(int index, SimilarGoodsSection t) {
            this.titleText.setText(t.title);
            RequestManager requestManager = Glide.with(this.iconView);
            requestManager.load(t.imageUrl).into(this.iconView);
            // The clicked view's id is what the listener receives
            this.itemView.setOnClickListener(view -> t.actionListener.invoke(view.getId())) ;
        }

        public SimilarGoodsViewHolder(View view) {
            super(view);
        }
    }
}
