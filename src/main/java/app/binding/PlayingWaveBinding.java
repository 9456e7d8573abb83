/*
 * Wraps an already inflated ConstraintLayout root. bind finds the required children under
 * R.id.playingWaveView and R.id.tvTitle and throws a NullPointerException naming the first one
 * missing; otherwise it stores both with the root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView;

public final class PlayingWaveBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout a;

    /**
     * b and c hold the views bind found under R.id.playingWaveView and R.id.tvTitle.
     */
    @NonNull
    public final PlayingWaveView b;

    @NonNull
    public final TextView c;

    public PlayingWaveBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PlayingWaveView playingWaveView, @NonNull TextView textView) {
        this.a = constraintLayout;
        this.b = playingWaveView;
        this.c = textView;
    }

    @NonNull
    public static PlayingWaveBinding bind(@NonNull View view) {
        // If playingWaveView is absent, tvTitle is never searched and the message names
        // playingWaveView.
        int i = R.id.playingWaveView;
        PlayingWaveView playingWaveView = (PlayingWaveView) ViewBindings.findChildViewById(view, i);
        if (playingWaveView != null) {
            i = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast last, so a root that is not a ConstraintLayout throws a
                // ClassCastException only after both lookups succeed.
                return new PlayingWaveBinding((ConstraintLayout) view, playingWaveView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.a;
    }
}
