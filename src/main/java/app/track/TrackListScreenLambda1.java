/*
 * Renders the add-or-modify track list screen with fixed starting data. The ui state is in ADD
 * mode with an empty text field value, a ClearMessage event and two false flags. Events are all
 * defaults, and the analytics object holds two callbacks that do nothing. invoke casts the
 * composer and the change flags and calls content.
 */
package app.track;

import b1.Composer;
import b1.ComposerKt;
import bb0.Function2;
import cb0.DefaultConstructorMarker;
import cb0.Lambda;
import o2.TextRange;
import oa0.Unit;
import u2.TextFieldValue;

/* compiled from: AddOrModifyTrackListScreen.kt */
public final class TrackListScreenLambda1 extends Lambda implements Function2 {
    public static final TrackListScreenLambda1 INSTANCE = new TrackListScreenLambda1();

    public TrackListScreenLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The body is skipped for composer.J() only when changed & 11 equals 2 and composer.i() is
        // true. For example, changed 2 may skip, while changed 0 always renders the screen.
        if ((changed & 11) != 2 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1159815417, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$AddOrModifyTrackListScreenKt.lambda-1.<anonymous> (AddOrModifyTrackListScreen.kt:51)");
            }
            // All ten event arguments are null and 1023 has exactly ten low bits set, so every
            // event takes its own default value.
            AddOrModifyTrackListScreenEvents events = new AddOrModifyTrackListScreenEvents(null, null, null, null, null, null, null, null, null, null, 1023, null);
            // The TextFieldValue gets null text, 0L and a null range with mask 7, so it starts
            // from its own defaults. ListEvent.ClearMessage is passed as the initial message
            // event.
            AddOrModifyTrackListScreenUiState uiState = new AddOrModifyTrackListScreenUiState(TrackListEditMode.ADD, new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null), ListEvent.ClearMessage.INSTANCE, false, false, 16, null);
            // NoOpActionFirst and NoOpActionSecond fill both analytics slots, so any tracking the
            // screen triggers from here has no effect.
            AddOrModifyTrackListScreenKt.AddOrModifyTrackListScreen(uiState, events, new AddOrModifyTrackAnalytics(NoOpActionFirst.INSTANCE, NoOpActionSecond.INSTANCE), composer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
