/*
 * Shows a purchase-gift row as a horizontal strip of gift images. bind finds the gift item in the
 * goods info and records its index for a click callback. It then flattens every gift image URL
 * from the item's action data, caps the list at five with a "+N" remainder, and builds an image
 * adapter that reads the delegate's own fields. GiftListHolder later attaches that adapter and
 * wires clicks to onItemClick, so bind must run before the row is bound. GiftImageHolder draws
 * each image and the optional remainder label.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchaseGiftDelegate extends GoodsDetailAdapter.LayoutItem {

    /**
     * GiftListHolder reads this at click time, so when bind replaces it, rows that are already
     * bound use the new callback.
     */
    public Function1<Integer, Unit> onItemClick;
    public RecyclerView.Adapter<?> imgUrlAdapter;
    /**
     * imgUrlAdapter reads size and entries from this field on every call, so reassigning it
     * changes what the adapter shows.
     */
    public List<String> imgUrls = CollectionsKt.emptyList();
    /**
     * Non-empty only when more than five URLs were found; it then holds the overflow as "+N".
     */
    public String moreCount = "";

    public PurchaseGiftDelegate() {
        super(R.layout.goods_detail_item_purchase_gift);
        // Starts as the no-op callback, so a click before bind does nothing.
        this.onItemClick = NoOpIndexAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new GiftListHolder(view);
    }

    public final void bind(PurchaseData purchaseData, final Function3<? super GoodsDetailAdapter.AdapterItem, ? super Integer, ? super Integer ,Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Without a gift item nothing is assigned, which leaves imgUrlAdapter null and the
        // defaults in place.
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo findPurchaseGiftItem = GoodsInfoExtensionsKt.findPurchaseGiftItem(purchaseData.getGoodsInfo());
        if (findPurchaseGiftItem == null) {
            return;
        }
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo = purchaseData.getGoodsInfo().getItemInfo();
        if (itemInfo != null) {
            // List.indexOf matches by equals and gives -1 if the item is absent. The callback
            // reports this index, not the clicked position.
            final int indexOf = itemInfo.indexOf(findPurchaseGiftItem);
            this.onItemClick = new Function1<Integer, Unit>() {

                @Override
                public Unit invoke(Integer position) {
                    onGiftSelected(position);
                    return Unit.INSTANCE;
                }

                public void onGiftSelected(int i) {
                    // The value passed to the callback is ignored; the listener always receives
                    // this delegate, 0 and the gift item's index.
                    actionListener.invoke(PurchaseGiftDelegate.this, 0 , indexOf);
                }
            };

            // Stays null when goodsAction, extraValue or mineBex is null, and then falls back to
            // an empty list below.
            List list = null; // Initialize list
            GoodsInfoGoodsAction goodsAction = findPurchaseGiftItem.getGoodsAction();
            if (goodsAction != null) {
                GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue extraValue = goodsAction.getExtraValue();
                if (extraValue != null) {
                    List<GoodsInfoGoodsAction.GoodsInfoMineBex> mineBexList = extraValue.getMineBex();
                    if (mineBexList != null) {
                        List arrayList = new ArrayList();
                        Iterator<GoodsInfoGoodsAction.GoodsInfoMineBex> it = mineBexList.iterator();
                        while (it.hasNext()) {
                            List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> goodsInfoList = it.next().getGoodsInfoList();
                            Collection arrayList2;
                            if (goodsInfoList != null) {
                                // Pre-sized to the source list's size through
                                // collectionSizeOrDefault.
                                arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(goodsInfoList, 10));
                                Iterator<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList> it2 = goodsInfoList.iterator();
                                while (it2.hasNext()) {
                                    String imgUrl = it2.next().getImgUrl();
                                    if (imgUrl == null) {
                                        // Null URLs become empty strings so that every entry is
                                        // non-null, as the null check in bindGiftImage requires.
                                        imgUrl = "";
                                    }
                                    arrayList2.add(imgUrl);
                                }
                            } else {
                                arrayList2 = CollectionsKt.emptyList();
                            }
                            // Appends in order, so the URLs from all mineBex entries form one flat
                            // list.
                            CollectionsKt.addAll(arrayList, arrayList2);
                        }
                        list = arrayList;
                    }
                }
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            this.imgUrls = list;
            // At most five images are shown; the remaining count is shown on the last one
            if (list.size() > 5) {
                // Example: eight URLs give moreCount "+3" and keep only the first five.
                this.moreCount = "+" +(this.imgUrls.size() - 5);
                this.imgUrls = this.imgUrls.subList(0, 5);
            } else {
                this.moreCount = "";
            }

            this.imgUrlAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    final PurchaseGiftDelegate holder1 = PurchaseGiftDelegate.this;
                    // The overflow label goes only on the last image shown. With five of eight
                    // shown, position 4 gets "+3" and positions 0 to 3 get "".
                    String moreCount = holder1.moreCount.length() > 0 && i == CollectionsKt.getLastIndex(holder1.imgUrls) ? holder1.moreCount : "";
                    ((GiftImageHolder) holder).bindGiftImage((String) holder1.imgUrls.get(i), moreCount);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_detail_item_gift_img, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    return new GiftImageHolder(view);
                }

                @Override
                public int getItemCount() {
                    // Follows the current imgUrls, which is already capped at five.
                    return PurchaseGiftDelegate.this.imgUrls.size();
                }
            };
        }
    }

    public static final class GiftImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView moreCountView;

        public GiftImageHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.imageView = view.findViewById(R.id.ivImg);
            this.moreCountView = view.findViewById(R.id.tvMore);
        }

        public final void bindGiftImage(String imgUrl, String moreCount) {
            Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
            Intrinsics.checkNotNullParameter(moreCount, "moreCount");
            // Loads the URL with a placeholder and rounded corners of 4dp, converted to pixels for
            // this view's context.
            Glide.with(imageView).load(imgUrl).placeholder(R.drawable.main_page_load_default).apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(this.imageView.getContext(), 4)))).into(this.imageView);
            this.moreCountView.setText(moreCount);
            // Hides the label when the string is empty and shows it otherwise.
            this.moreCountView.setVisibility((moreCount.length() == 0 ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public static final class GiftListHolder extends BaseViewHolder {
        public final View clickView;
        public final RecyclerView recyclerView;

        public GiftListHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.clickView = view.findViewById(R.id.viewClick);
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rvList);
            // Images are laid out in one horizontal row, not reversed.
            recyclerView2.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.recyclerView = recyclerView2;
        }

        @Override
        public void bind(int position, Object data) {
            // Assumes the bound data is a PurchaseGiftDelegate; any other object fails the cast.
            bindItem(position, (PurchaseGiftDelegate) data);
        }

        public void bindItem(int position, PurchaseGiftDelegate t) {
            Intrinsics.checkNotNullParameter(t, "t");
            RecyclerView.Adapter<?> imgUrlAdapter = t.imgUrlAdapter;
            // Throws when bind never built the adapter, for example when no gift item was found or
            // the item list was null.
            if (imgUrlAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgUrlAdapter");
            }
            this.recyclerView.setAdapter(imgUrlAdapter);
            // Both listeners pass the clicked view's id to onItemClick, which the callback from
            // bind ignores. The delegate's current onItemClick is looked up on each click.
            this.recyclerView.setOnClickListener(view -> {
                Function1<Integer, Unit> onItemClick = t.onItemClick;
                onItemClick.invoke(view.getId());
            });

            clickView.setOnClickListener(view -> {
                Function1<Integer, Unit> onItemClick = t.onItemClick;
                onItemClick.invoke(view.getId());
            });
        }

    }
}
