/*
 * Saves a keyword result through the search repository inside the lifecycle scope found for the
 * given context.
 */
package app.session

import alarm.ContextUtils
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.search.inject.SearchRepositoryAccess
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import kotlinx.coroutines.launch

object KeywordSaver {
    /** 透過 Repository 儲存關鍵字結果 */
    @JvmStatic
    fun saveKeywordResult(context: Context, keywordResult: KeywordResult) {
        val owner = ContextUtils.findLifecycleOwner(context)
        // If no lifecycle owner is found nothing is saved; otherwise the save is cancelled when
        // that owner is destroyed.
        owner?.lifecycleScope?.launch {
            val repo = SearchRepositoryAccess.locator.getRepository(context)
            repo.saveKeyword(keywordResult)
        }
    }
}
