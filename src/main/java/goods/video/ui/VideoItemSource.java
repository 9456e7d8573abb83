/*
 * Supplies a LikeCountFormatter through a single getter.
 */
package goods.video.ui;

import app.goods.video3.LikeCountFormatter;

public interface VideoItemSource {
    LikeCountFormatter getVideoItem();
}
