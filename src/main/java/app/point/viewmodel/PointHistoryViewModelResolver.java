package app.point.viewmodel;

public abstract class PointHistoryViewModelResolver implements na0.a_2 {
    public static String getViewModelName(){
        // Returns the name after it passes through e90.b_2.d, not the raw string.
        return e90.b_2.d(PointHistoryViewModelName.getViewModelName());
    }
}
