package resources;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups for fragments and views, made through the context of the view or fragment.
 */
public final class FragmentResourceUtils {

    private FragmentResourceUtils() {
    }

    /** The colour that {@code colorRes} names, resolved with the view's context. */
    public static int getColor(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** The drawable that {@code drawableRes} names, resolved with the view's context. */
    public static android.graphics.drawable.Drawable getDrawable(View view, int drawableRes) {
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }

    /** The string that {@code stringRes} names, formatted with args, from the view's context. */
    public static String getFormattedString(View view, int stringRes, Object... args) {
        return view.getContext().getString(stringRes, args);
    }

    /** The string that {@code stringRes} names, formatted with args, from the fragment's context. */
    public static String getFormattedString(Fragment fragment, int stringRes, Object... args) {
        return fragment.requireContext().getString(stringRes, args);
    }

    /** The string that {@code stringRes} names, from the context's resources. */
    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /** The string that {@code stringRes} names, from the view's context. */
    public static String getString(View view, int stringRes) {
        return view.getContext().getString(stringRes);
    }

    /** The string that {@code stringRes} names, from the fragment's context. */
    /** The format string resource filled with args, from the view's context. */
    public static String getString(View view, int stringRes, Object... args) {
        return view.getContext().getString(stringRes, args);
    }

    /** The format string resource filled with args, from the fragment's context. */
    public static String getString(Fragment fragment, int stringRes, Object... args) {
        return fragment.requireContext().getString(stringRes, args);
    }

    /** The drawable resource, from the fragment's context. */
    public static android.graphics.drawable.Drawable getDrawable(Fragment fragment, int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), drawableRes);
    }

    public static String getString(Fragment fragment, int stringRes) {
        return fragment.requireContext().getString(stringRes);
    }

    /** The colour that {@code colorRes} names, resolved with the context. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour that {@code colorRes} names, resolved with the fragment's context. */
    public static int getColor(Fragment fragment, int colorRes) {
        return ContextCompat.getColor(fragment.requireContext(), colorRes);
    }
}
