/*
 * Component contract used to inject dependencies into a ClassificationActivityV2 instance.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;

public interface ActivityInjector {
    void inject(ClassificationActivityV2 classificationActivityV2);
}
