/*
 * Component contract used to inject dependencies into a ClassificationFragment.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFragment;

public interface FragmentInjector {
    void inject(ClassificationFragment classificationFragment);
}
