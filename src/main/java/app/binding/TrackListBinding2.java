/*
 * Binds a ConstraintLayout root to three required ImageView children found by id. Only bind is
 * offered, so the caller supplies the inflated root. If one of the three children is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for a layout holding the hot track, my track and recently bought list images.
 *
 */
public final class TrackListBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ImageView hotTrack;

    public final ImageView myTrack;

    public final ImageView recentlyBuy;

    public TrackListBinding2(
            ConstraintLayout rootView,
            ConstraintLayout container,
            ImageView hotTrack,
            ImageView myTrack,
            ImageView recentlyBuy
    ) {
        this.rootView = rootView;
        this.container = container;
        this.hotTrack = hotTrack;
        this.myTrack = myTrack;
        this.recentlyBuy = recentlyBuy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the specified view to a new binding object.
     *
     * @param rootView view to be bound
     *
     */
    public static TrackListBinding2 bind(View rootView) {
        // The cast runs before any search, so a root of another type throws ClassCastException
        // before any child is looked up.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // Lookups run as hotTrackList, myTrackList, recentlyBuyList. Example: the first is
            // found and myTrackList is absent, so id equals R.id.myTrackList at the break and
            // recentlyBuyList is never searched.
            id = R.id.hotTrackList;

            ImageView hotTrack = ViewBindings.findChildViewById(rootView, id);
            if (hotTrack == null) {
                break missingId;
            }
            id = R.id.myTrackList;

            ImageView myTrack = ViewBindings.findChildViewById(rootView, id);
            if (myTrack == null) {
                break missingId;
            }
            id = R.id.recentlyBuyList;

            ImageView recentlyBuy = ViewBindings.findChildViewById(rootView, id);
            if (recentlyBuy == null) {
                break missingId;
            }
            // container and the cast rootView passed here are the same object.
            return new TrackListBinding2((ConstraintLayout) rootView, container, hotTrack, myTrack,
                    recentlyBuy);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)
            ));
    }
}
