/*
 * Wraps one streaming video card as a list row and derives both its row kind and its ad price text
 * from the card's live or TV info. getViewType runs a fixed order of checks on the live info's
 * card type and orientation, falls back to TV info, and returns the hash code of a singleton
 * marker object, or -1 when nothing matches. getAdPriceText reads only the TV info and joins at
 * most its first two price strings.
 */
package goods.video.items;

import androidx.annotation.NonNull;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 影音卡片項目。
 */
public final class VideoCardItem implements LimitProvider {

    /**
     * 影音卡片。
     */
    public final MainPageStreamingInfoResult.VideoCard videoCard;

    /**
     * 建構子。
     *
     * @param videoCard 影音卡片。
     */
    public VideoCardItem(@NonNull MainPageStreamingInfoResult.VideoCard videoCard) {
        this.videoCard = videoCard;
    }

    public final MainPageStreamingInfoResult.VideoCard.LiveInfo getLiveInfo() {
        return videoCard.getLiveInfo();
    }

    public final MainPageStreamingInfoResult.VideoCard.TvInfo getTvInfo() {
        return videoCard.getTvInfo();
    }

    @Override
    public int getViewType() {
        VideoCardViewType viewType = null;

        // Checks run in order and the first match wins: card type "0" with orientation "1" is
        // landscape live, "0" with "2" is portrait live, "1" is recorded and "2" is short video. A
        // null live info makes every comparison false, so only the TV check can then decide.
        if (Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getCardType() : null,
                "0"
        ) && Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getOrientation() : null,
                "1"
        )) {
            viewType = VideoCardViewType.LandscapeLiveType.instance;

        } else if (Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getCardType() : null,
                "0"
        ) && Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getOrientation() : null,
                "2"
        )) {
            viewType = VideoCardViewType.PortraitLiveType.instance;

        } else if (Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getCardType() : null,
                "1"
        )) {
            viewType = VideoCardViewType.RecordedVideoType.instance;

        } else if (Intrinsics.areEqual(
                getLiveInfo() != null ? getLiveInfo().getCardType() : null,
                "2"
        )) {
            viewType = VideoCardViewType.ShortVideoType.instance;

        } else if (getTvInfo() != null) {
            // TV info is consulted only when no live rule matched, so a card with both a
            // recognised live info and TV info is typed by its live info.
            viewType = VideoCardViewType.TvInfoType.instance;
        }

        // The number is the marker singleton's Object hash code, so every card of one kind gets
        // the same value within a process run, though it may differ between runs. A card with no
        // matching live info and no TV info gets -1.
        return viewType != null ? viewType.hashCode() : -1;
    }

    public final String getAdPriceText() {
        final String adPriceText;

        final MainPageStreamingInfoResult.VideoCard.TvInfo tvInfo = getTvInfo();
        if (tvInfo != null) {
            // A null TV info or a null price list both end as an empty string.
            final List<String> adPriceString = tvInfo.getAdPriceString();

            if (adPriceString != null) {
                // 只取前兩筆價格字串
                Collection<String> firstPrices = new ArrayList<>();
                int index = 0;
                for (String price : adPriceString) {
                    // index counts every element, so only positions 0 and 1 are kept: ["$100",
                    // "$90", "$80"] keeps "$100" and "$90". The loop still walks the whole list.
                    if (index <= 1) {
                        firstPrices.add(price);
                    }
                    index++;
                }

                // Empty separator, prefix and postfix with limit -1 means no truncation marker is
                // ever added: ["$100", "$90"] becomes "$100$90".
                adPriceText = CollectionsKt.joinToString(
                        firstPrices,
                        "",
                        "",
                        "",
                        -1,
                        "...",
                        null
                );
            } else {
                adPriceText = null;
            }
        } else {
            adPriceText = null;
        }

        return adPriceText == null ? "" : adPriceText;
    }

    /**
     * 受檢類型。
     */
    public static abstract class VideoCardViewType {

        /**
         * 短影音類型。
         */
        public static final class ShortVideoType extends VideoCardViewType {

            /**
             * 單例模式：短影音類型。
             */
            final public static ShortVideoType instance = new ShortVideoType();
            public ShortVideoType() {
            }
        }

        /**
         * 直向直播類型。
         */
        public static final class PortraitLiveType extends VideoCardViewType {

            /**
             * 單例模式：直向直播類型。
             */
            final public static PortraitLiveType instance = new PortraitLiveType();

            public PortraitLiveType() {
            }
        }

        /**
         * 橫向直播類型。
         */
        public static final class LandscapeLiveType extends VideoCardViewType {

            /**
             * 單例模式：橫向直播類型。
             */
            final public static LandscapeLiveType instance = new LandscapeLiveType();

            public LandscapeLiveType() {
            }
        }

        /**
         * 電視資訊類型。
         */
        public static final class TvInfoType extends VideoCardViewType {

            /**
             * 單例模式：電視資訊類型。
             */
            final public static TvInfoType instance = new TvInfoType();

            public TvInfoType() {
            }
        }

        /**
         * 錄播類型。
         */
        public static final class RecordedVideoType extends VideoCardViewType {

            /**
             * 單例模式：錄播類型。
             */
            final public static RecordedVideoType instance = new RecordedVideoType();

            public RecordedVideoType() {
            }
        }

        /**
         * The constructors are public, but only each static instance's hash code is used as a view
         * type; a separately created object would normally report a different number.
         */
        public VideoCardViewType() {
        }
    }
}
