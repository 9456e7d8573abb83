package app.repository.category;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style contract: each method takes the caller's continuation and returns either its
 * result or the suspended marker.
 */
public interface CategoryRepository {
    Object validateKeyword(String errorMsg, Continuation continuation);

    Object fetchCategories(String code, String id, Continuation continuation);

    Object saveCategories(String code, String categoryBody, String hashCode, Continuation continuation);

    Object loadCategoryTree(String code, Continuation continuation);

    Object saveTimestamp(String code, long timestamp, Continuation continuation);

    Object saveSelection(String code, String hashCode, Continuation continuation);

    Object loadCategory(String code, Continuation continuation);
}
