package app.track2;

import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3;

/**
 * Injects the members of TrackActivityV3.
 */
public interface TrackActivityEntryPoint {
    /**
     * HiltInjectedActivity casts its a0() result to this type and calls this once.
     */
    void inject(TrackActivityV3 activity);
}
