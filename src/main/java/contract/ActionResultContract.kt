package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2

/**
 * Opens the login screen for an action that needs a member. The action comes back to the caller
 * once the member is signed in; a login left without signing in gives null.
 */
class ActionResultContract : ActivityResultContract<ActionResult, ActionResult?>() {

    private var action: ActionResult? = null

    override fun createIntent(context: Context, input: ActionResult): Intent {
        action = input
        return Intent(context, LoginActivityV2::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActionResult? =
        action.takeIf { SessionManager.isLoggedIn() }
}
