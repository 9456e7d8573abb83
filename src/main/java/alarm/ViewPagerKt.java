/*
 * Adds a ViewPager2 listener that remembers the page a user drag started on. When scrolling
 * returns to idle, it reports the current page if that page differs.
 */
package alarm;

import androidx.viewpager2.widget.ViewPager2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewPagerKt {
    // Calls back with the new page once a drag has settled on a different page.
    public static final void onPageSettled(final ViewPager2 viewPager2, final Function1<? super Integer, Unit> callback) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // -1 means no drag is pending.
            public int pendingPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle and 1 is dragging; the settling state leaves the pending page in
                // place. Example: a drag from page 2 that ends on page 3 calls back with 3, while
                // one that snaps back to 2 makes no call.
                if (state == 0) {
                    int position = this.pendingPosition;
                    if (position != -1) {
                        if (position != viewPager2.getCurrentItem()) {
                            callback.invoke(viewPager2.getCurrentItem());
                        }
                        this.pendingPosition = -1;
                        return;
                    }
                    return;
                }
                if (state != 1) {
                    return;
                }
                this.pendingPosition = viewPager2.getCurrentItem();
            }
        });
    }
}
