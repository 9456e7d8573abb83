/*
 * Builds the like label under a goods video from its like count and whether the viewer liked it.
 * The viewer's own like is subtracted first; the remaining count then picks one of three forms:
 * nothing, a grouped number, or tens of thousands with one decimal, each wrapped in the
 * me-and-others format when liked.
 */
package app.goods.video3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;
import com.dorviria.mobile.shoppingv2.android.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;

public final class LikeCountFormatter {
    public final Context context;
    public LikeCountFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    public final String formatLikeCount(GoodsVideo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A null count is treated as 0, and a null isLike counts as not liked.
        int likeCount = value.getLikeCount() != null ? value.getLikeCount() : 0;
        // The viewer's own like is shown separately from the others
        if (Intrinsics.areEqual(value.isLike(), true)) {
            likeCount -= 1;
        }

        String resultText = "";
        // A count of 0 that the viewer liked becomes -1 here and yields an empty label.
        if (likeCount < 0) return resultText;

        if (likeCount == 0) {
            if (Intrinsics.areEqual(value.isLike(), true)) {
                // Example: count 1, liked: no others remain, so only the like-me text is shown.
                resultText = ViewUtils.getString(context, R.string.goods_video_like_me);
            }
        } else if (likeCount <= 9999) {
            // Example: 4321 others gives 4,321 in a locale that groups with commas.
            resultText = new DecimalFormat("#,###").format(likeCount);
            if (Intrinsics.areEqual(value.isLike(), true)) {
                String result = String.format(ViewUtils.getString(context, R.string.goods_video_like_me_and_others), resultText);
                Intrinsics.checkNotNullExpressionValue(result, "format(this, *args)");
                resultText = result;
            }
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.DOWN);
            // Example: 12345 gives 1.2345, truncated by RoundingMode.DOWN to 1.2 before the unit
            // text; exactly 10000 gives 1.0.
            resultText = df.format(likeCount / 10000.0) + ViewUtils.getString(context, R.string.goods_video_ten_thousand);
            if (Intrinsics.areEqual(value.isLike(), true)) {
                String result2 = String.format(ViewUtils.getString(context, R.string.goods_video_like_me_and_others), resultText);
                Intrinsics.checkNotNullExpressionValue(result2, "format(this, *args)");
                resultText = result2;
            }
        }

        return resultText;
    }
}
