/*
 * Contract for category lookups and storage written in continuation-passing form: each method
 * takes a Kotlin Continuation and returns either its value or the suspension marker. The fetch and
 * load methods yield ApiResult values, and the save methods yield Unit.
 */
package app.repository.category;

import alarm.ApiResult;

import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.ParentInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CategoryRepository {
    Object validateKeyword(String errorMsg, Continuation<? super ApiResult<String>> continuation);

    /**
     * Fetches the children of the parent identified by both code and id.
     */
    Object fetchCategories(String code, String id, Continuation<? super ApiResult<ParentInfo>> continuation);

    Object saveCategories(String code, String categoryBody, String hashCode, Continuation<? super Unit> continuation);

    /**
     * Despite its name, the result is a Long.
     */
    Object loadCategoryTree(String code, Continuation<? super ApiResult<Long>> continuation);

    Object saveTimestamp(String code, long timestamp, Continuation<? super Unit> continuation);

    Object saveSelection(String code, String hashCode, Continuation<? super Unit> continuation);

    Object loadCategory(String code, Continuation<? super ApiResult<String>> continuation);
}
