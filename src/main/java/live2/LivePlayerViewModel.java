/*
 * Contract for a live player view model. It covers playback control (prepare, start, resume,
 * stop), stream URL, mute and video quality selection. It also exposes LiveData for play, player,
 * buffer, loading and error state, and for viewer, audience, chat, gift, follow and presentation
 * data.
 */
package live2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;

import app.screen2.Orientation;

import java.util.List;

public interface LivePlayerViewModel {

    g0_2 getLiveState();


    LiveData getPlayState();


    LiveData getViewerCount();


    LiveData getAudience();


    void setStreamUrl(String str);


    String getStreamUrl();


    Orientation getOrientation();


    void startPlayback();


    void resumePlayback();


    void stopPlayback();


    void prepare();

    boolean isPlaying();


    LiveData getTimeLeft();


    LiveData getTimer();


    LiveData getChatState();


    LiveData getGiftList();


    LiveData getFollowState();


    LiveData getDisplayName();


    LiveData getCoverImage();


    LiveData getSharePath();


    LiveData getPlayerState();


    LiveData getPlayerError();


    LiveData getLoadingState();


    LiveData getBufferState();


    LiveData getQualities();


    /**
     * A plain list, unlike getQualities, which is observable.
     */
    List getQualityOptions();


    void setVideoQuality(VideoQuality videoQuality);


    void refreshQualities();


    boolean isMuted();


    void setMuted(boolean z);

}
