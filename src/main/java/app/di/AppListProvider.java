package app.di;

import android.content.Context;

import java.util.List;

public abstract class AppListProvider implements na0.a_2 {

    /**
     * App items or MemberMenuKeys defaults, as loadAppList decides for this context.
     */
    public static List provideAppList(Context context) {
        return (List) e90.b_2.d(DataStoreModule.INSTANCE.loadAppList(context));
    }
}
