/*
 * Tells a RecyclerView DiffUtil pass how to match and compare home-page list entries, all typed as
 * LimitProvider. Each of the three callbacks walks its own chain of instanceof checks and compares
 * two entries only when both are of the same listed type; a pair of different types, or of a type
 * absent from the chain, is never the same item or the same contents. DiffUtil asks
 * areItemsTheSame first, asks areContentsTheSame only for pairs it matched, and asks
 * getChangePayload only for matched pairs whose contents differ. So the identity checks decide
 * whether a row is kept and rebound or removed and inserted, and the payload decides how much of a
 * kept row is rebound.
 */
package app.home.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.goods2.ContentInfoWrapper;
import app.goods2.GoodsInfoSection;
import app.goods2.HomePageDividerWrapper;
import app.goods2.HomePageEverybodySearchWrapper;
import app.goods2.HomePageHeaderWrapper;
import app.goods2.HomePageItemWrapper;
import app.goods2.HomePageTimestampWrapper;
import app.goods2.HeaderTabsWrapper;
import app.home.common.ColumnTypeUtils;
import app.home.items.AdBannerItem;
import app.home.items.BigBannerItem;
import app.home.items.ColumnEdmItem;
import app.home.items.HeaderItem;
import app.home.items.HotKeywordItem;
import app.home.items.HotVideoItem;
import app.home.items.RecommendGoodsItem;
import app.home.model.CategoryBarWrapperV2;
import app.home.model.CrumbsListWrapper;
import app.home.model.FilterBarWrapper;
import app.home.model.GoodsCardItem;
import app.home.model.GoodsInfoItem;
import app.home.model.GoodsInfoListWrapper;
import app.home.model.TrackBrandFlagshipWrapper;
import app.home.model.TvAdWrapper;
import app.home.model.TvGoodsWrapper;
import app.home.model.TvLiveWrapper;
import app.home.model.ValueItem;
import app.list.LimitProvider;
import app.list.PageState;

import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import galveria.GalveRiaColumnItem;
import galveria.GalveRiaGoodsItem;
import galveria.GalveRiaGoodsTitleItem;

import java.util.List;
import java.util.Objects;

/**
 * Holds no fields, so each answer depends only on the two entries passed in and one instance can
 * serve any list.
 */
public final class HomeItemDiffCallback extends DiffUtil.ItemCallback<LimitProvider> {

    @Override
    public boolean areContentsTheSame(LimitProvider limitProvider, LimitProvider limitProvider2) {
        if ((limitProvider instanceof HomePageItemWrapper) && (limitProvider2 instanceof HomePageItemWrapper)) {
            return Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult());
        } else if ((limitProvider instanceof HomePageEverybodySearchWrapper) && (limitProvider2 instanceof HomePageEverybodySearchWrapper)) {
            return Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult());
        } else if ((limitProvider instanceof HomePageHeaderWrapper) && (limitProvider2 instanceof HomePageHeaderWrapper)) {
            return Objects.equals(((HomePageHeaderWrapper) limitProvider).getMainInfoResult(), ((HomePageHeaderWrapper) limitProvider2).getMainInfoResult());
        } else if ((limitProvider instanceof ContentInfoWrapper) && (limitProvider2 instanceof ContentInfoWrapper)) {
            return Objects.equals(((ContentInfoWrapper) limitProvider).getContentInfoResult(), ((ContentInfoWrapper) limitProvider2).getContentInfoResult());
        } else if ((limitProvider instanceof HomePageDividerWrapper) && (limitProvider2 instanceof HomePageDividerWrapper)) {
            // Contents match when either the colour resource ids match or the colour strings
            // match; e.g. ids 5 and 5 give true whatever the strings, while ids 5 and 7 give true
            // only if the strings are equal.
            if (!(((HomePageDividerWrapper) limitProvider).getBgColorResId() == ((HomePageDividerWrapper) limitProvider2).getBgColorResId() || Objects.equals(((HomePageDividerWrapper) limitProvider).getBgColorString(), ((HomePageDividerWrapper) limitProvider2).getBgColorString()))) {
                return false;
            }
            return true;
        } else if ((limitProvider instanceof PageState) && (limitProvider2 instanceof PageState)) {
            // Only the state value is compared, so any change of state rebinds the one state row.
            return ((PageState) limitProvider).getState() == ((PageState) limitProvider2).getState();
        } else if ((limitProvider instanceof HeaderItem) && (limitProvider2 instanceof HeaderItem)) {
            return Objects.equals(((HeaderItem) limitProvider).getMainInfo(), ((HeaderItem) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof BigBannerItem) && (limitProvider2 instanceof BigBannerItem)) {
            return Objects.equals(((BigBannerItem) limitProvider).getItemInfo(), ((BigBannerItem) limitProvider2).getItemInfo());
        } else if ((limitProvider instanceof AdBannerItem) && (limitProvider2 instanceof AdBannerItem)) {
            return Objects.equals(((AdBannerItem) limitProvider).getAdInfo(), ((AdBannerItem) limitProvider2).getAdInfo());
        } else if ((limitProvider instanceof HotKeywordItem) && (limitProvider2 instanceof HotKeywordItem)) {
            return Objects.equals(((HotKeywordItem) limitProvider).getItemInfo(), ((HotKeywordItem) limitProvider2).getItemInfo());
        } else if ((limitProvider instanceof HotVideoItem) && (limitProvider2 instanceof HotVideoItem)) {
            return Objects.equals(((HotVideoItem) limitProvider).getMainInfo(), ((HotVideoItem) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof RecommendGoodsItem) && (limitProvider2 instanceof RecommendGoodsItem)) {
            return Objects.equals(((RecommendGoodsItem) limitProvider).getContentInfo(), ((RecommendGoodsItem) limitProvider2).getContentInfo());
        } else if ((limitProvider instanceof GoodsInfoSection) && (limitProvider2 instanceof GoodsInfoSection)) {
            return Objects.equals(((GoodsInfoSection) limitProvider).getGoodsInfo(), ((GoodsInfoSection) limitProvider2).getGoodsInfo());
        } else if ((limitProvider instanceof TvGoodsWrapper) && (limitProvider2 instanceof TvGoodsWrapper)) {
            return Objects.equals(((TvGoodsWrapper) limitProvider).getContentInfo(), ((TvGoodsWrapper) limitProvider2).getContentInfo());
        } else if ((limitProvider instanceof TvLiveWrapper) && (limitProvider2 instanceof TvLiveWrapper)) {
            // All five fields must be equal; because any two TvLiveWrapper entries are the same
            // item, this check alone decides whether the live row is rebound.
            return Objects.equals(((TvLiveWrapper) limitProvider).getGoodsName(), ((TvLiveWrapper) limitProvider2).getGoodsName()) && Objects.equals(((TvLiveWrapper) limitProvider).getPriceList(), ((TvLiveWrapper) limitProvider2).getPriceList()) && Objects.equals(((TvLiveWrapper) limitProvider).getLiveUrl(), ((TvLiveWrapper) limitProvider2).getLiveUrl()) && Objects.equals(((TvLiveWrapper) limitProvider).getTvGoods(), ((TvLiveWrapper) limitProvider2).getTvGoods()) && Objects.equals(((TvLiveWrapper) limitProvider).getActionResult(), ((TvLiveWrapper) limitProvider2).getActionResult());
        } else if ((limitProvider instanceof TvAdWrapper) && (limitProvider2 instanceof TvAdWrapper)) {
            return Objects.equals(((TvAdWrapper) limitProvider).getMainInfo(), ((TvAdWrapper) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof HeaderTabsWrapper) && (limitProvider2 instanceof HeaderTabsWrapper)) {
            // A change in either the enabled flag or the selected index counts as changed
            // contents.
            if (!(((HeaderTabsWrapper) limitProvider).isEnabled() == ((HeaderTabsWrapper) limitProvider2).isEnabled() && ((HeaderTabsWrapper) limitProvider).getSelectedIndex() == ((HeaderTabsWrapper) limitProvider2).getSelectedIndex())) {
                return false;
            }
            return true;
        } else if ((limitProvider instanceof HomePageTimestampWrapper) && (limitProvider2 instanceof HomePageTimestampWrapper)) {
            // Timestamp entries are always the same item, so a different timestamp rebinds the row
            // with the empty-string payload below.
            return ((HomePageTimestampWrapper) limitProvider).getTimestamp() == ((HomePageTimestampWrapper) limitProvider2).getTimestamp();
        } else if ((limitProvider instanceof CrumbsListWrapper) && (limitProvider2 instanceof CrumbsListWrapper)) {
            return Objects.equals(((CrumbsListWrapper) limitProvider).getCrumbsList(), ((CrumbsListWrapper) limitProvider2).getCrumbsList());
        } else if ((limitProvider instanceof CategoryBarWrapperV2) && (limitProvider2 instanceof CategoryBarWrapperV2)) {
            return Objects.equals(((CategoryBarWrapperV2) limitProvider).getCategoryItems(), ((CategoryBarWrapperV2) limitProvider2).getCategoryItems());
        } else if ((limitProvider instanceof GoodsInfoListWrapper) && (limitProvider2 instanceof GoodsInfoListWrapper)) {
            return Objects.equals(((GoodsInfoListWrapper) limitProvider).getGoodsInfoList(), ((GoodsInfoListWrapper) limitProvider2).getGoodsInfoList());
        } else if ((limitProvider instanceof FilterBarWrapper) && (limitProvider2 instanceof FilterBarWrapper)) {
            // Whole wrappers are compared with their own equals; the conditional cast always
            // yields the old entry here, since this branch already checked its type.
            return Objects.equals((FilterBarWrapper) (limitProvider instanceof FilterBarWrapper ? limitProvider : null), limitProvider2);
        } else if ((limitProvider instanceof GoodsCardItem) && (limitProvider2 instanceof GoodsCardItem)) {
            return Objects.equals(((GoodsCardItem) limitProvider).getGoodsInfo(), ((GoodsCardItem) limitProvider2).getGoodsInfo());
        } else if ((limitProvider instanceof GoodsInfoItem) && (limitProvider2 instanceof GoodsInfoItem)) {
            return Objects.equals(((GoodsInfoItem) limitProvider).getGoodsInfo(), ((GoodsInfoItem) limitProvider2).getGoodsInfo());
        } else if ((limitProvider instanceof ValueItem) && (limitProvider2 instanceof ValueItem)) {
            // Value items are always the same item, so only a different value makes their row
            // rebind.
            return ((ValueItem) limitProvider).getValue() == ((ValueItem) limitProvider2).getValue();
        } else if ((limitProvider instanceof ColumnEdmItem) && (limitProvider2 instanceof ColumnEdmItem)) {
            return Objects.equals(((ColumnEdmItem) limitProvider).getColumnEdmUrl(), ((ColumnEdmItem) limitProvider2).getColumnEdmUrl());
        } else if ((limitProvider instanceof TrackBrandFlagshipWrapper) && (limitProvider2 instanceof TrackBrandFlagshipWrapper)) {
            return Objects.equals(((TrackBrandFlagshipWrapper) limitProvider).getBrandTrackFlagships(), ((TrackBrandFlagshipWrapper) limitProvider2).getBrandTrackFlagships());
        } else if ((limitProvider instanceof GalveRiaColumnItem) && (limitProvider2 instanceof GalveRiaColumnItem)) {
            return Objects.equals(((GalveRiaColumnItem) limitProvider).getColumnInfo(), ((GalveRiaColumnItem) limitProvider2).getColumnInfo());
        } else if ((limitProvider instanceof GalveRiaGoodsTitleItem) && (limitProvider2 instanceof GalveRiaGoodsTitleItem)) {
            // Any two title items count as equal contents, so the diff never rebinds a title row.
            return true;
        } else if ((limitProvider instanceof GalveRiaGoodsItem) && (limitProvider2 instanceof GalveRiaGoodsItem)) {
            return Objects.equals(((GalveRiaGoodsItem) limitProvider).getGoodsInfo(), ((GalveRiaGoodsItem) limitProvider2).getGoodsInfo());
        } else {
            // Mismatched or unlisted types always count as changed.
            return false;
        }
    }

    @Override
    public boolean areItemsTheSame(LimitProvider limitProvider, LimitProvider limitProvider2) {
        if ((limitProvider instanceof HomePageItemWrapper) && (limitProvider2 instanceof HomePageItemWrapper)) {
            // For the six listed column types any two wrappers are the same item, so their content
            // changes reach getChangePayload; other types must have equal main info results. Only
            // the old entry's view type is read. Example: an old entry whose view type equals the
            // HotSaleRank column code gives true without looking at either main info result.
            return ((limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.HotSaleRank)) && (limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.EverybodyBuy)) && (limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.PriceCutGoods)) && (limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.BrandNewArrival)) && (limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.GoodsFirstLook)) && (limitProvider.getViewType() != ColumnTypeUtils.getColumnCode(HomePageType.HotSaleBigBrand)) ? Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult()) : true);
        } else if ((limitProvider instanceof HomePageEverybodySearchWrapper) && (limitProvider2 instanceof HomePageEverybodySearchWrapper)) {
            // Only header info and background colour are compared, so a change in content info
            // keeps the row and lets getChangePayload send the new list; both main info results
            // must be non-null, since their getters are called directly.
            return (Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult().getHeaderInfo(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult().getHeaderInfo()) && Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult().getColumnBgColor(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult().getColumnBgColor()));
        } else if ((limitProvider instanceof HomePageHeaderWrapper) && (limitProvider2 instanceof HomePageHeaderWrapper)) {
            return Objects.equals(((HomePageHeaderWrapper) limitProvider).getMainInfoResult(), ((HomePageHeaderWrapper) limitProvider2).getMainInfoResult());
        } else if ((limitProvider instanceof ContentInfoWrapper) && (limitProvider2 instanceof ContentInfoWrapper)) {
            return Objects.equals(((ContentInfoWrapper) limitProvider).getContentInfoResult(), ((ContentInfoWrapper) limitProvider2).getContentInfoResult());
        } else if ((limitProvider instanceof HomePageDividerWrapper) && (limitProvider2 instanceof HomePageDividerWrapper)) {
            // The divider rule from areContentsTheSame in another form: false only when the
            // resource ids differ and the colour strings differ too.
            if ((((HomePageDividerWrapper) limitProvider).getBgColorResId() != ((HomePageDividerWrapper) limitProvider2).getBgColorResId()) && (!Objects.equals(((HomePageDividerWrapper) limitProvider).getBgColorString(), ((HomePageDividerWrapper) limitProvider2).getBgColorString()))) {
                return false;
            }
            return true;
        } else if ((limitProvider instanceof PageState) && (limitProvider2 instanceof PageState)) {
            // All page-state entries are one item, so a state change updates the row in place.
            return true;
        } else if ((limitProvider instanceof HeaderItem) && (limitProvider2 instanceof HeaderItem)) {
            return Objects.equals(((HeaderItem) limitProvider).getMainInfo(), ((HeaderItem) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof BigBannerItem) && (limitProvider2 instanceof BigBannerItem)) {
            return Objects.equals(((BigBannerItem) limitProvider).getItemInfo(), ((BigBannerItem) limitProvider2).getItemInfo());
        } else if ((limitProvider instanceof AdBannerItem) && (limitProvider2 instanceof AdBannerItem)) {
            return Objects.equals(((AdBannerItem) limitProvider).getAdInfo(), ((AdBannerItem) limitProvider2).getAdInfo());
        } else if ((limitProvider instanceof HotKeywordItem) && (limitProvider2 instanceof HotKeywordItem)) {
            return Objects.equals(((HotKeywordItem) limitProvider).getItemInfo(), ((HotKeywordItem) limitProvider2).getItemInfo());
        } else if ((limitProvider instanceof HotVideoItem) && (limitProvider2 instanceof HotVideoItem)) {
            return Objects.equals(((HotVideoItem) limitProvider).getMainInfo(), ((HotVideoItem) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof RecommendGoodsItem) && (limitProvider2 instanceof RecommendGoodsItem)) {
            return Objects.equals(((RecommendGoodsItem) limitProvider).getContentInfo(), ((RecommendGoodsItem) limitProvider2).getContentInfo());
        } else if ((limitProvider instanceof GoodsInfoSection) && (limitProvider2 instanceof GoodsInfoSection)) {
            return Objects.equals(((GoodsInfoSection) limitProvider).getGoodsInfo(), ((GoodsInfoSection) limitProvider2).getGoodsInfo());
        } else if ((limitProvider instanceof TvGoodsWrapper) && (limitProvider2 instanceof TvGoodsWrapper)) {
            return Objects.equals(((TvGoodsWrapper) limitProvider).getContentInfo(), ((TvGoodsWrapper) limitProvider2).getContentInfo());
        } else if ((limitProvider instanceof TvLiveWrapper) && (limitProvider2 instanceof TvLiveWrapper)) {
            // All live wrappers are one item; the five-field contents check decides whether the
            // row is rebound.
            return true;
        } else if ((limitProvider instanceof TvAdWrapper) && (limitProvider2 instanceof TvAdWrapper)) {
            return Objects.equals(((TvAdWrapper) limitProvider).getMainInfo(), ((TvAdWrapper) limitProvider2).getMainInfo());
        } else if ((limitProvider instanceof HeaderTabsWrapper) && (limitProvider2 instanceof HeaderTabsWrapper)) {
            if (!(((HeaderTabsWrapper) limitProvider).isEnabled() == ((HeaderTabsWrapper) limitProvider2).isEnabled() && ((HeaderTabsWrapper) limitProvider).getSelectedIndex() == ((HeaderTabsWrapper) limitProvider2).getSelectedIndex())) {
                return false;
            }
            return true;
        } else if ((limitProvider instanceof HomePageTimestampWrapper) && (limitProvider2 instanceof HomePageTimestampWrapper)) {
            return true;
        } else if ((limitProvider instanceof CrumbsListWrapper) && (limitProvider2 instanceof CrumbsListWrapper)) {
            // Crumbs lists, goods info lists, value items and brand flagship wrappers are matched
            // by type alone, like timestamps, so a change in them rebinds their row rather than
            // replacing it.
            return true;
        } else if ((limitProvider instanceof CategoryBarWrapperV2) && (limitProvider2 instanceof CategoryBarWrapperV2)) {
            return Objects.equals(((CategoryBarWrapperV2) limitProvider).getCategoryItems(), ((CategoryBarWrapperV2) limitProvider2).getCategoryItems());
        } else if ((limitProvider instanceof GoodsInfoListWrapper) && (limitProvider2 instanceof GoodsInfoListWrapper)) {
            return true;
        } else if ((limitProvider instanceof FilterBarWrapper) && (limitProvider2 instanceof FilterBarWrapper)) {
            // Filter bars use the same whole-object equality here as for contents, so a changed
            // bar is removed and inserted, never rebound.
            return Objects.equals(limitProvider, limitProvider2);
        } else if ((limitProvider instanceof GoodsCardItem) && (limitProvider2 instanceof GoodsCardItem)) {
            // Goods cards are matched by goods code, and getGoodsInfo must not be null; contents
            // compare the full goods info, so a card with the same code but other details is
            // rebound in place.
            return Objects.equals(((GoodsCardItem) limitProvider).getGoodsInfo().getGoodsCode(), ((GoodsCardItem) limitProvider2).getGoodsInfo().getGoodsCode());
        } else if ((limitProvider instanceof GoodsInfoItem) && (limitProvider2 instanceof GoodsInfoItem)) {
            // Goods info items are matched by their own goods code, with full goods info deciding
            // a rebind.
            return Objects.equals(((GoodsInfoItem) limitProvider).getGoodsCode(), ((GoodsInfoItem) limitProvider2).getGoodsCode());
        } else if ((limitProvider instanceof ValueItem) && (limitProvider2 instanceof ValueItem)) {
            return true;
        } else if ((limitProvider instanceof ColumnEdmItem) && (limitProvider2 instanceof ColumnEdmItem)) {
            return Objects.equals(((ColumnEdmItem) limitProvider).getColumnEdmUrl(), ((ColumnEdmItem) limitProvider2).getColumnEdmUrl());
        } else if ((limitProvider instanceof TrackBrandFlagshipWrapper) && (limitProvider2 instanceof TrackBrandFlagshipWrapper)) {
            return true;
        } else if ((limitProvider instanceof GalveRiaColumnItem) && (limitProvider2 instanceof GalveRiaColumnItem)) {
            // Column items are matched by header title while contents compare column info, so the
            // same title with new column info gives a rebind.
            return Objects.equals(((GalveRiaColumnItem) limitProvider).getHeaderTitle(), ((GalveRiaColumnItem) limitProvider2).getHeaderTitle());
        } else if ((limitProvider instanceof GalveRiaGoodsTitleItem) && (limitProvider2 instanceof GalveRiaGoodsTitleItem)) {
            return true;
        } else if ((limitProvider instanceof GalveRiaGoodsItem) && (limitProvider2 instanceof GalveRiaGoodsItem)) {
            // Goods items use full goods info for both checks, so any change in it is a removal
            // plus an insertion.
            return Objects.equals(((GalveRiaGoodsItem) limitProvider).getGoodsInfo(), ((GalveRiaGoodsItem) limitProvider2).getGoodsInfo());
        } else {
            return false;
        }
    }

    @Override
    public Object getChangePayload(LimitProvider limitProvider, LimitProvider limitProvider2) {
        List<ContentInfoResult> contentInfo;
        if ((limitProvider instanceof HomePageTimestampWrapper) && (limitProvider2 instanceof HomePageTimestampWrapper)) {
            // A non-null payload for timestamp rows; its value is never inspected here.
            return "";
        }
        if ((limitProvider instanceof HomePageItemWrapper) && (limitProvider2 instanceof HomePageItemWrapper)) {
            // A payload is built only when header info and background colour are unchanged; any
            // change there returns null so the whole row is bound again.
            if (Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getHeaderInfo(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult().getHeaderInfo()) && Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getColumnBgColor(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult().getColumnBgColor())) {
                // Read from the new entry and reused by the four content-list checks below.
                contentInfo = ((HomePageItemWrapper) limitProvider2).getMainInfoResult().getContentInfo();
                // The six checks use the old entry's view type and the first match returns.
                // HotSaleRank and BrandNewArrival compare contentInfoGroup and send the new group
                // list; the other four compare contentInfo and send the new content list. Example:
                // an EverybodyBuy entry whose content info changed returns the new entry's
                // getContentInfoList().
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.HotSaleRank) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfoGroup(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult().getContentInfoGroup())) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoGroupList();
                }
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.EverybodyBuy) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfo(), contentInfo)) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoList();
                }
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.PriceCutGoods) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfo(), contentInfo)) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoList();
                }
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.BrandNewArrival) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfoGroup(), ((HomePageItemWrapper) limitProvider2).getMainInfoResult().getContentInfoGroup())) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoGroupList();
                }
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.GoodsFirstLook) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfo(), contentInfo)) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoList();
                }
                if (limitProvider.getViewType() == ColumnTypeUtils.getColumnCode(HomePageType.HotSaleBigBrand) && !Objects.equals(((HomePageItemWrapper) limitProvider).getMainInfoResult().getContentInfo(), contentInfo)) {
                    return ((HomePageItemWrapper) limitProvider2).getContentInfoList();
                }
            }
            // Reached when the relevant list is unchanged or the view type is none of the six.
            return null;
        } else if ((limitProvider instanceof HomePageEverybodySearchWrapper) && (limitProvider2 instanceof HomePageEverybodySearchWrapper) && Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult().getHeaderInfo(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult().getHeaderInfo()) && Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult().getColumnBgColor(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult().getColumnBgColor()) && !Objects.equals(((HomePageEverybodySearchWrapper) limitProvider).getMainInfoResult().getContentInfo(), ((HomePageEverybodySearchWrapper) limitProvider2).getMainInfoResult().getContentInfo())) {
            return ((HomePageEverybodySearchWrapper) limitProvider2).getContentInfoList();
        } else {
            // Every other type gets no payload, so its changed rows are bound in full.
            return null;
        }
    }
}
