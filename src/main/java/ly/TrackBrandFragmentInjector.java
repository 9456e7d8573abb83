/*
 * Declares the single injection entry point, which TrackBrandFragmentBase.inject calls on the
 * generated component.
 */
package ly;

import com.dorviria.mobile.shoppingv2.android.modules.track.brands.TrackBrandFragment;

public interface TrackBrandFragmentInjector {
  void injectTrackBrandFragment(TrackBrandFragment fragment);
}
