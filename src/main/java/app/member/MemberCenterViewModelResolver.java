package app.member;

public abstract class MemberCenterViewModelResolver implements na0.a_2 {
    public static String resolveViewModelClass() {
        // The result of e90.b_2.d is cast to String. Any other type throws ClassCastException
        // here.
        return (String) e90.b_2.d(MemberCenterViewModelNames.viewModelClassName());
    }
}
