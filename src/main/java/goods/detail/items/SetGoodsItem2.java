/*
 * Represents one row of a set-goods list on the goods detail screen. bindItem reads the set-goods
 * entry at its position from PurchaseData into plain fields, and SetGoodsViewHolder copies those
 * fields into the image, name, type, content and count views. updateDetailState recomputes the
 * type label and image from the detail currently selected for this position in the set goods index
 * list. refresh runs it again and asks the adapter to update this row. Clicks on the image or on
 * the whole row are debounced and forwarded to the listener given to bindItem, together with the
 * clicked view id and the row position.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.text.EudcFont;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import util.ViewUtils;

import java.util.List;

public final class SetGoodsItem2 extends GoodsDetailAdapter.LayoutItem {
    public final GoodsDetailAdapter adapter;
    public String contentText;
    public String countText;
    /**
     * A no-op until bindItem replaces it, so clicks on a row that was never bound are dropped.
     */
    public Function1<? super Integer, Unit> defaultClickHandler = clickedId -> Unit.INSTANCE;
    public MoString descText;
    /**
     * True when the entry has more than one detail; the view holder then gives the type text a
     * background and a drop-down arrow.
     */
    public boolean hasMultiDetail;
    public String imageUrl;
    /**
     * Index into both the set goods layout list and the set goods index list. bindItem must set it
     * before updateDetailState reads it.
     */
    public int position;
    public String typeText;

    public static final class SetGoodsViewHolder extends BaseViewHolder {
        public final TextView contentView;
        public final TextView countView;
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView typeView;
        /**
         * Captured once from the inflated view, so a recycled holder can return to it after
         * binding a row that used the special font.
         */
        private final Typeface defaultNameTypeface;

        public SetGoodsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.imageView = (ImageView) view.findViewById(R.id.ivImage);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.typeView = (TextView) view.findViewById(R.id.tvType);
            this.countView = (TextView) view.findViewById(R.id.tvCount);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.defaultNameTypeface = this.nameView.getTypeface();
        }

        @Override
        public void bind(int position, Object data) {
            bindSetGoods(position, (SetGoodsItem2) data);
        }

        public void bindSetGoods(int position, SetGoodsItem2 setGoodsItem2) {
            Intrinsics.checkNotNullParameter(setGoodsItem2, "t");
            ImageView imageView = this.imageView;
            // The loaded image is drawn with corners rounded by 4 dp, converted to pixels with
            // dpToPxByXdpi.
            RoundedCorners roundedCorners = new RoundedCorners(DimenUtils.dpToPxByXdpi(this.imageView.getContext(), 4));
            Glide.with(imageView).load(setGoodsItem2.imageUrl).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imageView);
            // A new timestamp holder is created on each bind and starts at 0, so the first click
            // after any bind always passes the time check.
            Ref.LongRef longRef = new Ref.LongRef();
            // clicks within 700 ms of the last handled one are ignored
            imageView.setOnClickListener(view -> {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longRef.element > 700L) {
                    setGoodsItem2.defaultClickHandler.invoke(R.id.ivImage);
                    longRef.element = currentTimeMillis;
                }
            });
            this.nameView.setText(setGoodsItem2.descText.toString());
            this.contentView.setText(setGoodsItem2.contentText);
            this.typeView.setText(setGoodsItem2.typeText);
            this.countView.setText(setGoodsItem2.countText);
            // Rows whose title needs it load the EudcFont typeface from the item's context. Every
            // other row restores the captured default, so a recycled view does not keep the
            // special font.
            if (setGoodsItem2.descText.isMoWord()) {
                TextView textView = this.nameView;
                EudcFont.FontLoader fontLoader = EudcFont.instance;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                textView.setTypeface(fontLoader.loadTypeface(context));
            } else {
                this.nameView.setTypeface(this.defaultNameTypeface);
            }
            // A resource id of 0 removes the background and the end drawable, which clears both on
            // recycled views when the entry has at most one detail.
            this.typeView.setBackgroundResource(setGoodsItem2.hasMultiDetail ? R.drawable.bg_goods_spec_form_txt : 0);
            this.typeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, setGoodsItem2.hasMultiDetail ? R.drawable.ic_keyboard_arrow_down_888888_20dp : 0, 0);
            Ref.LongRef itemLongRef = new Ref.LongRef();
            // Applies the same 700 ms rule with its own timestamp, but reports the row view's id
            // instead of R.id.ivImage, so the listener can tell a row click from an image click.
            this.itemView.setOnClickListener(view -> {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - itemLongRef.element > 700L) {
                    setGoodsItem2.defaultClickHandler.invoke(itemView.getId());
                    itemLongRef.element = currentTimeMillis;
                }
            });
        }
    }

    /**
     * Every text starts as an empty string and the title as an empty MoString, so a row whose
     * position has no layout entry still binds with empty texts.
     */
    public SetGoodsItem2(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_set_goods_list_item);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.imageUrl = "";
        this.descText = new MoString();
        this.contentText = "";
        this.countText = "";
        this.typeText = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SetGoodsViewHolder(view);
    }

    /**
     * Wraps actionListener so each click reports this item, the clicked view id and this row's
     * position. The handler and position are set even when the layout list has no entry at
     * position; in that case all texts keep their earlier values.
     */
    public final void bindItem(PurchaseData purchaseData, int position, Function3<? super SetGoodsItem2, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.defaultClickHandler = clickedId -> {
            actionListener.invoke(this, clickedId, position);
            return Unit.INSTANCE;
        };
        this.position = position;
        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout = purchaseData.getGoodsInfo().getSetGoodsLayout();
        if (setGoodsLayout != null) {
            String installment = null;
            // getOrNull yields null for an out-of-range position, which skips every field update
            // below.
            GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout, position);
            if (goodsInfoSetGoods != null) {
                String setGoodsIcon = goodsInfoSetGoods.getSetGoodsIcon();
                if (setGoodsIcon == null) {
                    setGoodsIcon = "";
                }
                this.imageUrl = setGoodsIcon;
                MoString setGoodsTitle = new MoString(goodsInfoSetGoods.getSetGoodsTitle());
                if (setGoodsTitle == null) {
                    setGoodsTitle = new MoString();
                }
                this.descText = setGoodsTitle;
                // The content is reduced to its numeric characters and formatted as a price. A
                // non-empty result gets the set-goods content prefix string, while an empty result
                // leaves the content text empty.
                String contentValue = ViewUtils.formatPrice(GoodsInfoExtensionsKt.stripNonNumeric(goodsInfoSetGoods.getSetGoodsContent()));
                boolean hasInstallment = true;
                int hasValue = 0;
                if (contentValue.length() > 0) {
                    hasValue = 1;
                }
                if (hasValue != 0) {
                    contentValue = ViewUtils.getString(App.companion.getInstance(), R.string.goods_detail_buy_install_set_goods_content) + contentValue;
                } else {
                    contentValue = "";
                }
                this.contentText = contentValue;
                // The installment text comes from getSetGoods, a separate list read at the same
                // position. When it is non-empty, it replaces the price text entirely; otherwise
                // the prefixed price stays.
                List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoods = purchaseData.getGoodsInfo().getSetGoods();
                if (setGoods != null) {
                    GoodsInfoRtnGoodsData.GoodsInfoSetGoods installmentGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoods, position);
                    if (installmentGoods != null) {
                        installment = installmentGoods.getSetGoodsInstallment();
                    }
                }
                if (installment == null) {
                    installment = "";
                }
                if (installment.length() <= 0) {
                    hasInstallment = false;
                }
                if (hasInstallment) {
                    this.contentText = installment;
                }
                String countValue = "";
                // The count shows as an x followed by the raw count, so goodsCnt "2" becomes "x2".
                // A null or empty count leaves the count text empty.
                if (goodsInfoSetGoods.getGoodsCnt() != null) {
                    CharSequence goodsCnt = goodsInfoSetGoods.getGoodsCnt();
                    hasValue = goodsCnt != null && goodsCnt.length() > 0 ? 1 : 0;
                    if (hasValue != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append('x');
                        sb.append(goodsInfoSetGoods.getGoodsCnt());
                        countValue = sb.toString();
                    }
                }
                this.countText = countValue;
                // Runs after position is assigned, so the type label and image follow the current
                // selection. It may replace the imageUrl set above with a detail's type image.
                updateDetailState(purchaseData);
                List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail = goodsInfoSetGoods.getSetGoodsDetail();
                // More than one detail turns on the drop-down look of the type text. Zero details,
                // one detail or a null list leave it off.
                this.hasMultiDetail = (setGoodsDetail != null ? setGoodsDetail.size() : 0) > 1;
            }
        }
    }

    /**
     * Reads the entry at this.position again and changes nothing when the layout list or the entry
     * is missing. purchaseData is not null-checked here, unlike in refresh.
     */
    public final void updateDetailState(PurchaseData purchaseData) {
        String typeImgUrl;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail selectedDetail;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail firstDetail;
        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout = purchaseData.getGoodsInfo().getSetGoodsLayout();
        String setGoodsIcon = null;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods = setGoodsLayout != null ? (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout, this.position) : null;
        if (goodsInfoSetGoods != null) {
            List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail = goodsInfoSetGoods.getSetGoodsDetail();
            if (setGoodsDetail != null) {
                // This row's selection is its element in the set goods index list. A missing
                // element becomes -1, for which getOrNull returns null, meaning no selected
                // detail.
                Integer selectedIndex = (Integer) CollectionsKt.getOrNull(purchaseData.getSetGoodsIndexList(), this.position);
                selectedDetail = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) CollectionsKt.getOrNull(setGoodsDetail, selectedIndex != null ? selectedIndex.intValue() : -1);
            } else {
                selectedDetail = null;
            }
            String iconUrl = "";
            String typeLabel;
            // With no selected detail, the type text is the goods_detail_tips_standard_select
            // string.
            if (selectedDetail == null) {
                typeLabel = ViewUtils.getString(App.companion.getInstance(), R.string.goods_detail_tips_standard_select);
            } else if (goodsInfoSetGoods.getSetGoodsDetail() != null && goodsInfoSetGoods.getSetGoodsDetail().size() == 1
                    && Intrinsics.areEqual((goodsInfoSetGoods.getSetGoodsDetail() == null || (firstDetail = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) CollectionsKt.getOrNull(goodsInfoSetGoods.getSetGoodsDetail(), 0)) == null) ? null : firstDetail.getSetGoodsType(), "無")) {
                // a single detail whose type is "無" shows no type text
                typeLabel = "";
            } else {
                typeLabel = selectedDetail.getSetGoodsType();
                if (typeLabel == null) {
                    typeLabel = "";
                }
            }
            this.typeText = typeLabel;
            List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout2 = purchaseData.getGoodsInfo().getSetGoodsLayout();
            if (!(setGoodsLayout2 == null || (goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout2, this.position)) == null)) {
                setGoodsIcon = goodsInfoSetGoods.getSetGoodsIcon();
            }
            if (setGoodsIcon != null) {
                iconUrl = setGoodsIcon;
            }
            // The selected detail's type image is used only when there is a selection, a valid
            // position, a selected detail and a non-null image URL. Otherwise the candidate falls
            // back to the entry icon, or "" if that is null.
            Integer currentSelection = (Integer) CollectionsKt.getOrNull(purchaseData.getSetGoodsIndexList(), this.position);
            if ((currentSelection != null ? currentSelection.intValue() : -1) == -1 || this.position == -1 || selectedDetail == null
                    || (typeImgUrl = selectedDetail.getSetGoodsTypeImgUrl()) == null) {
                typeImgUrl = iconUrl;
            }
            // An empty candidate leaves the entry icon in place; for example, a detail whose type
            // image URL is "" keeps the set goods icon.
            if (typeImgUrl.length() != 0) {
                iconUrl = typeImgUrl;
            }
            // imageUrl changes only for a URL that URLUtil accepts as valid, so an empty or
            // malformed result keeps the image from the previous bind or update.
            boolean isValid = URLUtil.isValidUrl(iconUrl);
            if (isValid && !Intrinsics.areEqual(iconUrl, this.imageUrl)) {
                this.imageUrl = iconUrl;
            }
        }
    }

    /**
     * Recomputes only the type text and image for the current selection, then passes the
     * "update-data" tag to notifyItemUpdated for this row. All other texts keep the values set by
     * bindItem.
     */
    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateDetailState(purchaseData);
        this.adapter.notifyItemUpdated(this, "update-data");
    }
}
