/*
 * An empty, final Fragment subclass with no views, state or behaviour of its own.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class PlaceholderFragment extends Fragment {}
