/*
 * Models the rows of a goods detail list as three kinds: a Divider with a height in dp, an Item
 * for one set-goods entry, and a shared Placeholder. Item builds its display values from its own
 * setGoods and from purchaseData, reading purchaseData's per-set lists at setGoodsIndex. Most Item
 * getters return an empty string, null, 0 or an empty title rather than failing when data is
 * absent. Divider and Item compare by value.
 */
package app.goods.detail2;

import app.util.ViewUtils;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GoodsDetailItem {
   public GoodsDetailItem() {
   }

   /**
    * Subclasses pass a null marker here; the argument is ignored and only the no-arg constructor
    * runs.
    */
   public GoodsDetailItem(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * A spacer row; two dividers with the same heightDp are equal and hash alike.
    */
   public static final class Divider extends GoodsDetailItem {
      public final int heightDp;

      public Divider(int heightDp) {
         super((DefaultConstructorMarker)null);
         this.heightDp = heightDp;
      }

      public final int getHeightDp() {
         return this.heightDp;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GoodsDetailItem.Divider)) {
            return false;
         } else {
            GoodsDetailItem.Divider divider = (GoodsDetailItem.Divider)other;
            return this.heightDp == divider.heightDp;
         }
      }

      @Override
      public int hashCode() {
         return Integer.hashCode(this.heightDp);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Divider(heightDp=");
         builder.append(this.heightDp);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Item extends GoodsDetailItem {
      public final int itemViewType;
      /**
       * The only non-final object field. The icon index, the selected detail index and the
       * installment are all read from its lists at setGoodsIndex.
       */
      public PurchaseData purchaseData;
      public final GoodsInfoRtnGoodsData.GoodsInfoSetGoods setGoods;
      /**
       * Mutable, yet it feeds equals and hashCode as well as every lookup below, so changing it
       * changes all of them.
       */
      public int setGoodsIndex;

      // Falls back to the default list item layout when itemViewType is flagged as omitted in mask.
      public Item(int setGoodsIndex, GoodsInfoRtnGoodsData.GoodsInfoSetGoods setGoods, PurchaseData purchaseData, int itemViewType, int mask, DefaultConstructorMarker marker) {
         // Example: with mask 8, an itemViewType of 5 is ignored and the set-goods list item
         // layout is used; with mask 0, the 5 is kept.
         this(setGoodsIndex, setGoods, purchaseData, (mask & 8) != 0 ? R.layout.goods_detail_item_set_goods_list_item : itemViewType);
      }

      public Item(int setGoodsIndex, GoodsInfoRtnGoodsData.GoodsInfoSetGoods setGoods, PurchaseData purchaseData, int itemViewType) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(setGoods, "setGoods");
         Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
         this.setGoodsIndex = setGoodsIndex;
         this.setGoods = setGoods;
         this.purchaseData = purchaseData;
         this.itemViewType = itemViewType;
      }

      /**
       * Returns 0, meaning no icon, unless hasMultipleDetails holds.
       */
      public final int getArrowIconRes() {
         int iconRes;
         if (this.hasMultipleDetails()) {
            iconRes = R.drawable.ic_keyboard_arrow_down_888888_20dp;
         } else {
            iconRes = 0;
         }

         return iconRes;
      }

      public final String getContentText() {
         return ViewUtils.format(GoodsInfoExtensionsKt.stripNonNumeric(this.setGoods.getSetGoodsContent()));
      }

      public final String getInstallmentText() {
         List setGoodsList = this.purchaseData.getGoodsData().getSetGoods();
         // Reads purchaseData's goods list rather than setGoods. Example: index 3 against a
         // two-entry list gives null from getOrNull, and the method returns an empty string, as it
         // also does for a null list or a null installment.
         GoodsInfoRtnGoodsData.GoodsInfoSetGoods goods = setGoodsList != null ? (GoodsInfoRtnGoodsData.GoodsInfoSetGoods)CollectionsKt.getOrNull(setGoodsList, this.setGoodsIndex) : null;
         String installment;
         if (goods != null) {
            installment = goods.getSetGoodsInstallment();
         } else {
            installment = null;
         }

         String result;
         if (installment != null) {
            result = installment;
         } else {
            result = "";
         }

         return result;
      }

      public final String getSetGoodsIconUrl() {
         // Unlike the getOrNull lookups elsewhere in Item, this uses a plain get with no fallback,
         // so setGoodsIndex must be valid for getSetGoodsIconIndexes.
         int iconIndex = ((Number)this.purchaseData.getSetGoodsIconIndexes().get(this.setGoodsIndex)).intValue();
         List iconArray = this.setGoods.getSetGoodsIconArray();
         String icon;
         // Falls back to the single setGoodsIcon when the array is null or lacks iconIndex.
         // Example: iconIndex 2 on a two-entry array goes to setGoodsIcon, and a null there gives
         // an empty string.
         if (iconArray != null) {
            icon = (String)CollectionsKt.getOrNull(iconArray, iconIndex);
            if (icon != null) {
               return icon;
            }
         }

         icon = this.setGoods.getSetGoodsIcon();
         if (icon == null) {
            icon = "";
         }

         return icon;
      }

      public final GoodsInfoRtnGoodsData.GoodsInfoSetGoods getSetGoods() {
         return this.setGoods;
      }

      /**
       * Returns the detail picked in purchaseData for this set. It returns null when the detail
       * list is null, when no selection is recorded at setGoodsIndex, or when the recorded index
       * is out of range.
       */
      public final GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail getSelectedDetail() {
         List details = this.setGoods.getSetGoodsDetail();
         GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail result = null;
         Object selected;
         if (details != null) {
            Integer detailIndex = (Integer)CollectionsKt.getOrNull(this.purchaseData.getSelectedDetailIndexes(), this.setGoodsIndex);
            int index;
            if (detailIndex != null) {
               index = detailIndex;
            } else {
               // -1 is never a valid list index, so a missing selection makes the getOrNull below
               // return null.
               index = -1;
            }

            selected = CollectionsKt.getOrNull(details, index);
         } else {
            selected = null;
         }

         // The instanceof test also rejects null, which leaves result null.
         if (selected instanceof GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) {
            result = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail)selected;
         }

         return result;
      }

      public final int getSpecBackgroundRes() {
         int backgroundRes;
         if (this.hasMultipleDetails()) {
            // Follows the same rule as the arrow icon: a background only for two or more details,
            // 0 otherwise.
            backgroundRes = R.drawable.bg_goods_spec_form_txt;
         } else {
            backgroundRes = 0;
         }

         return backgroundRes;
      }

      public final MoString getTitle() {
         MoString title = this.setGoods.getSetGoodsTitle();
         MoString result = title;
         if (title == null) {
            // A missing title becomes a new MoString built with its default first argument, so
            // callers never receive null.
            result = new MoString(null, 1, null);
         }

         return result;
      }

      public final boolean hasMultipleDetails() {
         List details = this.setGoods.getSetGoodsDetail();
         // A null list counts as size 0. One detail gives false; two give true.
         return (details != null ? details.size() : 0) > 1;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GoodsDetailItem.Item)) {
            return false;
         } else {
            GoodsDetailItem.Item item = (GoodsDetailItem.Item)other;
            if (this.setGoodsIndex != item.setGoodsIndex) {
               return false;
            } else if (!Intrinsics.areEqual(this.setGoods, item.setGoods)) {
               return false;
            } else if (!Intrinsics.areEqual(this.purchaseData, item.purchaseData)) {
               return false;
            } else {
               return this.itemViewType == item.itemViewType;
            }
         }
      }

      @Override
      public int hashCode() {
         return ((Integer.hashCode(this.setGoodsIndex) * 31 + this.setGoods.hashCode()) * 31 + this.purchaseData.hashCode()) * 31 + Integer.hashCode(this.itemViewType);
      }

      @Override
      public String toString() {
         int index = this.setGoodsIndex;
         GoodsInfoRtnGoodsData.GoodsInfoSetGoods goods = this.setGoods;
         PurchaseData purchase = this.purchaseData;
         int viewType = this.itemViewType;
         StringBuilder builder = new StringBuilder();
         builder.append("Item(setGoodsIndex=");
         builder.append(index);
         builder.append(", setGoods=");
         builder.append(goods);
         builder.append(", purchaseData=");
         builder.append(purchase);
         builder.append(", itemViewType=");
         builder.append(viewType);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Placeholder extends GoodsDetailItem {
      /**
       * Has no fields and keeps identity-based equals, so only the shared INSTANCE compares equal
       * to itself.
       */
      public static final GoodsDetailItem.Placeholder INSTANCE = new GoodsDetailItem.Placeholder();

      public Placeholder() {
         super((DefaultConstructorMarker)null);
      }
   }
}
