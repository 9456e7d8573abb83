/*
 * Member-injection helper that stores the supplied SearchNavigator straight into the activity's
 * public searchNavigator field, overwriting any earlier value.
 */
package search.goods;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;

import app.search5.SearchNavigator;

public abstract class ClassificationActivityFields {
    public static void assignDependency(ClassificationActivityV2 classificationActivityV2, SearchNavigator searchNavigator) {
        classificationActivityV2.searchNavigator = searchNavigator;
    }
}
