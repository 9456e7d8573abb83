package com.dorviria.module.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.session.ISessionController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.List;

import liveroom.LiveRoomState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live quality receiver: the live module asks the player's media session for its video formats with the receiver;
 * the player's answer makes the receiver ask the session for the last format of the list, the lowest bit rate.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMinVideoQualityTest {

    @Test
    public void thePlayersAnswerSetsItsLastFormat() {
        Application app = ApplicationProvider.getApplicationContext();
        List<String> actions = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        boolean[] answer = {true};
        // The player's session as the system relays it to a controller (Robolectric's media session service relays
        // nothing): it answers a command with its formats and the one playing, and takes custom actions.
        ISessionController player = new ISessionController.Default() {
            @Override
            public void sendCommand(String pkg, String command, Bundle args, ResultReceiver cb) {
                Bundle result = new Bundle();
                if (answer[0]) {
                    ArrayList<Parcelable> formats = new ArrayList<>();
                    for (int rate : new int[]{4_000_000, 2_000_000, 800_000}) {
                        formats.add(new Format.Builder().setAverageBitrate(rate).build().toBundle());
                    }
                    result.putParcelableArrayList("ALL_VIDEO_FORMATS", formats);
                    result.putInt("CURRENT_VIDEO_FORMAT_INDEX", 0);
                }
                if (cb != null) cb.send(0, result);
            }

            @Override
            public void sendCustomAction(String pkg, String action, Bundle args) {
                actions.add(action);
                indexes.add(args.getInt(LiveRoomState.KEY_FORMAT_INDEX, -1));
            }
        };
        MediaControllerCompat controller = new MediaControllerCompat(app,
                MediaSessionCompat.Token.fromToken(new MediaSession.Token(Process.myUid(), player)));

        MinVideoQualityReceiver receiver = new MinVideoQualityReceiver();
        receiver.mediaController = controller;
        controller.sendCommand("GET_VIDEO_FORMATS", null, receiver);
        assertEquals(List.of("SET_FORMAT_INDEX"), actions);
        assertEquals(List.of(2), indexes);

        // A player that reports no format index is left alone.
        answer[0] = false;
        controller.sendCommand("GET_VIDEO_FORMATS", null, receiver);
        assertEquals(1, actions.size());
    }
}
