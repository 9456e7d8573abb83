/*
 * Decides, for a list of LimitProvider rows, whether an old and a new row are the same row,
 * whether their content is unchanged, and what partial-update payload to hand the adapter when
 * they differ. The three framework overrides cast and forward to isSameItem, isSameContent and
 * buildChangePayload. Identity is judged per row kind by one key field, and a pair of different
 * kinds or of an unlisted kind is never the same row. DiffUtil asks about content only for pairs
 * judged the same, and asks for a payload only when their content differs.
 */
package goodslist.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.list.LimitProvider;
import app.list.PageState;
import search.SearchCouponWrapper;
import search.SearchGoodsItem;
import app.search2.BrandTrackItem;
import app.search2.FlagshipListItem;
import app.search2.GoodsBannerItem;
import app.search2.GoodsListItem;
import app.search2.KeywordItem;
import app.search2.SectionTitleItem;
import app.search.wrappers.FilterBarMarketingWrapper;
import app.search.wrappers.SearchMarketingWrapper;
import app.search.wrappers.SpacingItemWrapper;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo;

public final class GoodsDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    // The three overrides only cast and delegate. Any argument that is not a LimitProvider throws
    // ClassCastException.
    return isSameItem((LimitProvider) oldItem, (LimitProvider) newItem);
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return isSameContent((LimitProvider) oldItem, (LimitProvider) newItem);
  }

  @Override
  public Object getChangePayload(Object oldItem, Object newItem) {
    return buildChangePayload((LimitProvider) oldItem, (LimitProvider) newItem);
  }

  /**
   * Each branch matches both rows to one kind and compares a key with Intrinsics.areEqual, which
   * tolerates nulls and otherwise uses equals. For GoodsListItem the whole goods list result is
   * the key, so whether an edited goods result still counts as the same row depends on that result
   * type's equals.
   */
  public boolean isSameItem(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    if ((oldItem instanceof GoodsListItem) && (newItem instanceof GoodsListItem)) {
      return Intrinsics.areEqual(
          ((GoodsListItem) oldItem).getGoodsListResult(),
          ((GoodsListItem) newItem).getGoodsListResult());
    }
    if ((oldItem instanceof SectionTitleItem) && (newItem instanceof SectionTitleItem)) {
      return Intrinsics.areEqual(
          ((SectionTitleItem) oldItem).getTitle(), ((SectionTitleItem) newItem).getTitle());
    }
    if ((oldItem instanceof FlagshipListItem) && (newItem instanceof FlagshipListItem)) {
      return Intrinsics.areEqual(
          ((FlagshipListItem) oldItem).getFlagships(), ((FlagshipListItem) newItem).getFlagships());
    }
    if ((oldItem instanceof BrandTrackItem) && (newItem instanceof BrandTrackItem)) {
      return Intrinsics.areEqual(
          ((BrandTrackItem) oldItem).getBrandTrackFlagships(),
          ((BrandTrackItem) newItem).getBrandTrackFlagships());
    }
    if ((oldItem instanceof GoodsBannerItem) && (newItem instanceof GoodsBannerItem)) {
      return Intrinsics.areEqual(
          ((GoodsBannerItem) oldItem).getRawData(), ((GoodsBannerItem) newItem).getRawData());
    }
    if ((oldItem instanceof KeywordItem) && (newItem instanceof KeywordItem)) {
      return Intrinsics.areEqual(((KeywordItem) oldItem).getKeyword(), ((KeywordItem) newItem).getKeyword());
    }
    // State values are compared with ==, not with equals.
    if ((oldItem instanceof PageState) && (newItem instanceof PageState)) {
      return ((PageState) oldItem).getState() == ((PageState) newItem).getState();
    }
    if ((oldItem instanceof SearchMarketingWrapper) && (newItem instanceof SearchMarketingWrapper)) {
      return Intrinsics.areEqual(
          ((SearchMarketingWrapper) oldItem).getPromoInfo(),
          ((SearchMarketingWrapper) newItem).getPromoInfo());
    }
    if ((oldItem instanceof FilterBarMarketingWrapper) && (newItem instanceof FilterBarMarketingWrapper)) {
      // Here the wrapper objects themselves are compared with equals, not a field of them.
      return Intrinsics.areEqual(oldItem, newItem);
    }
    if ((oldItem instanceof SearchGoodsItem) && (newItem instanceof SearchGoodsItem)) {
      // SearchGoodsItem pairs are never the same row, so each update treats every such row as
      // removed and reinserted, and isSameContent and buildChangePayload are never consulted for
      // them.
      return false;
    }
    if ((oldItem instanceof SpacingItemWrapper) && (newItem instanceof SpacingItemWrapper)) {
      return ((SpacingItemWrapper) oldItem).getSpacing() == ((SpacingItemWrapper) newItem).getSpacing();
    }
    if ((oldItem instanceof SearchCouponWrapper) && (newItem instanceof SearchCouponWrapper)) {
      return Intrinsics.areEqual(
          ((SearchCouponWrapper) oldItem).getCoupon(),
          ((SearchCouponWrapper) newItem).getCoupon());
    }

    // Mismatched kinds, for example a KeywordItem against a PageState, end here.
    return false;
  }

  /**
   * Reached only for pairs isSameItem accepted. GoodsListItem and GoodsBannerItem compare goods
   * codes and BrandTrackItem compares brand codes; every other listed kind reports unchanged
   * content as soon as identity matched, so such a row is not rebound.
   */
  public boolean isSameContent(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    if ((oldItem instanceof GoodsListItem) && (newItem instanceof GoodsListItem)) {
      return Intrinsics.areEqual(
          ((GoodsListItem) oldItem).getGoodsListResult().getGoodsCode(),
          ((GoodsListItem) newItem).getGoodsListResult().getGoodsCode());
    }
    if ((oldItem instanceof SectionTitleItem) && (newItem instanceof SectionTitleItem)) {
      // The title already matched in isSameItem, so nothing more is checked.
      return true;
    }
    if ((oldItem instanceof FlagshipListItem) && (newItem instanceof FlagshipListItem)) {
      return true;
    }
    if ((oldItem instanceof BrandTrackItem) && (newItem instanceof BrandTrackItem)) {
      return Intrinsics.areEqual(((BrandTrackItem) oldItem).getBrandCode(), ((BrandTrackItem) newItem).getBrandCode());
    }
    if ((oldItem instanceof GoodsBannerItem) && (newItem instanceof GoodsBannerItem)) {
      return Intrinsics.areEqual(
          ((GoodsBannerItem) oldItem).getRawData().getGoodsCode(),
          ((GoodsBannerItem) newItem).getRawData().getGoodsCode());
    }
    if ((oldItem instanceof KeywordItem) && (newItem instanceof KeywordItem)) {
      return true;
    }
    if ((oldItem instanceof PageState) && (newItem instanceof PageState)) {
      return true;
    }
    if ((oldItem instanceof SearchMarketingWrapper) && (newItem instanceof SearchMarketingWrapper)) {
      return true;
    }
    if ((oldItem instanceof FilterBarMarketingWrapper) && (newItem instanceof FilterBarMarketingWrapper)) {
      return true;
    }
    if ((oldItem instanceof SearchGoodsItem) && (newItem instanceof SearchGoodsItem)) {
      return true;
    }
    if ((oldItem instanceof SpacingItemWrapper) && (newItem instanceof SpacingItemWrapper)) {
      return true;
    }
    if ((oldItem instanceof SearchCouponWrapper) && (newItem instanceof SearchCouponWrapper)) {
      return true;
    }

    return false;
  }

  /**
   * A BrandTrackItem whose tracked flag flipped yields the new flag as a Boolean, e.g. old false
   * and new true gives payload true. A GoodsBannerItem whose total sales info differs yields the
   * new TotalSalesInfo. A BrandTrackItem with an unchanged flag falls through the banner check to
   * the default.
   */
  public Object buildChangePayload(LimitProvider oldItem, LimitProvider newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");

    if ((oldItem instanceof BrandTrackItem) && (newItem instanceof BrandTrackItem)) {
      boolean oldTracked = ((BrandTrackItem) oldItem).isTracked();
      boolean newTracked = ((BrandTrackItem) newItem).isTracked();
      if (oldTracked != newTracked) {
        return newTracked;
      }
    }

    if ((oldItem instanceof GoodsBannerItem) && (newItem instanceof GoodsBannerItem)) {
      TotalSalesInfo oldSalesInfo = ((GoodsBannerItem) oldItem).getRawData().getTotalSalesInfo();
      TotalSalesInfo newSalesInfo = ((GoodsBannerItem) newItem).getRawData().getTotalSalesInfo();
      if (!Intrinsics.areEqual(oldSalesInfo, newSalesInfo)) {
        return newSalesInfo;
      }
    }

    // The default ItemCallback payload is null, which asks for a full rebind.
    return super.getChangePayload(oldItem, newItem);
  }
}
