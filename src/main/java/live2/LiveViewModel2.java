/*
 * Contract for the live stream view model that LiveStreamFragment drives with start and then
 * reconnect. It covers stream id, video URL and channel name, and observable title, viewers,
 * quality, error, player and giveaway state. It also has dispatch and listener calls taking l0_2,
 * event tracking, giveaway fetch and restore, and pause, refresh and release.
 */
package live2;

import androidx.lifecycle.LiveData;

import com.dorviria.mobile.domain.data.model.live.EventMetadata;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.RestoreGiveawayParams;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import nb0.l0_2;

import qb0.c0_2;

public interface LiveViewModel2 {

    String getStreamId();

    String getVideoUrl();

    LiveData getTitle();

    LiveData getViewers();

    LiveData getVideoQuality();

    LiveData getErrorEvent();

    LiveData getPlayerState();

    void sendAction(l0_2 action);

    void handleAction(l0_2 action);

    void addListener(l0_2 action);

    void removeListener(l0_2 action);

    void trackEvent(EventMetadata event);

    c0_2 getUiState();

    LiveData getGiveawayState();

    LiveData getGiveawayResult();

    String getChannelName();

    void setChannelName(String name);

    void setOnEvent(Function1 callback);

    /**
     * Takes a Continuation, so seen from Java this is a Kotlin suspend function.
     */
    Object fetchGiveaway(Continuation continuation);

    void restoreGiveaway(RestoreGiveawayParams params);

    RestoreGiveawayParams getRestoreParams();

    void start();

    void reconnect();

    void pause();

    void refresh();

    void release();
}
