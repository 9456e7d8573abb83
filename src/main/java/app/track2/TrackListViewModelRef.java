package app.track2;

public abstract class TrackListViewModelRef implements na0.a_2 {
    public static String resolveViewModel() {
        // Cast to String; any other return type throws ClassCastException.
        return (String) e90.b_2.d(TrackListViewModelName.viewModelName());
    }
}
