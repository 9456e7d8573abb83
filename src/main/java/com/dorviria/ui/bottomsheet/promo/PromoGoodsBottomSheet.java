/*
 * Shows a bottom sheet that lists the goods in a promotion. The factory gives the Param a title
 * built from the item count and a close button, then stores it in the fragment arguments. The
 * sheet reads that Param back lazily through the parent's stored parameter. When the base sheet
 * asks for content, bindContent wraps the content view in GoodsSectionHolder. That holder sets the
 * information text and attaches an adapter that makes one GoodsItemHolder per PromoGoodsData.
 * Param and PromoGoodsData are Parcelable so they can travel in the argument Bundle, and their
 * write and read orders must match field by field.
 */
package com.dorviria.ui.bottomsheet.promo;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import app.bottomsheet2.GoodsItemBinding;
import app.bottomsheet2.RecyclerBottomSheetBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.DimensionUtil;

/**
 * 優惠商品詳情
 */
public final class PromoGoodsBottomSheet extends BasicBottomSheet {

    // MARK: Properties
    public static final Companion factory = new Companion(null);

    /**
     * Emptied by clearCache when the view is destroyed; nothing in this class puts entries into
     * it.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    /**
     * Resolves the parameter once, on the first getSheetParam call, and returns the same instance
     * afterwards. The cast assumes the stored parameter is this class's Param, which create
     * arranges by bundling exactly that type, so it must not be read before the arguments are set.
     */
    public final Lazy paramLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (PromoGoodsBottomSheet.Param) PromoGoodsBottomSheet.baseParamOf(PromoGoodsBottomSheet.this);
        }
    });

    // 供 lazy 取得父類別保存的參數
    public static final BasicBottomSheet.Param baseParamOf(PromoGoodsBottomSheet sheet) {
        // Static helper so the lazy initializer above can reach the parent class's parameter
        // getter from inside its anonymous function.
        return sheet.getBasicParam();
    }

    // MARK: Override Methods (BasicBottomSheet)

    // 清除 fragment 暫存的 View
    @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
    public void clearCache() {
        // Runs from onDestroyView, so no cached View outlives the view hierarchy it belongs to.
        this.cachedViews.clear();
    }

    // 指定內容區域的 layout
    @Override
    public int getLayoutRes() {
        return R.layout.bottom_sheet_promo_goods;
    }

    // 設置內容區域的畫面
    @Override
    public void bindContent(View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder is built around the content view itself, not inside a RecyclerView, only to
        // reuse its binding logic; the mixed promo sheet feeds the same holder its goods page.
        new GoodsSectionHolder(view).bindParam(getSheetParam());
    }

    // MARK: Override Methods (Fragment)
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cache clearing comes after the parent has torn down its view.
        clearCache();
    }

    // params
    public final Param getSheetParam() {
        // The first call triggers baseParamOf through the lazy; later calls skip the lookup.
        return (Param) this.paramLazy.getValue();
    }

    // MARK: Factory
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // Delegates to the no-argument constructor; the marker value is ignored.
            this();
        }

        public Companion() {
        }

        //  BottomSheet 的建構式,
        public final PromoGoodsBottomSheet create(Param param) {
            Intrinsics.checkNotNullParameter(param, "param");
            PromoGoodsBottomSheet sheet = new PromoGoodsBottomSheet();
            // The title counts the list at creation time, so three goods give "符合商品(3)"; later
            // changes to the list do not update it.
            param.setTitle("符合商品(" + param.getGoodsList().size() + ")");
            BottomButton button = new BottomButton(ButtonType.OK, "關閉", 0, false, null, 28, null);//設定下方按鈕
            // Clicking the bottom button hands the dialog to the shared listener, which just
            // dismisses it.
            button.setListener(DismissListener.INSTANCE);
            param.setBottomButton(button);//button設定為底部按鈕
            // The Param goes into the arguments under "argument_param", so it is kept with the
            // fragment's arguments instead of in a field.
            sheet.setArguments(BundleKt.bundleOf(TuplesKt.to("argument_param", param)));
            return sheet;
        }

        // 點擊關閉 => 關閉 dialog
        public static final class DismissListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
            /**
             * Stateless, so one shared instance serves every sheet.
             */
            public static final DismissListener INSTANCE = new DismissListener();

            public DismissListener() {
                super(1);
            }

            public final void dismiss(DialogInterface d) {
                Intrinsics.checkNotNullParameter(d, "d");
                d.dismiss();
            }

            @Override
            public Unit invoke(DialogInterface d) {
                // Returns Unit because the button expects a function from DialogInterface to Unit.
                dismiss(d);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * 商品區塊的 ViewHolder
     */
    public static final class GoodsSectionHolder extends RecyclerView.ViewHolder {

        public GoodsSectionHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }


        //初始參數
        public final RecyclerView bindParam(Param param) {
            Intrinsics.checkNotNullParameter(param, "param");
            // Binds onto the holder's existing itemView; nothing is inflated here.
            RecyclerBottomSheetBinding binding = RecyclerBottomSheetBinding.bind(this.itemView);
            binding.information.setText(param.getInformation());

            // The first, second and fourth padding values stay as they are. Only the third (right)
            // is set, to 10dp.
            androidx.core.view.ViewKt.updatePadding(
                    binding
                            .recyclerView
                    ,
                    binding.recyclerView.getPaddingLeft(),
                    binding.recyclerView.getPaddingTop(),
                    DimensionUtil.dpToPx(10),
                    binding.recyclerView.getPaddingBottom());
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
            // Final copy so the anonymous adapter can capture it; the adapter reads the list on
            // every call instead of copying it.
            final Param param2 = param;
            recyclerView.setAdapter(new RecyclerView.Adapter<GoodsItemHolder>() {
                @Override // androidx.recyclerview.widget.RecyclerView.Adapter
                public void onBindViewHolder(PromoGoodsBottomSheet.GoodsItemHolder goodsItemHolder, int i) {
                    Intrinsics.checkNotNullParameter(goodsItemHolder, "holder");
                    // Position i indexes straight into the goods list, so positions run 0 to size
                    // minus 1.
                    goodsItemHolder.bindData(param2.getGoodsList().get(i));////bindData => 設置PromoGoodsData的參數
                }

                @Override // androidx.recyclerview.widget.RecyclerView.Adapter
                public PromoGoodsBottomSheet.GoodsItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    return new GoodsItemHolder(viewGroup);
                }

                @Override // androidx.recyclerview.widget.RecyclerView.Adapter
                public int getItemCount() {
                    // An empty goods list gives zero rows, leaving only the information text
                    // visible.
                    return param2.getGoodsList().size();
                }
            });
            Intrinsics.checkNotNullExpressionValue(binding.recyclerView, "with(BottomSheetPromoGoo…}\n            }\n        }");
            // The same RecyclerView that was configured above, returned so callers can adjust it
            // further.
            return binding.recyclerView;
        }
    }

    /**
     * 商品資訊的 ViewHolder
     */
    public static final class GoodsItemHolder extends RecyclerView.ViewHolder {
        public final GoodsItemBinding binding;

        public GoodsItemHolder(ViewGroup parent) {
            // Inflates vh_promo_goods without attaching it (false), because the RecyclerView adds
            // item views to the parent itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_promo_goods, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The binding is created once per holder and reused on every bindData, so rebinding a
            // recycled row only replaces text and image.
            GoodsItemBinding bind = GoodsItemBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        //設置PromoGoodsData的參數
        public final void bindData(PromoGoodsData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            GoodsItemBinding binding = this.binding;

            binding.goodsTitle.setText(data.getTitle());//商品主要敘述
            binding.goodsSubtitle.setText(data.getSubtitle());//商品子敘述
            // Glide loads the image from the URL asynchronously into goodsImg, tied to the item
            // view's context.
            Glide.with(this.itemView.getContext()).load(data.getImgUrl()).into(binding.goodsImg);//載入商品圖片
            binding.price.setText(data.getPrice());//商品價格
        }
    }

    /**
     * Parameter for this sheet: the information text and the goods to list, plus base fields that
     * the factory fills in.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public final List<PromoGoodsData> goodsList;
        public final String information;

        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();

        public Param(String information, List<PromoGoodsData> goodsList) {
            // Passes fixed default arguments to the parent; title and bottom button are set later
            // by create.
            super(null, false, null, null, 0, 31, null);
            Intrinsics.checkNotNullParameter(information, "information");
            Intrinsics.checkNotNullParameter(goodsList, "goodsList");
            this.information = information;
            this.goodsList = goodsList;
        }

        public final List<PromoGoodsData> getGoodsList() {
            return this.goodsList;
        }

        public final String getInformation() {
            return this.information;
        }

        /**
         * Compares only information and goodsList; fields inherited from the parent do not affect
         * equality.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Param)) {
                return false;
            }
            Param param = (Param) other;
            if (!Intrinsics.areEqual(this.information, param.information)) {
                return false;
            }
            return Intrinsics.areEqual(this.goodsList, param.goodsList);
        }

        public int hashCode() {
            // Combines the same two fields equals uses, information times 31 plus the list hash,
            // so equal Params get equal hashes.
            return (this.information.hashCode() * 31) + this.goodsList.hashCode();
        }

        public String toString() {
            return "Param(information=" + this.information + ", goodsList=" + this.goodsList + ")";
        }

        @Override // com.dorviria.ui.bottomsheet.basic.BasicBottomSheet.Param, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.information);
            List<PromoGoodsData> list = this.goodsList;
            // The count is written first so the reader knows how many items to read back.
            out.writeInt(list.size());
            Iterator<PromoGoodsData> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }
        }

        /**
         * Rebuilds a Param from a Parcel written by writeToParcel.
         */
        public static final class ParamCreator implements Parcelable.Creator<Param> {
            @Override // android.os.Parcelable.Creator
            public final Param createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String information = parcel.readString();
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                // Reads exactly the written count; a count of 2 reads two items, and a count of 0
                // gives an empty list.
                for (int i = 0; i != size; i++) {
                    arrayList.add(PromoGoodsData.CREATOR.createFromParcel(parcel));
                }
                return new Param(information, arrayList);
            }

            @Override // android.os.Parcelable.Creator
            public final Param[] newArray(int size) {
                return new Param[size];
            }
        }
    }

    /**
     * One goods row: title, subtitle, image URL and price, all kept as display strings.
     */
    public static final class PromoGoodsData implements Parcelable {
        public final String imgUrl;
        public final String price;
        public final String subtitle;
        public final String title;

        public static final Parcelable.Creator<PromoGoodsData> CREATOR = new PromoGoodsDataCreator();

        /**
         * All four fields are required to be non-null and are shown as given, with no formatting
         * of the price.
         */
        public PromoGoodsData(String title, String subtitle, String imgUrl, String price) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
            Intrinsics.checkNotNullParameter(price, "price");
            this.title = title;
            this.subtitle = subtitle;
            this.imgUrl = imgUrl;
            this.price = price;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final String getPrice() {
            return this.price;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromoGoodsData)) {
                return false;
            }
            PromoGoodsData promoGoodsData = (PromoGoodsData) other;
            // Equal only if all four strings match.
            if (!Intrinsics.areEqual(this.title, promoGoodsData.title) || !Intrinsics.areEqual(this.subtitle, promoGoodsData.subtitle) || !Intrinsics.areEqual(this.imgUrl, promoGoodsData.imgUrl) || !Intrinsics.areEqual(this.price, promoGoodsData.price)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the four fields in the order title, subtitle, imgUrl, price, each step
            // multiplying by 31, matching the fields equals compares.
            return (((((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.imgUrl.hashCode()) * 31) + this.price.hashCode();
        }

        public String toString() {
            return "PromoGoodsData(title=" + this.title + ", subtitle=" + this.subtitle + ", imgUrl=" + this.imgUrl + ", price=" + this.price + ")";
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Write order is title, subtitle, imgUrl, price, and the creator must read in the same
            // order.
            out.writeString(this.title);
            out.writeString(this.subtitle);
            out.writeString(this.imgUrl);
            out.writeString(this.price);
        }

        public static final class PromoGoodsDataCreator implements Parcelable.Creator<PromoGoodsData> {
            @Override // android.os.Parcelable.Creator
            public final PromoGoodsData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the four reads map back to title,
                // subtitle, imgUrl and price in the order they were written.
                return new PromoGoodsData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final PromoGoodsData[] newArray(int size) {
                return new PromoGoodsData[size];
            }
        }
    }
}
