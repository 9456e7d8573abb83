package app.hotsale2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExplainingLiveBinding;
import app.live.nickname.VideoGoodsListener;
import app.search.text.SearchTextStyler;
import app.text.EudcFont;
import app.util.ViewUtils;

import cb0.g0_2;
import cb0.q_2;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.shoppingv2.android.R;

import oa0.f_2;
import oa0.g_2;

public final class GoodsViewHolder extends RecyclerView.ViewHolder {

    public final f_2 binding;
    public final VideoGoodsListener listener;

    public GoodsViewHolder(View itemView, VideoGoodsListener listener) {
        super(itemView);
        q_2.h(itemView, "itemView");
        q_2.h(listener, "listener");
        this.listener = listener;
        // The row is bound on the first getBinding call, not here.
        this.binding = g_2.a(new BindingLazyInitializer(itemView));
    }

    public static final VideoGoodsListener listenerOf(GoodsViewHolder holder) {
        return holder.listener;
    }

    public final void bind(VideoGoods goods) {
        q_2.h(goods, "goods");

        // Rows currently being explained get a distinct background. The background is reset on
        // every bind, so a recycled row does not keep the colour it had before.
        int itemResId;
        if (goods.isExplaining()) {
            itemResId = R.color.live_half_and_half;
        } else {
            itemResId = R.color.white;
        }
        getBinding().getRoot().setBackgroundResource(itemResId);
        // A new throttle state per bind, with separate ones for the row and the buy-now button, so
        // each is throttled on its own at 700 ms.
        getBinding().getRoot().setOnClickListener(new ThrottledGoodsClickListener(
                new g0_2(), 700L, this, goods));
        ImageView imgGoods = getBinding().goodsImage;
        q_2.g(imgGoods, "binding.goodsImage");
        String imgUrl = goods.getImgUrl();
        o6.e_2 imageLoader = o6.a_2.a(imgGoods.getContext());
        y6.g_2.a_2 request = new y6.g_2.a_2(imgGoods.getContext())
                .d(imgUrl)
                .q(imgGoods);
        // 4dp is converted to pixels so the value scales with screen density.
        request.s(new b7.b_2[]{new b7.a_2(ViewUtils.dpToPx(4.0f))});
        imageLoader.c(request.a());

        getBinding().number.setText(String.valueOf(goods.getNumber()));

        SearchTextStyler.Helper helper = SearchTextStyler.helper;
        TextView tvPrice = getBinding().price;
        q_2.g(tvPrice, "binding.price");
        helper.setFormattedPrice(tvPrice, goods.getGoodsPrice());

        String title = goods.getGoodsName();

        // A null name becomes "" both for the font check and for the displayed text.
        MoString moName = new MoString(title == null ? "" : title);
        if (moName.isMoWord()) {
            TextView tvTitle = getBinding().goodsName;
            EudcFont.FontLoader loader = EudcFont.instance;
            Context context = getBinding().getRoot().getContext();
            q_2.g(context, "binding.root.context");
            tvTitle.setTypeface(loader.loadTypeface(context));
        }

        getBinding().goodsName.setText(goods.getGoodsName() == null ? "" : goods.getGoodsName());
        View explainingGroup = getBinding().explainingGroup;
        q_2.g(explainingGroup, "binding.explainingGroup");
        // 8 is View.GONE and 0 is View.VISIBLE.
        explainingGroup.setVisibility(!goods.isExplaining() ? 8 : 0);
        // Anything that is not explaining stops the wave, so a recycled row does not keep
        // animating.
        if (goods.isExplaining()) {
            getBinding().wave.startAnim();
        } else {
            getBinding().wave.stopAnim();
        }
        getBinding().buyNow.setOnClickListener(
                new app.hotsale2.ThrottledGoodsActionListener(
                        new g0_2(),
                        700L,
                        this,
                        goods));
    }

    public final ExplainingLiveBinding getBinding() {
        return (ExplainingLiveBinding) binding.getValue();
    }
}
