/*
 * Player abstraction: play from a PlayerStatus, stop, report status, and notify a listener on
 * playing or end.
 */
package videoplayer;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus;

public interface VideoPlayer {

    interface PlayerListener {
        void onEnded();

        void onPlaying();
    }

    PlayerStatus getStatus();

    void play(PlayerStatus playerStatus);

    void setListener(PlayerListener playerListener);

    void stop();
}
