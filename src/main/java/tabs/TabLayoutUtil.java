package tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Access to the views TabLayout builds for its tabs.
 */
public final class TabLayoutUtil {

    private TabLayoutUtil() {
    }

    /**
     * The TextView that shows the title of the tab at {@code position}: the custom view's TextView
     * when the tab has one, else the one in the tab's own view. Null when there is none.
     */
    public static TextView getTabTextView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return null;
        }
        TextView custom = findTextView(tab.getCustomView());
        return custom != null ? custom : findTextView(tab.view);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
