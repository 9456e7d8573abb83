/*
 * Turns one gift, registration or insurance activity into the rows of a GoodsDetailAdapter.
 * buildItems picks a branch by module type and collects, into a local list, a title row, optional
 * labelled text rows, a divider, one row per tier with a click callback and optional notice rows.
 * It then replaces the adapter's contents in one step. applyPaddingColor reads the adapter's
 * current last row, so it depends on buildItems having run first. Tier clicks reach the caller
 * through the three-argument actionListener.
 */
package app.gift;

import adapter.GoodsDetailAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.GiftActivityFragment;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType;

import goods.detail.items.DividerItem2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class GiftActivityItemFactory {
   /**
    * Shared with the caller; buildItems clears and refills it, so rows added elsewhere are lost on
    * each build.
    */
   public final GoodsDetailAdapter adapter;

   // Appends the padding item, tinted grey when the last item is a notice.
   public final void applyPaddingColor(BottomPaddingItem viewData) {
      Intrinsics.checkNotNullParameter(viewData, "viewData");
      // With an empty adapter lastOrNull gives null and the spacer is not added at all.
      GoodsDetailAdapter.AdapterItem lastItem = (GoodsDetailAdapter.AdapterItem)CollectionsKt.lastOrNull(this.adapter.getItems());
      if (lastItem != null) {
         if (lastItem instanceof NoticeItem) {
            // The colour is set on the caller's item before it is added, so the passed object
            // itself is changed.
            viewData.setColor(R.color.gray_f2f2f2);
         }
         adapter.addItem(viewData);
      }
   }

   public final GoodsDetailAdapter getAdapter() {
      return this.adapter;
   }

   public final void buildItems(GiftActivityFragment.GiftActivityData data, final Function3 actionListener) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(actionListener, "actionListener");
      List items = new ArrayList();
      GoodsModuleType type = data.getModuleType();
      // Switching on a null module type throws NullPointerException; types without a branch leave
      // items empty, which still clears the adapter below.
      switch (type) {
      case ACTIVITY: {
         GoodsInfoGoodsAction.GoodsInfoGiftActivityV2 activity;
         // The alternate flag chooses which gift activity supplies every row in this branch.
         if (data.isAlternate()) {
            activity = data.getAlternateGiftActivity();
         } else {
            activity = data.getGiftActivity();
         }

         TitleItem titleItem = new TitleItem();
         titleItem.addTitle(activity.getGetGiftActivityTitleV2());
         items.add(titleItem);
         String time = activity.getGiftActivityTime();
         // Each optional row is added only for a non-null, non-empty string, so a missing field
         // leaves no empty row.
         if (time != null && time.length() > 0) {
            GoodsInfoItem timeItem = new GoodsInfoItem();
            timeItem.setTagAndContent("活動期間", time, false);
            items.add(timeItem);
         }

         String method = activity.getGiftActivityMethod();
         if (method != null && method.length() > 0) {
            GoodsInfoItem methodItem = new GoodsInfoItem();
            methodItem.setTagAndContent("活動辦法", method, false);
            items.add(methodItem);
         }

         String info = activity.getGiftActivityInfo();
         if (info != null && info.length() > 0) {
            GoodsInfoItem infoItem = new GoodsInfoItem();
            infoItem.setTagAndContent("活動說明", info, false);
            items.add(infoItem);
         }

         // The same divider separates the header rows from the tier rows in all three branches.
         items.add(new DividerItem2(15, 0, 0, 0, 0, 30, null));
         List thresholdItems = new ArrayList();
         List<GoodsInfoGoodsAction.Threshold> thresholds = activity.getThresholds();
         if (thresholds != null) {
            int index = 0;
            for (Object element : thresholds) {
               int nextIndex = index + 1;
               // Guards the int index against wrapping past Integer.MAX_VALUE tiers before it is
               // used.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               GoodsInfoGoodsAction.Threshold threshold = (GoodsInfoGoodsAction.Threshold) element;
               MineBexRegItem thresholdItem = new MineBexRegItem();
               List<GoodsInfoGoodsAction.Threshold> allThresholds = activity.getThresholds();
               // Copied into a final local so each callback keeps its own tier index, for example
               // 0 and 1 for two tiers, rather than the loop's later value.
               final int thresholdIndex = index;
               // The first argument is true only when the list holds two or more tiers, so it is
               // false for a single tier; index is the zero-based tier position.
               thresholdItem.bindData((allThresholds != null ? allThresholds.size() : 0) > 1, index, threshold, new Function2() {
                  public final void onThresholdClick(GoodsDetailAdapter.AdapterItem data, int position) {
                     Intrinsics.checkNotNullParameter(data, "data");
                     // The listener receives the clicked row, the tier index and the position
                     // reported by the row.
                     actionListener.invoke(data, thresholdIndex, position);
                  }

                  @Override
                  public Object invoke(Object item, Object position) {
                     this.onThresholdClick((GoodsDetailAdapter.AdapterItem) item, ((Number) position).intValue());
                     return Unit.INSTANCE;
                  }
               });
               thresholdItems.add(thresholdItem);
               index = nextIndex;
            }
         }

         items.addAll(thresholdItems);
         String notice = activity.getGiftNotice();
         if (notice != null && notice.length() > 0) {
            NoticeItem noticeItem = new NoticeItem();
            // Leaves the second content argument at its default.
            NoticeItem.setContent$default(noticeItem, notice, false, 2, null);
            items.add(noticeItem);
         }
         break;
      }
      case REGISTER:
      case REGISTER_FREE: {
         // REGISTER and REGISTER_FREE build the same row layout from the registration activity.
         GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2 activity;
         if (data.isAlternate()) {
            activity = data.getAlternateRegisterActivity();
         } else {
            activity = data.getRegisterActivity();
         }

         TitleItem titleItem = new TitleItem();
         // Takes a list of titles, whereas the gift branch adds a single title.
         titleItem.setTitles(activity.getGetRegisterTitles());
         items.add(titleItem);
         String time = activity.getRegisterTime();
         if (time != null && time.length() > 0) {
            GoodsInfoItem timeItem = new GoodsInfoItem();
            timeItem.setTagAndContent("活動期間", time, false);
            items.add(timeItem);
         }

         String content = activity.getRegisterContent();
         if (content != null && content.length() > 0) {
            GoodsInfoItem contentItem = new GoodsInfoItem();
            contentItem.setTagAndContent("活動辦法", content, false);
            items.add(contentItem);
         }

         items.add(new DividerItem2(15, 0, 0, 0, 0, 30, null));
         List giftItems = new ArrayList();
         List<GoodsInfoGoodsAction.RegisterGiftsV2> registerGifts = activity.getRegisterGifts();
         if (registerGifts != null) {
            int index = 0;
            for (Object element : registerGifts) {
               int nextIndex = index + 1;
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               GoodsInfoGoodsAction.RegisterGiftsV2 gift = (GoodsInfoGoodsAction.RegisterGiftsV2) element;
               MineBexItem giftItem = new MineBexItem();
               List<GoodsInfoGoodsAction.RegisterGiftsV2> allGifts = activity.getRegisterGifts();
               final int giftIndex = index;
               giftItem.setData((allGifts != null ? allGifts.size() : 0) > 1, index, gift, new Function2() {
                  public final void onRegisterGiftClick(GoodsDetailAdapter.AdapterItem data, int position) {
                     Intrinsics.checkNotNullParameter(data, "data");
                     // Passes the gift index as both the second and third arguments; the position
                     // the row reports is not forwarded.
                     actionListener.invoke(data, giftIndex, giftIndex);
                  }

                  @Override
                  public Object invoke(Object item, Object position) {
                     this.onRegisterGiftClick((GoodsDetailAdapter.AdapterItem) item, ((Number) position).intValue());
                     return Unit.INSTANCE;
                  }
               });
               giftItems.add(giftItem);
               index = nextIndex;
            }
         }

         items.addAll(giftItems);
         // Notice rows are gathered in their own list so the remark can be attached to them before
         // they join items.
         ArrayList noticeItems = new ArrayList();
         if (data.isAlternate()) {
            String notice = activity.getRegisterNotice();
            if (notice != null && notice.length() > 0) {
               NoticeItem noticeItem = new NoticeItem();
               NoticeItem.setContent$default(noticeItem, notice, false, 2, null);
               noticeItems.add(noticeItem);
            }
         } else {
            String notice = activity.getRegisterNotice();
            if (notice != null && notice.length() > 0) {
               NoticeItem noticeItem = new NoticeItem();
               NoticeItem.setContent$default(noticeItem, notice, false, 2, null);
               noticeItems.add(noticeItem);
            }
         }

         String remark = activity.getRegisterRemark();
         // A remark reaches the screen only through a notice row; with no notice, the remark is
         // dropped.
         if (remark != null && remark.length() > 0) {
            for (Object item : noticeItems) {
               NoticeItem noticeItem = item instanceof NoticeItem ? (NoticeItem) item : null;
               if (noticeItem != null) {
                  noticeItem.setRemark(remark);
               }
            }
         }

         items.addAll(noticeItems);
         break;
      }
      case INSURANCE: {
         GoodsInfoGoodsAction.GoodsInsuranceActivity activity = data.getInsuranceActivity();
         TitleItem titleItem = new TitleItem();
         // This branch has no alternate data and calls length() on its strings directly, so those
         // getters must not return null.
         titleItem.setTitles(activity.getGetThresholdTitles());
         items.add(titleItem);
         String method = activity.getGetMethod();
         if (method.length() > 0) {
            GoodsInfoItem methodItem = new GoodsInfoItem();
            methodItem.setTagAndContent("活動說明", method, true);
            items.add(methodItem);
         }

         items.add(new DividerItem2(15, 0, 0, 0, 0, 30, null));
         List thresholdItems = new ArrayList();
         int index = 0;
         for (Object element : activity.getGetThresholds()) {
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceThreshold threshold = (GoodsInfoGoodsAction.GoodsInsuranceActivity.InsuranceThreshold) element;
            InsuranceThresholdItem thresholdItem = new InsuranceThresholdItem();
            final int thresholdIndex = index;
            // Insurance tiers get no multiple-tier flag or index; only the callback carries the
            // tier index.
            thresholdItem.bindData(threshold, new Function2() {
               public final void onThresholdClick(GoodsDetailAdapter.AdapterItem data, int position) {
                  Intrinsics.checkNotNullParameter(data, "data");
                  // As in the registration branch, the tier index fills both trailing arguments.
                  actionListener.invoke(data, thresholdIndex, thresholdIndex);
               }

               @Override
               public Object invoke(Object item, Object position) {
                  this.onThresholdClick((GoodsDetailAdapter.AdapterItem) item, ((Number) position).intValue());
                  return Unit.INSTANCE;
               }
            });
            thresholdItems.add(thresholdItem);
            index = nextIndex;
         }

         items.addAll(thresholdItems);
         String notice = activity.getGetNotice();
         if (notice.length() > 0) {
            NoticeItem noticeItem = new NoticeItem();
            // Passes true for the second argument, as the method row above does, where the other
            // branches leave it at its default.
            noticeItem.setContent(notice, true);
            items.add(noticeItem);
         }
         break;
      }
      default:
         break;
      }

      // Clearing and adding happen only after all rows are built, so an exception in a branch
      // leaves the previous rows in place.
      adapter.clearItems();
      adapter.addItems(items);
   }

   public GiftActivityItemFactory(GoodsDetailAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      this.adapter = adapter;
   }

   public GiftActivityItemFactory(GoodsDetailAdapter adapter, int mask, DefaultConstructorMarker marker) {
      // When bit 0 of mask is set, the adapter argument is ignored and a new GoodsDetailAdapter is
      // created instead.
      this((mask & 1) != 0 ? new GoodsDetailAdapter(null, 1, null) : adapter);
   }
}
