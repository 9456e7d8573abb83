package extensions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Layout helpers for recycled rows whose binders change constraints and margins in place.
 */
public final class ViewLayoutUtils {
    /** The constraints each root had when it was first reset, kept only while the view lives. */
    private static final Map<ConstraintLayout, ConstraintSet> ORIGINAL_LAYOUTS = new WeakHashMap<>();

    private ViewLayoutUtils() {
    }

    /**
     * Puts the children of root back to the constraints and margins it had on its first call, so
     * a rebind starts from the inflated layout instead of the previous bind's changes.
     */
    public static void resetLayout(ConstraintLayout root) {
        ConstraintSet original = ORIGINAL_LAYOUTS.get(root);
        if (original == null) {
            original = new ConstraintSet();
            original.clone(root);
            ORIGINAL_LAYOUTS.put(root, original);
            return;
        }
        original.applyTo(root);
    }
}
