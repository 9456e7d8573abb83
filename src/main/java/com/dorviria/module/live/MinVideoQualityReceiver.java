/*
 * Handles a result bundle that lists the available video formats. Whenever the bundle carries a
 * current format index, it asks the media session, through mediaController's transport controls,
 * to switch to the last format in the list.
 */
package com.dorviria.module.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;

import liveroom.LiveRoomState;

import logging.Logger;

public final class MinVideoQualityReceiver extends ResultReceiver {

    public MediaControllerCompat mediaController;

    protected MinVideoQualityReceiver() {

        super((Handler) null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // Lets the Format parcelables in the list be unmarshalled.
        resultData.setClassLoader(Format.class.getClassLoader());

        // there is no data
        if (!resultData.containsKey("CURRENT_VIDEO_FORMAT_INDEX"))
            return;

        final ArrayList<? extends Parcelable> allVideoFormats =
                resultData.getParcelableArrayList("ALL_VIDEO_FORMATS");

        // Read only so it can be logged.
        final int currentVideoBitRate =
                resultData.getInt("CURRENT_VIDEO_FORMAT_INDEX");

        // log current format index
        Logger.INSTANCE.info("current format index %s", Integer.valueOf(currentVideoBitRate));
        String event = "SET_FORMAT_INDEX";

        // get lowest bit rate: the last format in the list
        final int lowestBitRateIndex =
                (allVideoFormats == null ? 1 : allVideoFormats.size()) - 1;

        final MediaControllerCompat.TransportControls transportControls =
                this.mediaController.getTransportControls();

        // mediaController must be set before any result arrives. With 4 formats the request is
        // index 3, and with no list it is index 0.
        if (transportControls != null)
            transportControls.sendCustomAction(event,
                    LiveRoomState.INSTANCE.createFormatIndexExtras(lowestBitRateIndex));
    }
}
