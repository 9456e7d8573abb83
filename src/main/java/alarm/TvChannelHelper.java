/*
 * Decides whether a content item is a TV-channel promotion and, when it is, reports the click to
 * two analytics trackers. sendTvChannelClick takes the mdiv text from the item's action and tests
 * it with isTvPromoted against the fixed channel code list. It then builds a label from either the
 * promote text or the video id that normalizeYoutubeUrl extracts. The helpers sit on one static
 * Companion instance and read strings through the App context.
 */
package alarm;

import android.content.Context;

import ads.AnalyticsTracker2;
import analytics3.AnalyticsTracker;
import app.action.PageType;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public abstract class TvChannelHelper {

    public static final Companion INSTANCE = new Companion();

    /**
     * These codes are matched only for mdivs starting with "24"; "bt_7_518" is tested separately
     * and needs no prefix.
     */
    public static final List<String> tvChannelCodes = CollectionsKt.listOf(new String[]{"bt_7_004", "bt_7_511", "bt_7_512", "bt_7_513", "bt_7_520", "bt_7_521", "bt_7_528", "bt_7_529"});

    public static final class Companion {
        public Companion() {
        }

        // An mdiv counts as promoted when it has "bt_7_518", or starts with "24" and holds one of the channel codes.
        public final boolean isTvPromoted(String mdiv) {
            if (StringsKt.contains(mdiv, "bt_7_518", false)) {
                return true;
            }
            for (String code : tvChannelCodes) {
                if (StringsKt.startsWith(mdiv, "24", false) && StringsKt.contains(mdiv, code, false)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Strips a known https prefix to leave the YouTube video id. Null or empty input gives "",
         * and any other URL comes back unchanged. Example: the short-link form with id "abc"
         * returns "abc".
         */
        public final String normalizeYoutubeUrl(String url) {
            if (url == null || url.length() == 0) {
                return "";
            }
            if (StringsKt.contains(url, "www.youtube.com/watch?", false)) {
                return StringsKt.replace(url, "https://www.youtube.com/watch?v=", "", false);
            }
            if (StringsKt.contains(url, "www.youtube.com/embed/", false)) {
                return StringsKt.replace(url, "https://www.youtube.com/embed/", "", false);
            }
            return StringsKt.contains(url, "youtu.be/", false) ? StringsKt.replace(url, "https://youtu.be/", "", false) : url;
        }

        public final void sendTvChannelClick(ContentInfoResult result, String category) {
            String mdiv;
            // actionV2 is preferred over the older action, and everything below uses whichever one
            // was picked.
            ActionResult action = result.getActionV2() != null ? result.getActionV2() : result.getAction();
            if (action != null) {
                ExtraValueResult extraValue = action.getExtraValue();
                mdiv = extraValue != null ? extraValue.getMdiv() : null;
                if (mdiv != null) {
                    // The "mdiv=" prefix is removed before matching, so "mdiv=24bt_7_511" is
                    // tested as "24bt_7_511", which counts as promoted.
                    mdiv = StringsKt.replace(mdiv, "mdiv=", "", false);
                }
            } else {
                mdiv = null;
            }
            if (mdiv == null) {
                mdiv = "";
            }
            // Items that are not promoted send no event at all.
            if (!isTvPromoted(mdiv)) {
                return;
            }
            String tvPromoteText = result.getTvPromoteText();
            if (tvPromoteText == null) {
                tvPromoteText = "";
            }
            boolean isGoodsInfo = false;
            if (action != null) {
                int goodsInfoCode = PageType.GoodsInfo.getCode();
                Integer type = action.getType();
                if (type != null && goodsInfoCode == type.intValue()) {
                    isGoodsInfo = true;
                }
            }
            // The action value is used only when the action opens a goods page; otherwise it falls
            // back to "".
            String value = isGoodsInfo ? action.getValue() : null;
            if (value == null) {
                value = "";
            }
            String channelText;
            String vodUrl;
            if (ViewUtils.isNotEmpty(tvPromoteText)) {
                // "1" is checked before "2", so a promote text containing both, such as "12", is
                // formatted with 1. A non-empty text with neither digit is kept as it is.
                if (StringsKt.contains(tvPromoteText, "1", false)) {
                    String textFormat = ViewUtils.getString(App.INSTANCE.getInstance().getContext(), R.string.txt_goods_tv_channel_text);
                    Object[] textArgs = {1};
                    tvPromoteText = String.format(textFormat, Arrays.copyOf(textArgs, textArgs.length));
                } else if (StringsKt.contains(tvPromoteText, "2", false)) {
                    String textFormat = ViewUtils.getString(App.INSTANCE.getInstance().getContext(), R.string.txt_goods_tv_channel_text);
                    Object[] textArgs = {2};
                    tvPromoteText = String.format(textFormat, Arrays.copyOf(textArgs, textArgs.length));
                }
                // This label combines the goods value with the promote text, and the video URL
                // stays empty in this branch.
                String channelFormat = ViewUtils.getString(App.INSTANCE.getInstance().getContext(), R.string.txt_goods_tv_channel);
                Object[] channelArgs = {value, tvPromoteText};
                channelText = String.format(channelFormat, Arrays.copyOf(channelArgs, channelArgs.length));
                vodUrl = "";
            } else {
                // With no promote text, the label uses the video id instead, and the promote text
                // sent to tracking is cleared.
                vodUrl = normalizeYoutubeUrl(result.getVodUrl());
                String channelFormat = ViewUtils.getString(App.INSTANCE.getInstance().getContext(), R.string.txt_goods_tv_channel);
                Object[] channelArgs = {value, vodUrl};
                channelText = String.format(channelFormat, Arrays.copyOf(channelArgs, channelArgs.length));
                tvPromoteText = "";
            }
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            Context context = App.INSTANCE.getInstance().getContext();
            ExtraValueResult actionExtraValue = action != null ? action.getExtraValue() : null;
            // The tracker gets the raw mdiv, which may be null or still carry its "mdiv=" prefix,
            // rather than the stripped value used for matching.
            String trackedMdiv = actionExtraValue != null ? actionExtraValue.getMdiv() : null;
            analyticsTracker.trackChannelClick(context, category, trackedMdiv, value, tvPromoteText, vodUrl);
            // The second tracker receives the built label, the video-play label string and the
            // category.
            AnalyticsTracker2.sendLabeledEvent(channelText, ViewUtils.getString(App.INSTANCE.getInstance().getContext(), R.string.ga_label_video_play_clicked), category);
        }
    }
}
